/*
 * Shows the message statistics screen by putting fragment k1, built from 0 and the saved
 * "sms_stat_index" value, into frm_stat. The back button moves the whole task behind others
 * instead of finishing this activity.
 */
package ir.welratix.hodhod.ui.views.smsstats;

import android.os.Bundle;

import androidx.fragment.app.g_2;
import androidx.fragment.app.l_2;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.p.a0;
import ir.welratix.hodhod.p.p0;
import ir.welratix.hodhod.ui.fragments.k1;

public class SmsStatActivity extends DaggerAppCompatActivity implements c {


    @Inject
    b presenter;

    int notificationType, notificationId;

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_stats);
        p0.c(this, ir.welratix.hodhod.f.h.a.o());
        a0.a(getApplicationContext(), 111025);
        g_2 fm = getSupportFragmentManager();

        k1 f = k1.F(
                0,
                ir.welratix.hodhod.n.e.c.c("sms_stat_index", 0)
        );
        l_2 t = fm.a();
        // The fragment is added with an empty tag.
        t.o(R.id.frm_stat, f, "");
        t.h();

    }

}
