/*
 * Binds the fourteen required children of R.layout.act_stickers to final fields, with the
 * RelativeLayout root kept separately for getRoot. inflate builds the tree and gives its layout
 * root to bind. bind looks up each child in order and constructs the binding only if all are
 * present. The first missing one is named through nd1.j, and null is returned. A child whose ID is
 * root is a separate FrameLayout and is not the object that getRoot returns.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.danh32.fontify.TextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ActStickersBinding implements ViewBinding {
    /**
     * The layout root, taken by casting the view given to bind, and returned by getRoot.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout adBanner;

    /**
     * A ViewPager despite its name. The layout holds two pagers, this one and pager, each found
     * under its own ID.
     */
    public final ViewPager image;

    public final ImageView ivTBack;

    /**
     * Declared as plain View, so any view class with this ID is accepted.
     */
    public final View overlay;

    public final ViewPager pager;

    public final FrameLayout pagerWrapper;

    public final RelativeLayout rlOverlay;

    public final RelativeLayout rlTBack;

    /**
     * Not the layout root: this is the FrameLayout found under R.id.root, while getRoot returns
     * rootView.
     */
    public final FrameLayout root;

    public final View statusBarPadding;

    public final RelativeLayout toolbarContext;

    /**
     * TextView here is the fontify class from the import. The same applies to tvToolbarTitle2, so
     * the layout must use that class for both.
     */
    public final TextView tvToolbarTitle;

    public final TextView tvToolbarTitle2;

    public final SmartTabLayout viewpagertabSticker;

    /**
     * Private, so the only path to an instance is bind, which supplies non-null views. The
     * constructor stores them unchanged.
     */
    private ActStickersBinding(RelativeLayout rootView, RelativeLayout adBanner,
                               ViewPager image, ImageView ivTBack,
                               View overlay, ViewPager pager,
                               FrameLayout pagerWrapper, RelativeLayout rlOverlay,
                               RelativeLayout rlTBack, FrameLayout root,
                               View statusBarPadding, RelativeLayout toolbarContext,
                               TextView tvToolbarTitle, TextView tvToolbarTitle2,
                               SmartTabLayout viewpagertabSticker) {
        this.rootView = rootView;
        this.adBanner = adBanner;
        this.image = image;
        this.ivTBack = ivTBack;
        this.overlay = overlay;
        this.pager = pager;
        this.pagerWrapper = pagerWrapper;
        this.rlOverlay = rlOverlay;
        this.rlTBack = rlTBack;
        this.root = root;
        this.statusBarPadding = statusBarPadding;
        this.toolbarContext = toolbarContext;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvToolbarTitle2 = tvToolbarTitle2;
        this.viewpagertabSticker = viewpagertabSticker;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActStickersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static ActStickersBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // This local is the inflated layout root, unrelated to the root field. With attachToRoot
        // false, inflate returns it rather than parent, and parent only contributes layout params.
        View root = inflater.inflate(R.layout.act_stickers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, since it is cast unchecked after every child lookup
     * succeeds.
     */
    public static ActStickersBinding bind(View rootView) {
        // Set before each lookup, so once a break happens it still names the view that was
        // missing.
        int id;
        // A null lookup breaks out here, skipping the rest and the constructor. For example, if
        // pager is missing, four lookups succeed, id is R.id.pager, and the nine lookups after it
        // are skipped.
        missingId:
        {
            id = R.id.ad_banner;
            RelativeLayout adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.image;
            ViewPager image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_t_back;
            ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTBack == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.pager_wrapper;
            FrameLayout pagerWrapper = ViewBindings.findChildViewById(rootView, id);
            if (pagerWrapper == null) {
                break missingId;
            }

            id = R.id.rl_overlay;
            RelativeLayout rlOverlay = ViewBindings.findChildViewById(rootView, id);
            if (rlOverlay == null) {
                break missingId;
            }

            id = R.id.rl_t_back;
            RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
            if (rlTBack == null) {
                break missingId;
            }

            // Resolves the child whose ID is root. The binding's own root comes separately from
            // casting rootView on the return below.
            id = R.id.root;
            FrameLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.status_bar_padding;
            View statusBarPadding = ViewBindings.findChildViewById(rootView, id);
            if (statusBarPadding == null) {
                break missingId;
            }

            id = R.id.toolbar_context;
            RelativeLayout toolbarContext = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContext == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title2;
            TextView tvToolbarTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle2 == null) {
                break missingId;
            }

            id = R.id.viewpagertab_sticker;
            SmartTabLayout viewpagertabSticker = ViewBindings.findChildViewById(rootView, id);
            if (viewpagertabSticker == null) {
                break missingId;
            }

            // rootView is cast unchecked. A root of another class throws ClassCastException
            // instead of taking the null-returning path.
            return new ActStickersBinding((RelativeLayout) rootView, adBanner, image, ivTBack, overlay,
                pager, pagerWrapper, rlOverlay, rlTBack, root, statusBarPadding, toolbarContext,
                tvToolbarTitle, tvToolbarTitle2, viewpagertabSticker);
        }
        // getResourceName converts the missing numeric ID into a readable resource name, and
        // throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is passed to nd1.j. If that call returns, bind returns null, and so does
        // inflate.
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
