/*
 * Turns the stat_send_cost layout into an object whose final fields give typed access to its
 * views, so callers need no lookups of their own. Control goes from either inflate overload
 * through LayoutInflater and, when asked, an addView on the parent, then to bind. bind finds each
 * required child by id and hands them all to the private constructor. If bind cannot find an id it
 * stops there, resolves that id to its resource name and passes a message naming it to nd1.j
 * instead of building an instance. The layout's root must be a RelativeLayout, and it also fills
 * the stat container field.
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

public final class StatSendCostBinding implements ViewBinding {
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
     * Never looked up by id: bind stores the root itself here, so this and getRoot always return
     * the same object.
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

    @NonNull
    public final View vDummyCenter;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; it stores the
     * references and checks nothing itself.
     */
    private StatSendCostBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
            @NonNull ImageView ivHodhodTrademark, @NonNull ImageView ivImage,
            @NonNull ImageView ivShare, @NonNull LinearLayout llChartContainer,
            @NonNull RelativeLayout rlHodhodWatermark, @NonNull RelativeLayout rlStatContainer,
            @NonNull TextView tvDescription, @NonNull TextView tvHodhodWatermark,
            @NonNull TextView tvReportCreationDate, @NonNull TextView tvStatTitle,
            @NonNull View vDummyCenter) {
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
    public static StatSendCostBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML layout parameters of the root are not resolved against any
        // container, and the returned view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatSendCostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the return value the layout's own root rather
        // than the parent, which bind needs; a non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.stat_send_cost, parent, false);
        // Attaching by hand afterwards gives the same result as inflating attached; parent must be
        // non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatSendCostBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // The labelled block lets any failed lookup jump straight past the constructor call to the
        // error path below, with id still holding the view that was not found.
        missingId: {
            id = R.id.cardView;
            // Lookups run in the order written and stop at the first miss, so if both iv_image and
            // tv_description were absent only iv_image would be reported.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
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

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout; no
            // null check is needed because the root is the argument itself.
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

            id = R.id.v_dummy_center;
            View vDummyCenter = ViewBindings.findChildViewById(rootView, id);
            if (vDummyCenter == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view, so each field of the new binding is
            // non-null.
            return new StatSendCostBinding((RelativeLayout) rootView, cardView, ivHodhodTrademark,
                    ivImage, ivShare, llChartContainer, rlHodhodWatermark, rlStatContainer,
                    tvDescription, tvHodhodWatermark, tvReportCreationDate, tvStatTitle,
                    vDummyCenter);
        }
        // getResourceName yields the package:type/entry form, so a missing iv_share gives
        // "ir.welratix.hodhod:id/iv_share" in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is passed to nd1.j, and the null below is returned only if that call returns
        // normally.
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
