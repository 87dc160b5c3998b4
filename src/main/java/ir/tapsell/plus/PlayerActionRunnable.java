/*
 * Wraps one player action in a Runnable so it can be posted and run later against a
 * VideoPlayerHost. Action codes 0 to 6 forward to callbacks on the host's current videoView and
 * are skipped when it is null. Every other code applies the host's volume state to the player.
 */
package ir.tapsell.plus;

import android.os.Handler;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;

import java.io.IOException;

public final class PlayerActionRunnable implements Runnable {
    public final int actionType;
    public final VideoPlayerHost owner;

    public PlayerActionRunnable(VideoPlayerHost host, int action) {
        this.actionType = action;
        this.owner = host;
    }

    @Override
    public final void run() {
        // videoView is read when run executes, not when the runnable was built, so a view cleared
        // in between is simply skipped.
        int action = this.actionType;
        VideoPlayerHost owner = this.owner;
        switch (action) {
            case 0: {
                VideoAdView videoView = owner.videoView;
                if (videoView != null) {
                    videoView.onVideoPrepared();
                }
                return;
            }
            case 1: {
                VideoAdView videoView = owner.videoView;
                if (videoView != null) {
                    videoView.onVideoStarted();
                }
                return;
            }
            case 2: {
                VideoAdView videoView = owner.videoView;
                if (videoView != null) {
                    videoView.onVideoPaused();
                }
                return;
            }
            case 3: {
                VideoAdView videoView = owner.videoView;
                if (videoView != null) {
                    videoView.onVideoCompleted();
                }
                return;
            }
            case 4: {
                VideoAdView videoView = owner.videoView;
                if (videoView != null) {
                    videoView.onVideoStopped();
                }
                return;
            }
            case 5: {
                VideoAdView videoView = owner.videoView;
                if (videoView != null) {
                    // Clearing stopped and removing any pending frameWatcher callback before
                    // reposting keeps at most one copy queued on this handler. The frameWatcher
                    // first runs 250 ms later, while the VideoViewTask with code 0 is posted to
                    // run without delay.
                    FrameWatcher frameWatcher = videoView.frameWatcher;
                    frameWatcher.stopped = false;
                    Handler handler = zzs.zza;
                    handler.removeCallbacks(frameWatcher);
                    handler.postDelayed(frameWatcher, 250L);
                    handler.post(new VideoViewTask(videoView, 0));
                }
                return;
            }
            case 6: {
                VideoAdView videoView = owner.videoView;
                if (videoView != null) {
                    videoView.onVideoReleased();
                }
                return;
            }
            // Any code other than 0 to 6, negative ones included, lands here. The applied volume
            // is 0 when muted or when the state is not active, and volumeState.volume otherwise.
            // For example, muted false, active true and volume 0.6 give 0.6, while the same with
            // active false gives 0.
            default: {
                VolumeState volumeState = owner.volumeState;
                boolean muted = volumeState.muted;
                float volume = 0.0f;
                float unmutedVolume = muted ? 0.0f : volumeState.volume;
                if (volumeState.active) {
                    volume = unmutedVolume;
                }
                PlayerHandle playerHandle = owner.playerHandle;
                if (playerHandle != null) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ExoPlayerWrapper player = playerHandle.player;
                        if (player != null) {
                            // block() waits until readyLatch is opened, so setVolume reaches the
                            // delegate only once the player is ready; this stalls whichever thread
                            // runs the action until then.
                            player.readyLatch.block();
                            player.delegate.setVolume(volume);
                        }
                    } catch (IOException e) {
                        int i = zze.zza;
                        zzo.zzj("", e);
                    }
                } else {
                    int i2 = zze.zza;
                    zzo.zzi("Trying to set volume before player is initialized.");
                }
                return;
            }
        }
    }
}
