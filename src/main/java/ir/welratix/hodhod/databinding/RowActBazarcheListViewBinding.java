/*
 * Binds the row_act_bazarche_list_view layout to typed fields, so callers can reach its root
 * RelativeLayout and its nine child views without repeated lookups. Callers either call inflate,
 * which inflates the layout and hands the new root to bind, or call bind on a view that is already
 * inflated. bind looks up each child by id in a fixed order. Only when all nine are found does it
 * build the binding through the private constructor. Otherwise the resource name of the first
 * missing id is passed to nd1.j.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

/**
 * Instances are created only by bind, so every field refers to a view that was found under the
 * same root at bind time.
 */
public final class RowActBazarcheListViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ImageView rowActBazarcheCoinIcon;

  @NonNull
  public final TextView rowActBazarcheDesc;

  @NonNull
  public final ImageView rowActBazarcheImage;

  @NonNull
  public final TextView rowActBazarcheMul;

  @NonNull
  public final TextView rowActBazarcheOffDesc;

  @NonNull
  public final TextView rowActBazarcheOffPrice;

  @NonNull
  public final TextView rowActBazarchePrice;

  @NonNull
  public final TextView rowActBazarcheValue;

  /**
   * Private so that instances come only from bind, after all nine children have been checked for
   * null; it only stores its arguments.
   */
  private RowActBazarcheListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull ImageView rowActBazarcheCoinIcon,
      @NonNull TextView rowActBazarcheDesc, @NonNull ImageView rowActBazarcheImage,
      @NonNull TextView rowActBazarcheMul, @NonNull TextView rowActBazarcheOffDesc,
      @NonNull TextView rowActBazarcheOffPrice, @NonNull TextView rowActBazarchePrice,
      @NonNull TextView rowActBazarcheValue) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.rowActBazarcheCoinIcon = rowActBazarcheCoinIcon;
    this.rowActBazarcheDesc = rowActBazarcheDesc;
    this.rowActBazarcheImage = rowActBazarcheImage;
    this.rowActBazarcheMul = rowActBazarcheMul;
    this.rowActBazarcheOffDesc = rowActBazarcheOffDesc;
    this.rowActBazarcheOffPrice = rowActBazarcheOffPrice;
    this.rowActBazarchePrice = rowActBazarchePrice;
    this.rowActBazarcheValue = rowActBazarcheValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static RowActBazarcheListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActBazarcheListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching, when requested, is done by addView below, which keeps the root of this row as the
    // value passed to bind.
    View root = inflater.inflate(R.layout.row_act_bazarche_list_view, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActBazarcheListViewBinding bind(@NonNull View rootView) {
    // id holds the lookup currently being tried, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if rl_container is found but
      // row_act_bazarche_coin_icon is not, the break leaves id at R.id.row_act_bazarche_coin_icon
      // and the seven later lookups are skipped.
      id = R.id.rl_container;
      // The cast assumes this id belongs to a RelativeLayout; a view of another type throws
      // ClassCastException here instead of taking the missing-id path.
      RelativeLayout rlContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.row_act_bazarche_coin_icon;
      ImageView rowActBazarcheCoinIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowActBazarcheCoinIcon == null) {
        break missingId;
      }

      id = R.id.row_act_bazarche_desc;
      TextView rowActBazarcheDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowActBazarcheDesc == null) {
        break missingId;
      }

      id = R.id.row_act_bazarche_image;
      ImageView rowActBazarcheImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowActBazarcheImage == null) {
        break missingId;
      }

      id = R.id.row_act_bazarche_mul;
      TextView rowActBazarcheMul = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowActBazarcheMul == null) {
        break missingId;
      }

      id = R.id.row_act_bazarche_off_desc;
      TextView rowActBazarcheOffDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowActBazarcheOffDesc == null) {
        break missingId;
      }

      id = R.id.row_act_bazarche_off_price;
      TextView rowActBazarcheOffPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowActBazarcheOffPrice == null) {
        break missingId;
      }

      id = R.id.row_act_bazarche_price;
      TextView rowActBazarchePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowActBazarchePrice == null) {
        break missingId;
      }

      id = R.id.row_act_bazarche_value;
      TextView rowActBazarcheValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowActBazarcheValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast throws ClassCastException if
      // the top-level view of the layout is not a RelativeLayout.
      return new RowActBazarcheListViewBinding((RelativeLayout) rootView, rlContainer,
          rowActBazarcheCoinIcon, rowActBazarcheDesc, rowActBazarcheImage, rowActBazarcheMul,
          rowActBazarcheOffDesc, rowActBazarcheOffPrice, rowActBazarchePrice,
          rowActBazarcheValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is handed to nd1.j; if that call returns normally, bind returns null.
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
