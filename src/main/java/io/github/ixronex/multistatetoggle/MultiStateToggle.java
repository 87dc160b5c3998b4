/*
 * Builds a segmented toggle. A container layout is inflated into this view, and addButton then
 * creates one styled Button per string resource id. select restyles every button, marks those
 * whose text matches as selected and remembers the last match's index. Clicks, toggle() and
 * outside calls all end in select, which is also where the callback's target TextView is
 * recolored. Style fields are read from XML attributes at construction and can be changed by
 * setters, but most take effect only on buttons added or restyled afterwards.
 */
package io.github.ixronex.multistatetoggle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import ir.tapsell.plus.MultiStateToggleCallback;
import ir.tapsell.plus.TextColorToggleCallback;

public class MultiStateToggle extends LinearLayoutCompat {
    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/r\u200c\u200bes/android";
    private MultiStateToggleCallback callback;
    private Drawable toggleBackground;
    private int toggleMinWidth;
    private Drawable toggleSelectedBackground;
    private int toggleSelectedTextColor;
    private int toggleTextAppearance;
    private int toggleTextColor;
    private Typeface toggleTypeface;
    /**
     * Index of the selected button within the container, not its resource id; it starts at 0, so
     * getSelectedToggleText reads the first button before any select call.
     */
    private int selectedTogglePosition;

    public MultiStateToggle(Context context) {
        this(context, null);
    }

    public MultiStateToggle(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MultiStateToggle(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Defaults are assigned before init so that they serve as fallbacks when the XML sets no
        // text color, text appearance or min width.
        this.toggleTextColor = -16777216;
        this.toggleSelectedTextColor = -1;
        this.selectedTogglePosition = 0;
        this.toggleTextAppearance = 0;
        this.toggleMinWidth = 50;
        // initViews must run first, because it inflates the container that getViewGroup looks up
        // and that every later method reads its children from.
        initViews();
        init(attributeSet, defStyle);
    }

    // Entry point used by the click listener attached to each toggle button.
    public static void dispatchButtonClick(MultiStateToggle toggle, View view) {
        toggle.handleButtonClick(view);
    }

    private void init(AttributeSet attributeSet, int i) {
        // Values resolve from the XML attribute set, then the defStyle theme attribute, then the
        // R.style.MultiStateToggle style; recycling in finally releases the TypedArray even if a
        // read throws.
        TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.MultiStateToggle, i, R.style.MultiStateToggle);
        try {
            // The backgrounds get no default here, so the style or a setter must supply both
            // before addButton or select run.
            this.toggleSelectedBackground = obtainStyledAttributes.getDrawable(R.styleable.MultiStateToggle_toggleSelectedBackground);
            this.toggleBackground = obtainStyledAttributes.getDrawable(R.styleable.MultiStateToggle_toggleBackground);
            this.toggleTextColor = obtainStyledAttributes.getColor(R.styleable.MultiStateToggle_toggleTextColor, this.toggleTextColor);
            this.toggleSelectedTextColor = obtainStyledAttributes.getColor(R.styleable.MultiStateToggle_toggleSelectedTextColor, this.toggleSelectedTextColor);
            this.toggleTextAppearance = obtainStyledAttributes.getResourceId(R.styleable.MultiStateToggle_android_textAppearance, this.toggleTextAppearance);
            // The attribute is converted to pixels, while the fallback of 50 is used as a pixel
            // count directly.
            this.toggleMinWidth = obtainStyledAttributes.getDimensionPixelSize(R.styleable.MultiStateToggle_android_minWidth, this.toggleMinWidth);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    private void initViews() {
        // Uses super.addView because this class's addView routes into the container, which does
        // not exist yet at this point.
        super.addView(LayoutInflater.from(getContext()).inflate(R.layout.multi_state_toggle, null, false));
    }

    private void handleButtonClick(View view) {
        // The tag holds the string resource id set in addButton, so a click selects by that id.
        select(((Integer) view.getTag()).intValue());
    }

    private void setToggleTypeface() {
        // Applies the current typeface in plain style to every existing button, so a font change
        // shows at once; the selected button loses its bold style until the next select.
        ViewGroup viewGroup = getViewGroup();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof Button) {
                ((Button) childAt).setTypeface(this.toggleTypeface);
            }
        }
    }

    /**
     * Each argument is a string resource id that becomes both the button's label and its tag.
     * Buttons are appended in argument order, which is the order toggle cycles through, and none
     * starts selected until select is called.
     */
    public void addButton(int... iArr) {
        for (int i : iArr) {
            Button button = new Button(new ContextThemeWrapper(getContext(), R.style.MultiStateToggle), null, R.style.MultiStateToggle);
            // A new mutated drawable from the shared constant state gives each button its own
            // instance, so state changes on one button's background do not alter the others.
            button.setBackground(this.toggleBackground.getConstantState().newDrawable().mutate());
            button.setTag(Integer.valueOf(i));
            button.setText(i);
            button.setMinWidth(this.toggleMinWidth);
            button.setTypeface(this.toggleTypeface);
            button.setTextAppearance(this.toggleTextAppearance);
            button.setTextColor(this.toggleTextColor);
            button.setOnClickListener(v -> dispatchButtonClick(this, v));
            addView(button);
        }
    }

    @Override
    public void addView(View view) {
        // Children go into the inner container rather than into this layout, so the child loops in
        // the other methods see the added views.
        getViewGroup().addView(view);
    }


    public MultiStateToggleCallback getCallback() {
        return this.callback;
    }

    /**
     * Reads the button at selectedTogglePosition; if no button exists there, getChildAt returns
     * null and the getText call throws.
     */
    public String getSelectedToggleText() {
        return ((Button) getViewGroup().getChildAt(this.selectedTogglePosition)).getText().toString();
    }

    public Drawable getToggleBackground() {
        return this.toggleBackground;
    }

    public int getToggleMinWidth() {
        return this.toggleMinWidth;
    }

    public Drawable getToggleSelectedBackground() {
        return this.toggleSelectedBackground;
    }

    public int getToggleSelectedTextColor() {
        return this.toggleSelectedTextColor;
    }

    public int getToggleTextAppearance() {
        return this.toggleTextAppearance;
    }

    public int getToggleTextColor() {
        return this.toggleTextColor;
    }

    public Typeface getToggleTypeface() {
        return this.toggleTypeface;
    }

    public ViewGroup getViewGroup() {
        // Looked up on every call rather than cached.
        return (ViewGroup) findViewById(R.id.ll_container);
    }


    /**
     * i is a string resource id, and buttons are matched by resolved text, not by tag. Two buttons
     * with the same label both get the selected look, and the position ends at the later one. If
     * no label matches, every button is reset and the stored position is left unchanged. Example:
     * with labels A, B, C, select(id of B) sets the position to 1.
     */
    public void select(int i) {
        ViewGroup viewGroup = getViewGroup();
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            View childAt = viewGroup.getChildAt(i2);
            if (childAt instanceof Button) {
                Button button = (Button) childAt;
                if (!button.getText().equals(getResources().getString(i))) {
                    // Each pass re-applies the current styles, so the color and background setters
                    // become visible on the next select.
                    childAt.setBackground(this.toggleBackground.getConstantState().newDrawable().mutate());
                    button.setTextColor(this.toggleTextColor);
                    button.setTypeface(this.toggleTypeface);
                } else {
                    childAt.setBackground(this.toggleSelectedBackground.getConstantState().newDrawable().mutate());
                    this.selectedTogglePosition = i2;
                    button.setTextColor(this.toggleSelectedTextColor);
                    button.setTypeface(this.toggleTypeface, 1);
                    if (this.callback != null) {
                        // The tag equals the string resource id given to addButton, which is why
                        // it can be compared with R.string.msg_black directly.
                        int selectedTag = ((Integer) childAt.getTag()).intValue();
                        // The callback is cast to TextColorToggleCallback, so any other MultiStateToggleCallback implementation throws
                        // ClassCastException here.
                        TextColorToggleCallback listener = (TextColorToggleCallback) this.callback;
                        Context listenerContext = listener.b;
                        TextView targetView = listener.a;
                        // Black text for the "black" option, white text for every other option
                        if (selectedTag == ir.welratix.hodhod.R.string.msg_black) {
                            targetView.setTextColor(ContextCompat.getColor(listenerContext.getApplicationContext(), ir.welratix.hodhod.R.color.md_black));
                        } else {
                            targetView.setTextColor(ContextCompat.getColor(listenerContext.getApplicationContext(), ir.welratix.hodhod.R.color.md_white));
                        }
                    }
                }
            }
        }
    }

    public void setCallback(MultiStateToggleCallback md1Var) {
        this.callback = md1Var;
    }

    @Override
    public void setEnabled(boolean z) {
        // Forwards the state to each Button in the container, because disabling this outer layout
        // alone does not stop clicks on its children.
        super.setEnabled(z);
        ViewGroup viewGroup = getViewGroup();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof Button) {
                childAt.setEnabled(z);
            }
        }
    }

    public void setToggleBackground(int i) {
        // Takes a drawable resource id; existing buttons keep their old background until the next
        // select.
        this.toggleBackground = getResources().getDrawable(i);
    }

    public void setToggleMinWidth(int i) {
        this.toggleMinWidth = i;
    }

    public void setToggleSelectedBackground(int i) {
        this.toggleSelectedBackground = getResources().getDrawable(i);
    }

    public void setToggleSelectedTextColor(int i) {
        // The argument is a color resource id, which is resolved to a color value here.
        this.toggleSelectedTextColor = getResources().getColor(i);
    }

    public void setToggleTextAppearance(int i) {
        // Applied only in addButton, so buttons already added keep their old appearance; the same
        // holds for the min width.
        this.toggleTextAppearance = i;
    }

    public void setToggleTextColor(int i) {
        this.toggleTextColor = getResources().getColor(i);
    }

    public void setToggleTypeface(Typeface typeface) {
        this.toggleTypeface = typeface;
        setToggleTypeface();
    }

    /**
     * Advances by position and wraps from the last button to the first. With three buttons,
     * position 2 selects child 0's tag, and position 0 becomes 1 and selects child 1. select then
     * resets the position to wherever the matching label is found.
     */
    public void toggle() {
        ViewGroup viewGroup = getViewGroup();
        if (this.selectedTogglePosition == viewGroup.getChildCount() - 1) {
            select(((Integer) viewGroup.getChildAt(0).getTag()).intValue());
            return;
        }
        select(((Integer) viewGroup.getChildAt(++this.selectedTogglePosition).getTag()).intValue());
    }

    public void setToggleBackground(Drawable drawable) {
        // Stored as given; addButton and select copy it through getConstantState, so the drawable
        // must provide one.
        this.toggleBackground = drawable;
    }

    public void setToggleSelectedBackground(Drawable drawable) {
        this.toggleSelectedBackground = drawable;
    }
}
