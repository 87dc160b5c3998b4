/*
 * Plays a sound once its SoundPool has finished loading it. which 0 expects owner to be a
 * ShareSoundClickListener and plays on its activity's sp_next; any other value expects the
 * ShareViaSmsRandomActivity itself and plays on sp_whoosh. Both play at priority 1, without
 * looping, at rate 1.
 */
package ir.welratix.hodhod.ui.activities;

import android.media.SoundPool;

/** SoundPool load callbacks: plays the loaded "next" or "whoosh" sound at the ring-stream volume. */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final int which;
    /**
     * Held as Object because its type depends on which; a mismatch throws ClassCastException.
     */
    public final Object owner;

    public SoundLoadListener(Object owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        switch (this.which) {
            case 0: {
                this.playNextSound(sampleId);
                return;
            }
            default: {
                this.playWhooshSound(sampleId);
            }
        }
    }

    private void playNextSound(int sampleId) {
        ShareViaSmsRandomActivity activity = ((ShareSoundClickListener) this.owner).activity;
        // Float division gives a 0 to 1 fraction of the ring stream, e.g. volume 5 of max 7 gives
        // about 0.714 for both channels; integer division would give 0.
        float volume = ((float) activity.am.getStreamVolume(2)) / ((float) activity.am.getStreamMaxVolume(2));
        activity.sp_next.play(sampleId, volume, volume, 1, 0, 1f);
    }

    private void playWhooshSound(int sampleId) {
        ShareViaSmsRandomActivity activity = (ShareViaSmsRandomActivity) this.owner;
        float volume = ((float) activity.am.getStreamVolume(2)) / ((float) activity.am.getStreamMaxVolume(2));
        activity.sp_whoosh.play(sampleId, volume, volume, 1, 0, 1f);
    }
}
