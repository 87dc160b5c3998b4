package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.SwitchableTaskRunnable;
import ir.welratix.hodhod.ui.fragments.NavigationDrawerFragment;

/**
 * Background task of a screen (c), run on its own thread. 3: hands the contacts in b to the
 * conversation screen's UI thread, which adds them as recipient tags. 7: the drawer tour of
 * NavigationDrawerFragment, two tooltips (b, an array of 2) shown in turn, then the drawer closes.
 */
public final class wn5 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public wn5(Object target, int id, Object data, boolean unused) {
        this.c = target;
        this.a = id;
        this.b = data;
    }

    @Override
    public void run() {
        if (a == 3) {
            ((Activity) c).runOnUiThread(new SwitchableTaskRunnable(1, this));
            return;
        }
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) c;
        SimpleTooltip[] tooltips = (SimpleTooltip[]) b;
        try {
            showTip(drawer, tooltips, 0, R.id.iv_night, R.string.tooltip_nightmode);
            Thread.sleep(3000L);
            showTip(drawer, tooltips, 1, R.id.rl_theme, R.string.tooltip_customize);
            Thread.sleep(5000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Activity activity = drawer.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (drawer.getView() != null) {
                    if (!activity.isDestroyed() && tooltips[1] != null) {
                        tooltips[1].dismiss();
                    }
                    drawer.closeDrawer();
                }
            });
        }
    }

    /** Hides the previous tip and shows tip index on the drawer view anchorId, on the UI thread. */
    private static void showTip(NavigationDrawerFragment drawer, SimpleTooltip[] tooltips, int index, int anchorId, int textId) {
        Activity activity = drawer.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            View root = drawer.getView();
            if (root == null || activity.isDestroyed()) {
                return;
            }
            if (index > 0 && tooltips[index - 1] != null) {
                tooltips[index - 1].dismiss();
            }
            Context context = activity.getApplicationContext();
            SimpleTooltip.Builder builder = new SimpleTooltip.Builder(context);
            builder.anchorView = root.findViewById(anchorId);
            builder.text = context.getString(textId);
            builder.textColor = ContextCompat.getColor(context, R.color.md_white);
            builder.gravity = Gravity.BOTTOM;
            builder.showArrow = true;
            builder.backgroundColor = ThemeRegistry.g().c;
            builder.arrowColor = ThemeRegistry.g().c;
            builder.dismissOnInsideTouch = true;
            builder.transparentOverlay = false;
            tooltips[index] = builder.build();
            jh4.m(tooltips[index], bv2.k);
            jh4.l(tooltips[index]);
            tooltips[index].show();
        });
    }
}
