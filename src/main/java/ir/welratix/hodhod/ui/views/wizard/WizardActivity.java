/*
 * Builds the first-run intro: three fixed info slides, a default-messaging-app slide only when
 * DefaultSmsApp.a reports false, and a final spam scanner slide that cannot be moved past. The
 * back and next buttons are hidden and back presses are ignored, so the user advances only through
 * the slides themselves. Before any slide is built, a one-time theme setup runs, guarded by a
 * stored boolean flag.
 */
package ir.welratix.hodhod.ui.views.wizard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.heinrichreimersoftware.materialintro.app.IntroActivity;
import com.heinrichreimersoftware.materialintro.slide.FragmentSlide;
import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.PermissionRequestType;
import ir.tapsell.plus.ExceptionThrower;
import ir.tapsell.plus.DefaultSmsApp;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.SpamScannerFragmentFactory;
import ir.tapsell.plus.r64;
import ir.tapsell.plus.um2;
import ir.tapsell.plus.SetDefaultMessagingAppFragmentCompanion;
import ir.tapsell.plus.y22;
import ir.tapsell.plus.ThemePreset;

public final class WizardActivity extends IntroActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setButtonBackVisible(false);
        setButtonNextVisible(false);
        // Apply the default theme once, on the first launch of the wizard.
        SharedPreferences preferences = r64.h;
        // The setup runs when the preferences object is null or the flag is unset. If the editor
        // is null the flag is never written, so the setup repeats on every launch.
        if (preferences == null || !preferences.getBoolean("is_theme_initialized", false)) {
            ThemeRegistry.n((ThemePreset) ThemeRegistry.b.get(1));
            gd6.l("theme_changed", true);
            SharedPreferences.Editor editor = r64.i;
            if (editor != null) {
                SharedPreferences.Editor updatedEditor = editor.putBoolean("is_theme_initialized", true);
                if (updatedEditor != null) {
                    // commit writes synchronously, so the flag is stored before the slides are
                    // built.
                    updatedEditor.commit();
                }
            }
        }
        // The three info slides share white and grey backgrounds and the library's simple slide
        // layout. They appear in the order added: messaging, ad blocker, customisation.
        SimpleSlide.Builder smsSlide = new SimpleSlide.Builder();
        smsSlide.title = R.string.msg_hodhod_messenger;
        smsSlide.description = R.string.wizard_manage_send_and_receive_sms_quickly;
        smsSlide.image = R.drawable.ic_intro_sms;
        smsSlide.background = R.color.md_white;
        smsSlide.backgroundDark = R.color.md_grey_300;
        smsSlide.layout = com.heinrichreimersoftware.materialintro.R.layout.mi_fragment_simple_slide;
        addSlide(smsSlide.build());
        SimpleSlide.Builder blockerSlide = new SimpleSlide.Builder();
        blockerSlide.title = R.string.wizard_advertisements_blocker;
        blockerSlide.description = R.string.wizard_hodhod_blocks_advertisement_messages_automatically;
        blockerSlide.image = R.drawable.ic_intro_blocker;
        blockerSlide.background = R.color.md_white;
        blockerSlide.backgroundDark = R.color.md_grey_300;
        blockerSlide.layout = com.heinrichreimersoftware.materialintro.R.layout.mi_fragment_simple_slide;
        addSlide(blockerSlide.build());
        SimpleSlide.Builder customisationSlide = new SimpleSlide.Builder();
        customisationSlide.title = R.string.wizard_customisation;
        customisationSlide.description = R.string.wizard_customise_app_as_you_want;
        customisationSlide.image = R.drawable.ic_intro_customization;
        customisationSlide.background = R.color.md_white;
        customisationSlide.backgroundDark = R.color.md_grey_300;
        customisationSlide.layout = com.heinrichreimersoftware.materialintro.R.layout.mi_fragment_simple_slide;
        addSlide(customisationSlide.build());
        Context anApplication = getApplicationContext();
        anApplication.getClass();

        // The default-app slide is added only when DefaultSmsApp.a returns false for the application
        // context.
        if (!DefaultSmsApp.a(anApplication)) {
            FragmentSlide.Builder defaultAppSlide = new FragmentSlide.Builder();
            defaultAppSlide.background = R.color.md_white;
            defaultAppSlide.backgroundDark = R.color.md_grey_300;
            defaultAppSlide.fragment = SetDefaultMessagingAppFragmentCompanion.a(PermissionRequestType.TYPE_SET_DEFAULT, y22.HOST_WIZARD, null);
            if (defaultAppSlide.background == 0) {
                ExceptionThrower.j("You must set at least a fragment and background.");
                return;
            }
            addSlide(new FragmentSlide(defaultAppSlide));
        }
        FragmentSlide.Builder spamScannerSlide = new FragmentSlide.Builder();
        spamScannerSlide.background = R.color.md_white;
        spamScannerSlide.backgroundDark = R.color.md_grey_300;
        // Auto-start is false here, unlike the standalone scanner screen, which takes it from an
        // intent extra.
        spamScannerSlide.fragment = SpamScannerFragmentFactory.newInstance(
                R.string.wizard_advertisement_messages_scan,
                R.string.wizard_hodhod_can_detects_advertisement_messages_from_your_messages,
                false
        );
        // The intro library will not let the user move forward from this slide, so it stays the
        // last one reached.
        spamScannerSlide.canGoForward = false;
        if (spamScannerSlide.background == 0) {
            ExceptionThrower.j("You must set at least a fragment and background.");
        } else {
            addSlide(new FragmentSlide(spamScannerSlide));
            // Called only after the scanner slide is added, so it is skipped together with that
            // slide on the other branch.
            um2.b(this, ThemeRegistry.g());
        }
    }

    /**
     * Left empty without calling super, so a back press neither leaves the wizard nor returns to
     * the previous slide.
     */
    @Override
    public void onBackPressed() {
    }
}
