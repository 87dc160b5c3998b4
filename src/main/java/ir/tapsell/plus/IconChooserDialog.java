/*
 * Dialog that shows eleven launcher icons in a cover flow, with a TextSwitcher label and two
 * buttons. onCreate fills iconList and hands that same list to an IconListAdapter. It then
 * attaches item-click, scroll, change and cancel listeners, and each listener receives this
 * dialog. The constructor sets neither activity nor iconList, so both must be assigned before the
 * dialog is shown. selectedPosition is not written here.
 */
package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;

import androidx.core.content.ContextCompat;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.CustomizeActivity;
import ir.welratix.widgets.TextView;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.util.ArrayList;

public final class IconChooserDialog extends Dialog {

    public CustomizeActivity activity;
    public ArrayList iconList;
    public IconListAdapter iconAdapter;
    public FeatureCoverFlow coverFlow;
    public TextView changeIconButton;
    public TextView cancelButton;
    public TextSwitcher iconSwitcher;
    public int selectedPosition;

    public IconChooserDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or
        // Android throws.
        requestWindowFeature(1);
        setContentView(R.layout.dlg_change_icon);

        CustomizeActivity customizeActivity = this.activity;
        PreferenceManager.getDefaultSharedPreferences(customizeActivity);

        // Insertion order fixes each icon's position, from 0 for the first through 10 for the
        // last. The list is appended to, not cleared, so any items already in it stay ahead of
        // these.
        this.iconList.add(new IconItem("هدهد", ContextCompat.getDrawable(customizeActivity, R.drawable.ic_launcher_hodhod)));
        this.iconList.add(new IconItem("هدهد ساده", ContextCompat.getDrawable(customizeActivity, R.drawable.ic_launcher_simple)));
        this.iconList.add(new IconItem("هواوی", ContextCompat.getDrawable(customizeActivity, R.drawable.ic_launcher_huawei)));
        this.iconList.add(new IconItem("اچ تی سی", ContextCompat.getDrawable(customizeActivity, R.drawable.ic_launcher_htc)));
        this.iconList.add(new IconItem("سونی", ContextCompat.getDrawable(customizeActivity, R.drawable.ic_launcher_sony)));
        this.iconList.add(new IconItem("ال جی", ContextCompat.getDrawable(customizeActivity, R.drawable.ic_launcher_lg)));
        this.iconList.add(new IconItem("اندروید", ContextCompat.getDrawable(customizeActivity, R.drawable.ic_launcher_android)));
        this.iconList.add(new IconItem("هنگ اوت", ContextCompat.getDrawable(customizeActivity, R.drawable.ic_launcher_hangout)));
        this.iconList.add(new IconItem("مسنجر", ContextCompat.getDrawable(customizeActivity, R.drawable.ic_launcher_messenger)));
        this.iconList.add(new IconItem("گلکسی", ContextCompat.getDrawable(customizeActivity, R.drawable.ic_launcher_galaxy)));
        this.iconList.add(new IconItem("سامسونگ", ContextCompat.getDrawable(customizeActivity, R.drawable.ic_launcher_samsung)));

        // Incoming labels slide in from the top, and outgoing ones slide out at the bottom.
        Animation slideIn = AnimationUtils.loadAnimation(customizeActivity, R.anim.slide_in_top);
        Animation slideOut = AnimationUtils.loadAnimation(customizeActivity, R.anim.slide_out_bottom);

        this.iconSwitcher = findViewById(R.id.ts_icon_chooser);
        // The factory must be set before the switcher shows text, because it supplies the child
        // views.
        this.iconSwitcher.setFactory(new IconSwitcherFactory(this));

        this.iconSwitcher.setInAnimation(slideIn);
        this.iconSwitcher.setOutAnimation(slideOut);

        this.iconAdapter = new IconListAdapter(customizeActivity);
        // The adapter gets a reference to this same list, so later changes to iconList reach it.
        this.iconAdapter.items = this.iconList;

        this.coverFlow = findViewById(R.id.cf_icon_chooser);
        this.coverFlow.setAdapter(this.iconAdapter);

        // Opacity 0 makes the cover flow's reflections invisible.
        this.coverFlow.setReflectionOpacity(0);
        this.coverFlow.setOnItemClickListener(new IconItemClickListener(this, 0));
        this.coverFlow.setOnScrollPositionListener(new IconScrollListener(this, 8));
        // Starts the cover flow at the first icon, position 0.
        this.coverFlow.scrollToPosition(0);

        this.changeIconButton = findViewById(R.id.btn_change_icon);
        this.cancelButton = findViewById(R.id.btn_cancel);

        // One listener class serves both buttons. The second argument, 0 for change and 1 for
        // cancel, tells the two instances apart.
        this.changeIconButton.setOnClickListener(new IconDialogClickListener(this, 0));
        this.cancelButton.setOnClickListener(new IconDialogClickListener(this, 1));

    }
}
