/*
 * Builds a SpamScannerFragment whose argument Bundle holds an int scan title, an int scan
 * description and an auto-scan flag under fixed keys.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import ir.welratix.hodhod.ui.views.spamscanner.SpamScannerFragment;

public final class SpamScannerFragmentFactory {
    public static SpamScannerFragment newInstance(int scanTitle, int scanDescription, boolean isAutoScanEnabled) {
        Bundle args = new Bundle();
        args.putInt("arg_scan_title", scanTitle);
        args.putInt("arg_scan_description", scanDescription);
        args.putBoolean("arg_is_auto_scan_enabled", isAutoScanEnabled);

        SpamScannerFragment fragment = new SpamScannerFragment();
        // The arguments are attached before the fragment is returned, so they are in place before
        // any caller adds it.
        fragment.setArguments(args);
        return fragment;
    }
}
