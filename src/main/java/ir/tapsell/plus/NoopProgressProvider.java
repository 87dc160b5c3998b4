/*
 * Reports content progress as never ready: every call returns the library's not-ready constant, so
 * no content time is supplied.
 */
package ir.tapsell.plus;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

public final class NoopProgressProvider implements ContentProgressProvider {
    @Override
    public final VideoProgressUpdate getContentProgress() {
        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    }
}
