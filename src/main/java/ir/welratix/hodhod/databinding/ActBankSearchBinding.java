/*
 * Binds the act_bank_search layout by looking up thirteen required child views by id and exposing
 * them as final public fields that never change after construction. Either inflate overload builds
 * the tree and passes its root to bind, which checks each view in turn and constructs the binding
 * only when all are present. The views include an AppCompatEditText, a RecyclerView, a ProgressBar
 * and fontify Button and TextView widgets. If any lookup fails, bind stops at that view, reports
 * its resource name and returns null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.Button;
import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ActBankSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the fontify Button imported above, not android.widget.Button. The lookup in bind is
   * generic, so a class mismatch in the layout surfaces as a ClassCastException at that
   * assignment.
   */
  @NonNull
  public final Button btnSearchDcRetry;

  @NonNull
  public final AppCompatEditText etSmsSearch;

  @NonNull
  public final RecyclerView fragBanksList;

  @NonNull
  public final ProgressBar fragBanksLoadingProgress;

  @NonNull
  public final ImageView ivSearchBcg;

  @NonNull
  public final ImageView ivTBack;

  @NonNull
  public final ImageView ivTSearch;

  @NonNull
  public final LinearLayout llBanksDc;

  @NonNull
  public final RelativeLayout rlTBack;

  @NonNull
  public final RelativeLayout rlTSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContainer;

  /**
   * Also the fontify TextView, matching this file's import.
   */
  @NonNull
  public final TextView tvMarketDc;

  private ActBankSearchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSearchDcRetry,
      @NonNull AppCompatEditText etSmsSearch, @NonNull RecyclerView fragBanksList,
      @NonNull ProgressBar fragBanksLoadingProgress, @NonNull ImageView ivSearchBcg,
      @NonNull ImageView ivTBack, @NonNull ImageView ivTSearch, @NonNull LinearLayout llBanksDc,
      @NonNull RelativeLayout rlTBack, @NonNull RelativeLayout rlTSearch, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarContainer, @NonNull TextView tvMarketDc) {
    this.rootView = rootView;
    this.btnSearchDcRetry = btnSearchDcRetry;
    this.etSmsSearch = etSmsSearch;
    this.fragBanksList = fragBanksList;
    this.fragBanksLoadingProgress = fragBanksLoadingProgress;
    this.ivSearchBcg = ivSearchBcg;
    this.ivTBack = ivTBack;
    this.ivTSearch = ivTSearch;
    this.llBanksDc = llBanksDc;
    this.rlTBack = rlTBack;
    this.rlTSearch = rlTSearch;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvMarketDc = tvMarketDc;
  }

  /**
   * Returns the stored root without any lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBankSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is invoked on null.
   */
  @NonNull
  public static ActBankSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view; the addView
    // below performs the attach when requested.
    View root = inflater.inflate(R.layout.act_bank_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere from this layout; it must be a RelativeLayout for the final
   * cast.
   */
  @NonNull
  public static ActBankSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each sets id before searching, so a break leaves id
    // naming the first absent view. For example, with et_sms_search missing, btn_search_dc_retry
    // is found, id becomes R.id.et_sms_search, and the block exits.
    missingId: {
      id = R.id.btn_search_dc_retry;
      // Returns null instead of throwing when no descendant has this id.
      Button btnSearchDcRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchDcRetry == null) {
        break missingId;
      }

      id = R.id.et_sms_search;
      AppCompatEditText etSmsSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSmsSearch == null) {
        break missingId;
      }

      id = R.id.frag_banks_list;
      RecyclerView fragBanksList = ViewBindings.findChildViewById(rootView, id);
      if (fragBanksList == null) {
        break missingId;
      }

      id = R.id.frag_banks_loading_progress;
      ProgressBar fragBanksLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragBanksLoadingProgress == null) {
        break missingId;
      }

      id = R.id.iv_search_bcg;
      ImageView ivSearchBcg = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBcg == null) {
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

      id = R.id.ll_banks_dc;
      LinearLayout llBanksDc = ViewBindings.findChildViewById(rootView, id);
      if (llBanksDc == null) {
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

      id = R.id.tv_market_dc;
      TextView tvMarketDc = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketDc == null) {
        break missingId;
      }

      // All thirteen views were found; the root is cast and stored rather than searched for.
      return new ActBankSearchBinding((RelativeLayout) rootView, btnSearchDcRetry, etSmsSearch,
          fragBanksList, fragBanksLoadingProgress, ivSearchBcg, ivTBack, ivTSearch, llBanksDc,
          rlTBack, rlTSearch, toolbar, toolbarContainer, tvMarketDc);
    }
    // Converts the failing numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    // The caller receives null instead of a binding with unset fields.
    return null;
  }
}
