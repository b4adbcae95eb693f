/*
 * Holds the privacy-management screen's four SuperTextView rows and its toolbar as final public
 * fields. The constructor sets each one once, from views that a subclass has already found and
 * cast.
 */
package com.example.module_setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

public abstract class ModuleSettingActivityPrivacyManageBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView privacyAgreement;

  @NonNull
  public final SuperTextView privacyPermission;

  @NonNull
  public final SuperTextView privacyPermissionInfo;

  @NonNull
  public final SuperTextView privacyPolicy;

  @NonNull
  public final Toolbar returnTb;

  /**
   * The rows arrive in alphabetical field order, not layout order, so a subclass must match each
   * argument to its field by name; _localFieldCount passes to ViewDataBinding unchanged.
   */
  protected ModuleSettingActivityPrivacyManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView privacyAgreement,
      SuperTextView privacyPermission,
      SuperTextView privacyPermissionInfo,
      SuperTextView privacyPolicy,
      Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyAgreement = privacyAgreement;
    this.privacyPermission = privacyPermission;
    this.privacyPermissionInfo = privacyPermissionInfo;
    this.privacyPolicy = privacyPolicy;
    this.returnTb = returnTb;
  }
}
