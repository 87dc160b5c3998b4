/*
 * Produces one of many ad-related components, chosen by the factoryId fixed at construction. Each
 * create call asks the ContextSupplier for its product once, casts it to the type the chosen case
 * expects, and wraps it. Most cases wrap it in a ListenerPair that binds the listener to one of
 * the TaskRunners runners, sometimes inside a one-element set. A supplier whose product does not
 * match the case's cast fails with ClassCastException.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.Collections;
import java.util.Set;

public final class ProviderFactory4 implements ComponentFactory {
    /**
     * Selects the case in create. Ids 0 to 28 have their own cases, and every other value,
     * including negatives, takes the default branch.
     */
    public final int factoryId;
    public final ContextSupplier dependency;

    public ProviderFactory4(AdLoadHelper adLoadHelper, ContextSupplier contextSupplier, int a) {
        this.factoryId = a;
        dependency = contextSupplier;
    }

    public ProviderFactory4(ContextSupplier contextSupplier, int a) {
        this.factoryId = a;
        dependency = contextSupplier;
    }

    @Override
    public final Object create() {
    switch (this.factoryId) {

        // The set depends on the Boolean that zzba.zzc().a returns for
        // ConfigFlags.listenerSetEnabled. True gives an immutable one-element set holding the
        // listener paired with the default runner; false gives the shared empty set.
        case 0: {
            OutcomeListener outcomeListener = (OutcomeListener) dependency.create();
            // defaultRunner goes through NullChecks.checkNotNull before it is captured, as in
            // every other case that uses it.
            TaskRunner2 taskRunner2 = TaskRunners.defaultRunner;
            NullChecks.checkNotNull(taskRunner2);
            ConfigFlag flag = ConfigFlags.listenerSetEnabled;
            Set set;
            if ((Boolean) zzba.zzc().a(flag)) {
                set = Collections.singleton(new ListenerPair(outcomeListener, taskRunner2));
            } else {
                set = Collections.EMPTY_SET;
            }
            NullChecks.checkNotNull(set);
            return set;
        }

        // Cases 1, 2 and 11 wrap the dependency directly in a single-argument object with no
        // runner attached.
        case 1: {
            AdSession session = (AdSession) dependency.create();
            return new SessionObserver(session);
        }

        case 2: {
            AdSession session = (AdSession) dependency.create();
            return new SessionReporter(session);
        }

        case 3: {
            SignalSource signalSource = (SignalSource) dependency.create();
            TaskRunner2 taskRunner2 = TaskRunners.defaultRunner;
            NullChecks.checkNotNull(taskRunner2);
            return new SignalCollector(signalSource, taskRunner2);
        }

        // The supplier for case 4 must yield a Context, and a new WebViewMessageHandler is built
        // on each call.
        case 4: {
            Context context = (Context) dependency.create();
            WebViewMessageHandler messageHandler = new WebViewMessageHandler(context);
            return messageHandler;
        }

        // Returns a SingletonSetView around the pair rather than a java.util set, unlike cases 6
        // and 9, which use Collections.singleton.
        case 5: {
            ClickListener clickListener = (ClickListener) dependency.create();
            ListenerPair listenerPair = new ListenerPair(clickListener, TaskRunners.listenerRunner);
            int size = OtherSet.count;
            return new SingletonSetView(listenerPair);
        }

        // Cases 6 and 9 build the same thing: an immutable set holding only the click listener
        // paired with listenerRunner.
        case 6: {
            ClickListener clickListener = (ClickListener) dependency.create();
            Set set = Collections.singleton(new ListenerPair(clickListener, TaskRunners.listenerRunner));
            NullChecks.checkNotNull(set);
            return set;
        }

        // Cases 7 and 8 are identical and are the only ones that pair a listener with
        // TaskRunners.sharedRunner.
        case 7: {
            ImpressionListener impressionListener = (ImpressionListener) dependency.create();
            return new ListenerPair(impressionListener, TaskRunners.sharedRunner);
        }

        case 8: {
            ImpressionListener impressionListener = (ImpressionListener) dependency.create();
            return new ListenerPair(impressionListener, TaskRunners.sharedRunner);
        }

        case 9: {
            ClickListener clickListener = (ClickListener) dependency.create();
            Set set = Collections.singleton(new ListenerPair(clickListener, TaskRunners.listenerRunner));
            NullChecks.checkNotNull(set);
            return set;
        }

        // Load, app-event and pause listeners (cases 10, 12, 13 and 22) are paired with the
        // default runner and returned bare, not inside a set.
        case 10: {
            LoadListener loadListener = (LoadListener) dependency.create();
            TaskRunner2 taskRunner2 = TaskRunners.defaultRunner;
            NullChecks.checkNotNull(taskRunner2);
            return new ListenerPair(loadListener, taskRunner2);
        }

        case 11: {
            LifecycleSource lifecycleSource = (LifecycleSource) dependency.create();
            return new LifecycleForwarder(lifecycleSource);
        }

        case 12: {
            AppEventListener appEventListener = (AppEventListener) dependency.create();
            TaskRunner2 taskRunner2 = TaskRunners.defaultRunner;
            NullChecks.checkNotNull(taskRunner2);
            return new ListenerPair(appEventListener, taskRunner2);
        }

        case 13: {
            AppEventListener appEventListener = (AppEventListener) dependency.create();
            TaskRunner2 taskRunner2 = TaskRunners.defaultRunner;
            NullChecks.checkNotNull(taskRunner2);
            return new ListenerPair(appEventListener, taskRunner2);
        }

        // Cases 14 through 19 all pair the visibility listener with listenerRunner and produce the
        // same kind of object.
        case 14: {
            VisibilityListener visibilityListener = (VisibilityListener) dependency.create();
            return new ListenerPair(visibilityListener, TaskRunners.listenerRunner);
        }

        case 15: {
            VisibilityListener visibilityListener = (VisibilityListener) dependency.create();
            return new ListenerPair(visibilityListener, TaskRunners.listenerRunner);
        }

        case 16: {
            VisibilityListener visibilityListener = (VisibilityListener) dependency.create();
            return new ListenerPair(visibilityListener, TaskRunners.listenerRunner);
        }

        case 17: {
            VisibilityListener visibilityListener = (VisibilityListener) dependency.create();
            return new ListenerPair(visibilityListener, TaskRunners.listenerRunner);
        }

        case 18: {
            VisibilityListener visibilityListener = (VisibilityListener) dependency.create();
            return new ListenerPair(visibilityListener, TaskRunners.listenerRunner);
        }

        case 19: {
            VisibilityListener visibilityListener = (VisibilityListener) dependency.create();
            return new ListenerPair(visibilityListener, TaskRunners.listenerRunner);
        }

        // Cases 20 and 21 match case 5 in shape, giving a SingletonSetView of a resume listener
        // paired with listenerRunner.
        case 20: {
            ResumeListener resumeListener = (ResumeListener) dependency.create();
            ListenerPair listenerPair = new ListenerPair(resumeListener, TaskRunners.listenerRunner);
            int size = OtherSet.count;
            return new SingletonSetView(listenerPair);
        }

        case 21: {
            ResumeListener resumeListener = (ResumeListener) dependency.create();
            ListenerPair listenerPair = new ListenerPair(resumeListener, TaskRunners.listenerRunner);
            int size = OtherSet.count;
            return new SingletonSetView(listenerPair);
        }

        case 22: {
            PauseListener pauseListener = (PauseListener) dependency.create();
            TaskRunner2 taskRunner2 = TaskRunners.defaultRunner;
            NullChecks.checkNotNull(taskRunner2);
            return new ListenerPair(pauseListener, taskRunner2);
        }

        // Cases 23 to 28 and the default all pair an AdEventRelay with the default runner, so
        // factoryId 40 or -1 yields the same product as 23.
        case 23: {
            AdEventRelay relay = (AdEventRelay) dependency.create();
            TaskRunner2 taskRunner2 = TaskRunners.defaultRunner;
            NullChecks.checkNotNull(taskRunner2);
            return new ListenerPair(relay, taskRunner2);
        }

        case 24: {
            AdEventRelay relay = (AdEventRelay) dependency.create();
            TaskRunner2 taskRunner2 = TaskRunners.defaultRunner;
            NullChecks.checkNotNull(taskRunner2);
            return new ListenerPair(relay, taskRunner2);
        }

        case 25: {
            AdEventRelay relay = (AdEventRelay) dependency.create();
            TaskRunner2 taskRunner2 = TaskRunners.defaultRunner;
            NullChecks.checkNotNull(taskRunner2);
            return new ListenerPair(relay, taskRunner2);
        }

        case 26: {
            AdEventRelay relay = (AdEventRelay) dependency.create();
            TaskRunner2 taskRunner2 = TaskRunners.defaultRunner;
            NullChecks.checkNotNull(taskRunner2);
            return new ListenerPair(relay, taskRunner2);
        }

        case 27: {
            AdEventRelay relay = (AdEventRelay) dependency.create();
            TaskRunner2 taskRunner2 = TaskRunners.defaultRunner;
            NullChecks.checkNotNull(taskRunner2);
            return new ListenerPair(relay, taskRunner2);
        }

        case 28: {
            AdEventRelay relay = (AdEventRelay) dependency.create();
            TaskRunner2 taskRunner2 = TaskRunners.defaultRunner;
            NullChecks.checkNotNull(taskRunner2);
            return new ListenerPair(relay, taskRunner2);
        }

        default: {
            AdEventRelay relay = (AdEventRelay) dependency.create();
            TaskRunner2 taskRunner2 = TaskRunners.defaultRunner;
            NullChecks.checkNotNull(taskRunner2);
            return new ListenerPair(relay, taskRunner2);
        }
    }
    }
    }
