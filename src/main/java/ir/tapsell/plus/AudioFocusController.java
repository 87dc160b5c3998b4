/*
 * Keeps system audio focus in step with whether playback should sound. updateFocus requests focus
 * when playWhenReady is set, playback is not suppressed and volume is above zero, and abandons
 * focus otherwise. Focus changes from the system arrive through onAudioFocusChange. Each request
 * or release attempt, and each focus callback, notifies the listener's onStateChanged.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.media.AudioManager;

public final class AudioFocusController implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager audioManager;
    public boolean hasFocus;
    public final PlaybackListener listener;
    public boolean playWhenReady;
    public boolean suppressed;
    public float volume = 1.0f;

    public AudioFocusController(Context context, PlaybackListener playbackListener) {
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.listener = playbackListener;
    }

    public final void updateFocus() {
        boolean z = this.playWhenReady;
        PlaybackListener playbackListener = this.listener;
        AudioManager audioManager = this.audioManager;
        // Writing !(volume > 0) instead of volume <= 0 also sends a NaN volume down the release
        // path.
        if (!z || this.suppressed || !(this.volume > 0.0f)) {
            if (this.hasFocus) {
                if (audioManager != null) {
                    // Focus is kept only if abandoning it failed
                    this.hasFocus = audioManager.abandonAudioFocus(this) == 0;
                }
                playbackListener.onStateChanged();
                return;
            }
            return;
        }
        if (!this.hasFocus) {
            if (audioManager != null) {
                // Requests focus for stream 3 with gain type 2, and only a granted result (1)
                // counts as holding focus.
                this.hasFocus = audioManager.requestAudioFocus(this, 3, 2) == 1;
            }
            playbackListener.onStateChanged();
        }
    }

    @Override
    public final void onAudioFocusChange(int i) {
        // Focus gains are positive and losses negative, so any loss clears hasFocus.
        this.hasFocus = i > 0;
        this.listener.onStateChanged();
    }
}
