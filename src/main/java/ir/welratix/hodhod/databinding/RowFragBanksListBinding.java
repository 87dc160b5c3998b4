/*
 * Binds the row_frag_banks_list layout. It exposes a RelativeLayout root, a divider, an icon
 * container with a RoundedImageView, and two TextViews. inflate produces the view tree and passes
 * it to bind, which checks five child ids in order and builds the binding through the private
 * constructor once all are found. The item background field is the root itself, so the root is
 * reachable both through getRoot and through rlBankCatsItemBcg. When a child is missing, its
 * resource name is passed to nd1.j.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class RowFragBanksListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout lBankCatsIcon;

  @NonNull
  public final RoundedImageView rivBankCatsIcon;

  /**
   * Refers to the same RelativeLayout as rootView, so changes made through either field act on the
   * one root view.
   */
  @NonNull
  public final RelativeLayout rlBankCatsItemBcg;

  @NonNull
  public final TextView rlvNameView;

  @NonNull
  public final TextView tvBankCatsName;

  private RowFragBanksListBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout lBankCatsIcon, @NonNull RoundedImageView rivBankCatsIcon,
      @NonNull RelativeLayout rlBankCatsItemBcg, @NonNull TextView rlvNameView,
      @NonNull TextView tvBankCatsName) {
    this.rootView = rootView;
    this.divider = divider;
    this.lBankCatsIcon = lBankCatsIcon;
    this.rivBankCatsIcon = rivBankCatsIcon;
    this.rlBankCatsItemBcg = rlBankCatsItemBcg;
    this.rlvNameView = rlvNameView;
    this.tvBankCatsName = tvBankCatsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFragBanksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFragBanksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_frag_banks_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFragBanksListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // No cast is applied, so divider may be any View type in the layout; only its presence is
      // checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.l_bank_cats_icon;
      RelativeLayout lBankCatsIcon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lBankCatsIcon == null) {
        break missingId;
      }

      id = R.id.riv_bank_cats_icon;
      RoundedImageView rivBankCatsIcon = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivBankCatsIcon == null) {
        break missingId;
      }

      // The root view itself is the item background layout.
      RelativeLayout rlBankCatsItemBcg = (RelativeLayout) rootView;

      // rlBankCatsItemBcg is taken from the root without a lookup, so it never causes a break and
      // never appears in a missing-id message.
      id = R.id.rlv_name_view;
      TextView rlvNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rlvNameView == null) {
        break missingId;
      }

      id = R.id.tv_bank_cats_name;
      TextView tvBankCatsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankCatsName == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout both here and for rlBankCatsItemBcg, and both casts
      // yield the same reference.
      return new RowFragBanksListBinding((RelativeLayout) rootView, divider, lBankCatsIcon,
          rivBankCatsIcon, rlBankCatsItemBcg, rlvNameView, tvBankCatsName);
    }
    // Reached only through a break. id then holds the first absent id of the five; for example, it
    // holds R.id.riv_bank_cats_icon when the divider and icon container exist but the rounded
    // image does not.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
