/*
 * Receives track formats and their pages, follows a session through start, stop and release, and
 * reports duration, readiness and per-session state.
 */
package ir.tapsell.plus;

public interface TrackSink {

    boolean isAccepted( final TrackFormat track );

    boolean isRejected( final TrackFormat track );

    void accept( final TrackFormat track, final TrackPage[] pages );

    void onStart( final TrackSession track );

    TrackState getState( final TrackSession track );

    void onStop( final TrackSession track );

    void onRelease( final TrackSession track );

    long getDuration();

    boolean isReady();

}
