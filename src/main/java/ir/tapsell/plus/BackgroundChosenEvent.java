package ir.tapsell.plus;

/** EventBus event: a background image was chosen in the background picker. */
public final class BackgroundChosenEvent {
    /** Position of the chosen image in the picker. */
    public final int a;

    public BackgroundChosenEvent(int position) {
        this.a = position;
    }
}
