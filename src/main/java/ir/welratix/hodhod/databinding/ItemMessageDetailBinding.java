/*
 * Binds the item_message_detail layout: inflate builds the view tree and hands its root to bind,
 * which looks up six required children by ID and, only when all are found, wraps them with the
 * LinearLayout root in an immutable holder. The text fields use the com.danh32.fontify TextView
 * class, so the layout's views must be of that class for the casts in bind to succeed.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ItemMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDeliveryStatus;

  @NonNull
  public final TextView tvReciever;

  @NonNull
  public final TextView tvRecieverNumber;

  @NonNull
  public final TextView tvSendDate;

  @NonNull
  public final View viewInd;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ItemMessageDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeliveryDate,
      @NonNull TextView tvDeliveryStatus, @NonNull TextView tvReciever,
      @NonNull TextView tvRecieverNumber, @NonNull TextView tvSendDate, @NonNull View viewInd) {
    this.rootView = rootView;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryStatus = tvDeliveryStatus;
    this.tvReciever = tvReciever;
    this.tvRecieverNumber = tvRecieverNumber;
    this.tvSendDate = tvSendDate;
    this.viewInd = viewInd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given: the parent still supplies layout
    // parameters for the root, and attaching is left to addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the first child that
    // was not found, which the message below reports.
    int id;
    // Each lookup breaks out of this labeled block on null, so the constructor runs only when all
    // six children exist; the lookup order decides which ID is reported when several are missing.
    missingId: {
      id = R.id.tv_delivery_date;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_delivery_status;
      TextView tvDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.tv_reciever;
      TextView tvReciever = ViewBindings.findChildViewById(rootView, id);
      if (tvReciever == null) {
        break missingId;
      }

      id = R.id.tv_reciever_number;
      TextView tvRecieverNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRecieverNumber == null) {
        break missingId;
      }

      id = R.id.tv_send_date;
      TextView tvSendDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDate == null) {
        break missingId;
      }

      id = R.id.view_ind;
      View viewInd = ViewBindings.findChildViewById(rootView, id);
      if (viewInd == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another class throws ClassCastException here
      // rather than taking the missing-ID path.
      return new ItemMessageDetailBinding((LinearLayout) rootView, tvDeliveryDate,
          tvDeliveryStatus, tvReciever, tvRecieverNumber, tvSendDate, viewInd);
    }
    // For example, if tv_send_date is the first lookup that returns null, id still holds
    // R.id.tv_send_date, and its full resource name is appended to the message passed to nd1.j,
    // after which bind returns null instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
