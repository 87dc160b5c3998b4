package ir.welratix.hodhod.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import ir.tapsell.plus.AppIconThemeApplier;
import ir.tapsell.plus.ThemeUtils;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.ThemePreset;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.receivers.SetNewIconReceiver;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomizeActivityTest {

    private static int state(String postfix) {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getComponentEnabledSetting(
                new ComponentName(app, ThreadsActivity.class.getName() + postfix));
    }

    /** Turns the cover flow to the given item as a swipe would: it scrolls on its next layout and draw. */
    private static void turnTo(FeatureCoverFlow flow, int position) {
        flow.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        flow.layout(0, 0, 720, 400);
        flow.scrollToPosition(position);
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            flow.layout(0, 0, 720, 400);
            flow.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void aChosenThemeIsStoredAndColoursTheToolbar() {
        CustomizeActivity screen = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        screen.findViewById(R.id.rl_change_app_theme).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        turnTo(dialog.findViewById(R.id.cf_theme_chooser), 2);
        dialog.findViewById(R.id.btn_change_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        int color = ((ThemePreset) ThemeUtils.pendingDrawables.get(2)).colors.a;
        assertEquals(color, ThemeRegistry.g().a);
        assertTrue(gd6.j.getBoolean("theme_changed", false));
        assertEquals(color, ((ColorDrawable) screen.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    @Test
    public void aChosenIconTurnsItsLauncherEntryOnAndTheOldOneOff() {
        CustomizeActivity screen = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        screen.findViewById(R.id.rl_change_app_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        turnTo(dialog.findViewById(R.id.cf_icon_chooser), 1);
        dialog.findViewById(R.id.btn_change_icon).performClick();

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("_Simple"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("_Default"));
        assertEquals(R.mipmap.ic_launcher_simple, gd6.j.getInt("key_theme_current_app_icon", 0));
    }

    @Test
    public void theHtcAndLgIconsTurnTheirOwnLauncherEntriesOn() {
        CustomizeActivity screen = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        new AppIconThemeApplier(screen, "\u0627\u0686 \u062a\u06cc \u0633\u06cc").run();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("_HTC"));
        new AppIconThemeApplier(screen, "\u0627\u0644 \u062c\u06cc").run();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("_LG"));
        assertEquals("_LG", gd6.j.getString("current_app_postfix_name", null));
    }

    @Test
    public void aChosenFontIsStoredAndNamedOnTheScreen() {
        CustomizeActivity screen = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        screen.findViewById(R.id.rl_customize_font_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "Vazir", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (row.getId() != R.id.rl_font_container) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Vazir", ((TextView) screen.findViewById(R.id.tv_customize_font_select)).getText().toString());
    }

    @Test
    public void aCropThatReturnsAfterTheScreenWasRecreatedIsIgnored() {
        ActivityController<CustomizeActivity> controller = Robolectric.buildActivity(CustomizeActivity.class).setup();
        // the screen is rotated while the crop screen is open
        controller.recreate();
        CustomizeActivity screen = controller.get();
        File cropped = new File(RuntimeEnvironment.getApplication().getCacheDir(), "1700000000000.jpg");
        screen.onActivityResult(6709, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropped)));
        shadowOf(Looper.getMainLooper()).idle();
        // no background picker is showing, so no text-colour dialog opens
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theIconBroadcastEnablesTheNamedIcon() {
        Application app = RuntimeEnvironment.getApplication();
        new SetNewIconReceiver().onReceive(app, new Intent(app, SetNewIconReceiver.class).putExtra("IconTitle", "\u0633\u0627\u0645\u0633\u0648\u0646\u06af"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("_Samsung"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("_Default"));
        assertEquals("_Samsung", gd6.j.getString("current_app_postfix_name", null));
    }

    @Test
    public void aBackgroundPickedFromDownloadsWithNoFilePathIsReportedAsAProblem() {
        Application app = RuntimeEnvironment.getApplication();
        // The host's Downloads documents provider; on a recent Android its document ids carry a prefix.
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        downloads.providerInfo.packageName = "com.android.providers.downloads";
        downloads.providerInfo.name = "DownloadStorageProvider";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CustomizeActivity screen = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        screen.findViewById(R.id.rl_customize_conv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView images = ShadowDialog.getLatestDialog().findViewById(R.id.rv_images);
        images.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 720, 1000);
        images.getChildAt(0).findViewById(R.id.fl_new_wallpaper).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;

        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "msf:42")));

        assertEquals(app.getString(R.string.customization_problem_with_getting_image), ShadowToast.getTextOfLatestToast());
    }
}
