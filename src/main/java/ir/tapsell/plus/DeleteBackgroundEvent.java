package ir.tapsell.plus;

/** EventBus event: delete the background image at a picker position. */
public final class DeleteBackgroundEvent {
    /** Position of the image to delete. */
    public int a;
}
