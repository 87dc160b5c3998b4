/*
 * Shows a dialog where the user picks a theme from a cover flow of preset previews, alongside an
 * animated text switcher. onCreate builds one icon item per preset in ThemeUtils.pendingDrawables
 * and gives that list to the adapter. It then wires the flow's click and scroll listeners and the
 * change and cancel buttons. The activity field serves as the context for loading animations and
 * the adapter, so it must be assigned before the dialog is first shown.
 */
package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;

import ir.welratix.hodhod.ui.activities.CustomizeActivity;
import ir.welratix.widgets.TextView;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.util.ArrayList;

public final class ThemeChooserDialog extends Dialog {

    public CustomizeActivity activity;
    public TextSwitcher themeSwitcher;
    public FeatureCoverFlow coverFlow;
    public TextView cancelButton;
    public TextView changeButton;
    public ArrayList themes;
    public IconListAdapter themeAdapter;
    public int currentIndex;

    public ThemeChooserDialog(final Context context, final int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The window feature is requested before setContentView, because Android rejects feature
        // requests once content has been set.
        this.requestWindowFeature(1);
        this.setContentView(ir.welratix.hodhod.R.layout.dlg_change_theme);
        final CustomizeActivity mActivity = this.activity;
        PreferenceManager.getDefaultSharedPreferences(mActivity);
        final ArrayList pendingDrawables = ThemeUtils.pendingViews;
        final ArrayList<IconItem> themes = new ArrayList<IconItem>();
        // Each preset is cast to ThemePreset and contributes its title and preview. Order is
        // preserved, so list positions match preset positions.
        for (final Object item : ThemeUtils.pendingDrawables) {
            final ThemePreset themeSettings = (ThemePreset) item;
            themes.add(new IconItem(themeSettings.title, themeSettings.preview));
        }
        this.themes = themes;
        final Animation loadAnimation = AnimationUtils.loadAnimation(mActivity, ir.welratix.hodhod.R.anim.slide_in_top);
        final Animation loadAnimation2 = AnimationUtils.loadAnimation(mActivity, ir.welratix.hodhod.R.anim.slide_out_bottom);
        (this.themeSwitcher = (TextSwitcher) this.findViewById(ir.welratix.hodhod.R.id.ts_theme_chooser)).setFactory(new ThemeViewFactory(this));
        this.themeSwitcher.setInAnimation(loadAnimation);
        this.themeSwitcher.setOutAnimation(loadAnimation2);
        (this.themeAdapter = new IconListAdapter(mActivity)).items = this.themes;
        (this.coverFlow = (FeatureCoverFlow) this.findViewById(ir.welratix.hodhod.R.id.cf_theme_chooser)).setAdapter(this.themeAdapter);
        this.coverFlow.setReflectionOpacity(0);
        this.coverFlow.setOnItemClickListener(new IconItemClickListener(this, 3));
        this.coverFlow.setOnScrollPositionListener(new IconScrollListener(this, 12));
        // The flow starts at the first preset, position 0.
        this.coverFlow.scrollToPosition(0);
        this.changeButton = (TextView) this.findViewById(ir.welratix.hodhod.R.id.btn_change_theme);
        this.cancelButton = (TextView) this.findViewById(ir.welratix.hodhod.R.id.btn_cancel);
        // The click, scroll and button handlers each get a reference to this dialog.
        this.changeButton.setOnClickListener(new ThemeClickListener(this));
        this.cancelButton.setOnClickListener(new ClickActionHandler(this, 12));
        this.changeButton.setTextSize(14.0f);
        this.cancelButton.setTextSize(14.0f);
    }

}
