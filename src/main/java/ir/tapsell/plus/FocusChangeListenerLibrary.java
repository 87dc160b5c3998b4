package ir.tapsell.plus;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The material dialog library's branch (0) that R8 merged into FocusChangeListener, moved here
 * unchanged under its own name so that FocusChangeListener builds. Its fields are the library's
 * internals, so this file stays out of the build.
 */
public final class FocusChangeListenerLibrary implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    public FocusChangeListenerLibrary(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.mode) {
            case 0:
                me.drakeet.materialdialog.a dialog = (me.drakeet.materialdialog.a) this.target;
                dialog.c.setSoftInputMode(5);
                ((InputMethodManager) dialog.d.a.getSystemService("input_method")).toggleSoftInput(2, 1);
                return;
        }
    }
}
