/*
 * Screen built around a FlyRefreshLayout whose header offers a next button and a send button. Next
 * plays a click sound; send starts the layout's refresh, which calls onRefresh here and plays a
 * whoosh. Each sound gets a fresh SoundPool from createSoundPool that replaces and releases the
 * previous one for that sound. The sound plays once its sample finishes loading and is skipped
 * while the ringer is silent or on vibrate. Both pools are released in onDestroy.
 */
package ir.welratix.hodhod.activities;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.race604.flyrefresh.FlyRefreshLayout;

import ir.welratix.hodhod.R;

public class Act_ShareViaSmsRandom extends AppCompatActivity implements FlyRefreshLayout.OnPullRefreshListener {
    /**
     * Created during activity construction on the main thread, so it posts to the main looper.
     */
    private Handler mHandler = new Handler();
    private Toolbar toolbar;
    private FlyRefreshLayout mFlyLayout;
    /**
     * One pool per sound; each is replaced on every play and released in onDestroy.
     */
    SoundPool sp_next, sp_whoosh;
    AudioManager am;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_share_via_sms_random);
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mFlyLayout = (FlyRefreshLayout) findViewById(R.id.fly_layout);

        // The layout calls back onRefresh and onRefreshAnimationEnd on this activity.
        mFlyLayout.setOnPullRefreshListener(this);

        mFlyLayout.setLayoutType(2);

        // The header buttons may be absent, so each is null-checked before it is wired.
        View nextButton = mFlyLayout.getHeaderNextActionButton();
        if (nextButton != null) {
            // The system click sound is turned off so only the custom sound is heard.
            nextButton.setSoundEffectsEnabled(false);
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Play the click sound only when the ringer is not silent or on vibrate
                    if (am.getRingerMode() == AudioManager.RINGER_MODE_SILENT || am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {

                    } else {


                        // The previous pool is released before a new one is made, so repeated taps
                        // keep at most one live pool for this sound.
                        if (sp_next != null) {
                            sp_next.release();
                        }
                        sp_next = createSoundPool();
                        // Loading is asynchronous, so playback waits for the load-complete
                        // callback set next.
                        sp_next.load(getApplicationContext(), R.raw.button_click, 1);

                        sp_next.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                            @Override
                            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                                // Volume is the ring stream's current level divided by its
                                // maximum. The float cast avoids integer division, so level 5 of 7
                                // gives about 0.71 rather than 0. play then uses priority 1, no
                                // loop and normal rate.
                                float volume = (float) am.getStreamVolume(AudioManager.STREAM_RING) / am.getStreamMaxVolume(AudioManager.STREAM_RING);
                                soundPool.play(sampleId, volume, volume, 1, 0, 1f);
                            }
                        });
                    }

                }
            });
        }

        View sendButton = mFlyLayout.getHeaderSendActionButton();
        if (sendButton != null) {
            sendButton.setSoundEffectsEnabled(false);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starting the refresh makes the layout call onRefresh, where the whoosh is
                    // played.
                    mFlyLayout.startRefresh();
                }
            });
        }
    }

    @Override
    public void onRefresh(FlyRefreshLayout refreshLayout) {
        if (am.getRingerMode() == AudioManager.RINGER_MODE_SILENT || am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {

        } else {
            if (sp_whoosh != null) {
                sp_whoosh.release();
            }
            sp_whoosh = createSoundPool();
            sp_whoosh.load(getApplicationContext(), R.raw.whoosh2, 1);
            sp_whoosh.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    float volume = (float) am.getStreamVolume(AudioManager.STREAM_RING) / am.getStreamMaxVolume(AudioManager.STREAM_RING);
                    soundPool.play(sampleId, volume, volume, 1, 0, 1f);
                }
            });
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 800);
    }

    @Override
    public void onRefreshAnimationEnd(FlyRefreshLayout refreshLayout) {

    }

    @Override
    protected void onDestroy() {
        if (sp_next != null) {
            sp_next.release();
        }
        if (sp_whoosh != null) {
            sp_whoosh.release();
        }
        super.onDestroy();
    }

    /**
     * Builds a pool on the ring stream. On API 21 and up it uses SoundPool.Builder with
     * sonification attributes; on older versions it uses the legacy constructor, allowing 5
     * simultaneous streams with quality 0.
     */
    protected SoundPool createSoundPool() {
        SoundPool soundPool;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_RING)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            soundPool = new SoundPool.Builder().setAudioAttributes(attributes).build();
        } else {
            soundPool = new SoundPool(5, AudioManager.STREAM_RING, 0);
        }

        return soundPool;
    }
}
