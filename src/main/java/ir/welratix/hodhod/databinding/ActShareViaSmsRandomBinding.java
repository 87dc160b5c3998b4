/*
 * Binds the three required children of R.layout.act_share_via_sms_random to final fields. inflate
 * builds the tree and hands its layout root to bind, which looks the children up in order. Only
 * when all three are found does bind build the binding, using the inflated RelativeLayout itself
 * as the root. A missing child ends the lookups, and its resource name goes to nd1.j before null
 * is returned.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.race604.flyrefresh.FlyRefreshLayout;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ActShareViaSmsRandomBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FlyRefreshLayout flyLayout;

    public final Toolbar toolbar;

    public final TextView tvToolbarTitle;

    private ActShareViaSmsRandomBinding(RelativeLayout rootView,
                                        FlyRefreshLayout flyLayout, Toolbar toolbar,
                                        TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.flyLayout = flyLayout;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActShareViaSmsRandomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActShareViaSmsRandomBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root rather than parent, and that
        // root is what bind expects. Attaching happens by hand below, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.act_share_via_sms_random, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActShareViaSmsRandomBinding bind(View rootView) {
        int id;
        // A break skips every later lookup, and id still holds the ID that was not found. For
        // example, if only fly_layout exists, id is left as R.id.toolbar and tv_toolbar_title is
        // never searched.
        missingId:
        {
            id = R.id.fly_layout;
            FlyRefreshLayout flyLayout = ViewBindings.findChildViewById(rootView, id);
            if (flyLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // Unlike the lookups, this cast of the root is not null-checked. A root that is not a
            // RelativeLayout throws ClassCastException instead of returning null.
            return new ActShareViaSmsRandomBinding((RelativeLayout) rootView, flyLayout, toolbar,
                tvToolbarTitle);
        }
        // Converts the missing numeric ID into its resource name for the message passed to nd1.j.
        // bind then returns null.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
