/*
 * Gives final, typed references to six views of one layout, so code reaches them through fields
 * instead of findViewById. A subclass finds the views and passes them to the protected
 * constructor.
 */
package com.example.module_haq_qian_ming.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for fragment_haq_ch_main: the two blocks, the list block and its two grids.
 */
public abstract class FragmentHaqChMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView haqZhMainBt1;

  @NonNull
  public final TextView haqZhMainBt2;

  @NonNull
  public final LinearLayout haqZhMainList;

  @NonNull
  public final RecyclerView haqZhMainRv1;

  @NonNull
  public final RecyclerView haqZhMainRv2;

  /**
   * Each view is assigned once. The observed-field count is passed unchanged to ViewDataBinding,
   * and the subclass passes 0.
   */
  protected FragmentHaqChMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, TextView haqZhMainBt1, TextView haqZhMainBt2,
      LinearLayout haqZhMainList, RecyclerView haqZhMainRv1, RecyclerView haqZhMainRv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.haqZhMainBt1 = haqZhMainBt1;
    this.haqZhMainBt2 = haqZhMainBt2;
    this.haqZhMainList = haqZhMainList;
    this.haqZhMainRv1 = haqZhMainRv1;
    this.haqZhMainRv2 = haqZhMainRv2;
  }
}
