package ir.tapsell.plus;

import android.content.Context;
import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * A drakeet MaterialDialog b (new folder, LED colour): a(view) sets its content and shows it; b
 * dismisses it.
 */
public final class MaterialDialogWrapper {
    public final MaterialDialog b;

    public MaterialDialogWrapper(Context context) {
        this.b = new MaterialDialog(context);
    }

    public void a(View content) {
        b.setContentView(content);
        b.show();
    }
}
