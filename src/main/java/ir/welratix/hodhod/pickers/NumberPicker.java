package ir.welratix.hodhod.pickers;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ir.tapsell.plus.FocusChangeListener;
import ir.tapsell.plus.NumberPickerKeyListener;
import ir.tapsell.plus.PickerCommand;
import ir.tapsell.plus.PickerFormatter;
import ir.tapsell.plus.SwitchRunnable;
import ir.tapsell.plus.NumberPickerLogger;

import java.util.Locale;

/**
 * Picks a number between minValue and maxValue with an increment button, the value (which can be
 * typed after a long press) and a decrement button. displayedValues, when set, are shown instead
 * of the numbers, one per value. Holding a button keeps stepping; stepping past an end wraps.
 */
public class NumberPicker extends LinearLayout {
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldValue, int newValue);
    }

    public static final NumberPickerLogger LOGGER = new NumberPickerLogger();
    /** Western, Arabic-Indic and Persian digits. */
    public static final char[] ACCEPTED_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            '\u0660', '\u0661', '\u0662', '\u0663', '\u0664', '\u0665', '\u0666', '\u0667', '\u0668', '\u0669',
            '\u06f0', '\u06f1', '\u06f2', '\u06f3', '\u06f4', '\u06f5', '\u06f6', '\u06f7', '\u06f8', '\u06f9'};
    /** Writes the value in the digits of the default locale. */
    public static final PickerFormatter DEFAULT_FORMATTER = value -> String.format(Locale.getDefault(), "%d", value);

    public final EditText inputText;
    public String[] displayedValues;
    public int minValue;
    public int maxValue;
    public int value;
    public PickerCommand selectionCommand;
    /** True while the keyboard that a long press opened on the value is up. */
    public boolean pendingRefresh;
    private final PickerCommand repeatCommand = new PickerCommand(this, 0);
    private PickerFormatter formatter = DEFAULT_FORMATTER;
    private boolean wrapSelectorWheel = true;
    private OnValueChangeListener onValueChangeListener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        ImageButton increment = new ImageButton(context);
        increment.setId(R.id_2.np__increment);
        increment.setImageResource(android.R.drawable.arrow_up_float);
        ImageButton decrement = new ImageButton(context);
        decrement.setImageResource(android.R.drawable.arrow_down_float);
        inputText = new EditText(context);
        inputText.setGravity(Gravity.CENTER);
        inputText.setSingleLine(true);
        inputText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputText.setFilters(new InputFilter[]{new NumberPickerKeyListener(this)});
        inputText.setRawInputType(EditorInfo.TYPE_CLASS_NUMBER);
        inputText.setOnFocusChangeListener(new FocusChangeListener(this, 1));
        // The value is typed only after a long press on it.
        inputText.setFocusableInTouchMode(false);
        inputText.setOnLongClickListener(v -> {
            post(new SwitchRunnable(this, 19));
            return true;
        });
        for (ImageButton button : new ImageButton[]{increment, decrement}) {
            button.setBackground(null);
            button.setOnClickListener(new NumberPickerClickListener(this));
            button.setOnLongClickListener(new NumberPickerLongClickListener(this));
            button.setOnTouchListener((v, event) -> {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    removeCallbacks(repeatCommand);
                }
                return false;
            });
        }
        addView(increment, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(decrement, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        updateInputTextView();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    public void setFormatter(PickerFormatter formatter) {
        this.formatter = formatter;
        updateInputTextView();
    }

    public void setWrapSelectorWheel(boolean wrap) {
        this.wrapSelectorWheel = wrap;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        setValueInternal(value, false);
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        setValueInternal(value, false);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        setValueInternal(value, false);
    }

    /** One label per value from minValue to maxValue, or null to show the numbers. */
    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        // Labels are typed as text, numbers on the number pad.
        inputText.setRawInputType(displayedValues == null ? EditorInfo.TYPE_CLASS_NUMBER : EditorInfo.TYPE_CLASS_TEXT);
        updateInputTextView();
    }

    /** Shows the current value, as its label or formatted, unless the field already shows it. */
    public void updateInputTextView() {
        String text = displayedValues == null ? formatter.format(value) : displayedValues[value - minValue];
        if (!text.equals(String.valueOf(inputText.getText()))) {
            inputText.setText(text);
        }
    }

    /** Clamps (or, when wrapping, wraps) the value into range, shows it, and reports a change. */
    public void setValueInternal(int current, boolean notifyChange) {
        if (wrapSelectorWheel && maxValue > minValue) {
            int range = maxValue - minValue + 1;
            current = minValue + Math.floorMod(current - minValue, range);
        } else {
            current = Math.max(minValue, Math.min(maxValue, current));
        }
        int previous = value;
        value = current;
        updateInputTextView();
        if (notifyChange && previous != current && onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, previous, current);
        }
    }

    public void changeValue(boolean increment) {
        setValueInternal(increment ? value + 1 : value - 1, true);
    }

    /** Steps once after delay, then every PickerCommand.REPEAT_INTERVAL until the button is let go. */
    public void startRepeatingChange(long delay, boolean increment) {
        removeCallbacks(repeatCommand);
        repeatCommand.increment = increment;
        postDelayed(repeatCommand, delay);
    }

    /** Ends a held-button repeat and closes the keyboard that a long press opened. */
    public void stopScrolling() {
        removeCallbacks(repeatCommand);
        if (pendingRefresh) {
            pendingRefresh = false;
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
            inputText.setFocusableInTouchMode(false);
        }
    }

    /** Opens the value for typing: focuses it and shows the keyboard. */
    public void updateDisplay() {
        inputText.setFocusableInTouchMode(true);
        inputText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputText, 0);
        }
    }

    /** The number in text, in any of the accepted digits; minValue when there is none. */
    public int parseValue(String text) {
        StringBuilder digits = new StringBuilder();
        for (char c : text.toCharArray()) {
            int digit = Character.digit(c, 10);
            if (digit >= 0) {
                digits.append(digit);
            }
        }
        try {
            return Integer.parseInt(digits.toString());
        } catch (NumberFormatException e) {
            return minValue;
        }
    }

    /** The value whose label starts with text, or the number in text. */
    public int getSelectedPos(String text) {
        if (displayedValues != null) {
            String lower = text.toLowerCase();
            for (int i = 0; i < displayedValues.length; i++) {
                if (displayedValues[i].toLowerCase().startsWith(lower)) {
                    return minValue + i;
                }
            }
        }
        return parseValue(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(repeatCommand);
    }
}
