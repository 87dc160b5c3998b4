package ir.welratix.hodhod.pickers;

/**
 * The id of the increment button that NumberPicker builds in code. It is a view id, not a
 * resource, and lies below the range of the app's resource ids.
 */
public final class R {
    private R() {
    }

    public static final class id_2 {
        private id_2() {
        }

        public static final int np__increment = 0x00ff0001;
    }
}
