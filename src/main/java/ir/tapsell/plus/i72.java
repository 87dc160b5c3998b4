package ir.tapsell.plus;

import android.content.Context;
import android.view.View;

import io.github.douglasjunior.androidSimpleTooltip.b;

/**
 * SimpleTooltip's Builder under its shrunk name: the settings of a tooltip, which a() hands to
 * the tooltip.
 */
public final class i72 {
    public final Context context;
    /** The view the tooltip points at. */
    public View e;
    public CharSequence d;
    /** Text colour. */
    public int q;
    /** Side of the anchor, a Gravity value. */
    public int g;
    /** Show the arrow. */
    public boolean b_3;
    /** Background colour. */
    public int r;
    /** Arrow colour. */
    public int p;
    /** Dismiss on a touch inside the tooltip. */
    public boolean k;
    /** Dim the screen around the tooltip. */
    public boolean h;

    public i72(Context context) {
        this.context = context;
    }

    public b a() {
        return new b(this);
    }
}
