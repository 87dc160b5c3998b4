/*
 * Forwards start, stop, pause and resume to the wrapped message, cast to SessionController.
 */
package ir.tapsell.plus;

public final class SessionWrapper extends ControllerBase {

    public SessionWrapper(ProtoMessageBase controller) {
        super(controller);
    }

    public final void start() {
        // Each method first calls ensureMutable and only then forwards; the forward throws
        // ClassCastException if message is not a SessionController.
        ensureMutable();
        ((SessionController) message).start();
    }

    public final void stop() {
        ensureMutable();
        ((SessionController) message).stop();
    }

    public final void pause() {
        ensureMutable();
        ((SessionController) message).pause();
    }

    public final void resume() {
        ensureMutable();
        ((SessionController) message).resume();
    }
}
