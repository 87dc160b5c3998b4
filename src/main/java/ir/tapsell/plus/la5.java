package ir.tapsell.plus;

import dagger.android.AndroidInjector;

/**
 * The subcomponent that the component's factory makes for an injected activity; b is the
 * application component (n20). The activities write their injected fields from b themselves.
 */
public final class la5 implements AndroidInjector<Object> {
    public final Object b;
    public final int a;

    public la5(Object component, int id) {
        this.b = component;
        this.a = id;
    }

    @Override
    public void inject(Object instance) {
    }
}
