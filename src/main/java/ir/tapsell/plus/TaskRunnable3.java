/*
 * Runnable that, depending on its mode, calls the onStart or onStop method of the listener on a
 * ServiceHolder's AdPlaybackService.
 */
package ir.tapsell.plus;

public final class TaskRunnable3 implements Runnable {
    public final int mode;
    public final ServiceHolder target;

    /**
     * This marker-only constructor fixes the mode at 2, which selects the default branch of run.
     */
    public TaskRunnable3(ServiceHolder target, ConstructorMarker tag) {
        mode = 2;
        this.target = target;
    }

    public TaskRunnable3(ServiceHolder target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ServiceHolder target = this.target;
        // Modes 0 and 1 call onStart and onStop; any other mode only dereferences the listener,
        // which throws NullPointerException if it is null.
        switch (mode) {
            case 0:
                AdPlaybackService service = (AdPlaybackService) target.service;
                service.listener.onStart();
                return;
            case 1:
                AdPlaybackService service2 = (AdPlaybackService) target.service;
                service2.listener.onStop();
                return;
            default:
                AdPlaybackService service3 = (AdPlaybackService) target.service;
                service3.listener.getClass();
                return;
        }
    }
}
