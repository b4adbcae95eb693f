/*
 * Holds the web screen's title text, toolbar and WebView as final public fields for callers to
 * reach directly. A subclass finds and casts the three views, and the constructor stores them and
 * passes _localFieldCount to ViewDataBinding unchanged.
 */
package com.example.module_setting.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ModuleSettingActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final WebView webView;

  protected ModuleSettingActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customsTbTitle,
      Toolbar returnTb,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customsTbTitle = customsTbTitle;
    this.returnTb = returnTb;
    this.webView = webView;
  }
}
