/*
 * Binds the views of the fragment_spam_scanner layout to typed fields. inflate builds the view
 * tree and hands it to bind, which looks up eleven children by id in a fixed order and builds the
 * binding only when every one is non-null. Fields are final and set once by the private
 * constructor, and getRoot returns the ParallaxRelativeLayout that bind received. Both inflate and
 * bind return null when a child is missing, so callers must handle that case.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heinrichreimersoftware.materialintro.view.parallax.ParallaxRelativeLayout;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.widgets.blinkingloader.BlinkingLoader;
import ir.welratix.widgets.Button;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

public final class FragmentSpamScannerBinding implements ViewBinding {
  @NonNull
  private final ParallaxRelativeLayout rootView;

  /**
   * The view with this id must be a BlinkingLoader or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BlinkingLoader blScanning;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnScan;

  /**
   * Typed as plain View, so any widget class with the dummy_bottom id satisfies the lookup; the
   * same holds for dummyCenter.
   */
  @NonNull
  public final View dummyBottom;

  @NonNull
  public final View dummyCenter;

  @NonNull
  public final ImageView ivShowcaseImage;

  @NonNull
  public final LinearLayout llDescriptionContainer;

  @NonNull
  public final LinearLayout llTitleContainer;

  /**
   * A standard ProgressBar, separate from the BlinkingLoader in blScanning; both must be present
   * for bind to succeed.
   */
  @NonNull
  public final ProgressBar spbScanning;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentSpamScannerBinding(@NonNull ParallaxRelativeLayout rootView,
      @NonNull BlinkingLoader blScanning, @NonNull Button btnCancel, @NonNull Button btnScan,
      @NonNull View dummyBottom, @NonNull View dummyCenter, @NonNull ImageView ivShowcaseImage,
      @NonNull LinearLayout llDescriptionContainer, @NonNull LinearLayout llTitleContainer,
      @NonNull ProgressBar spbScanning, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blScanning = blScanning;
    this.btnCancel = btnCancel;
    this.btnScan = btnScan;
    this.dummyBottom = dummyBottom;
    this.dummyCenter = dummyCenter;
    this.ivShowcaseImage = ivShowcaseImage;
    this.llDescriptionContainer = llDescriptionContainer;
    this.llTitleContainer = llTitleContainer;
    this.spbScanning = spbScanning;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ParallaxRelativeLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static FragmentSpamScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static FragmentSpamScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a non-null parent only provides layout params, and the view is
    // attached below when requested. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_spam_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static FragmentSpamScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first child that was
    // absent. For example, if bl_scanning, btn_cancel and btn_scan are found but dummy_bottom is
    // not, the remaining seven lookups are skipped and the message names dummy_bottom.
    missingId: {
      id = R.id.bl_scanning;
      // findChildViewById searches the root's descendants but not the root itself. Its result is
      // cast to the declared type at the assignment, so a view of the wrong class throws instead
      // of yielding null.
      BlinkingLoader blScanning = ViewBindings.findChildViewById(rootView, id);
      if (blScanning == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.dummy_bottom;
      View dummyBottom = ViewBindings.findChildViewById(rootView, id);
      if (dummyBottom == null) {
        break missingId;
      }

      id = R.id.dummy_center;
      View dummyCenter = ViewBindings.findChildViewById(rootView, id);
      if (dummyCenter == null) {
        break missingId;
      }

      id = R.id.iv_showcase_image;
      ImageView ivShowcaseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShowcaseImage == null) {
        break missingId;
      }

      id = R.id.ll_description_container;
      LinearLayout llDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.spb_scanning;
      ProgressBar spbScanning = ViewBindings.findChildViewById(rootView, id);
      if (spbScanning == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ParallaxRelativeLayout throws ClassCastException here, after all
      // eleven lookups have succeeded.
      return new FragmentSpamScannerBinding((ParallaxRelativeLayout) rootView, blScanning, btnCancel,
          btnScan, dummyBottom, dummyCenter, ivShowcaseImage, llDescriptionContainer,
          llTitleContainer, spbScanning, tvDescription, tvTitle);
    }
    // Reached only through a break: the missing id's resource name is added to the message passed
    // to nd1.j, and bind returns null if that call returns.
    nd1.j("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
