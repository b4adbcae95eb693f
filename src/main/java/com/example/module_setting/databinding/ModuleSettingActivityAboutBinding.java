/*
 * Gives final, typed references to the about screen's toolbar and four text views. A subclass
 * finds them in the inflated layout and passes them to the constructor.
 */
package com.example.module_setting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ModuleSettingActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutAppName;

  @NonNull
  public final TextView aboutBeiAn;

  @NonNull
  public final TextView aboutCompany;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final Toolbar returnTb;

  /**
   * Parameters follow alphabetical field-name order, not layout order, so the subclass maps each
   * slot to its parameter explicitly.
   */
  protected ModuleSettingActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutAppName,
      TextView aboutBeiAn,
      TextView aboutCompany,
      TextView aboutVersion,
      Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAppName = aboutAppName;
    this.aboutBeiAn = aboutBeiAn;
    this.aboutCompany = aboutCompany;
    this.aboutVersion = aboutVersion;
    this.returnTb = returnTb;
  }
}
