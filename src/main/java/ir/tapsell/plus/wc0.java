package ir.tapsell.plus;

import org.greenrobot.eventbus.EventBus;

/**
 * greenrobot's EventBus under its shrunk name: hands every call on to EventBus.getDefault(), so
 * all parts of the app share one bus. b = getDefault, e = post, i = register, k = unregister.
 */
public final class wc0 {
    private static final wc0 a = new wc0();

    public static wc0 b() {
        return a;
    }

    public final void e(Object event) {
        EventBus.getDefault().post(event);
    }

    public final void i(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public final void k(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
