/*
 * Holds nine views of the info layout, a toolbar and eight TextViews, as final public fields that
 * callers read and write directly. A subclass finds and casts each view and passes it to the
 * constructor, which stores it and forwards _localFieldCount to ViewDataBinding. There is no data
 * variable.
 */
package com.example.module_user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Views of module_user_activity_info.
 */
public abstract class ModuleUserActivityInfoBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final TextView userInfoBtDestroy;

  @NonNull
  public final TextView userInfoBtLogout;

  @NonNull
  public final TextView userInfoBtQd;

  @NonNull
  public final TextView userInfoDays;

  @NonNull
  public final TextView userInfoId;

  @NonNull
  public final TextView userInfoName;

  @NonNull
  public final TextView userInfoPhone;

  @NonNull
  public final TextView userInfoVipName;

  /**
   * Parameters run in alphabetical field order, which is unrelated to the slot numbers the
   * subclass assigns, so each argument must be matched by id.
   */
  protected ModuleUserActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar returnTb, TextView userInfoBtDestroy, TextView userInfoBtLogout, TextView userInfoBtQd, TextView userInfoDays, TextView userInfoId, TextView userInfoName, TextView userInfoPhone, TextView userInfoVipName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.returnTb = returnTb;
    this.userInfoBtDestroy = userInfoBtDestroy;
    this.userInfoBtLogout = userInfoBtLogout;
    this.userInfoBtQd = userInfoBtQd;
    this.userInfoDays = userInfoDays;
    this.userInfoId = userInfoId;
    this.userInfoName = userInfoName;
    this.userInfoPhone = userInfoPhone;
    this.userInfoVipName = userInfoVipName;
  }
}
