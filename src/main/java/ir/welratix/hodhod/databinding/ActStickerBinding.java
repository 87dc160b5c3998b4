/*
 * Binds the fourteen required children of R.layout.act_sticker to final fields on a RelativeLayout
 * root. inflate creates the tree and passes its layout root to bind. bind looks each child up in a
 * fixed order and constructs the binding only if none is missing. The first missing ID is reported
 * by resource name through nd1.j, and null is returned. The bare names TextView and Button refer
 * to the fontify classes imported here, so platform types have to be written fully qualified.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.Button;
import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ActStickerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * TextView resolves to the imported fontify class, so the layout must use that class for every
     * TextView field, or the cast in bind fails.
     */
    public final TextView actStickerDesc;

    /**
     * Fontify Button from the import, distinct from the platform Button type of retry.
     */
    public final Button actStickerDownloadBtn;

    public final ProgressBar actStickerDownloadProgressbar;

    public final ProgressBar actStickerDownloadSmoothProgress;

    public final TextView actStickerDownloadStatus;

    public final TextView actStickerName;

    public final RecyclerView actStickerStickers;

    public final ImageView ivTBack;

    /**
     * Written fully qualified because the simple name Button refers to the fontify import in this
     * file. This field's declared type is the platform android.widget.Button.
     */
    public final android.widget.Button retry;

    public final RelativeLayout rlTBack;

    /**
     * Typed as plain View, so any view class carrying this ID satisfies the lookup.
     */
    public final View statusBarPadding;

    public final Toolbar toolbar;

    public final RelativeLayout toolbarContainer;

    public final TextView tvToolbarTitle;

    /**
     * Reachable only from bind, which passes views it has already checked against null. The
     * constructor stores them without checks.
     */
    private ActStickerBinding(RelativeLayout rootView, TextView actStickerDesc,
                              Button actStickerDownloadBtn,
                              ProgressBar actStickerDownloadProgressbar,
                              ProgressBar actStickerDownloadSmoothProgress,
                              TextView actStickerDownloadStatus,
                              TextView actStickerName, RecyclerView actStickerStickers,
                              ImageView ivTBack, android.widget.Button retry,
                              RelativeLayout rlTBack, View statusBarPadding,
                              Toolbar toolbar, RelativeLayout toolbarContainer,
                              TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.actStickerDesc = actStickerDesc;
        this.actStickerDownloadBtn = actStickerDownloadBtn;
        this.actStickerDownloadProgressbar = actStickerDownloadProgressbar;
        this.actStickerDownloadSmoothProgress = actStickerDownloadSmoothProgress;
        this.actStickerDownloadStatus = actStickerDownloadStatus;
        this.actStickerName = actStickerName;
        this.actStickerStickers = actStickerStickers;
        this.ivTBack = ivTBack;
        this.retry = retry;
        this.rlTBack = rlTBack;
        this.statusBarPadding = statusBarPadding;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActStickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is dereferenced only when attachToParent is true, so a null parent is allowed only
     * with false.
     */
    public static ActStickerBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root rather than parent.
        // bind needs that root, and parent, when given, still provides layout params.
        View root = inflater.inflate(R.layout.act_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree inflated elsewhere. Its root must be a RelativeLayout, since it is cast
     * unchecked once every lookup succeeds.
     */
    public static ActStickerBinding bind(View rootView) {
        // Updated before each lookup, so after a break it holds the ID of the first view not
        // found.
        int id;
        // Each null lookup breaks out of this block, skipping the later lookups and the
        // constructor. For example, if retry is missing, the first eight lookups succeed, id is
        // R.id.retry, and the last five lookups are skipped.
        missingId:
        {
            id = R.id.act_sticker_desc;
            TextView actStickerDesc = ViewBindings.findChildViewById(rootView, id);
            if (actStickerDesc == null) {
                break missingId;
            }

            id = R.id.act_sticker_download_btn;
            Button actStickerDownloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (actStickerDownloadBtn == null) {
                break missingId;
            }

            id = R.id.act_sticker_download_progressbar;
            ProgressBar actStickerDownloadProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (actStickerDownloadProgressbar == null) {
                break missingId;
            }

            id = R.id.act_sticker_download_smooth_progress;
            ProgressBar actStickerDownloadSmoothProgress = ViewBindings.findChildViewById(rootView, id);
            if (actStickerDownloadSmoothProgress == null) {
                break missingId;
            }

            id = R.id.act_sticker_download_status;
            TextView actStickerDownloadStatus = ViewBindings.findChildViewById(rootView, id);
            if (actStickerDownloadStatus == null) {
                break missingId;
            }

            id = R.id.act_sticker_name;
            TextView actStickerName = ViewBindings.findChildViewById(rootView, id);
            if (actStickerName == null) {
                break missingId;
            }

            id = R.id.act_sticker_stickers;
            RecyclerView actStickerStickers = ViewBindings.findChildViewById(rootView, id);
            if (actStickerStickers == null) {
                break missingId;
            }

            id = R.id.iv_t_back;
            ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTBack == null) {
                break missingId;
            }

            id = R.id.retry;
            // The generic lookup infers android.widget.Button here from the variable's type. A
            // fontify Button under this ID is accepted only if that class extends the platform
            // Button.
            android.widget.Button retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }

            id = R.id.rl_t_back;
            RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
            if (rlTBack == null) {
                break missingId;
            }

            id = R.id.status_bar_padding;
            View statusBarPadding = ViewBindings.findChildViewById(rootView, id);
            if (statusBarPadding == null) {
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

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // The cast of rootView is unchecked, so a non-RelativeLayout root throws
            // ClassCastException rather than reaching the null return.
            return new ActStickerBinding((RelativeLayout) rootView, actStickerDesc,
                actStickerDownloadBtn, actStickerDownloadProgressbar, actStickerDownloadSmoothProgress,
                actStickerDownloadStatus, actStickerName, actStickerStickers, ivTBack, retry, rlTBack,
                statusBarPadding, toolbar, toolbarContainer, tvToolbarTitle);
        }
        // Only reached after a break. getResourceName turns the numeric ID into a readable
        // resource name, and throws Resources.NotFoundException if the ID has none.
        String missingId = rootView.getResources().getResourceName(id);
        // The message naming the missing view is passed to nd1.j. If that returns, bind and
        // inflate both return null.
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
