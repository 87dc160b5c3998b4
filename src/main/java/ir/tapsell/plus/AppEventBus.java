package ir.tapsell.plus;

import org.greenrobot.eventbus.EventBus;

/** greenrobot's EventBus under a readable name (twin of wc0): the app's one default bus. */
public final class AppEventBus {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
