/*
 * Binds the stat_send_receive_pick_time layout, which holds a hellocharts line chart plus a chart
 * hint and the usual card, title, description, date and watermark views, to typed final fields.
 * Either inflate overload creates the view tree detached, attaches it to the parent only on
 * request, and hands the root to bind. bind resolves each required child by id in the order
 * written and calls the private constructor only when none are missing. The first id it cannot
 * find is turned into its resource name and sent in a message to nd1.j instead. The root must be a
 * RelativeLayout and also fills the stat container field.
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

import lecho.lib.hellocharts.view.LineChartView;

public final class StatSendReceivePickTimeBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as rlStatContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    /**
     * A hellocharts LineChartView under the id chart; the generic lookup casts to this declared
     * type, so another view class under that id throws ClassCastException during bind.
     */
    @NonNull
    public final LineChartView chart;

    @NonNull
    public final ImageView ivHodhodTrademark;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llChartContainer;

    @NonNull
    public final RelativeLayout rlHodhodWatermark;

    /**
     * Taken from the root itself rather than found by id, so getRoot and this field always refer
     * to one view.
     */
    @NonNull
    public final RelativeLayout rlStatContainer;

    @NonNull
    public final TextView tvChartHint;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvHodhodWatermark;

    @NonNull
    public final TextView tvReportCreationDate;

    @NonNull
    public final TextView tvStatTitle;

    /**
     * Private, so bind is the only way to get an instance, and only after every required view is
     * found.
     */
    private StatSendReceivePickTimeBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardView, @NonNull LineChartView chart,
            @NonNull ImageView ivHodhodTrademark, @NonNull ImageView ivShare,
            @NonNull LinearLayout llChartContainer, @NonNull RelativeLayout rlHodhodWatermark,
            @NonNull RelativeLayout rlStatContainer, @NonNull TextView tvChartHint,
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
        this.tvChartHint = tvChartHint;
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
    public static StatSendReceivePickTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout parameters are ignored and the returned view is
        // not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatSendReceivePickTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root instead of the parent, which is what bind
        // expects to receive.
        View root = inflater.inflate(R.layout.stat_send_receive_pick_time, parent, false);
        // The manual addView gives the same end state as inflating attached; parent must be
        // non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatSendReceivePickTimeBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // A break from any lookup below skips the constructor and carries the failing view's id
        // into the error path after this block.
        missingId: {
            id = R.id.cardView;
            // Lookups stop at the first miss, so if tv_chart_hint and tv_report_creation_date were
            // both absent, only tv_chart_hint would be reported.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.chart;
            LineChartView chart = ViewBindings.findChildViewById(rootView, id);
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

            // Needs no lookup or null check because it is the argument itself; the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlStatContainer = (RelativeLayout) rootView;

            // tv_chart_hint is required here, so this layout must contain it for bind to succeed.
            id = R.id.tv_chart_hint;
            TextView tvChartHint = ViewBindings.findChildViewById(rootView, id);
            if (tvChartHint == null) {
                break missingId;
            }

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

            // Reached only after all checks passed, so each field of the binding is non-null.
            return new StatSendReceivePickTimeBinding((RelativeLayout) rootView, cardView, chart,
                    ivHodhodTrademark, ivShare, llChartContainer, rlHodhodWatermark, rlStatContainer,
                    tvChartHint, tvDescription, tvHodhodWatermark, tvReportCreationDate,
                    tvStatTitle);
        }
        // The name has the package:type/entry form, so a missing hint view is named
        // "ir.welratix.hodhod:id/tv_chart_hint".
        String missingId = rootView.getResources().getResourceName(id);
        // The message is handed to nd1.j; the following null is returned only if that call returns
        // normally.
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
