/*
 * Runs a FlyRefreshLayout screen whose header has next and send buttons. Next gets a
 * ShareSoundClickListener, send starts the layout's refresh, and each refresh loads a whoosh sound
 * unless the ringer is silent or on vibrate. The static getFlyLayout lets helper listeners reach
 * the private layout.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.race604.flyrefresh.FlyRefreshLayout;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.PullRefreshListener;

public class ShareViaSmsRandomActivity extends AppCompatActivity implements PullRefreshListener {

    private FlyRefreshLayout mFlyLayout;
    private Handler mHandler = new Handler();
    private Toolbar toolbar;

    // Sound
    AudioManager am;
    SoundPool sp_next, sp_whoosh;

    public static FlyRefreshLayout getFlyLayout(ShareViaSmsRandomActivity activity) {
        return activity.mFlyLayout;
    }

    /**
     * Builds a new pool on each call, tagged with the ring stream and the sonification content
     * type, so its sounds follow the ring volume.
     */
    public SoundPool createSoundPool() {

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_RING)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        return new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_share_via_sms_random);
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mFlyLayout = findViewById(R.id.fly_layout);

        mFlyLayout.setOnPullRefreshListener(this);
        mFlyLayout.setLayoutType(2);

        View next = mFlyLayout.getHeaderNextActionButton();
        if (next != null) {
            // System click sounds are turned off so a tap does not also play the platform click.
            next.setSoundEffectsEnabled(false);
            next.setOnClickListener(new ShareSoundClickListener(this));
        }

        View send = mFlyLayout.getHeaderSendActionButton();
        if (send != null) {
            send.setSoundEffectsEnabled(false);
            send.setOnClickListener(v -> getFlyLayout(this).startRefresh());
        }
    }

    @Override
    public void onRefresh(FlyRefreshLayout refreshLayout) {
        // check for silent Mode
        if (am.getRingerMode() == AudioManager.RINGER_MODE_SILENT || am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {

        } else {
            // The previous pool is released before a new one replaces it, so repeated refreshes
            // don't keep older pools alive.
            if (sp_whoosh != null) {
                sp_whoosh.release();
            }
            sp_whoosh = this.createSoundPool();
            sp_whoosh.load(getApplicationContext(), com.race604.flyrefresh.R.raw.whoosh2, 1);
            // Because load() is asynchronous, the sample is handled in SoundLoadListener, created
            // with 1, once loading completes.
            sp_whoosh.setOnLoadCompleteListener(new SoundLoadListener(this, 1));
        }

        mHandler.postDelayed(() -> { }, 800);
    }

    @Override
    public void onRefreshAnimationEnd(FlyRefreshLayout refreshLayout) {
    }

}
