/*
 * Turns a layout resource id and an inflated root view into the matching binding for the four
 * module_user layouts. getDataBinder translates the resource id to a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root's tag against that layout's expected tag and
 * constructs the matching Impl class; an unknown layout gives null. getLayoutId and
 * convertBrIdToString answer reverse lookups from two holder classes. collectDependencies lists
 * two further mappers, for the base adapters and for lib_base.
 */
package com.example.module_user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_user.databinding.ModuleUserActivityDestroyBindingImpl;
import com.example.module_user.databinding.ModuleUserActivityInfoBindingImpl;
import com.example.module_user.databinding.ModuleUserActivityLoginBindingImpl;
import com.example.module_user.databinding.ModuleUserActivityMemberCenterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MODULEUSERACTIVITYDESTROY = 1;

  private static final int LAYOUT_MODULEUSERACTIVITYINFO = 2;

  private static final int LAYOUT_MODULEUSERACTIVITYLOGIN = 3;

  private static final int LAYOUT_MODULEUSERACTIVITYMEMBERCENTER = 4;

  /**
   * Maps resource ids to the local numbers 1 to 4; SparseIntArray.get yields 0 for a missing key,
   * which is why 0 is never used as a local number.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_activity_destroy, LAYOUT_MODULEUSERACTIVITYDESTROY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_activity_info, LAYOUT_MODULEUSERACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_activity_login, LAYOUT_MODULEUSERACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_activity_member_center, LAYOUT_MODULEUSERACTIVITYMEMBERCENTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A resource id that is not in the table gives 0 and skips straight to return null without
    // touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of every layout this mapper knows must carry its layout tag; a null tag throws
      // here, before any tag is compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MODULEUSERACTIVITYDESTROY: {
          if ("layout/module_user_activity_destroy_0".equals(tag)) {
            return new ModuleUserActivityDestroyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_activity_destroy is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUSERACTIVITYINFO: {
          // For example, R.layout.module_user_activity_info maps to 2 and needs the tag
          // layout/module_user_activity_info_0. Any other tag, such as the destroy layout's,
          // throws IllegalArgumentException rather than building the wrong class.
          if ("layout/module_user_activity_info_0".equals(tag)) {
            return new ModuleUserActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUSERACTIVITYLOGIN: {
          if ("layout/module_user_activity_login_0".equals(tag)) {
            return new ModuleUserActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUSERACTIVITYMEMBERCENTER: {
          if ("layout/module_user_activity_member_center_0".equals(tag)) {
            return new ModuleUserActivityMemberCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_activity_member_center is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null. The switch below has no cases, so a known layout with a
    // tagged first view also ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the reverse of the table above: layout/module_user_activity_login_0 gives
    // R.layout.module_user_activity_login, while null or any unlisted tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 give _all and data; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested holders are initialized only on first use, so these tables are built when a
   * lookup first reads them, not when the mapper class is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/module_user_activity_destroy_0", R.layout.module_user_activity_destroy);
      sKeys.put("layout/module_user_activity_info_0", R.layout.module_user_activity_info);
      sKeys.put("layout/module_user_activity_login_0", R.layout.module_user_activity_login);
      sKeys.put("layout/module_user_activity_member_center_0", R.layout.module_user_activity_member_center);
    }
  }
}
