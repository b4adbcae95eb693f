/*
 * Gives final, typed references to a banner FrameLayout, a RecyclerView and a LinearLayout of one
 * layout; a subclass finds them and passes them in.
 */
package com.example.module_haq_qian_ming.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for fragment_haq_en_main: the list block and its grid.
 */
public abstract class FragmentHaqEnMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView haqEnMainRv1;

  @NonNull
  public final LinearLayout haqZhMainList;

  /**
   * Parameters come in the order frame, RecyclerView, LinearLayout, which is not the subclass's
   * slot order, so the subclass picks each slot by type.
   */
  protected FragmentHaqEnMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, RecyclerView haqEnMainRv1, LinearLayout haqZhMainList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.haqEnMainRv1 = haqEnMainRv1;
    this.haqZhMainList = haqZhMainList;
  }
}
