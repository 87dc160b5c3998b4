package ir.tapsell.plus;

import android.app.Activity;
import android.widget.Toast;

import dagger.android.AndroidInjector;
import ir.welratix.hodhod.ui.widgets.tagview.TagView;

/**
 * The subcomponent that the component's factory makes for an injected activity; b is the
 * application component (n20). The activities write their injected fields from b themselves.
 * As a TagView click listener (id 3), b is ConversationsActivity and a clicked chip is shown.
 */
public final class la5 implements AndroidInjector<Object>, TagView.OnTagClickListener {
    public final Object b;
    public final int a;

    public la5(Object component, int id) {
        this.b = component;
        this.a = id;
    }

    @Override
    public void inject(Object instance) {
    }

    @Override
    public void onTagClick(ContactTag tag, int position) {
        // A typed number (id -1) has its number for a name, so only the number is shown.
        Toast.makeText((Activity) b, tag.a != -1 ? tag.b + "\n" + tag.c : tag.c, Toast.LENGTH_SHORT).show();
    }
}
