/*
 * Defers one of four static SimpleBasePlayer calls until get(), passing in the stored state and
 * flag. The type picks the call: 0 runs b0, 1 runs a0, 2 runs i0, and any other value runs z. Each
 * get() runs the call again, because the result is never cached.
 */
package ir.tapsell.plus;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier implements Supplier {
    public final int type;
    public final SimpleBasePlayer.State state;
    public final boolean flag;

    public PlayerStateSupplier(SimpleBasePlayer.State state, boolean z, int i) {
        this.type = i;
        this.state = state;
        this.flag = z;
    }

    @Override
    public final Object get() {
        int i = this.type;
        boolean z = this.flag;
        SimpleBasePlayer.State state = this.state;
        switch (i) {
            case 0:
                return SimpleBasePlayer.b0(state, z);
            case 1:
                return SimpleBasePlayer.a0(state, z);
            case 2:
                return SimpleBasePlayer.i0(state, z);
            default:
                return SimpleBasePlayer.z(state, z);
        }
    }
}
