package ir.tapsell.plus;

/** EventBus event: a background image was chosen in the background picker. */
public final class yv0 {
    /** Position of the chosen image in the picker. */
    public final int a;

    public yv0(int position) {
        this.a = position;
    }
}
