/*
 * Binds frag_banks, a RelativeLayout root, to five typed fields: a retry button, a RecyclerView, a
 * ProgressBar, a LinearLayout and a text view. inflate builds the tree and passes it to bind. bind
 * resolves each child by id in the order the fields are declared. It builds the binding only when
 * all five are present; otherwise it reports the first missing id through nd1.j and returns null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.Button;
import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class FragBanksBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the same view bind received, cast to RelativeLayout and fixed
   * at construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBankDcRetry;

  @NonNull
  public final RecyclerView fragBanksList;

  @NonNull
  public final ProgressBar fragBanksLoadingProgress;

  @NonNull
  public final LinearLayout llBanksDc;

  @NonNull
  public final TextView tvBankDc;

  private FragBanksBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBankDcRetry,
      @NonNull RecyclerView fragBanksList, @NonNull ProgressBar fragBanksLoadingProgress,
      @NonNull LinearLayout llBanksDc, @NonNull TextView tvBankDc) {
    this.rootView = rootView;
    this.btnBankDcRetry = btnBankDcRetry;
    this.fragBanksList = fragBanksList;
    this.fragBanksLoadingProgress = fragBanksLoadingProgress;
    this.llBanksDc = llBanksDc;
    this.tvBankDc = tvBankDc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching waits for addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_banks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragBanksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups stop at the first null. If only tv_bank_dc is absent, the first four are found and
    // id becomes tv_bank_dc on the fifth. If btn_bank_dc_retry and ll_banks_dc are both absent,
    // only btn_bank_dc_retry is named because it is looked up first.
    missingId: {
      id = R.id.btn_bank_dc_retry;
      Button btnBankDcRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnBankDcRetry == null) {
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

      id = R.id.ll_banks_dc;
      LinearLayout llBanksDc = ViewBindings.findChildViewById(rootView, id);
      if (llBanksDc == null) {
        break missingId;
      }

      id = R.id.tv_bank_dc;
      TextView tvBankDc = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDc == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, and a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new FragBanksBinding((RelativeLayout) rootView, btnBankDcRetry, fragBanksList,
          fragBanksLoadingProgress, llBanksDc, tvBankDc);
    }
    // Only a break reaches this line, so id names the child whose lookup failed. The remaining
    // lookups after it were skipped.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
