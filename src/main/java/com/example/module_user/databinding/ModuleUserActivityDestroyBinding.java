/*
 * Holds seven views of the destroy layout as final public fields: the toolbar, two EditText
 * inputs, a LinearLayout row and three TextViews. A subclass finds and casts each view and passes
 * it to the constructor, which only stores it and forwards _localFieldCount to ViewDataBinding. No
 * variable or data field is declared.
 */
package com.example.module_user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Views of module_user_activity_destroy.
 */
public abstract class ModuleUserActivityDestroyBinding extends ViewDataBinding {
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
  public final EditText userEtPhone;

  @NonNull
  public final EditText userEtSecurity;

  /**
   * Parameters are in alphabetical field order, so the subclass must pick each slot by id, not by
   * position in the layout.
   */
  protected ModuleUserActivityDestroyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar returnTb, TextView userAliLogin, TextView userBtLogin, LinearLayout userBtSecurity, TextView userBtSecurityTv, EditText userEtPhone, EditText userEtSecurity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.returnTb = returnTb;
    this.userAliLogin = userAliLogin;
    this.userBtLogin = userBtLogin;
    this.userBtSecurity = userBtSecurity;
    this.userBtSecurityTv = userBtSecurityTv;
    this.userEtPhone = userEtPhone;
    this.userEtSecurity = userEtSecurity;
  }
}
