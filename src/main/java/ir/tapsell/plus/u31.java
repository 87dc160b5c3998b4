package ir.tapsell.plus;

import android.content.SharedPreferences;

/** The editor of a bulk edit of a t31 model, applied once at its end. */
public final class u31 {
    public final SharedPreferences.Editor a;

    public u31(SharedPreferences.Editor editor) {
        this.a = editor;
    }

    public final void apply() {
        a.apply();
    }
}
