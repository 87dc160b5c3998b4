package ir.tapsell.plus;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ir.welratix.hodhod.pickers.NumberPicker;
import ir.welratix.hodhod.ui.activities.ShareViaSmsManualActivity;

/**
 * Focus listener: 1 selects a NumberPicker's input text on focus and takes the typed value on
 * leaving it; any other mode adds the typed custom tag of the share screen when its field loses
 * focus. The dialog library's branch (0) that R8 merged in here stands in
 * FocusChangeListenerLibrary.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    public FocusChangeListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.mode) {
            case 1:
                NumberPicker numberPicker = (NumberPicker) this.target;
                EditText editText = numberPicker.inputText;
                if (z) {
                    editText.selectAll();
                    return;
                }
                editText.setSelection(0, 0);
                String text = String.valueOf(((TextView) view).getText());
                if (TextUtils.isEmpty(text)) {
                    numberPicker.updateInputTextView();
                    return;
                } else {
                    numberPicker.setValueInternal(numberPicker.getSelectedPos(text.toString()), true);
                    return;
                }
            default:
                ShareViaSmsManualActivity shareViaSmsManualActivity = (ShareViaSmsManualActivity) this.target;
                if (z || !shareViaSmsManualActivity.isPlusVisible()) {
                    return;
                }
                shareViaSmsManualActivity.getIvAddCustomTag().performClick();
                return;
        }
    }
}
