/*
 * Gives typed access to the four views of the activity_term layout: a root LinearLayout, a close
 * image, a title text and an opt-out button. The static inflate and bind methods are the entry
 * points that return them. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the overload that takes one. That overload hands
 * R.layout.activity_term to the data binding library, which builds the concrete subclass and fills
 * these final fields through the protected constructor.
 */
package com.welnefen.bbtvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bbtvplayer.R;

public abstract class ActivityTermBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityTerm;

  @NonNull
  public final Button btnOptOut;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView title;

  /**
   * Receives views that the subclass has already located and cast, with parameters in alphabetical
   * order of field name rather than layout order. _localFieldCount is the number of observable
   * fields the binding watches and goes straight to ViewDataBinding.
   */
  protected ActivityTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityTerm, Button btnOptOut, AppCompatImageView ivClose, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTerm = activityTerm;
    this.btnOptOut = btnOptOut;
    this.ivClose = ivClose;
    this.title = title;
  }

  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_term, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library made for it. With
    // attachToRoot false, root only supplies layout parameters and the new view is not added to
    // it.
    return ViewDataBinding.<ActivityTermBinding>inflateInternal(inflater, R.layout.activity_term, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_term, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is left detached, so the caller
    // must add getRoot() to a container.
    return ViewDataBinding.<ActivityTermBinding>inflateInternal(inflater, R.layout.activity_term, null, false, component);
  }

  public static ActivityTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTermBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_term, because the library chooses the
    // binding class by that layout id.
    return (ActivityTermBinding)bind(component, view, R.layout.activity_term);
  }
}
