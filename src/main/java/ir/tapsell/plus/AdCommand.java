/*
 * Turns one AdWebView call into a Runnable: the action code fixed at construction picks the call,
 * and run performs it on the stored view whenever the Runnable is executed.
 */
package ir.tapsell.plus;

import androidx.collection.ArrayMap;

public final class AdCommand implements Runnable {
    public final int action;
    public final AdWebView target;

    public AdCommand(AdWebView adWebView, int i) {
        this.action = i;
        this.target = adWebView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        AdWebView adWebView = this.target;
        // Codes 0, 1, 4 and 6 all call destroy; 2 pauses, 3 resumes, 5 sends onSdkImpression with
        // an empty map, and any other code, negatives included, falls to onShow.
        switch (i) {
            case 0:
                adWebView.destroy();
                return;
            case 1:
                adWebView.destroy();
                return;
            case 2:
                adWebView.onPause();
                return;
            case 3:
                adWebView.onResume();
                return;
            case 4:
                adWebView.destroy();
                return;
            case 5:
                adWebView.dispatchEvent("onSdkImpression", new ArrayMap());
                return;
            case 6:
                adWebView.destroy();
                return;
            default:
                adWebView.onShow();
                return;
        }
    }
}
