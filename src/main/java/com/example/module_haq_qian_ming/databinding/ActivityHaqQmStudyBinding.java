/*
 * Gives typed access to fourteen views of activity_haq_qm_study: a toolbar and its title, a
 * LinearLayout, a RelativeLayout, a sign ImageView, an EditText, two RecyclerViews, three title
 * images, a banner frame and two further text views. Each inflate or bind overload passes
 * activity_haq_qm_study to ViewDataBinding, which inflates or wraps the tree and creates the
 * concrete subclass; that subclass hands the located views to the constructor here. The overloads
 * without a component supply DataBindingUtil's default component.
 */
package com.example.module_haq_qian_ming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_haq_qian_ming.R;

public abstract class ActivityHaqQmStudyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final TextView haqQmStudyBc;

  @NonNull
  public final EditText haqQmStudyEt;

  @NonNull
  public final RecyclerView haqQmStudyRv1;

  @NonNull
  public final RecyclerView haqQmStudyRv2;

  @NonNull
  public final TextView haqQmStudySc;

  @NonNull
  public final ImageView haqQmStudyTitle1;

  @NonNull
  public final ImageView haqQmStudyTitle2;

  @NonNull
  public final ImageView haqQmStudyTitle3;

  @NonNull
  public final RelativeLayout mDrawImage;

  @NonNull
  public final LinearLayout modeRl;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final ImageView signImg;

  /**
   * Parameters follow alphabetical field order, with mDrawImage before modeRl because uppercase
   * letters sort first, and the subclass must pass its slots in this exact order.
   */
  protected ActivityHaqQmStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, TextView customsTbTitle, TextView haqQmStudyBc,
      EditText haqQmStudyEt, RecyclerView haqQmStudyRv1, RecyclerView haqQmStudyRv2,
      TextView haqQmStudySc, ImageView haqQmStudyTitle1, ImageView haqQmStudyTitle2,
      ImageView haqQmStudyTitle3, RelativeLayout mDrawImage, LinearLayout modeRl, Toolbar returnTb,
      ImageView signImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.haqQmStudyBc = haqQmStudyBc;
    this.haqQmStudyEt = haqQmStudyEt;
    this.haqQmStudyRv1 = haqQmStudyRv1;
    this.haqQmStudyRv2 = haqQmStudyRv2;
    this.haqQmStudySc = haqQmStudySc;
    this.haqQmStudyTitle1 = haqQmStudyTitle1;
    this.haqQmStudyTitle2 = haqQmStudyTitle2;
    this.haqQmStudyTitle3 = haqQmStudyTitle3;
    this.mDrawImage = mDrawImage;
    this.modeRl = modeRl;
    this.returnTb = returnTb;
    this.signImg = signImg;
  }

  /**
   * Inflates into root only when attachToRoot is true; otherwise root only supplies layout
   * parameters for the new tree.
   */
  @NonNull
  public static ActivityHaqQmStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHaqQmStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHaqQmStudyBinding>inflateInternal(inflater, R.layout.activity_haq_qm_study, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHaqQmStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root has no container layout parameters until it is
   * attached.
   */
  @Deprecated
  @NonNull
  public static ActivityHaqQmStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHaqQmStudyBinding>inflateInternal(inflater, R.layout.activity_haq_qm_study, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityHaqQmStudyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHaqQmStudyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHaqQmStudyBinding)bind(component, view, R.layout.activity_haq_qm_study);
  }
}
