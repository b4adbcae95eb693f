/*
 * Gives typed access to four views of the activity_haq_ch_list layout: a toolbar, its title text,
 * a frame for a banner and a RecyclerView. Every static inflate and bind method ends in
 * ViewDataBinding, which inflates or wraps the layout and builds the concrete subclass; that
 * subclass's constructor hands the four views to this class. The overloads without a component
 * pass DataBindingUtil's default component, so callers normally use those.
 */
package com.example.module_haq_qian_ming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_haq_qian_ming.R;

public abstract class ActivityHaqChListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final RecyclerView haqZhListRv;

  @NonNull
  public final Toolbar returnTb;

  /**
   * Receives views the subclass has already located; the fields are final, so each reference stays
   * fixed for the binding's life.
   */
  protected ActivityHaqChListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, TextView customsTbTitle, RecyclerView haqZhListRv,
      Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.haqZhListRv = haqZhListRv;
    this.returnTb = returnTb;
  }

  /**
   * Inflates into root only when attachToRoot is true; otherwise root only supplies layout
   * parameters for the new tree.
   */
  @NonNull
  public static ActivityHaqChListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHaqChListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHaqChListBinding>inflateInternal(inflater, R.layout.activity_haq_ch_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHaqChListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view has no layout parameters from a container
   * until it is added to one.
   */
  @Deprecated
  @NonNull
  public static ActivityHaqChListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHaqChListBinding>inflateInternal(inflater, R.layout.activity_haq_ch_list, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityHaqChListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHaqChListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHaqChListBinding)bind(component, view, R.layout.activity_haq_ch_list);
  }
}
