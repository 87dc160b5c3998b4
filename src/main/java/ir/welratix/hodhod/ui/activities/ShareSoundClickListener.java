package ir.welratix.hodhod.ui.activities;

import android.media.AudioManager;
import android.view.View;

import com.race604.flyrefresh.R;

/** Plays the button-click sound unless the ringer is silent or on vibrate. */
public final class ShareSoundClickListener implements View.OnClickListener {

    public final ShareViaSmsRandomActivity activity;

    public ShareSoundClickListener(ShareViaSmsRandomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ShareViaSmsRandomActivity activity = this.activity;
        // Only the normal ringer mode plays the click.
        if (activity.am.getRingerMode() == AudioManager.RINGER_MODE_SILENT || activity.am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            return;
        }
        // Each click releases sp_next and creates a new pool in its place. Playback happens in the
        // load callback, which is keyed with which 0.
        if (activity.sp_next != null) {
            activity.sp_next.release();
        }
        activity.sp_next = activity.createSoundPool();
        activity.sp_next.load(activity.getApplicationContext(), R.raw.button_click, 1);
        activity.sp_next.setOnLoadCompleteListener(new SoundLoadListener(this, 0));
    }
}
