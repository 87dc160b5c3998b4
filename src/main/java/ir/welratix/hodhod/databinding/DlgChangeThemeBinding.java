/*
 * Inflates or binds the dlg_change_theme layout and keeps typed references to its root
 * LinearLayout and six child views, so callers use fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind finds each child by id under the root, in a fixed order, and
 * builds the instance only when every one is present. The fields are final and set once in the
 * private constructor, so an instance always reflects the view tree it was bound to.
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

public final class DlgChangeThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChangeTheme;

  @NonNull
  public final FeatureCoverFlow cfThemeChooser;

  @NonNull
  public final RelativeLayout rlWizardUpPart;

  @NonNull
  public final TextSwitcher tsThemeChooser;

  /**
   * Fully qualified because the short name TextView already refers to the imported
   * ir.welratix.widgets class, and this label is a different TextView type.
   */
  @NonNull
  public final com.danh32.fontify.TextView tvThemeChooserLabel;

  private DlgChangeThemeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnChangeTheme, @NonNull FeatureCoverFlow cfThemeChooser,
      @NonNull RelativeLayout rlWizardUpPart, @NonNull TextSwitcher tsThemeChooser,
      @NonNull com.danh32.fontify.TextView tvThemeChooserLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChangeTheme = btnChangeTheme;
    this.cfThemeChooser = cfThemeChooser;
    this.rlWizardUpPart = rlWizardUpPart;
    this.tsThemeChooser = tsThemeChooser;
    this.tvThemeChooserLabel = tvThemeChooserLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's layout_ attributes are
   * not turned into layout params.
   */
  @NonNull
  public static DlgChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout
    // root itself and bind gets that root rather than parent. An attachToParent of true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dlg_change_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgChangeThemeBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first missing one, report its id.
    int id;
    // id always holds the id of the lookup just made, so after a null result breaks out of this
    // labeled block, the code below names exactly that view. For example, if btn_cancel is found
    // but btn_change_theme is not, id still equals R.id.btn_change_theme and the four later
    // lookups are skipped.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change_theme;
      TextView btnChangeTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTheme == null) {
        break missingId;
      }

      id = R.id.cf_theme_chooser;
      FeatureCoverFlow cfThemeChooser = ViewBindings.findChildViewById(rootView, id);
      if (cfThemeChooser == null) {
        break missingId;
      }

      id = R.id.rl_wizard_up_part;
      RelativeLayout rlWizardUpPart = ViewBindings.findChildViewById(rootView, id);
      if (rlWizardUpPart == null) {
        break missingId;
      }

      id = R.id.ts_theme_chooser;
      TextSwitcher tsThemeChooser = ViewBindings.findChildViewById(rootView, id);
      if (tsThemeChooser == null) {
        break missingId;
      }

      id = R.id.tv_theme_chooser_label;
      com.danh32.fontify.TextView tvThemeChooserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeChooserLabel == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new DlgChangeThemeBinding((LinearLayout) rootView, btnCancel, btnChangeTheme,
          cfThemeChooser, rlWizardUpPart, tsThemeChooser, tvThemeChooserLabel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
