/*
 * Holds eight views of the login layout as final public fields, plus one bindable BaseViewModel
 * reference. A subclass passes the views in already cast, and the constructor stores them and
 * forwards _localFieldCount to ViewDataBinding. mData stays null after construction; setting it is
 * left to the subclass through setData.
 */
package com.example.module_user.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.lib_base.viewModel.BaseViewModel;

/**
 * Views of module_user_activity_login; data drives the two privacy texts' clicks.
 */
public abstract class ModuleUserActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final TextView userAliLogin;

  @NonNull
  public final TextView userBtLogin;

  @NonNull
  public final LinearLayout userBtSecurity;

  @NonNull
  public final TextView userBtSecurityTv;

  @NonNull
  public final CheckBox userCheckBox;

  @NonNull
  public final EditText userEtPhone;

  @NonNull
  public final EditText userEtSecurity;

  @Bindable
  protected BaseViewModel mData;

  protected ModuleUserActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar returnTb, TextView userAliLogin, TextView userBtLogin, LinearLayout userBtSecurity, TextView userBtSecurityTv, CheckBox userCheckBox, EditText userEtPhone, EditText userEtSecurity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.returnTb = returnTb;
    this.userAliLogin = userAliLogin;
    this.userBtLogin = userBtLogin;
    this.userBtSecurity = userBtSecurity;
    this.userBtSecurityTv = userBtSecurityTv;
    this.userCheckBox = userCheckBox;
    this.userEtPhone = userEtPhone;
    this.userEtSecurity = userEtSecurity;
  }

  /**
   * Abstract, so each subclass decides how a new view model reaches the views; the annotation
   * allows null.
   */
  public abstract void setData(@Nullable BaseViewModel data);
}
