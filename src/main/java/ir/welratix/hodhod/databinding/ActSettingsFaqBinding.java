/*
 * Binds the act_settings_faq layout, a toolbar with back controls plus FAQ and contact text, to
 * typed final fields. inflate builds the tree and passes its root to bind. bind finds all six
 * required views in order, or reports the first missing id through nd1.j and returns null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ActSettingsFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTBack;

  @NonNull
  public final RelativeLayout rlTBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Only bind calls this, after every view has been found, so no field is ever set to a view from
   * another tree.
   */
  private ActSettingsFaqBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTBack,
      @NonNull RelativeLayout rlTBack, @NonNull Toolbar toolbar, @NonNull TextView tvContactUs,
      @NonNull TextView tvFaq, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivTBack = ivTBack;
    this.rlTBack = rlTBack;
    this.toolbar = toolbar;
    this.tvContactUs = tvContactUs;
    this.tvFaq = tvFaq;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingsFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingsFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind, while a non-null parent
    // still supplies that root's layout params.
    View root = inflater.inflate(R.layout.act_settings_faq, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingsFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break here leaves id naming the view that was
    // missing, for example R.id.tv_faq when only that one is absent.
    missingId: {
      id = R.id.iv_t_back;
      ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTBack == null) {
        break missingId;
      }

      id = R.id.rl_t_back;
      RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only now, so a wrongly typed root throws a
      // ClassCastException rather than being reported as a missing id.
      return new ActSettingsFaqBinding((RelativeLayout) rootView, ivTBack, rlTBack, toolbar,
          tvContactUs, tvFaq, tvToolbarTitle);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message sent to nd1.j.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
