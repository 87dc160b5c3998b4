/*
 * Binds the stat_blocked_count layout under a RelativeLayout root. It gives typed access to a
 * CardView, three ImageViews, a LinearLayout chart container, a watermark RelativeLayout, four
 * TextViews and a plain View. inflate inflates the layout and forwards the root to bind, which
 * looks up eleven child ids in order and fills the stat-container field with the root itself. The
 * binding is constructed only when every lookup succeeds; otherwise the resource name of the first
 * missing id is passed to nd1.j.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

/**
 * Its TextView fields use android.widget.TextView, unlike the other bindings in this package,
 * which use the fontify TextView.
 */
public final class StatBlockedCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivHodhodTrademark;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llChartContainer;

  @NonNull
  public final RelativeLayout rlHodhodWatermark;

  /**
   * Same object as rootView; bind assigns it from the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlStatContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHodhodWatermark;

  @NonNull
  public final TextView tvReportCreationDate;

  @NonNull
  public final TextView tvStatTitle;

  /**
   * Held as a plain View, so the layout must only contain this id; the view can be of any type.
   */
  @NonNull
  public final View vDummyCenter;

  /**
   * Takes the root and twelve views in the order bind collects them, and only stores them.
   */
  private StatBlockedCountBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivHodhodTrademark, @NonNull ImageView ivImage, @NonNull ImageView ivShare,
      @NonNull LinearLayout llChartContainer, @NonNull RelativeLayout rlHodhodWatermark,
      @NonNull RelativeLayout rlStatContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvHodhodWatermark, @NonNull TextView tvReportCreationDate,
      @NonNull TextView tvStatTitle, @NonNull View vDummyCenter) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivHodhodTrademark = ivHodhodTrademark;
    this.ivImage = ivImage;
    this.ivShare = ivShare;
    this.llChartContainer = llChartContainer;
    this.rlHodhodWatermark = rlHodhodWatermark;
    this.rlStatContainer = rlStatContainer;
    this.tvDescription = tvDescription;
    this.tvHodhodWatermark = tvHodhodWatermark;
    this.tvReportCreationDate = tvReportCreationDate;
    this.tvStatTitle = tvStatTitle;
    this.vDummyCenter = vDummyCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatBlockedCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatBlockedCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params built for parent;
    // whether it is attached is decided by attachToParent below.
    View root = inflater.inflate(R.layout.stat_blocked_count, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatBlockedCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom. If cardView is found but iv_hodhod_trademark is absent, id is
      // left at R.id.iv_hodhod_trademark and the other nine lookups never run.
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_hodhod_trademark;
      ImageView ivHodhodTrademark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHodhodTrademark == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_chart_container;
      LinearLayout llChartContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChartContainer == null) {
        break missingId;
      }

      id = R.id.rl_hodhod_watermark;
      RelativeLayout rlHodhodWatermark = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHodhodWatermark == null) {
        break missingId;
      }

      // The root view itself is the stat container.
      RelativeLayout rlStatContainer = (RelativeLayout) rootView;

      // rlStatContainer is taken between two lookups without changing id, so it can never be named
      // in a missing-id message.
      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_hodhod_watermark;
      TextView tvHodhodWatermark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHodhodWatermark == null) {
        break missingId;
      }

      id = R.id.tv_report_creation_date;
      TextView tvReportCreationDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReportCreationDate == null) {
        break missingId;
      }

      id = R.id.tv_stat_title;
      TextView tvStatTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatTitle == null) {
        break missingId;
      }

      id = R.id.v_dummy_center;
      // No cast, so any view type with this id satisfies the check.
      View vDummyCenter = ViewBindings.findChildViewById(rootView, id);
      if (vDummyCenter == null) {
        break missingId;
      }

      // rootView is cast here and for rlStatContainer, and both casts yield the same
      // RelativeLayout reference.
      return new StatBlockedCountBinding((RelativeLayout) rootView, cardView, ivHodhodTrademark,
          ivImage, ivShare, llChartContainer, rlHodhodWatermark, rlStatContainer, tvDescription,
          tvHodhodWatermark, tvReportCreationDate, tvStatTitle, vDummyCenter);
    }
    // Only a break reaches here. The id set last belongs to the first absent view, and its name is
    // built into the message for nd1.j; if that call returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
