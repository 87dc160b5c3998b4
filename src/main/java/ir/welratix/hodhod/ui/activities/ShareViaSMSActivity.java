/*
 * Shows the act_share_via_sms layout with no further setup, listeners or state.
 */
package ir.welratix.hodhod.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.race604.flyrefresh.FlyRefreshLayout;

import ir.welratix.hodhod.R;

public class ShareViaSMSActivity extends AppCompatActivity {

    FlyRefreshLayout mFlyRefreshLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_share_via_sms);
    }
}
