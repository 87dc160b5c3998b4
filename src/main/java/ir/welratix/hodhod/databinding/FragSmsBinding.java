/*
 * Binds the views of the frag_sms layout to typed fields. inflate builds the view tree and hands
 * it to bind, which looks up the children by id in a fixed order and builds the binding only when
 * each one is found. The FrameLayout root fills two fields: the private rootView returned by
 * getRoot, and the public rlBack. Both inflate and bind return null when a required child is
 * missing.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;
import com.melnykov.fab.FloatingActionButton;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class FragSmsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivDefaultMessage;

  @NonNull
  public final ProgressBar pbThreadLoading;

  /**
   * Holds the same object as the root that getRoot returns, not a separate child view.
   */
  @NonNull
  public final FrameLayout rlBack;

  @NonNull
  public final RelativeLayout rlDefaultSmsPanel;

  @NonNull
  public final RelativeLayout rlEmptyPreview;

  @NonNull
  public final RecyclerView rvThreads;

  @NonNull
  public final TextView tvDefaultMessage;

  @NonNull
  public final ir.welratix.widgets.TextView tvEmptyPreview;

  /**
   * Private, so a binding can only come from bind, after every lookup has succeeded.
   */
  private FragSmsBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull ImageView ivDefaultMessage, @NonNull ProgressBar pbThreadLoading,
      @NonNull FrameLayout rlBack, @NonNull RelativeLayout rlDefaultSmsPanel,
      @NonNull RelativeLayout rlEmptyPreview, @NonNull RecyclerView rvThreads,
      @NonNull TextView tvDefaultMessage, @NonNull ir.welratix.widgets.TextView tvEmptyPreview) {
    this.rootView = rootView;
    this.fab = fab;
    this.ivDefaultMessage = ivDefaultMessage;
    this.pbThreadLoading = pbThreadLoading;
    this.rlBack = rlBack;
    this.rlDefaultSmsPanel = rlDefaultSmsPanel;
    this.rlEmptyPreview = rlEmptyPreview;
    this.rvThreads = rvThreads;
    this.tvDefaultMessage = tvDefaultMessage;
    this.tvEmptyPreview = tvEmptyPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static FragSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static FragSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so a non-null parent only supplies layout params, and the view is
    // added below when requested. With attachToParent true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static FragSmsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was not found.
    // For example, if fab and iv_default_message are present but pb_thread_loading is absent, the
    // message names pb_thread_loading and the later ids are never checked.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.iv_default_message;
      ImageView ivDefaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultMessage == null) {
        break missingId;
      }

      id = R.id.pb_thread_loading;
      ProgressBar pbThreadLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbThreadLoading == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the id carried by the root itself
      // cannot be found that way. The root is cast directly instead and needs no null check. A
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout rlBack = (FrameLayout) rootView;

      id = R.id.rl_default_sms_panel;
      RelativeLayout rlDefaultSmsPanel = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultSmsPanel == null) {
        break missingId;
      }

      id = R.id.rl_empty_preview;
      RelativeLayout rlEmptyPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyPreview == null) {
        break missingId;
      }

      id = R.id.rv_threads;
      RecyclerView rvThreads = ViewBindings.findChildViewById(rootView, id);
      if (rvThreads == null) {
        break missingId;
      }

      id = R.id.tv_default_message;
      TextView tvDefaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultMessage == null) {
        break missingId;
      }

      id = R.id.tv_empty_preview;
      // This field uses the ir.welratix.widgets TextView, while tvDefaultMessage uses the
      // imported fontify one. Each declared type must match its XML tag, or the assignment throws
      // ClassCastException.
      ir.welratix.widgets.TextView tvEmptyPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPreview == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as rlBack.
      return new FragSmsBinding((FrameLayout) rootView, fab, ivDefaultMessage, pbThreadLoading, rlBack,
          rlDefaultSmsPanel, rlEmptyPreview, rvThreads, tvDefaultMessage, tvEmptyPreview);
    }
    // Reached only through a break: the missing view's resource name is appended to the message
    // for nd1.j, and bind returns null if that call returns.
    nd1.j("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
