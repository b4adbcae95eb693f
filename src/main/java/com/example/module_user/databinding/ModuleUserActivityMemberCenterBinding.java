/*
 * Declares the member-centre screen's views as public final fields, assigned once by the
 * constructor, together with the bound view model mData. Callers reach a view through its field
 * instead of calling findViewById, and hand in the model through setData. A subclass implements
 * setData and decides how the model reaches the views.
 */
package com.example.module_user.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.lib_base.viewModel.BaseViewModel;

/**
 * Views of module_user_activity_member_center; the argument order matches the Impl's constructor.
 */
public abstract class ModuleUserActivityMemberCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final RecyclerView moduleUserPriceRv;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final CheckBox userCheckBox;

  @NonNull
  public final TextView userMemberBtNotice;

  @NonNull
  public final TextView userMemberBtPay;

  @NonNull
  public final RelativeLayout userMemberBtPay1;

  @NonNull
  public final ImageView userMemberBtPay1Iv;

  @NonNull
  public final RelativeLayout userMemberBtPay2;

  @NonNull
  public final TextView userMemberCoupon;

  @NonNull
  public final LinearLayout userMemberLl;

  @NonNull
  public final TextView userMemberPrice;

  @NonNull
  public final TextView userMemberReduced;

  @NonNull
  public final WebView userMemberWebView;

  @Bindable
  protected BaseViewModel mData;

  /**
   * Each view argument is stored exactly as given. _localFieldCount is the number of observable
   * fields the subclass tracks and is passed straight on to ViewDataBinding.
   */
  protected ModuleUserActivityMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customsTbTitle, RecyclerView moduleUserPriceRv, Toolbar returnTb, CheckBox userCheckBox, TextView userMemberBtNotice, TextView userMemberBtPay, RelativeLayout userMemberBtPay1, ImageView userMemberBtPay1Iv, RelativeLayout userMemberBtPay2, TextView userMemberCoupon, LinearLayout userMemberLl, TextView userMemberPrice, TextView userMemberReduced, WebView userMemberWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customsTbTitle = customsTbTitle;
    this.moduleUserPriceRv = moduleUserPriceRv;
    this.returnTb = returnTb;
    this.userCheckBox = userCheckBox;
    this.userMemberBtNotice = userMemberBtNotice;
    this.userMemberBtPay = userMemberBtPay;
    this.userMemberBtPay1 = userMemberBtPay1;
    this.userMemberBtPay1Iv = userMemberBtPay1Iv;
    this.userMemberBtPay2 = userMemberBtPay2;
    this.userMemberCoupon = userMemberCoupon;
    this.userMemberLl = userMemberLl;
    this.userMemberPrice = userMemberPrice;
    this.userMemberReduced = userMemberReduced;
    this.userMemberWebView = userMemberWebView;
  }

  /**
   * The subclass implements this; it stores the model and decides how that triggers rebinding.
   */
  public abstract void setData(@Nullable BaseViewModel data);
}
