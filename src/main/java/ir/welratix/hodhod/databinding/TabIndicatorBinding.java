/*
 * Binds the tab_indicator layout, whose root is itself a fontify TextView, so there are no child
 * lookups and tabText and getRoot return the same view. inflate creates the view detached,
 * attaches it by hand when asked, and bind then checks the root and casts it.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class TabIndicatorBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tabText;

    private TabIndicatorBinding(@NonNull TextView rootView,
            @NonNull TextView tabText) {
        this.rootView = rootView;
        this.tabText = tabText;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabIndicatorBinding bind(@NonNull View rootView) {
        // A null root is passed to nd1.j as the message "rootView", and null is returned only if
        // that call returns normally; this happens before any cast.
        if (rootView == null) {
            nd1.j("rootView");
            return null;
        }

        // The cast throws ClassCastException if the root is not a com.danh32.fontify.TextView, for
        // example when it is a plain android.widget.TextView.
        TextView tabText = (TextView) rootView;

        return new TabIndicatorBinding((TextView) rootView, tabText);
    }
}
