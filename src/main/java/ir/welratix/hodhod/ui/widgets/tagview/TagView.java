package ir.welratix.hodhod.ui.widgets.tagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.databinding.ItemTagviewBinding;
import ir.tapsell.plus.ContactTag;

import java.util.ArrayList;
import java.util.List;

/**
 * The recipients of a new message as chips (ContactTag: b = name, c = number, d = colours) that flow
 * into lines. A click on a chip is reported to the click listener; its delete icon removes it and
 * tells the delete listener. lineCount and lineHeight let the caller size the scroll box around it.
 */
public class TagView extends ViewGroup {
    public interface OnTagClickListener {
        void onTagClick(ContactTag tag, int position);
    }

    public interface OnTagDeleteListener {
        void onTagDeleted(ContactTag tag, int position);
    }

    public int lineCount;
    public int lineHeight;
    private final int lineMargin;
    private final int tagMargin;
    private final int maxVisibleLines;
    private final int textPaddingLeft;
    private final int textPaddingTop;
    private final int textPaddingRight;
    private final int textPaddingBottom;
    private final List<ContactTag> tags = new ArrayList<>();
    private OnTagClickListener onTagClickListener;
    private OnTagDeleteListener onTagDeleteListener;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagView);
        try {
            lineMargin = a.getDimensionPixelSize(R.styleable.TagView_lineMargin, (int) (4 * density));
            tagMargin = a.getDimensionPixelSize(R.styleable.TagView_tagMargin, (int) (4 * density));
            maxVisibleLines = a.getInt(R.styleable.TagView_maxVisibleLines, 2);
            textPaddingLeft = a.getDimensionPixelSize(R.styleable.TagView_textPaddingLeft, (int) (8 * density));
            textPaddingTop = a.getDimensionPixelSize(R.styleable.TagView_textPaddingTop, (int) (4 * density));
            textPaddingRight = a.getDimensionPixelSize(R.styleable.TagView_textPaddingRight, (int) (8 * density));
            textPaddingBottom = a.getDimensionPixelSize(R.styleable.TagView_textPaddingBottom, (int) (4 * density));
        } finally {
            a.recycle();
        }
    }

    public List<ContactTag> getTags() {
        return tags;
    }

    public int getMaxVisibleLines() {
        return maxVisibleLines;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnTagDeleteListener(OnTagDeleteListener listener) {
        this.onTagDeleteListener = listener;
    }

    /** Adds a chip; a tag with no number, or with a number already shown, is refused. */
    public boolean addTag(ContactTag tag) {
        if (tag.c == null || tag.c.trim().isEmpty()) {
            return false;
        }
        for (ContactTag shown : tags) {
            if (tag.c.equals(shown.c)) {
                return false;
            }
        }
        tags.add(tag);
        addView(createTagView(tag));
        return true;
    }

    public void removeTag(int position) {
        if (position < 0 || position >= tags.size()) {
            return;
        }
        tags.remove(position);
        removeViewAt(position);
    }

    /** Measures one chip, so the caller can size the box before any tag is laid out. */
    public void setLineHeight(Context context) {
        View sample = createTagView(null);
        sample.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        lineHeight = sample.getMeasuredHeight() + lineMargin;
    }

    private View createTagView(ContactTag tag) {
        ItemTagviewBinding binding = ItemTagviewBinding.inflate(LayoutInflater.from(getContext()), this, false);
        LinearLayout chip = binding.getRoot();
        chip.setOrientation(LinearLayout.HORIZONTAL);
        chip.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(100f);
        // A chip takes the main colour of the theme it was made in (ContactTag.d).
        background.setColor(tag != null && tag.d != null ? tag.d.a(getContext())
                : ContextCompat.getColor(getContext(), R.color.primaryColor));
        chip.setBackground(background);
        binding.tvTagItemContain.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        binding.tvTagItemContain.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
        binding.tvTagItemContain.setTextColor(ContextCompat.getColor(getContext(), R.color.md_white));
        binding.tvTagItemContain.setText(tag == null ? " " : tag.b);
        if (tag != null) {
            chip.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tag, tags.indexOf(tag));
                }
            });
            binding.ivTagItemDelete.setOnClickListener(v -> {
                int position = tags.indexOf(tag);
                removeTag(position);
                if (onTagDeleteListener != null) {
                    onTagDeleteListener.onTagDeleted(tag, position);
                }
            });
        }
        return chip;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both screens mirror the scroll box (to put its scroll bar on the other side); the tags
        // are mirrored back so that they read normally.
        ViewParent parent = getParent();
        setScaleX(parent instanceof View && ((View) parent).getScaleX() < 0 ? -1f : 1f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int lines = 0;
        int lineWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST), heightMeasureSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (lines == 0 || lineWidth + tagMargin + child.getMeasuredWidth() > available) {
                lines++;
                lineWidth = child.getMeasuredWidth();
            } else {
                lineWidth += tagMargin + child.getMeasuredWidth();
            }
        }
        lineCount = lines;
        if (rowHeight > 0) {
            lineHeight = rowHeight + lineMargin;
        }
        int height = getPaddingTop() + getPaddingBottom() + Math.max(0, lines * lineHeight - lineMargin);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int start = getPaddingLeft();
        int end = r - l - getPaddingRight();
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int x = start;
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > start && x + w > end) {
                x = start;
                y += lineHeight;
            }
            int left = rtl ? start + end - x - w : x;
            child.layout(left, y, left + w, y + child.getMeasuredHeight());
            x += w + tagMargin;
        }
    }
}
