/*
 * Connects the stat_favorite_contact layout, whose views include a hellocharts PieChartView and an
 * extra ImageView, to a single object of final view fields. Both inflate overloads inflate the
 * layout, optionally add it to a parent, then call bind, which can also be used directly on an
 * existing root. bind checks eleven child IDs in sequence and calls the constructor only if each
 * one resolves; a failed lookup stops the sequence, hands the name of that ID to nd1.j and
 * produces null. Because the root is cast to RelativeLayout and reused as rlStatContainer, the
 * layout's top view must be of that class.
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

public final class StatFavoriteContactBinding implements ViewBinding {
    /**
     * The top view of the layout; getRoot returns it, and rlStatContainer points at the same
     * instance.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    /**
     * The pie chart in the layout; bind only succeeds if the view under the chart ID is a
     * PieChartView.
     */
    @NonNull
    public final PieChartView chart;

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
     * Assigned from the root view in bind, so it never differs from rootView.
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
     * Invoked only from bind once all eleven child views have been found, so every public field is
     * non-null.
     */
    private StatFavoriteContactBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardView, @NonNull PieChartView chart,
            @NonNull ImageView ivHodhodTrademark, @NonNull ImageView ivImage,
            @NonNull ImageView ivShare, @NonNull LinearLayout llChartContainer,
            @NonNull RelativeLayout rlHodhodWatermark, @NonNull RelativeLayout rlStatContainer,
            @NonNull TextView tvDescription, @NonNull TextView tvHodhodWatermark,
            @NonNull TextView tvReportCreationDate, @NonNull TextView tvStatTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.chart = chart;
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
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This is a shorthand for inflate with no parent and attachToParent false, so the result is
     * detached.
     */
    @NonNull
    public static StatFavoriteContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatFavoriteContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here because attachToRoot is false. Attaching is
        // done by addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.stat_favorite_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatFavoriteContactBinding bind(@NonNull View rootView) {
        int id;
        // The id variable is updated before each search, so breaking out of this block leaves it
        // naming the first missing view. For example, if iv_image and ll_chart_container are both
        // absent, the break comes at iv_image, which is checked fourth, and ll_chart_container is
        // never looked up.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.chart;
            // A view that carries this ID but is not a PieChartView causes a ClassCastException
            // here, not the missing-ID handling.
            PieChartView chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.iv_hodhod_trademark;
            ImageView ivHodhodTrademark = ViewBindings.findChildViewById(rootView, id);
            if (ivHodhodTrademark == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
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

            // The root itself is used with no search; any root that is not a RelativeLayout throws
            // ClassCastException on this cast.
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

            // Only runs when no lookup hit a null, passing the root both as rootView and as
            // rlStatContainer.
            return new StatFavoriteContactBinding((RelativeLayout) rootView, cardView, chart,
                    ivHodhodTrademark, ivImage, ivShare, llChartContainer, rlHodhodWatermark,
                    rlStatContainer, tvDescription, tvHodhodWatermark, tvReportCreationDate,
                    tvStatTitle);
        }
        // Reached only by a break; id at this point is the first ID not found, which
        // getResourceName renders as package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        // A missing view makes this method, and any inflate call that led to it, return null.
        return null;
    }
}
