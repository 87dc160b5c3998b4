/*
 * Wraps the views of the stat_elapsed_time_sending_and_receive_sms layout in one object, with one
 * typed final field per view. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up each required child by ID
 * in a fixed order and calls the private constructor only when every lookup succeeds; otherwise it
 * passes the first absent ID's name to nd1.j and returns null. The root must be a RelativeLayout,
 * because it is cast and also exposed as rlStatContainer.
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

public final class StatElapsedTimeSendingAndReceiveSmsBinding implements ViewBinding {
    /**
     * The inflated root returned by getRoot; rlStatContainer holds this same object.
     */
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
     * Set in bind from the root view itself rather than by an ID lookup, so it always refers to
     * the same RelativeLayout as rootView.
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
     * Only bind calls this, and only after all eleven lookups have returned non-null views, so no
     * field is ever stored as null.
     */
    private StatElapsedTimeSendingAndReceiveSmsBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardView, @NonNull ImageView ivHodhodTrademark,
            @NonNull ImageView ivImage, @NonNull ImageView ivShare,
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

    /**
     * The root is inflated with no parent, so it gets no LayoutParams from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static StatElapsedTimeSendingAndReceiveSmsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatElapsedTimeSendingAndReceiveSmsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams for the root.
        // attachToRoot is false here and attaching happens in the next step, so attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.stat_elapsed_time_sending_and_receive_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatElapsedTimeSendingAndReceiveSmsBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so when a null result breaks out of this labeled
        // block, id still holds the ID of the first view not found. For example, if both iv_share
        // and tv_description are absent, the break happens at iv_share and only that name is
        // reported.
        missingId: {
            id = R.id.cardView;
            // If a view has this ID but is not a CardView, the generic lookup result fails with
            // ClassCastException at this assignment instead of taking the missing-ID path.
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

            // No lookup is done because the root itself is the container; a root that is not a
            // RelativeLayout throws ClassCastException here.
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
            // This field is typed as a plain View, so a view of any class with this ID is
            // accepted.
            View vDummyCenter = ViewBindings.findChildViewById(rootView, id);
            if (vDummyCenter == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the same root object goes in both as
            // rootView and as rlStatContainer.
            return new StatElapsedTimeSendingAndReceiveSmsBinding((RelativeLayout) rootView, cardView,
                    ivHodhodTrademark, ivImage, ivShare, llChartContainer, rlHodhodWatermark,
                    rlStatContainer, tvDescription, tvHodhodWatermark, tvReportCreationDate,
                    tvStatTitle, vDummyCenter);
        }
        // This runs only after a break. getResourceName turns the numeric id of the first absent
        // view into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        // On the missing-ID path the method ends with null, and inflate hands that null straight
        // back to its caller.
        return null;
    }
}
