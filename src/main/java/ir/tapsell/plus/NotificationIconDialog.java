package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import ir.welratix.hodhod.databinding.DlgSelectNotifBinding;

/**
 * Picks the colour of the notification icon: white, blue, cyan, green, purple, pink, red and
 * yellow are saved as "notif_icon" 1 to 8, then j closes the dialog. a is the settings screen.
 */
public final class NotificationIconDialog extends Dialog {
    public Context a;
    public NotificationIconChosenCallback j;

    public NotificationIconDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgSelectNotifBinding binding = DlgSelectNotifBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View[] icons = {binding.ivNotifWhite, binding.ivNotifBlue, binding.ivNotifCyan, binding.ivNotifGreen,
                binding.ivNotifPurple, binding.ivNotifPink, binding.ivNotifRed, binding.ivNotifYellow};
        for (int index = 0; index < icons.length; index++) {
            final int iconId = index + 1;
            icons[index].setOnClickListener(v -> {
                gd6.m(iconId, "notif_icon");
                j.a();
            });
        }
    }
}
