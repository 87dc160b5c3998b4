/*
 * Binds the frag_white_black layout, a RelativeLayout root with three required children: a fab, an
 * empty-preview layout and a RecyclerView. inflate builds the view tree and passes it to bind,
 * which looks up the children in that order and returns null on the first one that is missing.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnykov.fab.FloatingActionButton;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class FragWhiteBlackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout rlEmptyPreview;

  @NonNull
  public final RecyclerView rvWhiteBlackList;

  private FragWhiteBlackBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull RelativeLayout rlEmptyPreview, @NonNull RecyclerView rvWhiteBlackList) {
    this.rootView = rootView;
    this.fab = fab;
    this.rlEmptyPreview = rlEmptyPreview;
    this.rvWhiteBlackList = rvWhiteBlackList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static FragWhiteBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static FragWhiteBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout params, and the view is
    // added below when asked. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.frag_white_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static FragWhiteBlackBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the missing child's id. For
    // example, if fab is present but rl_empty_preview is not, rv_white_black_list is never
    // searched and the message names rl_empty_preview.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.rl_empty_preview;
      RelativeLayout rlEmptyPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyPreview == null) {
        break missingId;
      }

      id = R.id.rv_white_black_list;
      RecyclerView rvWhiteBlackList = ViewBindings.findChildViewById(rootView, id);
      if (rvWhiteBlackList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragWhiteBlackBinding((RelativeLayout) rootView, fab, rlEmptyPreview,
          rvWhiteBlackList);
    }
    // Reached only through a break; the message carrying the missing id's resource name goes to
    // nd1.j before bind returns null.
    nd1.j("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
