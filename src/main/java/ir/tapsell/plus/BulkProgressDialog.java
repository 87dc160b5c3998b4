package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.databinding.DlgDeleteItemBinding;

/**
 * Progress of a bulk delete or move: b the bar, c the count line, d the message line showing f.
 * b(done, total) stores the values in g and h and shows them once the views exist (i); a(done,
 * total) shows them, as a percentage when e is set, else as "done / total".
 */
public final class BulkProgressDialog extends Dialog {
    public ProgressBar b;
    public TextView c;
    public TextView d;
    public boolean e;
    public String f;
    public int g;
    public int h;
    public boolean i;

    public BulkProgressDialog(Context context) {
        super(context, R.style.HodHod_Theme_Dialog_NoActionBar);
        this.f = context.getString(R.string.msg_wait);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgDeleteItemBinding binding = DlgDeleteItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        b = binding.pbLoading;
        c = binding.tvProgress;
        d = binding.tvDesc;
        d.setText(f);
        i = true;
        a(g, h);
    }

    public void a(int done, int total) {
        g = done;
        h = total;
        if (b == null || c == null) {
            return;
        }
        b.setMax(total);
        b.setProgress(done);
        if (e) {
            c.setText((total > 0 ? done * 100 / total : 0) + "%");
        } else {
            c.setText(done + " / " + total);
        }
    }

    public void b(int done, int total) {
        g = done;
        h = total;
        if (i && c != null && b != null) {
            a(done, total);
        }
    }
}
