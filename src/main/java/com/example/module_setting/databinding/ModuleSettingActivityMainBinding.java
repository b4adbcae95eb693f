/*
 * Declares the data-binding class for the settings main layout. Its final view fields are set once
 * by the constructor, and mData holds the bound view model; mData is written only through the
 * abstract setData and read back through getData. The static inflate overloads build a new view
 * tree from module_setting_activity_main, and the bind overloads wrap a view tree that already
 * exists. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to its deprecated twin, and that twin does the actual work with the layout id.
 */
package com.example.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.example.module_setting.R;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

public abstract class ModuleSettingActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView settingAbout;

  @NonNull
  public final SuperTextView settingClearCache;

  @NonNull
  public final SuperTextView settingOpinion;

  @NonNull
  public final SuperTextView settingPrivacy;

  @NonNull
  public final SuperTextView settingService;

  @NonNull
  public final ImageView settingToMemberCenter;

  @NonNull
  public final LinearLayout settingToUserInfo;

  @NonNull
  public final TextView settingUserName;

  @NonNull
  public final View view;

  /**
   * Stays null until setData is called, so getData returns null before then and callers must allow
   * for that.
   */
  @Bindable
  protected ModuleSettingViewModel mData;

  protected ModuleSettingActivityMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperTextView settingAbout, SuperTextView settingClearCache,
      SuperTextView settingOpinion, SuperTextView settingPrivacy, SuperTextView settingService,
      ImageView settingToMemberCenter, LinearLayout settingToUserInfo, TextView settingUserName,
      View view) {
    // The local field count tells ViewDataBinding how many observable sources to track; the
    // subclass passes one, for the settingType LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingAbout = settingAbout;
    this.settingClearCache = settingClearCache;
    this.settingOpinion = settingOpinion;
    this.settingPrivacy = settingPrivacy;
    this.settingService = settingService;
    this.settingToMemberCenter = settingToMemberCenter;
    this.settingToUserInfo = settingToUserInfo;
    this.settingUserName = settingUserName;
    this.view = view;
  }

  /**
   * The subclass stores the value, marks the binding dirty and asks for a rebind, so the views
   * update on the next binding pass.
   */
  public abstract void setData(@Nullable ModuleSettingViewModel data);

  @Nullable
  public ModuleSettingViewModel getData() {
    return mData;
  }

  @NonNull
  public static ModuleSettingActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: when attachToRoot is true the new tree is added to root, and
    // when it is false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleSettingActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given component and returns the binding
    // created for that tree.
    return ViewDataBinding.<ModuleSettingActivityMainBinding>inflateInternal(inflater, R.layout.module_setting_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleSettingActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleSettingActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false yields a detached tree that the caller must add to a parent
    // or set as content itself.
    return ViewDataBinding.<ModuleSettingActivityMainBinding>inflateInternal(inflater, R.layout.module_setting_activity_main, null, false, component);
  }

  public static ModuleSettingActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleSettingActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, so the result is cast to this layout's type.
    return (ModuleSettingActivityMainBinding)bind(component, view, R.layout.module_setting_activity_main);
  }
}
