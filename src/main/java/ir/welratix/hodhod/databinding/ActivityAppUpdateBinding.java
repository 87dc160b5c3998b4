/*
 * Holds typed references to the five views of the app update screen layout and offers static
 * factories that create them. Each `inflate` or `bind` overload without a component delegates to
 * the matching overload with `DataBindingUtil.getDefaultComponent()`. The component-taking
 * overloads hand the `activity_app_update` layout id to `ViewDataBinding`'s internal inflate or
 * bind. The views themselves are supplied through the constructor by a subclass.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.Button;
import ir.welratix.widgets.TextView;

public abstract class ActivityAppUpdateBinding extends ViewDataBinding {
  public final TextView updateDescriptionTextView;

  public final ImageView updateImageView;

  public final Button updateLaterTextView;

  public final Button updateNowTextView;

  public final TextView updateTitleTextView;

  /**
   * Subclasses pass in views they have already located; this class only stores them in final
   * fields, which are never reassigned.
   */
  public ActivityAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView updateDescriptionTextView, ImageView updateImageView, Button updateLaterTextView,
      Button updateNowTextView, TextView updateTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateDescriptionTextView = updateDescriptionTextView;
    this.updateImageView = updateImageView;
    this.updateLaterTextView = updateLaterTextView;
    this.updateNowTextView = updateNowTextView;
    this.updateTitleTextView = updateTitleTextView;
  }

  @Deprecated
  public static ActivityAppUpdateBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attach false returns a binding whose root view has no parent yet.
    return ViewDataBinding.<ActivityAppUpdateBinding>inflateInternal(inflater, R.layout.activity_app_update, null, false, component);
  }

  public static ActivityAppUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAppUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The `root` is used for layout parameters, and it is attached to only when `attachToRoot` is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAppUpdateBinding>inflateInternal(inflater, R.layout.activity_app_update, root, attachToRoot, component);
  }

  public static ActivityAppUpdateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppUpdateBinding bind(View view, Object component) {
    // The inherited `bind` returns a general `ViewDataBinding`, so the result is cast to this
    // layout's binding type.
    return (ActivityAppUpdateBinding)bind(component, view, R.layout.activity_app_update);
  }
}
