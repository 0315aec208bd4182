/*
 * Abstract binding for the settings layout. It exposes the layout's two LinearLayouts, its toolbar
 * and its version text view as final fields, and offers static inflate and bind entry points. The
 * short forms supply DataBindingUtil's default component and call the deprecated forms. Those pass
 * R.layout.activity_setting to ViewDataBinding, which builds the concrete binding registered for
 * that layout id.
 */
package com.welnefen.bugaboolite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bugaboolite.R;

/**
 * Binding for R.layout.activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout policyLayout;

  @NonNull
  public final LinearLayout termsConditionLayout;

  @NonNull
  public final Toolbar toolbarSetting;

  @NonNull
  public final AppCompatTextView txtAppVersion;

  /**
   * The concrete binding calls this with the views it found by id. _localFieldCount is the number
   * of observed fields, and the settings binding passes 0 because it watches none.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout policyLayout, LinearLayout termsConditionLayout, Toolbar toolbarSetting, AppCompatTextView txtAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.policyLayout = policyLayout;
    this.termsConditionLayout = termsConditionLayout;
    this.toolbarSetting = toolbarSetting;
    this.txtAppVersion = txtAppVersion;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root. When it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast is made inside inflateInternal, so a mapper that returns another binding type for
    // this layout fails at this call.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because there is no parent, the root view's layout params are not resolved against a
    // container until the caller adds it to one.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_setting layout. bind passes the layout id to
    // the mapper, which builds the matching concrete binding.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
