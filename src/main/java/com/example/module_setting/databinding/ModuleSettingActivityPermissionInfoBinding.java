/*
 * Exposes the toolbar as the only view field of the permission-info layout; the subclass supplies
 * it already cast, and the observed-field count goes straight to ViewDataBinding.
 */
package com.example.module_setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ModuleSettingActivityPermissionInfoBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar returnTb;

  protected ModuleSettingActivityPermissionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.returnTb = returnTb;
  }
}
