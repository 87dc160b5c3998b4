/*
 * Wraps an inflated dlg_link_actions layout (a LinearLayout root with six TextView and five View
 * handles) so callers reach each child through a final field. Both inflate overloads end in bind,
 * and callers can also call bind directly on a view tree they already have. bind resolves every
 * required id before the private constructor runs, so a constructed instance has all eleven fields
 * set. Nothing is cached: each call builds a new object around the given views.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgLinkActionsBinding implements ViewBinding {
  /**
   * The same view bind received, kept under its LinearLayout type and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddToContacts;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvSendMessage;

  /**
   * tv_share has no v_ partner, so tvShare is the only text handle without a matching View field.
   */
  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvViewContact;

  @NonNull
  public final View vAddToContacts;

  @NonNull
  public final View vCall;

  @NonNull
  public final View vCopy;

  @NonNull
  public final View vSendMessage;

  @NonNull
  public final View vViewContact;

  private DlgLinkActionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddToContacts,
      @NonNull TextView tvCall, @NonNull TextView tvCopy, @NonNull TextView tvSendMessage,
      @NonNull TextView tvShare, @NonNull TextView tvViewContact, @NonNull View vAddToContacts,
      @NonNull View vCall, @NonNull View vCopy, @NonNull View vSendMessage,
      @NonNull View vViewContact) {
    this.rootView = rootView;
    this.tvAddToContacts = tvAddToContacts;
    this.tvCall = tvCall;
    this.tvCopy = tvCopy;
    this.tvSendMessage = tvSendMessage;
    this.tvShare = tvShare;
    this.tvViewContact = tvViewContact;
    this.vAddToContacts = vAddToContacts;
    this.vCall = vCall;
    this.vCopy = vCopy;
    this.vSendMessage = vSendMessage;
    this.vViewContact = vViewContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLinkActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes get no parent LayoutParams and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLinkActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching is requested, so the parent only lets the
    // inflater build LayoutParams for the root. Attaching is done separately on the next lines.
    View root = inflater.inflate(R.layout.dlg_link_actions, parent, false);
    // Passing true with a null parent reaches parent.addView and throws NullPointerException, so
    // attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLinkActionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding that lookup's id; only reaching the end builds the binding. Lookups run in
    // alphabetical order of id name. If tv_call and v_copy are both absent, the message names
    // tv_call, because the break at the second lookup stops the rest.
    missingId: {
      id = R.id.tv_add_to_contacts;
      TextView tvAddToContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToContacts == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_view_contact;
      TextView tvViewContact = ViewBindings.findChildViewById(rootView, id);
      if (tvViewContact == null) {
        break missingId;
      }

      id = R.id.v_add_to_contacts;
      View vAddToContacts = ViewBindings.findChildViewById(rootView, id);
      if (vAddToContacts == null) {
        break missingId;
      }

      id = R.id.v_call;
      View vCall = ViewBindings.findChildViewById(rootView, id);
      if (vCall == null) {
        break missingId;
      }

      id = R.id.v_copy;
      View vCopy = ViewBindings.findChildViewById(rootView, id);
      if (vCopy == null) {
        break missingId;
      }

      id = R.id.v_send_message;
      View vSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (vSendMessage == null) {
        break missingId;
      }

      id = R.id.v_view_contact;
      View vViewContact = ViewBindings.findChildViewById(rootView, id);
      if (vViewContact == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new DlgLinkActionsBinding((LinearLayout) rootView, tvAddToContacts, tvCall, tvCopy,
          tvSendMessage, tvShare, tvViewContact, vAddToContacts, vCall, vCopy, vSendMessage,
          vViewContact);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message goes to nd1.j, and if that call returns, bind returns null instead of a binding.
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
