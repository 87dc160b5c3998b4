package ir.tapsell.plus;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import ir.welratix.hodhod.R;

/**
 * Buttons of the icon chooser: 0 makes the icon on show (selectedPosition, in the chooser's list
 * order) the launcher icon, by saving it and turning its launcher entry on; 1 closes the dialog.
 */
public final class IconDialogClickListener implements View.OnClickListener {
    private static final int[] ICONS = {R.mipmap.ic_launcher, R.mipmap.ic_launcher_simple, R.mipmap.ic_launcher_huawei,
            R.mipmap.ic_launcher_htc, R.mipmap.ic_launcher_sony, R.mipmap.ic_launcher_lg, R.mipmap.ic_launcher_android,
            R.mipmap.ic_launcher_hangout, R.mipmap.ic_launcher_messenger, R.mipmap.ic_launcher_galaxy,
            R.mipmap.ic_launcher_samsung};
    private static final String[] POSTFIXES = {"_Default", "_Simple", "_Huawei", "_HTC", "_Sony", "_LG", "_Android",
            "_Hangout", "_Messenger", "_Galaxy", "_Samsung"};

    public final IconChooserDialog dialog;
    public final int button;

    public IconDialogClickListener(IconChooserDialog dialog, int button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        if (button == 0) {
            Context context = dialog.activity;
            int position = dialog.selectedPosition;
            AppUtils.saveLauncherIcon(ICONS[position], context, "key_theme_current_app_icon",
                    "current_app_postfix_name", POSTFIXES[position]);
            LauncherIcons.refresh(context);
            Toast.makeText(context, R.string.Change_Success_Text, Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
