/*
 * Wraps an inflated act_bank_dialog view tree and exposes sixteen of its child views as typed
 * final fields, so callers reach them without repeated lookups. Either inflate overload builds the
 * tree and hands its root to bind, or bind can be called directly on a tree inflated elsewhere.
 * bind resolves every required id in a fixed order and calls the private constructor only once all
 * of them are found. Otherwise it reports the first id that was absent and returns null. The
 * binding holds no mutable state, since every field is assigned once in the constructor.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ActBankDialogBinding implements ViewBinding {
    /**
     * The layout's own top view. bind casts the passed view to RelativeLayout and stores it, so
     * this is the object handed to bind, not a child found by id.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout actBankDcLayout;
    @NonNull
    public final Button actBankDcRetryButton;
    @NonNull
    public final TextView actBankDcText;
    @NonNull
    public final TextView actBankNewDataAvailable;
    @NonNull
    public final LinearLayout actBankNewDataLayout;
    @NonNull
    public final ImageView ivTBack;
    @NonNull
    public final ImageView ivTSearch;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final RelativeLayout rlTBack;
    @NonNull
    public final RelativeLayout rlTSearch;
    @NonNull
    public final View statusBarPadding;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout toolbarContainer;
    /**
     * Uses the fully qualified fontify type because the android.widget TextView import already
     * claims the simple name TextView in this file.
     */
    @NonNull
    public final com.danh32.fontify.TextView tvToolbarTitle;
    /**
     * Both tab layouts are required, so the layout must declare both ids for bind to succeed.
     */
    @NonNull
    public final SmartTabLayout viewpagertab;
    @NonNull
    public final SmartTabLayout viewpagertabBlockerList;

    private ActBankDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actBankDcLayout,
            @NonNull Button actBankDcRetryButton, @NonNull TextView actBankDcText,
            @NonNull TextView actBankNewDataAvailable, @NonNull LinearLayout actBankNewDataLayout,
            @NonNull ImageView ivTBack, @NonNull ImageView ivTSearch, @NonNull ViewPager pager,
            @NonNull RelativeLayout rlTBack, @NonNull RelativeLayout rlTSearch, @NonNull View statusBarPadding,
            @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarContainer,
            @NonNull com.danh32.fontify.TextView tvToolbarTitle, @NonNull SmartTabLayout viewpagertab,
            @NonNull SmartTabLayout viewpagertabBlockerList) {
        this.rootView = rootView;
        this.actBankDcLayout = actBankDcLayout;
        this.actBankDcRetryButton = actBankDcRetryButton;
        this.actBankDcText = actBankDcText;
        this.actBankNewDataAvailable = actBankNewDataAvailable;
        this.actBankNewDataLayout = actBankNewDataLayout;
        this.ivTBack = ivTBack;
        this.ivTSearch = ivTSearch;
        this.pager = pager;
        this.rlTBack = rlTBack;
        this.rlTSearch = rlTSearch;
        this.statusBarPadding = statusBarPadding;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.tvToolbarTitle = tvToolbarTitle;
        this.viewpagertab = viewpagertab;
        this.viewpagertabBlockerList = viewpagertabBlockerList;
    }

    /**
     * Returns the same root object on every call; no lookup happens here.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
     * for the caller to place.
     */
    @NonNull
    public static ActBankDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActBankDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false even when attaching lets the inflater use parent only to build layout
        // params and return the layout's own root. The explicit addView below does the attaching,
        // so bind always receives that root rather than parent.
        View root = inflater.inflate(R.layout.act_bank_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree built from this layout. The root must be a RelativeLayout, or the cast
     * before construction throws ClassCastException.
     */
    @NonNull
    public static ActBankDialogBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup just failed.
        int id;
        // Each step assigns id first and then breaks out on null, running top to bottom, so only
        // the first missing view is reported. For example, if pager and toolbar were both absent,
        // id equals R.id.pager when the block exits and toolbar is never searched.
        missingId: {
            id = R.id.act_bank_dc_layout;
            // findChildViewById searches the root's descendants and returns null rather than
            // throwing when no view carries the id.
            LinearLayout actBankDcLayout = ViewBindings.findChildViewById(rootView, id);
            if (actBankDcLayout == null) {
                break missingId;
            }

            id = R.id.act_bank_dc_retry_button;
            Button actBankDcRetryButton = ViewBindings.findChildViewById(rootView, id);
            if (actBankDcRetryButton == null) {
                break missingId;
            }

            id = R.id.act_bank_dc_text;
            TextView actBankDcText = ViewBindings.findChildViewById(rootView, id);
            if (actBankDcText == null) {
                break missingId;
            }

            id = R.id.act_bank_new_data_available;
            TextView actBankNewDataAvailable = ViewBindings.findChildViewById(rootView, id);
            if (actBankNewDataAvailable == null) {
                break missingId;
            }

            id = R.id.act_bank_new_data_layout;
            LinearLayout actBankNewDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (actBankNewDataLayout == null) {
                break missingId;
            }

            id = R.id.iv_t_back;
            ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTBack == null) {
                break missingId;
            }

            id = R.id.iv_t_search;
            ImageView ivTSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivTSearch == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.rl_t_back;
            RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
            if (rlTBack == null) {
                break missingId;
            }

            id = R.id.rl_t_search;
            RelativeLayout rlTSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlTSearch == null) {
                break missingId;
            }

            id = R.id.status_bar_padding;
            View statusBarPadding = ViewBindings.findChildViewById(rootView, id);
            if (statusBarPadding == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_container;
            RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            // The generic lookup result is assigned to the fontify type, so a view of another
            // class under this id would fail here with ClassCastException.
            com.danh32.fontify.TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.viewpagertab;
            SmartTabLayout viewpagertab = ViewBindings.findChildViewById(rootView, id);
            if (viewpagertab == null) {
                break missingId;
            }

            id = R.id.viewpagertab_blocker_list;
            SmartTabLayout viewpagertabBlockerList = ViewBindings.findChildViewById(rootView, id);
            if (viewpagertabBlockerList == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the root itself is cast and stored
            // rather than searched for.
            return new ActBankDialogBinding((RelativeLayout) rootView, actBankDcLayout, actBankDcRetryButton,
                    actBankDcText, actBankNewDataAvailable, actBankNewDataLayout, ivTBack, ivTSearch, pager, rlTBack,
                    rlTSearch, statusBarPadding, toolbar, toolbarContainer, tvToolbarTitle, viewpagertab,
                    viewpagertabBlockerList);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        // Reached only after a failed lookup; the caller gets null rather than a partly filled
        // binding.
        return null;
    }
}
