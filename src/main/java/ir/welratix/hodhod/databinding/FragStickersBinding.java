/*
 * Binds the views of the frag_stickers layout to typed fields. inflate builds the view tree from
 * the layout and passes it to bind, which checks six child ids in a fixed order and builds the
 * binding only when every one is found. The FrameLayout root is stored twice: as the private
 * rootView returned by getRoot and as the public fragmentRoot. Both inflate and bind return null
 * when a required child is missing.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.Button;
import com.danh32.fontify.TextView;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class FragStickersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fragStickersDcLayout;

  @NonNull
  public final Button fragStickersDcRetryButton;

  @NonNull
  public final TextView fragStickersDcText;

  /**
   * Typed as the observable-scroll-view list class, so the view with this id must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ObservableListView fragStickersList;

  @NonNull
  public final ProgressBar fragStickersLoadingProgress;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout fragmentRoot;

  @NonNull
  public final View listBackground;

  private FragStickersBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fragStickersDcLayout, @NonNull Button fragStickersDcRetryButton,
      @NonNull TextView fragStickersDcText, @NonNull ObservableListView fragStickersList,
      @NonNull ProgressBar fragStickersLoadingProgress, @NonNull FrameLayout fragmentRoot,
      @NonNull View listBackground) {
    this.rootView = rootView;
    this.fragStickersDcLayout = fragStickersDcLayout;
    this.fragStickersDcRetryButton = fragStickersDcRetryButton;
    this.fragStickersDcText = fragStickersDcText;
    this.fragStickersList = fragStickersList;
    this.fragStickersLoadingProgress = fragStickersLoadingProgress;
    this.fragmentRoot = fragmentRoot;
    this.listBackground = listBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static FragStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static FragStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent only contributes layout params. Attaching is
    // done below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static FragStickersBinding bind(@NonNull View rootView) {
    int id;
    // The id of each lookup is kept in id before the call, so a break leaves the name of the first
    // missing child. For example, if the dc layout is found but the retry button is not, the
    // message names frag_stickers_dc_retry_button.
    missingId: {
      id = R.id.frag_stickers_dc_layout;
      LinearLayout fragStickersDcLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragStickersDcLayout == null) {
        break missingId;
      }

      id = R.id.frag_stickers_dc_retry_button;
      Button fragStickersDcRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (fragStickersDcRetryButton == null) {
        break missingId;
      }

      id = R.id.frag_stickers_dc_text;
      TextView fragStickersDcText = ViewBindings.findChildViewById(rootView, id);
      if (fragStickersDcText == null) {
        break missingId;
      }

      id = R.id.frag_stickers_list;
      ObservableListView fragStickersList = ViewBindings.findChildViewById(rootView, id);
      if (fragStickersList == null) {
        break missingId;
      }

      id = R.id.frag_stickers_loading_progress;
      ProgressBar fragStickersLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragStickersLoadingProgress == null) {
        break missingId;
      }

      // findChildViewById does not look at the root itself, so the root's own id is bound by
      // casting rootView directly, with no null check. A non-FrameLayout root throws
      // ClassCastException.
      FrameLayout fragmentRoot = (FrameLayout) rootView;

      id = R.id.list_background;
      View listBackground = ViewBindings.findChildViewById(rootView, id);
      if (listBackground == null) {
        break missingId;
      }

      // rootView and fragmentRoot receive the same object.
      return new FragStickersBinding((FrameLayout) rootView, fragStickersDcLayout,
          fragStickersDcRetryButton, fragStickersDcText, fragStickersList, fragStickersLoadingProgress,
          fragmentRoot, listBackground);
    }
    // Reached only through a break: the missing id's resource name goes to nd1.j in the message,
    // and bind returns null if that call returns.
    nd1.j("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
