/*
 * Holds the views of the stat_most_repeated layout, including a hellocharts ColumnChartView, as
 * final fields on one object. Inflation goes through LayoutInflater in the inflate overloads, with
 * optional attachment to a parent, and always finishes in bind. bind fetches ten required children
 * in a set order and builds the binding only if all are present; at the first absent one it passes
 * that ID's resource name to nd1.j and returns null. rlStatContainer is the root itself, so the
 * root view must be a RelativeLayout for bind to succeed.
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

import lecho.lib.hellocharts.view.ColumnChartView;

public final class StatMostRepeatedBinding implements ViewBinding {
    /**
     * getRoot returns this view, which is also the object held in rlStatContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    /**
     * The column chart in the layout; the view under the chart ID must be a ColumnChartView or
     * bind fails with a cast error.
     */
    @NonNull
    public final ColumnChartView chart;

    @NonNull
    public final ImageView ivHodhodTrademark;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llChartContainer;

    @NonNull
    public final RelativeLayout rlHodhodWatermark;

    /**
     * Taken from the root view in bind and not found by ID, so it is always identical to rootView.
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
     * Called only by bind, after each of the ten lookups has produced a non-null view.
     */
    private StatMostRepeatedBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
            @NonNull ColumnChartView chart, @NonNull ImageView ivHodhodTrademark,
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

    /**
     * This overload forwards with a null parent and no attaching, leaving the root without
     * container LayoutParams.
     */
    @NonNull
    public static StatMostRepeatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatMostRepeatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutParams come from parent while attachToRoot stays false, and the view is added
        // below instead. A true attachToParent therefore needs a non-null parent, or addView
        // fails.
        View root = inflater.inflate(R.layout.stat_most_repeated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatMostRepeatedBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned right before each search, so after a break it identifies the earliest
        // missing view. For example, if ll_chart_container and tv_hodhod_watermark are both
        // absent, ll_chart_container, which is checked fifth, is the one named.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.chart;
            // If this ID belongs to a view that is not a ColumnChartView, the assignment throws
            // ClassCastException instead of breaking to the error path.
            ColumnChartView chart = ViewBindings.findChildViewById(rootView, id);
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

            // The root itself is cast here with no lookup, so a root of any other class throws
            // ClassCastException.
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

            // Reached only if all ten children were found.
            return new StatMostRepeatedBinding((RelativeLayout) rootView, cardView, chart,
                    ivHodhodTrademark, ivShare, llChartContainer, rlHodhodWatermark,
                    rlStatContainer, tvDescription, tvHodhodWatermark, tvReportCreationDate,
                    tvStatTitle);
        }
        // Only a break leads here; getResourceName converts the first unresolved id into its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        // When a view is absent, null comes back from bind and is passed on unchanged by inflate.
        return null;
    }
}
