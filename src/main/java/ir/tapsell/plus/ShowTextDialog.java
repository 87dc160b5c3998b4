package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.databinding.DlgShowTextBinding;

/**
 * Shows a long text in a scrolling dialog (crash log, debug dumps, the recipients of a
 * conversation): a = the screen, c = the text; d marks a list of names, laid out right to left.
 */
public final class ShowTextDialog extends Dialog {
    public Context a;
    public DlgShowTextBinding b;
    public String c;
    public boolean d;

    public ShowTextDialog(Context context, String text) {
        super(context, R.style.HodHod_Theme_Dialog_NoActionBar);
        this.a = context;
        this.c = text;
    }

    public ShowTextDialog(Context context, int theme) {
        super(context, theme);
        this.a = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        b = DlgShowTextBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        b.tvText.setText(c);
        b.tvText.setTextIsSelectable(true);
        b.tvText.setLayoutDirection(d ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }
}
