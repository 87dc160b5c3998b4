/*
 * Chooses where an app's measurement data is uploaded and builds an UploadRequest, together with
 * an UploadInfo that records the choice. createSgtmUploadRequest checks the stored AppInfo, the
 * rollout percent and settings in RemoteConfig, and the allowlist flag. It then returns either a
 * server-side tagging request, sent to the client or local-service destination with an optional
 * preview header, or a Google Analytics request whose URL comes from buildUploadUrl. The stores
 * are reached through the wrapped service object, and the two static flags are read through
 * ConfigFlags.
 */
package ir.tapsell.plus;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SgtmRequestFactory extends MeasurementComponent {
    public SgtmRequestFactory(com.google.android.gms.measurement.internal.b bVar) {
        super(bVar);
    }

    /**
     * Reads a comma-separated flag, trims each entry and compares without case, so the flag " a.b
     * ,c" matches "A.B". An empty or unset flag matches nothing, and str must be non-null whenever
     * the flag has entries.
     */
    public static final boolean isInSgtmAllowlist(String str) {
        String allowlist = (String) ConfigFlags.sgtmAllowlist.get(null);
        if (TextUtils.isEmpty(allowlist)) {
            return false;
        }
        for (String entry : allowlist.split(",")) {
            if (str.equalsIgnoreCase(entry.trim())) {
                return true;
            }
        }
        return false;
    }

    public final UploadRequest createSgtmUploadRequest(String str) {
        MeasurementRuntime runtime = (MeasurementRuntime) this.runtime;
        com.google.android.gms.measurement.internal.b bVar = this.service;
        AppInfoStore appInfoStore = bVar.c;
        RemoteConfigStore remoteConfigStore = bVar.a;
        com.google.android.gms.measurement.internal.b.Q(appInfoStore);
        AppInfo appInfo = appInfoStore.getAppInfo(str);
        UploadRequest request = null;
        // Apps with no stored info or with sgtm turned off get a Google Analytics request with no
        // headers and no UploadInfo.
        if (appInfo == null || !appInfo.isSgtmEnabled()) {
            String uploadUrl = buildUploadUrl(str);
            UploadDestination destination = UploadDestination.GOOGLE_ANALYTICS;
            Map map = Collections.EMPTY_MAP;
            return new UploadRequest(uploadUrl, map, destination, null);
        }
        UploadInfoBuilder builder = UploadInfo.newBuilder();
        // Every direct write to builder.instance here comes after copyOnWrite; keep that pairing
        // when adding writes. Upload mode starts at 2, and later branches may overwrite it with 3
        // or 5.
        builder.copyOnWrite();
        ((UploadInfo) builder.instance).setUploadMode(2);
        UploadStatus status = UploadStatus.fromValue(appInfo.getUploadStatus());
        ActiveChecker.checkNotNull(status);
        builder.setUploadStatus(status);
        String instanceId = appInfo.getInstanceId();
        com.google.android.gms.measurement.internal.b.Q(remoteConfigStore);
        RemoteConfig config = remoteConfigStore.getConfig(str);
        // Breaking out of this block leads to reason 3 and a Google Analytics request carrying the
        // built info.
        notEligible:
        {
            // A missing remote config or missing current app info also ends in reason 3.
            if (config != null) {
                AppInfoStore currentStore = bVar.c;
                com.google.android.gms.measurement.internal.b.Q(currentStore);
                AppInfo currentAppInfo = currentStore.getAppInfo(str);
                if (currentAppInfo != null) {
                    // Outside a full rollout only preview requests or instances within the rollout percentage qualify
                    if (!config.hasSgtmSettings() || config.getSgtmSettings().getRolloutPercent() != 100) {
                        MeasurementUtils utils = runtime.utils;
                        MeasurementRuntime.checkUtils(utils);
                        // Math.abs is applied to a remainder between -99 and 99, so it cannot
                        // overflow. With a rollout of 30, a hash remainder of -17 gives 17 and
                        // qualifies, while 45 does not; an empty instance id never qualifies
                        // unless the request is a preview.
                        if (!utils.isPreviewRequest(str, currentAppInfo.getPreviewHeader())
                                && (TextUtils.isEmpty(instanceId) || Math.abs(instanceId.hashCode() % 100) >= config.getSgtmSettings().getRolloutPercent())) {
                            break notEligible;
                        }
                    }
                    String appId = appInfo.getAppId();
                    builder.copyOnWrite();
                    ((UploadInfo) builder.instance).setUploadMode(2);
                    com.google.android.gms.measurement.internal.b.Q(remoteConfigStore);
                    // This second lookup uses the stored app id rather than str, and its sgtm
                    // settings decide the destination.
                    RemoteConfig appConfig = remoteConfigStore.getConfig(appInfo.getAppId());
                    sgtm:
                    {
                        // Breaking out of the sgtm block leaves request either null or set to an
                        // sgtm request; the null case falls back to Google Analytics below.
                        if (appConfig != null && appConfig.hasSgtmSettings()) {
                            HashMap hashMap = new HashMap<>();
                            // The preview header is forwarded only when it is non-empty, and
                            // Google Analytics requests never carry headers.
                            if (!TextUtils.isEmpty(appInfo.getPreviewHeader())) {
                                hashMap.put("x-gtm-server-preview", appInfo.getPreviewHeader());
                            }
                            String serverUrl = appConfig.getSgtmSettings().getServerUrl();
                            UploadStatus appStatus = UploadStatus.fromValue(appInfo.getUploadStatus());
                            // A stored status other than CLIENT_UPLOAD_ELIGIBLE takes precedence;
                            // otherwise an allowlisted app is pinned to service upload, and any
                            // other app is tried for client-side upload.
                            if (appStatus != null && appStatus != UploadStatus.CLIENT_UPLOAD_ELIGIBLE) {
                                builder.setUploadStatus(appStatus);
                            } else if (isInSgtmAllowlist(appInfo.getAppId())) {
                                builder.setUploadStatus(UploadStatus.PINNED_TO_SERVICE_UPLOAD);
                            } else {
                                // Client-side upload needs a server URL; it sets mode 3 and skips
                                // the local-service branch.
                                if (!TextUtils.isEmpty(serverUrl)) {
                                    EventLogger clientLogger = runtime.log;
                                    MeasurementRuntime.checkLogger(clientLogger);
                                    clientLogger.verbose.log(appId, "[sgtm] Eligible for client side upload. appId");
                                    builder.copyOnWrite();
                                    ((UploadInfo) builder.instance).setUploadMode(3);
                                    builder.setUploadStatus(UploadStatus.CLIENT_UPLOAD_ELIGIBLE);
                                    UploadDestination destination = UploadDestination.SGTM_CLIENT;
                                    UploadInfo info = (UploadInfo) builder.build();
                                    request = new UploadRequest(serverUrl, hashMap, destination, info);
                                    break sgtm;
                                }
                                // Without a URL the status is recorded, and the local-service
                                // branch below then also finds the URL empty and sets reason 6.
                                builder.setUploadStatus(UploadStatus.MISSING_SGTM_SERVER_URL);
                            }
                            appConfig.getSgtmSettings().getClass();
                            appConfig.getSgtmSettings().getClass();
                            runtime.getClass();
                            EventLogger logger = runtime.log;
                            // The allowlist, stored-status and missing-URL paths all reach this
                            // point; a server URL gives a local-service sgtm request with mode 5
                            // and reason 2.
                            if (!TextUtils.isEmpty(serverUrl)) {
                                MeasurementRuntime.checkLogger(logger);
                                logger.verbose.log(appId, "[sgtm] Eligible for local service direct upload. appId");
                                builder.copyOnWrite();
                                ((UploadInfo) builder.instance).setUploadMode(5);
                                builder.copyOnWrite();
                                ((UploadInfo) builder.instance).setReason(2);
                                UploadDestination destination = UploadDestination.SGTM;
                                UploadInfo info = (UploadInfo) builder.build();
                                request = new UploadRequest(serverUrl, hashMap, destination, info);
                            } else {
                                // Reason 6 leaves request null, so a Google Analytics request
                                // carrying this info is returned.
                                builder.copyOnWrite();
                                ((UploadInfo) builder.instance).setReason(6);
                                MeasurementRuntime.checkLogger(logger);
                                logger.verbose.log(appInfo.getAppId(), "[sgtm] Local service, missing sgtm_server_url");
                            }
                        } else {
                            EventLogger logger = runtime.log;
                            MeasurementRuntime.checkLogger(logger);
                            logger.verbose.log(appId, "[sgtm] Missing sgtm_setting in remote config. appId");
                            builder.copyOnWrite();
                            ((UploadInfo) builder.instance).setReason(4);
                        }
                    }
                    // Only the two sgtm branches set request; every other path uses the Google
                    // Analytics URL with the reason recorded in the info.
                    if (request != null) {
                        return request;
                    }
                    String uploadUrl = buildUploadUrl(str);
                    Map map = Collections.EMPTY_MAP;
                    UploadDestination destination = UploadDestination.GOOGLE_ANALYTICS;
                    UploadInfo info = (UploadInfo) builder.build();
                    return new UploadRequest(uploadUrl, map, destination, info);
                }
            }
        }
        builder.copyOnWrite();
        ((UploadInfo) builder.instance).setReason(3);
        String uploadUrl = buildUploadUrl(str);
        Map map = Collections.EMPTY_MAP;
        UploadDestination destination = UploadDestination.GOOGLE_ANALYTICS;
        UploadInfo info = (UploadInfo) builder.build();
        return new UploadRequest(uploadUrl, map, destination, info);
    }

    /**
     * An empty upload subdomain returns the uploadUrl flag unchanged. Otherwise only the authority
     * is changed: subdomain s1 and authority host:443 give s1.host:443, and the scheme, path and
     * query are kept.
     */
    public final String buildUploadUrl(String str) {
        RemoteConfigStore remoteConfigStore = this.service.a;
        com.google.android.gms.measurement.internal.b.Q(remoteConfigStore);
        String subdomain = remoteConfigStore.getUploadSubdomain(str);
        if (!TextUtils.isEmpty(subdomain)) {
            Uri parse = Uri.parse((String) ConfigFlags.uploadUrl.get(null));
            Uri.Builder buildUpon = parse.buildUpon();
            String authority = parse.getAuthority();
            // The capacity is the exact length of subdomain, dot and authority.
            StringBuilder sb = new StringBuilder(String.valueOf(subdomain).length() + 1 + String.valueOf(authority).length());
            sb.append(subdomain);
            sb.append(".");
            sb.append(authority);
            buildUpon.authority(sb.toString());
            return buildUpon.build().toString();
        }
        return (String) ConfigFlags.uploadUrl.get(null);
    }
}
