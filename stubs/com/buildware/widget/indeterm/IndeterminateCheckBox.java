package com.buildware.widget.indeterm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Stand-in for IndeterminateCheckBox (not served here): a check box with a third, indeterminate
 * state (null), shown half-faded. Toggling an indeterminate box checks it.
 */
public class IndeterminateCheckBox extends AppCompatCheckBox {
    public interface OnStateChangedListener {
        void onStateChanged(IndeterminateCheckBox checkBox, Boolean state);
    }

    private boolean indeterminate;
    private OnStateChangedListener listener;

    public IndeterminateCheckBox(Context context) {
        super(context);
    }

    public IndeterminateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /** True, false, or null when indeterminate. */
    public Boolean getState() {
        return indeterminate ? null : isChecked();
    }

    public void setState(Boolean state) {
        if (state == null) {
            setIndeterminate(true);
        } else {
            setChecked(state);
        }
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    public void setIndeterminate(boolean indeterminate) {
        if (this.indeterminate != indeterminate) {
            this.indeterminate = indeterminate;
            setAlpha(indeterminate ? 0.5f : 1f);
            notifyState();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = indeterminate || checked != isChecked();
        indeterminate = false;
        setAlpha(1f);
        super.setChecked(checked);
        if (changed) {
            notifyState();
        }
    }

    @Override
    public void toggle() {
        if (indeterminate) {
            setChecked(true);
        } else {
            super.toggle();
        }
    }

    private void notifyState() {
        if (listener != null) {
            listener.onStateChanged(this, getState());
        }
    }
}
