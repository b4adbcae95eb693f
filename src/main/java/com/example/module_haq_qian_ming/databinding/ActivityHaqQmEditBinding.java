/*
 * Gives typed access to thirteen views of activity_haq_qm_edit: a toolbar and its title, a
 * RelativeLayout, an ImageView, an EditText, two RecyclerViews, three title images, a banner frame
 * and two further text views. Each static inflate or bind call passes the layout id to
 * ViewDataBinding, which inflates or wraps the tree and creates the concrete subclass; that
 * subclass then passes the located views up to this constructor. The overloads without a component
 * use DataBindingUtil's default component.
 */
package com.example.module_haq_qian_ming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_haq_qian_ming.R;

public abstract class ActivityHaqQmEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final RelativeLayout fontInfoRl;

  @NonNull
  public final TextView haqQmEditBc;

  @NonNull
  public final EditText haqQmEditEt;

  @NonNull
  public final ImageView haqQmEditImg;

  @NonNull
  public final RecyclerView haqQmEditRv1;

  @NonNull
  public final RecyclerView haqQmEditRv2;

  @NonNull
  public final TextView haqQmEditSc;

  @NonNull
  public final ImageView haqQmEditTitle1;

  @NonNull
  public final ImageView haqQmEditTitle2;

  @NonNull
  public final ImageView haqQmEditTitle3;

  @NonNull
  public final Toolbar returnTb;

  /**
   * The view arguments arrive in alphabetical order of field name, not in layout order, and the
   * subclass must supply its slots in exactly this order or the casts and assignments mismatch.
   */
  protected ActivityHaqQmEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, TextView customsTbTitle, RelativeLayout fontInfoRl,
      TextView haqQmEditBc, EditText haqQmEditEt, ImageView haqQmEditImg,
      RecyclerView haqQmEditRv1, RecyclerView haqQmEditRv2, TextView haqQmEditSc,
      ImageView haqQmEditTitle1, ImageView haqQmEditTitle2, ImageView haqQmEditTitle3,
      Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.fontInfoRl = fontInfoRl;
    this.haqQmEditBc = haqQmEditBc;
    this.haqQmEditEt = haqQmEditEt;
    this.haqQmEditImg = haqQmEditImg;
    this.haqQmEditRv1 = haqQmEditRv1;
    this.haqQmEditRv2 = haqQmEditRv2;
    this.haqQmEditSc = haqQmEditSc;
    this.haqQmEditTitle1 = haqQmEditTitle1;
    this.haqQmEditTitle2 = haqQmEditTitle2;
    this.haqQmEditTitle3 = haqQmEditTitle3;
    this.returnTb = returnTb;
  }

  /**
   * Inflates into root only when attachToRoot is true; otherwise root only supplies layout
   * parameters for the new tree.
   */
  @NonNull
  public static ActivityHaqQmEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHaqQmEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHaqQmEditBinding>inflateInternal(inflater, R.layout.activity_haq_qm_edit, root, attachToRoot, component);
  }

  /**
   * Uses the default component and no parent, so the caller attaches the returned root, for
   * example with setContentView.
   */
  @NonNull
  public static ActivityHaqQmEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHaqQmEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHaqQmEditBinding>inflateInternal(inflater, R.layout.activity_haq_qm_edit, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout rather than creating a new one.
   */
  public static ActivityHaqQmEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHaqQmEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHaqQmEditBinding)bind(component, view, R.layout.activity_haq_qm_edit);
  }
}
