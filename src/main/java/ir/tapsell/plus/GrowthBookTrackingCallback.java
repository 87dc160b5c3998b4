package ir.tapsell.plus;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The GrowthBook experiment callback of the remote config sync: it knows the installation id and
 * the analytics that an experiment view would be logged to. GrowthBook calls it only for an
 * experiment, and the sync's features run none.
 */
public final class GrowthBookTrackingCallback {
    public final String installationId;
    public final FirebaseAnalytics analytics;

    public GrowthBookTrackingCallback(String installationId, FirebaseAnalytics analytics) {
        this.installationId = installationId;
        this.analytics = analytics;
    }
}
