package ir.tapsell.plus;

import android.content.Context;
import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * A drakeet MaterialDialog b (new folder, LED colour) whose content is set by a(view); b shows
 * and dismisses it.
 */
public final class i91 {
    public final MaterialDialog b;

    public i91(Context context) {
        this.b = new MaterialDialog(context);
    }

    public void a(View content) {
        b.setContentView(content);
    }
}
