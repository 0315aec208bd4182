/*
 * Abstract binding for the terms-and-conditions layout. It exposes the opt-out button and the
 * toolbar as final fields. The static inflate and bind methods fill in DataBindingUtil's default
 * component when the caller gives none, then pass R.layout.activity_term_condition to
 * ViewDataBinding, which creates the concrete binding mapped to that layout id.
 */
package com.welnefen.bugaboolite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bugaboolite.R;

/**
 * Binding for R.layout.activity_term_condition.
 */
public abstract class ActivityTermConditionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOptOutURL;

  @NonNull
  public final Toolbar toolbarTermCondition;

  /**
   * Parameters come in name order, button before toolbar. This is not the order of their view
   * indices, so the concrete binding reorders them when it calls this constructor.
   */
  protected ActivityTermConditionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnOptOutURL, Toolbar toolbarTermCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOptOutURL = btnOptOutURL;
    this.toolbarTermCondition = toolbarTermCondition;
  }

  @NonNull
  public static ActivityTermConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise root only shapes its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed on to the binding, and null means no component.
    return ViewDataBinding.<ActivityTermConditionBinding>inflateInternal(inflater, R.layout.activity_term_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root view's layout params stay unresolved until the caller adds it to
    // a container.
    return ViewDataBinding.<ActivityTermConditionBinding>inflateInternal(inflater, R.layout.activity_term_condition, null, false, component);
  }

  @NonNull
  public static ActivityTermConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_term_condition layout. bind picks the mapper by that
    // layout id and casts the result.
    return (ActivityTermConditionBinding)bind(component, view, R.layout.activity_term_condition);
  }
}
