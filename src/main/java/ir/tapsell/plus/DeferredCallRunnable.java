/*
 * Packs a receiver, two arguments and an integer kind into one Runnable, so that a call can be
 * handed to an executor or handler and run later. run() switches on the kind, casts the three
 * stored objects to the types that branch expects, and either forwards them to a static helper or
 * does the work inline. Kinds 0 to 28 each have their own branch, and every other value falls into
 * the zone-error branch. The inline branches set up an ad row's views, log a personalization
 * assignment once per key and choice, write a non-fatal exception for the open session, and send
 * cached envelopes.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.adivery.sdk.R0;
import com.adivery.sdk.networks.mbridge.MBridgeAdapter;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.messaging.EnhancedIntentService;
import com.mbridge.msdk.system.MBridgeSDKImpl;

import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import ir.welratix.hodhod.ui.adapters.threads.viewHolders.AdThreadViewHolder;
import ir.welratix.hodhod.ui.fragments.SmsStatsFragment;
import ir.welratix.hodhod.ui.fragments.SmsThreadsFragment;
import ir.tapsell.plus.adNetworks.tapsell.TapsellStandardBanner;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkNativeShowParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;
import ir.tapsell.sdk.bannerads.TapsellBannerType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Runs one of several deferred calls, selected by dispatchKind, on the stored receiver and arguments.
 */
public final class DeferredCallRunnable implements Runnable {
   /**
    * The object the selected call runs on, or passes as its first argument; its concrete type
    * depends on dispatchKind.
    */
   public final Object receiver;
   public final Object argument1;
   /**
    * In the forwarding branches argument0 is passed second and argument1 third, right after the
    * receiver.
    */
   public final Object argument0;
   /**
    * Selects the branch in run(). It is final, so running the same instance again repeats the same
    * call with the same objects.
    */
   public final int dispatchKind;

   /**
    * Builds a kind-6 task for the given reporter and exception, with an empty map stored as
    * argument0.
    */
   public DeferredCallRunnable(CrashReporter reporter, Exception exception) {
      this.dispatchKind = 6;
      Map map = Collections.EMPTY_MAP;
      this.receiver = reporter;
      this.argument1 = exception;
      this.argument0 = map;
   }

   /**
    * Kind 0: forwards the receiver, the map and the adapter, in that order, to MBridgeAdapter.a.
    */
   private final void dispatchMBridgeAdapter() {
      MBridgeAdapter.a((MBridgeSDKImpl) this.receiver, (Map) this.argument0, (MBridgeAdapter) this.argument1);
   }

   /**
    * Kind 2: loads an ad through AppLovinAdLoader with the stored SDK, request params and
    * listener.
    */
   private final void dispatchAppLovinLoad() {
      AppLovinAdLoader.loadAd((AppLovinSdk) this.receiver, (GeneralAdRequestParams) this.argument0,
            (AppLovinAdLoadListener) this.argument1);
   }

   @Override
   public final void run() {
      // The casts happen here and not in the constructor, so a task built with the wrong types for
      // its kind fails with ClassCastException only when it runs.
      switch (this.dispatchKind) {
         case 0:
            dispatchMBridgeAdapter();
            return;
         case 1:
            // Kind 1: shows a banner through BannerAdShower with the stored show params and
            // callback.
            BannerAdShower.showBanner((BannerAdShower) this.receiver, (AdNetworkStandardShowParams) this.argument0,
                  (BannerShowCallback) this.argument1);
            return;
         case 2:
            dispatchAppLovinLoad();
            return;
         case 3:
            {
               AdThreadViewHolder holder = (AdThreadViewHolder) this.receiver;
               Activity activity = (Activity) this.argument0;
               ThreadListAdRow nativeAd = (ThreadListAdRow) this.argument1;
               // Kind 3: the three holder calls run in this order, view setup first, then the
               // placeholder, then the theme, which is given the row's l field and the row itself.
               holder.setupAdiveryViews();
               holder.ensureBroadcastPlaceholder(activity, nativeAd);
               holder.setItemTheme(activity, nativeAd.l, nativeAd);
               return;
            }
         case 4:
            // Kinds 4, 9, 11 and 24 pass the receiver, a media3 event dispatcher, and both
            // arguments to a static helper on that dispatcher's class.
            AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) this.receiver,
                  (Format) this.argument0, (DecoderReuseEvaluation) this.argument1);
            return;
         case 5:
            {
               PersonalizationLogger personalization = (PersonalizationLogger) this.receiver;
               String key = (String) this.argument0;
               FetchPayload payload = (FetchPayload) this.argument1;
               PersonalizationState state = personalization.state;
               // Kind 5: the connector comes from a lazy provider and may be null; in that case
               // nothing is logged.
               AnalyticsConnector connector = (AnalyticsConnector) ((LazyProvider) state.connectorProvider).get();
               if (connector != null) {
                  JSONObject personalizationMetadata = payload.personalizationMetadata;
                  // Logging needs both JSON objects to be non-empty, a metadata object under this
                  // key, and a non-empty choiceId. If any of these is missing the task ends
                  // silently.
                  if (personalizationMetadata.length() >= 1) {
                     JSONObject configValues = payload.configValues;
                     if (configValues.length() >= 1) {
                        JSONObject metadata = personalizationMetadata.optJSONObject(key);
                        if (metadata != null) {
                           String choiceId = metadata.optString("choiceId");
                           if (!choiceId.isEmpty()) {
                              Map loggedChoiceIds;
                              loggedChoiceIds = (Map) state.loggedChoiceIds;
                              // The check and the put happen under the map's lock, so tasks that
                              // lock this map cannot both log the same choice. A key already
                              // mapped to the same choiceId returns here, while a new choiceId for
                              // that key replaces the old one and gets logged.
                              synchronized (loggedChoiceIds) {
                                 if (choiceId.equals(((Map) state.loggedChoiceIds).get(key))) {
                                    return;
                                 }
                                 ((Map) state.loggedChoiceIds).put(key, choiceId);
                              }
                              Bundle bundle = Bundles.ofString("arm_key", key);
                              bundle.putString("arm_value", configValues.optString(key));
                              bundle.putString("personalization_id", metadata.optString("personalizationId"));
                              // armIndex falls back to -1 when the metadata has no such entry.
                              bundle.putInt("arm_index", metadata.optInt("armIndex", -1));
                              bundle.putString("group", metadata.optString("group"));
                              AnalyticsConnectorImpl analytics = (AnalyticsConnectorImpl) connector;
                              // Two events are logged under the "fp" origin: first the assignment
                              // with its arm details, then one carrying only the choice id.
                              analytics.logEvent("fp", "personalization_assignment", bundle);
                              Bundle choiceBundle = new Bundle();
                              choiceBundle.putString("_fpid", choiceId);
                              analytics.logEvent("fp", "_fpc", choiceBundle);
                           }
                        }
                     }
                  }
               }
               return;
            }
         case 6:
            {
               CrashReporter reporter = (CrashReporter) this.receiver;
               Exception exception = (Exception) this.argument1;
               Map map = Collections.EMPTY_MAP;
               // Kind 6: the thread recorded is the one running this task, which need not be the
               // thread that threw the exception.
               CrashController controller = reporter.controller;
               Thread thread = Thread.currentThread();
               long currentTimeMillis = System.currentTimeMillis();
               CrashHandler crashHandler = controller.crashHandler;
               // Nothing is written while the crash handler reports that it is handling a crash;
               // with no handler at all the event is still written.
               if (crashHandler == null || !crashHandler.handlingCrash.get()) {
                  // Integer division floors milliseconds to whole seconds, e.g. 5999 ms becomes 5.
                  long timestampSeconds = currentTimeMillis / 1000L;
                  String sessionId = controller.getCurrentSessionId();
                  // With no open session the exception is dropped after a warning.
                  if (sessionId == null) {
                     Log.w("FirebaseCrashlytics",
                           "Tried to write a non-fatal exception while no session was open.", null);
                  } else {
                     EventMetadata eventMetadata = new EventMetadata(sessionId, timestampSeconds, map);
                     SessionReporter sessionReporter = controller.sessionReporter;
                     String message = "Persisting non-fatal event for session ".concat(sessionId);
                     if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", message, null);
                     }
                     sessionReporter.persistEvent(exception, thread, "error", eventMetadata, false);
                  }
               }
               return;
            }
         case 7:
            // Kinds 7 and 8 forward to static helpers on DefaultSpecialEffectsController, kind 7
            // with a list, an operation and the controller, kind 8 with a transition impl, a view
            // and a rect.
            DefaultSpecialEffectsController.c((ArrayList) this.receiver, (SpecialEffectsController.Operation) this.argument0,
                  (DefaultSpecialEffectsController) this.argument1);
            return;
         case 8:
            DefaultSpecialEffectsController.i((FragmentTransitionImpl) this.receiver, (View) this.argument0,
                  (Rect) this.argument1);
            return;
         case 9:
            DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.receiver,
                  (DrmSessionEventListener) this.argument0, (Exception) this.argument1);
            return;
         case 10:
            // Kind 10 forwards the service, the intent and the completion source.
            EnhancedIntentService.a((EnhancedIntentService) this.receiver, (Intent) this.argument0,
                  (CompletionSource) this.argument1);
            return;
         case 11:
            MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.receiver,
                  (MediaSourceEventListener) this.argument0, (MediaLoadData) this.argument1);
            return;
         case 12:
            // Kinds 12, 13 and 26 forward the stored objects, cast as shown, to a static helper on
            // the receiver's class.
            O0.a((O0) this.receiver, (PluginErrorDetails) this.argument0, (String) this.argument1);
            return;
         case 13:
            R0.a((R0) this.receiver, (View) this.argument0, (View) this.argument1);
            return;
         case 14:
            {
               IntegrationState state = (IntegrationState) this.receiver;
               SdkOptions options = (SdkOptions) this.argument0;
               EventHub hub = (EventHub) this.argument1;
               try {
                  // Kind 14: once the integration has closed, nothing is sent and only an info
                  // line is logged.
                  if (((AtomicBoolean) state.closed).get()) {
                     options.logger.log(LogLevel.INFO,
                           "SendCachedEnvelopeFireAndForgetIntegration, not trying to send after closing.");
                  } else {
                     // getAndSet makes the provider and sender setup run only on the first run
                     // that finds started false, even when runs happen on different threads.
                     if (!((AtomicBoolean) state.started).getAndSet(true)) {
                        state.connectionStatusProvider = options.connectionStatusProvider;
                        // A missing provider throws NullPointerException here, which the catch
                        // below logs, and started stays true.
                        Objects.requireNonNull(state.connectionStatusProvider);
                        state.sender = ((ComponentHolder) state.senderFactory).createSender(hub, options);
                     }
                     if ((SwitchableStub) state.connectionStatusProvider != null
                           && ConnectionStatus.UNKNOWN == ConnectionStatus.DISCONNECTED) {
                        options.logger.log(LogLevel.INFO, "SendCachedEnvelopeFireAndForgetIntegration, no connection.");
                     } else {
                        IntegrationState rateLimiter = hub.getRateLimiter();
                        // A rate limit active for every data category skips the send.
                        if (rateLimiter != null && rateLimiter.isActive(DataCategory.All)) {
                           options.logger.log(LogLevel.INFO,
                                 "SendCachedEnvelopeFireAndForgetIntegration, rate limiting active.");
                        } else {
                           CachedEnvelopeSender sender = (CachedEnvelopeSender) state.sender;
                           // A null sender, for example one the factory returned as null, is
                           // logged as an error instead of being called.
                           if (sender == null) {
                              options.logger.log(LogLevel.ERROR, "SendFireAndForget factory is null.");
                           } else {
                              sender.send();
                           }
                        }
                     }
                  }
               } catch (Throwable e) {
                  options.logger.logException(LogLevel.ERROR, "Failed trying to send cached events.", e);
               }
               return;
            }
         case 15:
            // Kind 15 forwards the source, an immutable map and a timeline.
            ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.receiver,
                  (ImmutableMap) this.argument0, (Timeline) this.argument1);
            return;
         case 16:
            // Kinds 16 to 18 pass chart data to SmsStatsFragment: values as an array, a HashMap or
            // a TreeMap, each together with a list.
            SmsStatsFragment.animatePieChartValues((SmsStatsFragment) this.receiver, (ArrayList) this.argument0,
                  (float[]) this.argument1);
            return;
         case 17:
            SmsStatsFragment.animatePieChartWithMap((SmsStatsFragment) this.receiver, (ArrayList) this.argument0,
                  (HashMap) this.argument1);
            return;
         case 18:
            SmsStatsFragment.animateColumnChartData((SmsStatsFragment) this.receiver, (ArrayList) this.argument0,
                  (TreeMap) this.argument1);
            return;
         case 19:
            // Kind 19 passes the delete-progress dialog and the list to the threads fragment.
            SmsThreadsFragment.updateDeleteProgress((SmsThreadsFragment) this.receiver,
                  (DeleteProgressDialog) this.argument0, (List) this.argument1);
            return;
         case 20:
            // Kinds 20 and 21 forward to static helpers on TapsellStandardBanner, with show params
            // in kind 20 and request params and a banner type in kind 21.
            TapsellStandardBanner.g((TapsellStandardBanner) this.receiver,
                  (ir.tapsell.plus.adNetworks.tapsell.a) this.argument0, (AdNetworkStandardShowParams) this.argument1);
            return;
         case 21:
            TapsellStandardBanner.f((TapsellStandardBanner) this.receiver, (StandardBannerAdRequestParams) this.argument0,
                  (TapsellBannerType) this.argument1);
            return;
         case 22:
            // Kinds 22 and 23 forward futures and callbacks to static helpers on Util; in kind 23
            // argument1 is passed without a cast.
            Util.c((ListenableFuture) this.receiver, (SettableFuture) this.argument0, (AsyncFunction) this.argument1);
            return;
         case 23:
            Util.a((SettableFuture) this.receiver, (Runnable) this.argument0, this.argument1);
            return;
         case 24:
            VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) this.receiver,
                  (Format) this.argument0, (DecoderReuseEvaluation) this.argument1);
            return;
         case 25:
            // Kinds 25 and 27 show a native or standard ad with the stored show params and
            // callback.
            NativeAdShower.showNativeAd((NativeAdShower) this.receiver, (AdNetworkNativeShowParams) this.argument0,
                  (AdShowCallback) this.argument1);
            return;
         case 26:
            io.appmetrica.analytics.impl.e0.a((io.appmetrica.analytics.impl.e0) this.receiver, (Context) this.argument0,
                  (AppMetricaLibraryAdapterConfig) this.argument1);
            return;
         case 27:
            StandardAdShower.showStandardAd((StandardAdShower) this.receiver, (AdNetworkStandardShowParams) this.argument0,
                  (AdShowCallback) this.argument1);
            return;
         case 28:
            // Kind 28: hands the loaded zone model to the zone callback through AdZoneRequester.
            AdZoneRequester.onZoneLoaded((AdZoneRequester) this.receiver, (ZoneCallback) this.argument0,
                  (ZoneModel) this.argument1);
            return;
         // This branch runs for 29 and for every other unmatched value, negative ones included,
         // and treats argument1 as an error message.
         default:
            AdZoneRequester.onZoneError((AdZoneRequester) this.receiver, (ErrorCallback) this.argument0,
                  (String) this.argument1);
            return;
      }
   }

   /**
    * General constructor. The kind comes second and argument0 before argument1, which is not the
    * order of the fields.
    */
   public DeferredCallRunnable(Object receiver, int dispatchKind, Object argument0, Object argument1) {
      this.dispatchKind = dispatchKind;
      this.receiver = receiver;
      this.argument0 = argument0;
      this.argument1 = argument1;
   }
}
