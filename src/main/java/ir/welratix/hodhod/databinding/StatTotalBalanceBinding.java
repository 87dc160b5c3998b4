/*
 * Binds the stat_total_balance layout, which holds a hellocharts pie chart with its card, title,
 * description, date and watermark views, to typed final fields. Either inflate overload builds the
 * view tree detached, adds it to the parent only when requested, and passes the root on to bind.
 * bind searches for each required child by id in a fixed order and constructs the binding only
 * when all are present. If one is absent, bind stops at it and builds a message from its resource
 * name, which goes to nd1.j. The root is cast to RelativeLayout and also stored as the stat
 * container.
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

import lecho.lib.hellocharts.view.PieChartView;

public final class StatTotalBalanceBinding implements ViewBinding {
    /**
     * Returned by getRoot and identical to rlStatContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    /**
     * The lookup infers PieChartView from this field's type, so a different view class under the
     * id chart throws ClassCastException in bind.
     */
    @NonNull
    public final PieChartView chart;

    @NonNull
    public final ImageView ivHodhodTrademark;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llChartContainer;

    @NonNull
    public final RelativeLayout rlHodhodWatermark;

    /**
     * Not found by id: bind assigns the root here, so it can never be reported as missing.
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
     * Private, so instances are only built by bind once all required views are present.
     */
    private StatTotalBalanceBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
            @NonNull PieChartView chart, @NonNull ImageView ivHodhodTrademark,
            @NonNull ImageView ivShare, @NonNull LinearLayout llChartContainer,
            @NonNull RelativeLayout rlHodhodWatermark, @NonNull RelativeLayout rlStatContainer,
            @NonNull TextView tvDescription, @NonNull TextView tvHodhodWatermark,
            @NonNull TextView tvReportCreationDate, @NonNull TextView tvStatTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.chart = chart;
        this.ivHodhodTrademark = ivHodhodTrademark;
        this.ivShare = ivShare;
        this.llChartContainer = llChartContainer;
        this.rlHodhodWatermark = rlHodhodWatermark;
        this.rlStatContainer = rlStatContainer;
        this.tvDescription = tvDescription;
        this.tvHodhodWatermark = tvHodhodWatermark;
        this.tvReportCreationDate = tvReportCreationDate;
        this.tvStatTitle = tvStatTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatTotalBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's XML layout parameters go unapplied and the view is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatTotalBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself rather than the parent, which bind
        // requires.
        View root = inflater.inflate(R.layout.stat_total_balance, parent, false);
        // Attaching after inflation matches inflating attached; parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatTotalBalanceBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Breaking out of this block on a failed lookup skips the constructor and leaves id naming
        // the view that was not found.
        missingId: {
            id = R.id.cardView;
            // The first missing view ends the search; if cardView is absent, nothing after it is
            // checked and cardView alone is reported.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.chart;
            PieChartView chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.iv_hodhod_trademark;
            ImageView ivHodhodTrademark = ViewBindings.findChildViewById(rootView, id);
            if (ivHodhodTrademark == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ll_chart_container;
            LinearLayout llChartContainer = ViewBindings.findChildViewById(rootView, id);
            if (llChartContainer == null) {
                break missingId;
            }

            id = R.id.rl_hodhod_watermark;
            RelativeLayout rlHodhodWatermark = ViewBindings.findChildViewById(rootView, id);
            if (rlHodhodWatermark == null) {
                break missingId;
            }

            // The root serves as the container; a root element of another type makes this cast
            // throw ClassCastException.
            RelativeLayout rlStatContainer = (RelativeLayout) rootView;

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_hodhod_watermark;
            TextView tvHodhodWatermark = ViewBindings.findChildViewById(rootView, id);
            if (tvHodhodWatermark == null) {
                break missingId;
            }

            id = R.id.tv_report_creation_date;
            TextView tvReportCreationDate = ViewBindings.findChildViewById(rootView, id);
            if (tvReportCreationDate == null) {
                break missingId;
            }

            id = R.id.tv_stat_title;
            TextView tvStatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStatTitle == null) {
                break missingId;
            }

            // Only reached when no lookup failed, so every field passed in here is non-null.
            return new StatTotalBalanceBinding((RelativeLayout) rootView, cardView, chart,
                    ivHodhodTrademark, ivShare, llChartContainer, rlHodhodWatermark, rlStatContainer,
                    tvDescription, tvHodhodWatermark, tvReportCreationDate, tvStatTitle);
        }
        // A missing tv_description, for example, becomes "ir.welratix.hodhod:id/tv_description" in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // nd1.j gets the message, and null is returned only if that call returns normally.
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
