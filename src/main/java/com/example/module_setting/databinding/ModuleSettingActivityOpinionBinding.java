/*
 * Gives final, typed references to an EditText, a Button and a Toolbar of one layout. A subclass
 * finds them and hands them to the constructor, which stores each one once.
 */
package com.example.module_setting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ModuleSettingActivityOpinionBinding extends ViewDataBinding {
  @NonNull
  public final EditText opinionNr;

  @NonNull
  public final Button opinionTj;

  @NonNull
  public final Toolbar returnTb;

  protected ModuleSettingActivityOpinionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText opinionNr,
      Button opinionTj,
      Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.opinionNr = opinionNr;
    this.opinionTj = opinionTj;
    this.returnTb = returnTb;
  }
}
