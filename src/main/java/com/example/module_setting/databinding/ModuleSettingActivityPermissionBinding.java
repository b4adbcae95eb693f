/*
 * Holds the permission screen's state text, storage row and toolbar as final public fields that
 * callers use directly. A subclass finds the three views and passes them to the constructor
 * already cast, along with the observed-field count, which goes to ViewDataBinding unchanged.
 */
package com.example.module_setting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ModuleSettingActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView permissionState;

  @NonNull
  public final LinearLayout permissionStorage;

  @NonNull
  public final Toolbar returnTb;

  protected ModuleSettingActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView permissionState,
      LinearLayout permissionStorage,
      Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionState = permissionState;
    this.permissionStorage = permissionStorage;
    this.returnTb = returnTb;
  }
}
