package ir.tapsell.plus;

import android.util.Log;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.ExtractorsFactory;

import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;

import io.appmetrica.analytics.impl.Se;
import io.appmetrica.analytics.impl.Te;

import ir.welratix.hodhod.databinding.ActivitySearchBinding;
import ir.welratix.hodhod.databinding.ActivitySettingSummarizeBinding;
import ir.welratix.hodhod.ui.adapters.items.SearchContactItem$ViewHolder;
import ir.welratix.hodhod.ui.fragments.SmsStatsFragment;
import ir.welratix.hodhod.ui.views.search.SearchActivity;
import ir.welratix.hodhod.ui.views.settings.security.SecuritySettingActivity;
import ir.welratix.hodhod.ui.views.settings.summarize.SummarizeSettingActivity;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * One class serves many callback interfaces. `kind` picks the branch in methods that switch on it,
 * and `target` is cast to whatever that branch expects. A kind paired with the wrong target type
 * throws ClassCastException when the callback fires. Methods with no switch ignore `kind`.
 */
public final class SwitchingCallback implements CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, Listener2, Te, Listener3, Listener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, CancellationSignal.OnCancelListener, Listener4 {
    public final int kind;
    public final Object target;

    /**
     * Always uses kind 15, with the hub as target.
     */
    public SwitchingCallback(SessionHub sessionHub, SessionOptions options, SessionScope scope) {
        this.kind = 15;
        this.target = sessionHub;
    }

    public SwitchingCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        // Kinds 20 to 25 all forward to a ResultCallback. Every kind not listed, including 15 and
        // 16, falls into the default branch, so it needs an ActivitySettingSummarizeBinding
        // target.
        switch (this.kind) {
            case 6:
                SearchActivity.acceptSearchResults((SearchResultsState) this.target, obj);
                return;
            case 7:
                SearchActivity.acceptSearchError((CallbackWrapper2) this.target, obj);
                return;
            case 8:
                SearchActivity.handleBackClick((SearchActivity) this.target, obj);
                return;
            case 9:
                SearchActivity.clearQueryIfNotEmpty((ActivitySearchBinding) this.target, obj);
                return;
            case 10:
                SearchActivity.acceptContactsResult((CallbackWrapper2) this.target, obj);
                return;
            case 11:
                SearchContactItem$ViewHolder.acceptEvent((SearchContactItem$ViewHolder) this.target, obj);
                return;
            case 12:
                // This branch passes only the target; the accepted value is not forwarded.
                ThreadViewHolder2.postThreadSelected((ThreadViewHolder2) this.target);
                return;
            case 13:
                SecuritySettingActivity.invokeMechanismAction((SecuritySettingOption) this.target, obj);
                return;
            case 14:
                SecuritySettingActivity.invokeSwitchAction((SecuritySettingOption) this.target, obj);
                return;
            case 19:
                SmsStatsFragment.prepareShareCapture((SmsStatsFragment) this.target, obj);
                return;
            case 20:
                ((ResultCallback) this.target).invoke(obj);
                return;
            case 21:
                ((ResultCallback) this.target).invoke(obj);
                return;
            case 22:
                ((ResultCallback) this.target).invoke(obj);
                return;
            case 23:
                ((ResultCallback) this.target).invoke(obj);
                return;
            case 24:
                ((ResultCallback) this.target).invoke(obj);
                return;
            case 25:
                ((ResultCallback) this.target).invoke(obj);
                return;
            case 28:
                SummarizeSettingActivity.handleBackClick((SummarizeSettingActivity) this.target, obj);
                return;
            default:
                SummarizeSettingActivity.onSummarizeEnableToggled((ActivitySettingSummarizeBinding) this.target, obj);
                return;
        }
    }

    @Override // io.appmetrica.analytics.impl.Te
    public boolean a() {
        return Se.b((String[]) this.target);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        SimpleBasePlayer.t((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Only kind 16 treats the target as Tracks. Every other kind treats it as MediaMetadata.
        switch (this.kind) {
            case 16:
                SimpleBasePlayer.F((Tracks) this.target, (Player.Listener) obj);
                return;
            default:
                SimpleBasePlayer.g0((MediaMetadata) this.target, (Player.Listener) obj);
                return;
        }
    }

    @Override
    public void logNullSession() {
        ((SessionHub) this.target).options.logger.log(LogLevel.INFO, "Session is null on scope.withSession");
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public void onCancel() {
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

    @Override // androidx.media3.datasource.cache.CacheWriter.ProgressListener
    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    @Override
    public void refreshContentDescription() {
        IconButtonController controller = (IconButtonController) this.target;
        CheckableImageButton checkableImageButton = controller.iconButton;
        GeneralUtils.setIconTooltip(checkableImageButton, controller.iconState, checkableImageButton.getContentDescription());
    }

    @Override
    public void registerRolloutsSubscriber(Supplier3 supplier3) {
        RolloutsSubscriber subscriber = (RolloutsSubscriber) this.target;
        AdSizeType adSizeType = ((RolloutsInteropImpl) (RolloutsInterop) supplier3.get()).getRolloutsHolder().subscriptionHandler;
        ((Set) adSizeType.subscribers).add(subscriber);
        Task task = ((FetchExecutorHolder) adSizeType.assignmentsSource).fetchAssignments();
        task.d((Executor) adSizeType.executor, new TaskContinuation(adSizeType, 6, task, subscriber));
        // 3 is Log.DEBUG, so this line is written only when debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }
}
