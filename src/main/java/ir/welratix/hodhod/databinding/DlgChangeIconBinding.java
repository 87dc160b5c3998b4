/*
 * Binds the dlg_change_icon layout, with a LinearLayout root. inflate builds the tree, and bind
 * looks up six views: the text views under btn_cancel and btn_change_icon, a FeatureCoverFlow, a
 * RelativeLayout, a TextSwitcher and a label. bind stores them in final fields. The first id not
 * found stops the lookups, and its name is passed to nd1.j.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

/**
 * Binding for dlg_change_icon. btnCancel, btnChangeIcon and tvIconChooserLabel are
 * ir.welratix.widgets.TextView, so the layout must use that class for all three ids.
 */
public final class DlgChangeIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChangeIcon;

  /**
   * The layout must declare FeatureCoverFlow or a subclass under cf_icon_chooser.
   */
  @NonNull
  public final FeatureCoverFlow cfIconChooser;

  @NonNull
  public final RelativeLayout rlWizardUpPart;

  /**
   * This is android.widget.TextSwitcher; this binding sets no view factory on it.
   */
  @NonNull
  public final TextSwitcher tsIconChooser;

  @NonNull
  public final TextView tvIconChooserLabel;

  private DlgChangeIconBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnChangeIcon, @NonNull FeatureCoverFlow cfIconChooser,
      @NonNull RelativeLayout rlWizardUpPart, @NonNull TextSwitcher tsIconChooser,
      @NonNull TextView tvIconChooserLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChangeIcon = btnChangeIcon;
    this.cfIconChooser = cfIconChooser;
    this.rlWizardUpPart = rlWizardUpPart;
    this.tsIconChooser = tsIconChooser;
    this.tvIconChooserLabel = tvIconChooserLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgChangeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgChangeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, and parent only shapes layout params. If
    // attachToParent is true with a null parent, the call throws at addView.
    View root = inflater.inflate(R.layout.dlg_change_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgChangeIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The btn_* ids are checked first. If btn_cancel is missing, the message names it even when
      // later ids are absent too.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change_icon;
      TextView btnChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeIcon == null) {
        break missingId;
      }

      id = R.id.cf_icon_chooser;
      // Assigning to FeatureCoverFlow casts the generic result. Another class under
      // cf_icon_chooser throws a ClassCastException rather than being reported.
      FeatureCoverFlow cfIconChooser = ViewBindings.findChildViewById(rootView, id);
      if (cfIconChooser == null) {
        break missingId;
      }

      id = R.id.rl_wizard_up_part;
      RelativeLayout rlWizardUpPart = ViewBindings.findChildViewById(rootView, id);
      if (rlWizardUpPart == null) {
        break missingId;
      }

      id = R.id.ts_icon_chooser;
      TextSwitcher tsIconChooser = ViewBindings.findChildViewById(rootView, id);
      if (tsIconChooser == null) {
        break missingId;
      }

      id = R.id.tv_icon_chooser_label;
      TextView tvIconChooserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChooserLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed.
      return new DlgChangeIconBinding((LinearLayout) rootView, btnCancel, btnChangeIcon,
          cfIconChooser, rlWizardUpPart, tsIconChooser, tvIconChooserLabel);
    }
    // Runs only through a break, with id holding the first absent id among the six.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
