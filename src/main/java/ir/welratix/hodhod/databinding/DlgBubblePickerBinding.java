/*
 * Binds the dlg_bubble_picker layout. inflate builds the tree, and bind collects five ImageViews
 * and five LinearLayouts, numbered 1 to 5, under a LinearLayout root. bind then passes all eleven
 * views to the private constructor. The images are looked up first, 1 through 5, then the layouts,
 * 1 through 5. The first id not found is named through nd1.j instead of a binding being built. The
 * class holds view references and sets nothing on them.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgBubblePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields ivBubbleSelected1 to ivBubbleSelected5 take ids iv_bubble_selected_1 to
   * iv_bubble_selected_5. Nothing in this class links an image to the layout with the same number.
   */
  @NonNull
  public final ImageView ivBubbleSelected1;

  @NonNull
  public final ImageView ivBubbleSelected2;

  @NonNull
  public final ImageView ivBubbleSelected3;

  @NonNull
  public final ImageView ivBubbleSelected4;

  @NonNull
  public final ImageView ivBubbleSelected5;

  /**
   * Fields llBubble1 to llBubble5 take ids ll_bubble_1 to ll_bubble_5, and all five must be
   * present for bind to build a binding.
   */
  @NonNull
  public final LinearLayout llBubble1;

  @NonNull
  public final LinearLayout llBubble2;

  @NonNull
  public final LinearLayout llBubble3;

  @NonNull
  public final LinearLayout llBubble4;

  @NonNull
  public final LinearLayout llBubble5;

  /**
   * Arguments follow the field order: root, five images, then five layouts. Swapping two
   * same-typed arguments would compile but bind the wrong views.
   */
  private DlgBubblePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBubbleSelected1, @NonNull ImageView ivBubbleSelected2,
      @NonNull ImageView ivBubbleSelected3, @NonNull ImageView ivBubbleSelected4,
      @NonNull ImageView ivBubbleSelected5, @NonNull LinearLayout llBubble1,
      @NonNull LinearLayout llBubble2, @NonNull LinearLayout llBubble3,
      @NonNull LinearLayout llBubble4, @NonNull LinearLayout llBubble5) {
    this.rootView = rootView;
    this.ivBubbleSelected1 = ivBubbleSelected1;
    this.ivBubbleSelected2 = ivBubbleSelected2;
    this.ivBubbleSelected3 = ivBubbleSelected3;
    this.ivBubbleSelected4 = ivBubbleSelected4;
    this.ivBubbleSelected5 = ivBubbleSelected5;
    this.llBubble1 = llBubble1;
    this.llBubble2 = llBubble2;
    this.llBubble3 = llBubble3;
    this.llBubble4 = llBubble4;
    this.llBubble5 = llBubble5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBubblePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBubblePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. If attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.dlg_bubble_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBubblePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // All five images are checked before any layout. So a tree lacking both iv_bubble_selected_3
    // and ll_bubble_1 reports iv_bubble_selected_3.
    missingId: {
      id = R.id.iv_bubble_selected_1;
      // The generic result is cast to ImageView, so a view of another class under this id throws a
      // ClassCastException instead of being reported.
      ImageView ivBubbleSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleSelected1 == null) {
        break missingId;
      }

      id = R.id.iv_bubble_selected_2;
      ImageView ivBubbleSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleSelected2 == null) {
        break missingId;
      }

      id = R.id.iv_bubble_selected_3;
      ImageView ivBubbleSelected3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleSelected3 == null) {
        break missingId;
      }

      id = R.id.iv_bubble_selected_4;
      ImageView ivBubbleSelected4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleSelected4 == null) {
        break missingId;
      }

      id = R.id.iv_bubble_selected_5;
      ImageView ivBubbleSelected5 = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleSelected5 == null) {
        break missingId;
      }

      id = R.id.ll_bubble_1;
      LinearLayout llBubble1 = ViewBindings.findChildViewById(rootView, id);
      if (llBubble1 == null) {
        break missingId;
      }

      id = R.id.ll_bubble_2;
      LinearLayout llBubble2 = ViewBindings.findChildViewById(rootView, id);
      if (llBubble2 == null) {
        break missingId;
      }

      id = R.id.ll_bubble_3;
      LinearLayout llBubble3 = ViewBindings.findChildViewById(rootView, id);
      if (llBubble3 == null) {
        break missingId;
      }

      id = R.id.ll_bubble_4;
      LinearLayout llBubble4 = ViewBindings.findChildViewById(rootView, id);
      if (llBubble4 == null) {
        break missingId;
      }

      id = R.id.ll_bubble_5;
      LinearLayout llBubble5 = ViewBindings.findChildViewById(rootView, id);
      if (llBubble5 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here.
      return new DlgBubblePickerBinding((LinearLayout) rootView, ivBubbleSelected1,
          ivBubbleSelected2, ivBubbleSelected3, ivBubbleSelected4, ivBubbleSelected5, llBubble1,
          llBubble2, llBubble3, llBubble4, llBubble5);
    }
    // id keeps the value set just before the failed lookup, so the message names exactly one id
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
