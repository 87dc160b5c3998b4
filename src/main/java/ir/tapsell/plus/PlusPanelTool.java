package ir.tapsell.plus;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** A tool of the plus panel: a = its title, b = its icon, found by drawable name. */
public final class PlusPanelTool {
    public final String a;
    public final Drawable b;

    public PlusPanelTool(String title, String iconName, Context context) {
        this.a = title;
        int iconRes = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
        this.b = iconRes == 0 ? null : ContextCompat.getDrawable(context, iconRes);
    }
}
