package io.github.douglasjunior.androidSimpleTooltip;

import ir.tapsell.plus.i72;

/**
 * Stand-in for SimpleTooltip under its shrunk name (not served here): the tooltip that the
 * builder i72 describes. I = show, G = dismiss.
 */
public final class b extends SimpleTooltip {
    public b(i72 builder) {
        super(builder.context, builder.e, builder.d, builder.q, builder.r, builder.g, builder.k);
    }

    public void I() {
        show();
    }

    public void G() {
        dismiss();
    }
}
