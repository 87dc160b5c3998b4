/*
 * Inflates the share-via-SMS layout and attaches no listeners or other behaviour of its own.
 */
package ir.welratix.hodhod.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.race604.flyrefresh.FlyRefreshLayout;

import ir.welratix.hodhod.R;

public class Act_ShareViaSMS extends AppCompatActivity {
    FlyRefreshLayout mFlyRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_share_via_sms);
    }
}
