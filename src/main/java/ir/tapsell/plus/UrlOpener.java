package ir.tapsell.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import java.util.Locale;

import kotlin.text.StringsKt;

public abstract class UrlOpener {

    /**
     * A null _url throws at toLowerCase inside the try and is handled by the catch block below. A
     * null activity returns before anything is tried.
     */
    public static final void openUrl(Activity activity, String _url) {
        if (activity == null) {
            return;
        }
        try {
            Locale locale = Locale.ROOT;
            Intent i1;
            // Matching is by substring and runs top to bottom, so the first keyword found anywhere
            // in the URL wins. A URL holding two keywords goes to the earlier one's package.
            // setPackage limits the intent to that app; if it is not installed, startActivity
            // throws and the catch below takes over.
            if (StringsKt.contains(_url.toLowerCase(locale), "bazaar", false)) {
                i1 = new Intent("android.intent.action.VIEW");
                i1.setPackage("com.farsitel.bazaar");
                i1.setData(Uri.parse(_url));
                activity.startActivity(i1);
                return;
            }
            if (StringsKt.contains(_url.toLowerCase(locale), "myket", false)) {
                i1 = new Intent("android.intent.action.VIEW");
                i1.setPackage("ir.mservices.market");
                i1.setData(Uri.parse(_url));
                activity.startActivity(i1);
                return;
            }
            if (StringsKt.contains(_url.toLowerCase(locale), "iranapps", false)) {
                i1 = new Intent("android.intent.action.VIEW");
                i1.setPackage("ir.tgbs.android.iranapp");
                i1.setData(Uri.parse(_url));
                activity.startActivity(i1);
                return;
            }
            if (StringsKt.contains(_url.toLowerCase(locale), "avvalmarket", false)) {
                i1 = new Intent("android.intent.action.VIEW");
                i1.setPackage("com.hrm.android.market");
                i1.setData(Uri.parse(_url));
                activity.startActivity(i1);
                return;
            }
            if (StringsKt.contains(_url.toLowerCase(locale), "cando", false)) {
                i1 = new Intent("android.intent.action.VIEW");
                i1.setPackage("");
                i1.setData(Uri.parse(_url));
                activity.startActivity(i1);
                return;
            }
            if (StringsKt.contains(_url.toLowerCase(locale), "charkhoone", false)) {
                i1 = new Intent("android.intent.action.VIEW");
                i1.setPackage("net.jhoobin.jhub.charkhune");
                i1.setData(Uri.parse(_url));
                activity.startActivity(i1);
                return;
            }
            if (StringsKt.contains(_url.toLowerCase(locale), "parshub", false)) {
                i1 = new Intent("android.intent.action.VIEW");
                i1.setPackage("net.jhoobin.jhub");
                i1.setData(Uri.parse(_url));
                activity.startActivity(i1);
                return;
            }
            if (StringsKt.contains(_url.toLowerCase(locale), "play.google", false)) {
                i1 = new Intent("android.intent.action.VIEW");
                i1.setPackage("com.android.vending");
                i1.setData(Uri.parse(_url));
                activity.startActivity(i1);
                return;
            }
            if (StringsKt.contains(_url.toLowerCase(locale), "play.google", false)) {
                i1 = new Intent("android.intent.action.VIEW");
                i1.setPackage("com.android.vending");
                i1.setData(Uri.parse(_url));
                activity.startActivity(i1);
                return;
            }
            if (StringsKt.contains(_url.toLowerCase(locale), "instagram", false)) {
                i1 = new Intent("android.intent.action.VIEW");
                i1.setPackage("com.instagram.android");
                i1.setData(Uri.parse(_url));
                activity.startActivity(i1);
                return;
            }
            if (StringsKt.contains(_url.toLowerCase(locale), "aparat", false)) {
                i1 = new Intent("android.intent.action.VIEW");
                i1.setPackage("aparat");
                i1.setData(Uri.parse(_url));
                activity.startActivity(i1);
                return;
            }
            if (StringsKt.contains(_url.toLowerCase(locale), "digikala", false)) {
                i1 = new Intent("android.intent.action.VIEW");
                i1.setPackage("com.digikala");
                i1.setData(Uri.parse(_url));
                activity.startActivity(i1);
                return;
            }
            // No package is set here, so the system picks whatever app handles the URI.
            if (StringsKt.contains(_url.toLowerCase(locale), "telegram", false)) {
                i1 = new Intent("android.intent.action.VIEW");
                i1.setData(Uri.parse(_url));
                activity.startActivity(i1);
                return;
            }
            // contains with an empty string is true for every URL, so any URL not matched above is
            // opened here with a plain VIEW intent.
            if (StringsKt.contains(_url.toLowerCase(locale), "", false)) {
                i1 = new Intent("android.intent.action.VIEW");
                i1.setData(Uri.parse(_url));
                activity.startActivity(i1);
                return;
            }
        } catch (Exception ex) {
            // Any exception from the targeted attempt lands here, for example a target app that is
            // missing. The retry drops the package so any VIEW handler may open the URL, and its
            // own failure is ignored.
            try {
                Intent i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse(_url));
                activity.startActivity(i);
            } catch (Exception ex4) {
            }
            return;
        }
        try {
            // Builds a Custom Tab whose colors come from ThemeUtils, with fade animations on entry
            // and exit. If building or launching throws, a plain VIEW intent is tried instead.
            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
            intentBuilder.setToolbarColor(ThemeUtils.getThemeColors().a(activity));
            intentBuilder.setSecondaryToolbarColor(ThemeUtils.getThemeColors().b);
            intentBuilder.setStartAnimations(activity, android.R.anim.fade_in, android.R.anim.fade_out);
            intentBuilder.setExitAnimations(activity, android.R.anim.fade_in, android.R.anim.fade_out);
            CustomTabsIntent customTabsIntent = intentBuilder.build();
            customTabsIntent.launchUrl(activity, Uri.parse(_url));
            return;
        } catch (Exception exx) {
            try {
                Intent i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse(_url));
                activity.startActivity(i);
                return;
            } catch (Exception ex2) {
                try {
                    Intent i = new Intent("android.intent.action.VIEW");
                    i.setData(Uri.parse(_url));
                    activity.startActivity(i);
                    return;
                } catch (Exception ex3) {
                }
            }
        }
        try {
            Intent i = new Intent("android.intent.action.VIEW");
            i.setData(Uri.parse(_url));
            activity.startActivity(i);
        } catch (Exception ex4) {
        }
    }

    public static final void openLink(Activity activity, Bundle bundle, String _url) {
        if (activity == null || _url == null) {
            return;
        }
        if (StringsKt.startsWith(_url, "http://", false)) {
            openUrl(activity, _url);
        } else if (StringsKt.startsWith(_url, "https://", false)) {
            openUrl(activity, _url);
        } else if (StringsKt.startsWith(_url, "activity://", false)) {
            String clsName = StringsKt.replace(_url, "activity://", "", false);
            try {
                // Only ClassNotFoundException is caught. If startActivity throws, for example
                // because the class is not declared as an Activity, the exception reaches the
                // caller.
                Class<?> cls = Class.forName(clsName);
                Intent intent = new Intent(activity, cls);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } catch (ClassNotFoundException ignored) {
            }
        } else {
            // run is called directly, so it executes on the caller's thread rather than being
            // posted.
            new NavigationRunnable(activity, _url).run();
        }
    }
}
