/*
 * A multi-purpose holder whose three untyped fields mean different things depending on which
 * constructor built it, and each method casts them to the types it needs. As a splitter it holds a
 * SplitStrategy, a CharFilter and a flag. As a feature-flag client it holds a FeatureConfig and a
 * ValueHolder, applies cached features and then starts a background fetch. Other setups hold a
 * success-or-error result, an operation trace, a task-listener queue, an ad-request error reporter
 * or a service connection. A method called on an instance from another setup fails with
 * ClassCastException.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.client.zzb;
import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class GrowthBookInstance implements FutureListener {

    /**
     * By setup: the SplitStrategy, a ValueHolder, an OperationTrace, a SettableResult, a listener
     * ArrayDeque, an executor, a lock object, or an error cause.
     */
    public Object featuresConfig;
    /**
     * By setup: the CharFilter, the FeatureConfig, a TraceRecorder, an AdRequestState, a lock, the
     * service client, or an error message.
     */
    public Object valueObj;
    /**
     * Serves as a success flag for results, a features-loaded flag, a flush-after-record flag for
     * traces, a drain-in-progress guard for the listener queue, and an already-failed latch for ad
     * errors.
     */
    public boolean initialized;

    public GrowthBookInstance(SplitStrategy config) {
        // The default splitter has validate set to false and uses NoneCharFilter.
        this(config, false, NoneCharFilter.INSTANCE);
    }

    public GrowthBookInstance(
            SplitStrategy strategy,
            boolean validate,
            CharFilter events
    ) {
        this.featuresConfig = strategy;
        this.initialized = validate;
        this.valueObj = events;
    }

    /**
     * Only 6, 10 and 11 are special. Any other value, for example 0, leaves featuresConfig null
     * and marks the instance initialized.
     */
    public GrowthBookInstance(int i) {
        switch (i) {
            case 6:
                this.featuresConfig = zzb.zzb;
                return;
            case 10:
                this.valueObj = new ArrayList<>();
                this.featuresConfig = new HashMap<>();
                this.initialized = false;
                return;
            case 11:
                this.valueObj = new Object();
                return;
            default:
                this.valueObj = "";
                this.initialized = true;
                return;
        }
    }

    /**
     * The strategy gets this instance, so its filter and flag apply. The strings are copied into a
     * new list, which is returned read-only. A null input throws NullPointerException at getClass.
     */
    public List splitToList( CharSequence input) {

        input.getClass();
        Iterator iterator = ((SplitStrategy) featuresConfig).split(this, input);
        ArrayList destination = new ArrayList();

        while (((SplitIterator) iterator).hasNext()) {
            destination.add((String) ((SplitIterator) iterator).next());
        }

        return Collections.unmodifiableList( destination);
    }

    public static GrowthBookInstance fromSource( GrowthBookAttributes attributes) {

        // Wraps the attributes in ConfigHolderSource with mode 0 and uses the one-argument
        // constructor, so validate is false and no filter is set.
        return new GrowthBookInstance(new ConfigHolderSource( attributes, 0));
    }

    /**
     * Factory method to create an error instance.
     */
    public static GrowthBookInstance error( String error) {

        // initialized false marks a failure. The message goes into valueObj, where getMessage
        // reads it back.
        return new GrowthBookInstance(false, error, null);
    }

    /**
     * Factory method to create an error instance with its cause.
     */
    public static GrowthBookInstance errorWithCause( String error, Exception cause) {

        return new GrowthBookInstance(false, error, cause);
    }

    /**
     * Result setup: validate is the success flag, callback the message and evt the cause.
     */
    public GrowthBookInstance( boolean validate, String callback, Exception evt) {
        this.initialized = validate;
        this.valueObj = callback;
        this.featuresConfig = evt;
    }

    /**
     * Each call builds a fresh EvaluationContext from the current FeatureConfig fields and a new
     * stack with an empty evaluated set, so no evaluation state carries over between calls. The
     * only shared object is the ValueHolder in featuresConfig.
     */
    public FeatureResult evaluate( String feature) {

        Object companion = FeatureEvaluator.Companion;
        FeatureConfig config = (FeatureConfig) this.valueObj;
        ValueHolder holder = (ValueHolder) this.featuresConfig;
        Map features = config.features;
        LinkedHashMap stickyBucketAssignments = config.stickyBucketAssignments;
        HashMap forcedFeatureValues = config.forcedFeatureValues;
        ContextOptions options = config.options;
        Map attributes = config.attributes;
        Map forcedVariations = config.forcedVariations;
        UserContext userContext = new UserContext(attributes, forcedVariations);
        LinkedHashSet evaluated = new LinkedHashSet<>();
        EvaluationStack stack = new EvaluationStack();
        stack.evaluatedFeatures = evaluated;
        EvaluationContext immutableFeatureConfig = new EvaluationContext(features, userContext, stickyBucketAssignments, forcedFeatureValues, options, holder, stack);
        EmptyValues empty = EmptyValues.INSTANCE;

        return new FeatureEvaluator( immutableFeatureConfig, empty).evaluateFeature(feature, empty);
    }

    /**
     * A success result with no message and no cause.
     */
    public static final GrowthBookInstance DEFAULT_INSTANCE = new GrowthBookInstance(true, null, null);

    public void setFeatures(  Map features, boolean allowUpdates) {

        // A null map throws NullPointerException here, before the config or the flag changes.
        features.getClass();
        ((FeatureConfig) this.valueObj).features = features;
        this.initialized = true;

        if (allowUpdates) {
            ResultState state = ResultState.NoResultYet;
        }
    }

    public GrowthBookInstance() {
    }

    /**
     * Feature-client setup. The instance counts as initialized only if the config already has
     * features. A FeaturesViewModel is wired with this instance as its delegate, cached features
     * are applied, and then a network fetch is launched.
     */
    public GrowthBookInstance(FeatureConfig config, CacheStore cacheStore, NetworkDispatcher dispatcher, boolean enabled) {
        this.valueObj = config;
        ResultState state = ResultState.NoResultYet;
        ValueHolder holder = new ValueHolder(7, false);
        holder.values = new LinkedHashSet<>();
        this.featuresConfig = holder;
        new ArrayList<>();
        new LinkedHashMap<>();
        this.initialized = !config.features.isEmpty();
        FeaturesDataSource dataSource = new FeaturesDataSource(dispatcher, config, cacheStore);
        CacheProvider cache = CacheProvider.INSTANCE;
        cache.getClass();
        FeaturesViewModel viewModel = new FeaturesViewModel();
        viewModel.delegate = this;
        viewModel.dataSource = dataSource;
        viewModel.enabled = enabled;
        viewModel.encryptionKey = "";
        viewModel.cache = cache;
        GrowthBookInstance delegate = (GrowthBookInstance) viewModel.delegate;
        // Features stored in the cache are applied before the network refresh starts.
        try {
            // A failed cache read is logged and swallowed, so construction still goes on to start
            // the network fetch.
            CachedFeatures cached = viewModel.readCache();
            if (cached != null) {
                Map cachedFeatures = cached.features;
                if (cachedFeatures != null) {
                    // Cached features replace config.features and set initialized before any
                    // network result arrives.
                    delegate.setFeatures(cachedFeatures, false);
                }
            }
        } catch (Throwable e) {
            Log.e("GrowthBook", "FeaturesViewModel: cache read failed", e);
            e.getMessage();
            ResultUtils.createFailure(e);
            delegate.getClass();
        }
        FeaturesDataSource source = (FeaturesDataSource) viewModel.dataSource;
        // Mode 0 handles loaded features, mode 1 handles a failed load, and action 4 runs on
        // completion.
        ViewModelCallback onFeaturesLoaded = new ViewModelCallback(viewModel, 0);
        ViewModelCallback onLoadFailed = new ViewModelCallback(viewModel, 1);
        ViewModelAction onComplete = new ViewModelAction(viewModel, 4);
        source.getClass();
        NetworkDispatcher networkDispatcher = (NetworkDispatcher) source.dispatcher;
        if (networkDispatcher != null) {
            String url = source.buildUrl(FeatureRefreshStrategy.STALE_WHILE_REVALIDATE);
            FetchSuccessHandler onSuccess = new FetchSuccessHandler(source, onFeaturesLoaded, 0);
            FetchFailureHandler onFailure = new FetchFailureHandler(onLoadFailed, 0);
            networkDispatcher.getClass();
            // The fetch is launched in a background scope and the constructor returns without
            // waiting, so network features arrive later through onFeaturesLoaded.
            CoroutineLauncher.launch(ScopeFactory.scopeOf(DispatcherHolder.background), null, null, new FetchFeaturesTask(url, networkDispatcher, onFailure, onComplete, onSuccess, null), 3);
        } else {
            String url = source.buildUrl(FeatureRefreshStrategy.STALE_WHILE_REVALIDATE);
            FetchSuccessHandler onSuccess = new FetchSuccessHandler(source, onFeaturesLoaded, 1);
            FetchFailureHandler onFailure = new FetchFailureHandler(onLoadFailed, 1);
            networkDispatcher.getClass();
            CoroutineLauncher.launch(ScopeFactory.scopeOf(DispatcherHolder.background), null, null, new FetchFeaturesTask(url, networkDispatcher, onFailure, null, onSuccess, null), 3);
        }
    }

    /**
     * Only meaningful for result instances, where valueObj holds the message.
     */
    public String getMessage() {
        return (String) this.valueObj;
    }

    @Override
    public void onSuccess(Object result) {
        OperationTrace trace = (OperationTrace) this.featuresConfig;
        trace.setSuccess(true);
        TraceRecorder recorder = (TraceRecorder) this.valueObj;
        recorder.record(trace);
        if (this.initialized) {
            recorder.flush();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        OperationTrace trace = (OperationTrace) this.featuresConfig;
        // Unlike onSuccess, a disabled trace ignores failures completely and records nothing.
        if (trace.isEnabled()) {
            TraceRecorder recorder = (TraceRecorder) this.valueObj;
            trace.setError(e);
            trace.setSuccess(false);
            recorder.record(trace);
            if (this.initialized) {
                recorder.flush();
            }
        }
    }

    public synchronized void resolve() {
        ((SettableResult) this.featuresConfig).set(null);
    }

    public void addListener(TaskListener listener) {
        // Uses the lock object in valueObj, the same lock notifyListeners uses, and creates the
        // deque on first use.
        synchronized (this.valueObj) {
            if ((ArrayDeque) this.featuresConfig == null) {
                this.featuresConfig = new ArrayDeque<>();
            }
            ((ArrayDeque) this.featuresConfig).add(listener);
        }
    }

    public void disconnect() {
        // Locks on featuresConfig. The client is cleared after it disconnects, so a second call
        // does nothing. flushPendingCommands sends this thread's queued binder commands to the
        // kernel driver.
        synchronized (this.featuresConfig) {
            RemoteServiceClient client = (AdServiceClient) this.valueObj;
            if (client != null) {
                client.disconnect();
                this.valueObj = null;
                Binder.flushPendingCommands();
                return;
            }
        }
    }

    public synchronized void failWithCode(int code) {
        // Latch shared with failWithMessage and fail: only the first of them reports, and later
        // calls return at once.
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        String message = AdErrorMessages.describe(code, ((AdRequestState) this.valueObj).adFormat);
        deliverError(new zze(code, message, "undefined", null, null));
    }

    public void notifyListeners(Task task) {
        // Only one caller drains the queue at a time.
        synchronized (this.valueObj) {
            if ((ArrayDeque) this.featuresConfig == null || this.initialized) {
                return;
            }
            this.initialized = true;
        }
        while (true) {
            TaskListener listener;
            synchronized (this.valueObj) {
                listener = (TaskListener) ((ArrayDeque) this.featuresConfig).poll();
                if (listener == null) {
                    this.initialized = false;
                    return;
                }
            }
            // Listeners run outside the lock, so a listener can call addListener without blocking.
            listener.onComplete(task);
        }
    }

    public synchronized void failWithMessage(int code, String message) {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        // A null message falls back to the text described for the code and the request's ad
        // format.
        String text = message == null ? AdErrorMessages.describe(code, ((AdRequestState) this.valueObj).adFormat) : message;
        deliverError(new zze(code, text, "undefined", null, null));
    }

    public synchronized void fail(zze error) {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        deliverError(error);
    }

    public GrowthBookInstance withFilter(CharFilter filter) {
        filter.getClass();
        SplitStrategy strategy = (SplitStrategy) this.featuresConfig;
        boolean validate = this.initialized;
        // Returns a new instance that shares the strategy and flag but uses the new filter; this
        // instance is unchanged.
        return new GrowthBookInstance(strategy, validate, filter);
    }

    public synchronized void deliverError(zze error) {
        FlagKey flag = AdFlags.ERROR_CODE_MAPPING;
        // The kind is 3 when the ERROR_CODE_MAPPING flag is on and 1 otherwise; the wrapped error
        // then fails the SettableResult.
        int kind = true == ((Boolean) zzba.zzc().get(flag)).booleanValue() ? 3 : 1;
        AdRequestError requestError = new AdRequestError(kind, error);
        ((SettableResult) this.featuresConfig).setException(requestError);
    }

    public GrowthBookInstance(Context context, int i) {
        switch (i) {
            case 6:
                {
                    Executor executor = zzb.zzb;
                    // The executor is stored before the task is submitted, so the task sees it
                    // set. Any other value of i stores a plain object that disconnect can use as a
                    // lock.
                    this.featuresConfig = executor;
                    executor.execute(new ContextTask(0, this, context));
                    return;
                }
            default:
                this.featuresConfig = new Object();
                return;
        }
    }

}
