/*
 * Maps this module's five data-binding layouts to their generated binding classes. A layout
 * resource id is first turned into a local id from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the root view's tag against the expected "layout/<name>_0" string
 * before it builds the binding. getLayoutId maps a tag back to its resource id, and
 * convertBrIdToString names BR ids. collectDependencies returns the mappers of the base adapters
 * library and lib_base.
 */
package com.example.module_haq_qian_ming;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_haq_qian_ming.databinding.ActivityHaqChListBindingImpl;
import com.example.module_haq_qian_ming.databinding.ActivityHaqQmEditBindingImpl;
import com.example.module_haq_qian_ming.databinding.ActivityHaqQmStudyBindingImpl;
import com.example.module_haq_qian_ming.databinding.FragmentHaqChMainBindingImpl;
import com.example.module_haq_qian_ming.databinding.FragmentHaqEnMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHAQCHLIST = 1;

  private static final int LAYOUT_ACTIVITYHAQQMEDIT = 2;

  private static final int LAYOUT_ACTIVITYHAQQMSTUDY = 3;

  private static final int LAYOUT_FRAGMENTHAQCHMAIN = 4;

  private static final int LAYOUT_FRAGMENTHAQENMAIN = 5;

  /**
   * Maps each layout resource id to a local id from 1 to 5. SparseIntArray.get returns 0 for an
   * absent key, so 0 always means the layout is not handled by this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_haq_qian_ming.R.layout.activity_haq_ch_list, LAYOUT_ACTIVITYHAQCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_haq_qian_ming.R.layout.activity_haq_qm_edit, LAYOUT_ACTIVITYHAQQMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_haq_qian_ming.R.layout.activity_haq_qm_study, LAYOUT_ACTIVITYHAQQMSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_haq_qian_ming.R.layout.fragment_haq_ch_main, LAYOUT_FRAGMENTHAQCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_haq_qian_ming.R.layout.fragment_haq_en_main, LAYOUT_FRAGMENTHAQENMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is not one of the five layouts, so the method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag in the inflated root tells which layout produced the view, so an untagged view
      // throws instead of being bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHAQCHLIST: {
          // Only the _0 tag is accepted. For example, a view tagged
          // "layout/activity_haq_ch_list_0" yields ActivityHaqChListBindingImpl, while any other
          // tag throws IllegalArgumentException.
          if ("layout/activity_haq_ch_list_0".equals(tag)) {
            return new ActivityHaqChListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_haq_ch_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAQQMEDIT: {
          if ("layout/activity_haq_qm_edit_0".equals(tag)) {
            return new ActivityHaqQmEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_haq_qm_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAQQMSTUDY: {
          if ("layout/activity_haq_qm_study_0".equals(tag)) {
            return new ActivityHaqQmStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_haq_qm_study is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAQCHMAIN: {
          if ("layout/fragment_haq_ch_main_0".equals(tag)) {
            return new FragmentHaqChMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_haq_ch_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAQENMAIN: {
          if ("layout/fragment_haq_en_main_0".equals(tag)) {
            return new FragmentHaqEnMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_haq_en_main is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root to inspect, so no binding is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must carry a tag, but no binding class is built from a
    // view array here, so every path ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same value used for an unmatched layout id.
    if (tag == null) {
      return 0;
    }
    // Reverse lookup, e.g. "layout/fragment_haq_en_main_0" gives R.layout.fragment_haq_en_main.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, so any other id, including BR.data, gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Layouts and BR ids defined in the base adapters library and in lib_base are resolved through
    // these two mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table, built on the first getLayoutId call; its keys are the same
   * tags getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_haq_ch_list_0", com.example.module_haq_qian_ming.R.layout.activity_haq_ch_list);
      sKeys.put("layout/activity_haq_qm_edit_0", com.example.module_haq_qian_ming.R.layout.activity_haq_qm_edit);
      sKeys.put("layout/activity_haq_qm_study_0", com.example.module_haq_qian_ming.R.layout.activity_haq_qm_study);
      sKeys.put("layout/fragment_haq_ch_main_0", com.example.module_haq_qian_ming.R.layout.fragment_haq_ch_main);
      sKeys.put("layout/fragment_haq_en_main_0", com.example.module_haq_qian_ming.R.layout.fragment_haq_en_main);
    }
  }
}
