/*
 * Binds the layout R.layout.activity_setting_summarize to typed references for thirteen views:
 * three radio buttons and their radio group, a switch, layouts, a toolbar and text views, all
 * under a RelativeLayout root. The inflate methods create the tree and call bind, and bind can
 * also be given an existing tree. bind finds the views one by one in a fixed order and builds the
 * binding only if none is missing. Otherwise it sends the first missing view's resource name to
 * nd1.j and returns null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.RadioButton;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

public final class ActivitySettingSummarizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, so the references never
   * change after binding.
   */
  @NonNull
  public final ImageView ivTBack;

  @NonNull
  public final LinearLayout llSummarizePanel;

  /**
   * RadioButton and TextView in this file are the ir.welratix.widgets classes, so the layout must
   * declare those classes for these IDs or the cast in bind fails.
   */
  @NonNull
  public final RadioButton rbHigh;

  @NonNull
  public final RadioButton rbLow;

  @NonNull
  public final RadioButton rbMedium;

  @NonNull
  public final RadioGroup rgSummarizeLevel;

  @NonNull
  public final RelativeLayout rlSummarizeEnable;

  @NonNull
  public final RelativeLayout rlTBack;

  /**
   * The switch is AppCompat's SwitchCompat, not the platform Switch.
   */
  @NonNull
  public final SwitchCompat swSummarizeEnable;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSpeechBubble;

  @NonNull
  public final TextView tvSummarizeEnable;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private so that objects are made only by bind, after all thirteen views have been found.
   * Parameter order matches the field list.
   */
  private ActivitySettingSummarizeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTBack, @NonNull LinearLayout llSummarizePanel,
      @NonNull RadioButton rbHigh, @NonNull RadioButton rbLow, @NonNull RadioButton rbMedium,
      @NonNull RadioGroup rgSummarizeLevel, @NonNull RelativeLayout rlSummarizeEnable,
      @NonNull RelativeLayout rlTBack, @NonNull SwitchCompat swSummarizeEnable,
      @NonNull Toolbar toolbar, @NonNull TextView tvSpeechBubble,
      @NonNull TextView tvSummarizeEnable, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivTBack = ivTBack;
    this.llSummarizePanel = llSummarizePanel;
    this.rbHigh = rbHigh;
    this.rbLow = rbLow;
    this.rbMedium = rbMedium;
    this.rgSummarizeLevel = rgSummarizeLevel;
    this.rlSummarizeEnable = rlSummarizeEnable;
    this.rlTBack = rlTBack;
    this.swSummarizeEnable = swSummarizeEnable;
    this.toolbar = toolbar;
    this.tvSpeechBubble = tvSpeechBubble;
    this.tvSummarizeEnable = tvSummarizeEnable;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSummarizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSummarizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded to false; the parent contributes only layout params, and
    // attaching happens through the addView call.
    View root = inflater.inflate(R.layout.activity_setting_summarize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, on the same root object.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSummarizeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block. That skips the return of a new binding and
    // leads to the missing-ID report below.
    missingId: {
      // id is set before each lookup, so a break leaves it holding the ID that was not found.
      id = R.id.iv_t_back;
      ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTBack == null) {
        break missingId;
      }

      id = R.id.ll_summarize_panel;
      LinearLayout llSummarizePanel = ViewBindings.findChildViewById(rootView, id);
      if (llSummarizePanel == null) {
        break missingId;
      }

      // The three radio buttons are looked up in the order rb_high, rb_low, rb_medium. If rb_low
      // and rb_medium are both absent, id ends as R.id.rb_low and rb_medium is never searched.
      id = R.id.rb_high;
      // The generic lookup result is cast to the declared type on assignment. A view of another
      // class throws ClassCastException; it does not return null.
      RadioButton rbHigh = ViewBindings.findChildViewById(rootView, id);
      if (rbHigh == null) {
        break missingId;
      }

      id = R.id.rb_low;
      RadioButton rbLow = ViewBindings.findChildViewById(rootView, id);
      if (rbLow == null) {
        break missingId;
      }

      id = R.id.rb_medium;
      RadioButton rbMedium = ViewBindings.findChildViewById(rootView, id);
      if (rbMedium == null) {
        break missingId;
      }

      // The group is found by its own ID, separately from the buttons above.
      id = R.id.rg_summarize_level;
      RadioGroup rgSummarizeLevel = ViewBindings.findChildViewById(rootView, id);
      if (rgSummarizeLevel == null) {
        break missingId;
      }

      id = R.id.rl_summarize_enable;
      RelativeLayout rlSummarizeEnable = ViewBindings.findChildViewById(rootView, id);
      if (rlSummarizeEnable == null) {
        break missingId;
      }

      id = R.id.rl_t_back;
      RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTBack == null) {
        break missingId;
      }

      id = R.id.sw_summarize_enable;
      SwitchCompat swSummarizeEnable = ViewBindings.findChildViewById(rootView, id);
      if (swSummarizeEnable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_speech_bubble;
      TextView tvSpeechBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechBubble == null) {
        break missingId;
      }

      id = R.id.tv_summarize_enable;
      TextView tvSummarizeEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvSummarizeEnable == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The root must itself be a RelativeLayout for this
      // cast.
      return new ActivitySettingSummarizeBinding((RelativeLayout) rootView, ivTBack,
          llSummarizePanel, rbHigh, rbLow, rbMedium, rgSummarizeLevel, rlSummarizeEnable, rlTBack,
          swSummarizeEnable, toolbar, tvSpeechBubble, tvSummarizeEnable, tvToolbarTitle);
    }
    // getResourceName gives the package:type/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    // The caller receives null after the report, and no binding is built.
    return null;
  }
}
