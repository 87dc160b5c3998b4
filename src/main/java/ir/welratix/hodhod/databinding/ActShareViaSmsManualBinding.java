/*
 * Binds the required children of R.layout.act_share_via_sms_manual to final typed fields so
 * callers can use them without repeated lookups. inflate builds the view tree, optionally attaches
 * it to a parent, and passes the layout root to bind. bind looks up each child by ID in a fixed
 * order. Only when every lookup succeeds does it call the private constructor, which just stores
 * the references. The first failed lookup stops the sequence, passes a message naming that ID to
 * nd1.j, and leads to null being returned.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import com.danh32.fontify.EditText;
import com.melnykov.fab.FloatingActionButton;
import com.race604.flyrefresh.FlyRefreshLayout;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.widgets.tagview.TagView;
import ir.tapsell.plus.nd1;

public final class ActShareViaSmsManualBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot. bind supplies the same object for rlInviteContainer, so
     * the two fields always refer to one view.
     */
    private final RelativeLayout rootView;

    public final AppCompatAutoCompleteTextView actvInputContacts;

    public final RelativeLayout autocompleteContainer;

    public final FloatingActionButton fabSend;

    public final FlyRefreshLayout flyLayout;

    public final ImageView ivAddCustomTag;

    public final ImageView ivFabSend;

    public final ImageView ivGetContacts;

    public final LinearLayout llContactPicker;

    public final RelativeLayout rlFabSendContainer;

    public final RelativeLayout rlGetContacts;

    public final RelativeLayout rlInviteContainer;

    public final RelativeLayout scrollContainer;

    public final ScrollView svBcg;

    public final ScrollView tagContainer;

    public final TagView tagview;

    public final Toolbar toolbar;

    /**
     * This is the fontify EditText imported above, not android.widget.EditText. If a view of
     * another class carries this ID, the assignment in bind fails its cast.
     */
    public final EditText tvInvitaionText;

    public final TextView tvTagCounter;

    /**
     * Private, so instances are created only by bind. bind passes only views it has already
     * checked against null, and the constructor copies the references without further checks.
     */
    private ActShareViaSmsManualBinding(RelativeLayout rootView,
                                        AppCompatAutoCompleteTextView actvInputContacts,
                                        RelativeLayout autocompleteContainer,
                                        FloatingActionButton fabSend,
                                        FlyRefreshLayout flyLayout,
                                        ImageView ivAddCustomTag, ImageView ivFabSend,
                                        ImageView ivGetContacts,
                                        LinearLayout llContactPicker,
                                        RelativeLayout rlFabSendContainer,
                                        RelativeLayout rlGetContacts,
                                        RelativeLayout rlInviteContainer,
                                        RelativeLayout scrollContainer, ScrollView svBcg,
                                        ScrollView tagContainer, TagView tagview,
                                        Toolbar toolbar, EditText tvInvitaionText,
                                        TextView tvTagCounter) {
        this.rootView = rootView;
        this.actvInputContacts = actvInputContacts;
        this.autocompleteContainer = autocompleteContainer;
        this.fabSend = fabSend;
        this.flyLayout = flyLayout;
        this.ivAddCustomTag = ivAddCustomTag;
        this.ivFabSend = ivFabSend;
        this.ivGetContacts = ivGetContacts;
        this.llContactPicker = llContactPicker;
        this.rlFabSendContainer = rlFabSendContainer;
        this.rlGetContacts = rlGetContacts;
        this.rlInviteContainer = rlInviteContainer;
        this.scrollContainer = scrollContainer;
        this.svBcg = svBcg;
        this.tagContainer = tagContainer;
        this.tagview = tagview;
        this.toolbar = toolbar;
        this.tvInvitaionText = tvInvitaionText;
        this.tvTagCounter = tvTagCounter;
    }

    /**
     * Returns the stored root, the same instance as rlInviteContainer.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the tree gets no parent layout params and is not attached anywhere.
     */
    public static ActShareViaSmsManualBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    public static ActShareViaSmsManualBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the layout root instead of parent,
        // which is what bind needs. parent still supplies layout params when it is non-null.
        // Attaching is done by hand just below.
        View root = inflater.inflate(R.layout.act_share_via_sms_manual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree, not only one from inflate. rootView must be a
     * RelativeLayout, since it is cast once all lookups have succeeded.
     */
    public static ActShareViaSmsManualBinding bind(View rootView) {
        // Always holds the ID of the current lookup, so after a break it names the first view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this labelled block, skipping the remaining lookups and
        // the constructor call. For example, if fab_send is absent, the first two lookups succeed,
        // id stays R.id.fab_send, and the fourteen lookups after it never run.
        missingId:
        {
            id = R.id.actv_input_contacts;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment. A view of the wrong class with this ID throws ClassCastException instead
            // of taking the null path.
            AppCompatAutoCompleteTextView actvInputContacts = ViewBindings.findChildViewById(rootView, id);
            if (actvInputContacts == null) {
                break missingId;
            }

            id = R.id.autocomplete_container;
            RelativeLayout autocompleteContainer = ViewBindings.findChildViewById(rootView, id);
            if (autocompleteContainer == null) {
                break missingId;
            }

            id = R.id.fab_send;
            FloatingActionButton fabSend = ViewBindings.findChildViewById(rootView, id);
            if (fabSend == null) {
                break missingId;
            }

            id = R.id.fly_layout;
            FlyRefreshLayout flyLayout = ViewBindings.findChildViewById(rootView, id);
            if (flyLayout == null) {
                break missingId;
            }

            id = R.id.iv_add_custom_tag;
            ImageView ivAddCustomTag = ViewBindings.findChildViewById(rootView, id);
            if (ivAddCustomTag == null) {
                break missingId;
            }

            id = R.id.iv_fab_send;
            ImageView ivFabSend = ViewBindings.findChildViewById(rootView, id);
            if (ivFabSend == null) {
                break missingId;
            }

            id = R.id.iv_getContacts;
            ImageView ivGetContacts = ViewBindings.findChildViewById(rootView, id);
            if (ivGetContacts == null) {
                break missingId;
            }

            id = R.id.ll_contact_picker;
            LinearLayout llContactPicker = ViewBindings.findChildViewById(rootView, id);
            if (llContactPicker == null) {
                break missingId;
            }

            id = R.id.rl_fab_send_container;
            RelativeLayout rlFabSendContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlFabSendContainer == null) {
                break missingId;
            }

            id = R.id.rl_getContacts;
            RelativeLayout rlGetContacts = ViewBindings.findChildViewById(rootView, id);
            if (rlGetContacts == null) {
                break missingId;
            }

            // The layout root itself serves as rlInviteContainer, so it is cast rather than
            // searched for. A root that is not a RelativeLayout throws here instead of reaching
            // the error path.
            RelativeLayout rlInviteContainer = (RelativeLayout) rootView;

            id = R.id.scroll_container;
            RelativeLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.sv_bcg;
            ScrollView svBcg = ViewBindings.findChildViewById(rootView, id);
            if (svBcg == null) {
                break missingId;
            }

            id = R.id.tag_container;
            ScrollView tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            id = R.id.tagview;
            TagView tagview = ViewBindings.findChildViewById(rootView, id);
            if (tagview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_invitaion_text;
            EditText tvInvitaionText = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitaionText == null) {
                break missingId;
            }

            id = R.id.tv_tag_counter;
            TextView tvTagCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvTagCounter == null) {
                break missingId;
            }

            // rlInviteContainer is passed twice, once as rootView and once as its own field. That
            // is why getRoot and rlInviteContainer return the same view.
            return new ActShareViaSmsManualBinding(rlInviteContainer, actvInputContacts,
                autocompleteContainer, fabSend, flyLayout, ivAddCustomTag, ivFabSend, ivGetContacts,
                llContactPicker, rlFabSendContainer, rlGetContacts, rlInviteContainer, scrollContainer,
                svBcg, tagContainer, tagview, toolbar, tvInvitaionText, tvTagCounter);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name for the message, and throws Resources.NotFoundException if the ID has no
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message built from the missing ID goes to nd1.j. If that call returns, bind returns
        // null, and inflate then returns null as well.
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
