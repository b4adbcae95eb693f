/*
 * Resolves this module's layouts to their generated binding classes for the data binding
 * framework. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a
 * local constant from 1 to 7. getDataBinder then checks the root view's tag against the tag string
 * expected for that layout before constructing the binding. getLayoutId runs the other way, from
 * tag string to resource id, and convertBrIdToString names the ids declared in BR. Unknown ids and
 * tags yield null or 0 instead of an error.
 */
package com.example.module_setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_setting.databinding.ModuleSettingActivityAboutBindingImpl;
import com.example.module_setting.databinding.ModuleSettingActivityMainBindingImpl;
import com.example.module_setting.databinding.ModuleSettingActivityOpinionBindingImpl;
import com.example.module_setting.databinding.ModuleSettingActivityPermissionBindingImpl;
import com.example.module_setting.databinding.ModuleSettingActivityPermissionInfoBindingImpl;
import com.example.module_setting.databinding.ModuleSettingActivityPrivacyManageBindingImpl;
import com.example.module_setting.databinding.ModuleSettingActivityWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper{
  private static final int LAYOUT_MODULESETTINGACTIVITYABOUT = 1;

  private static final int LAYOUT_MODULESETTINGACTIVITYMAIN = 2;

  private static final int LAYOUT_MODULESETTINGACTIVITYOPINION = 3;

  private static final int LAYOUT_MODULESETTINGACTIVITYPERMISSION = 4;

  private static final int LAYOUT_MODULESETTINGACTIVITYPERMISSIONINFO = 5;

  private static final int LAYOUT_MODULESETTINGACTIVITYPRIVACYMANAGE = 6;

  private static final int LAYOUT_MODULESETTINGACTIVITYWEBVIEW = 7;

  /**
   * Keyed by R.layout id. A missing key reads as 0, which no local constant uses, so 0 means the
   * layout is not one of this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Each layout registered here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, or lookups for it fall through to null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_about, LAYOUT_MODULESETTINGACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_main, LAYOUT_MODULESETTINGACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_opinion, LAYOUT_MODULESETTINGACTIVITYOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_permission, LAYOUT_MODULESETTINGACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_permission_info, LAYOUT_MODULESETTINGACTIVITYPERMISSIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_privacy_manage, LAYOUT_MODULESETTINGACTIVITYPRIVACYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_web_view, LAYOUT_MODULESETTINGACTIVITYWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the range 1 to 7, e.g. R.layout.module_setting_activity_main
    // becomes 2; any other layout gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a layout from elsewhere returns null even when
      // its view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag string, e.g. local id 2 needs
      // "layout/module_setting_activity_main_0". Any other tag throws IllegalArgumentException
      // naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_MODULESETTINGACTIVITYABOUT: {
          if ("layout/module_setting_activity_about_0".equals(tag)) {
            return new ModuleSettingActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_setting_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULESETTINGACTIVITYMAIN: {
          if ("layout/module_setting_activity_main_0".equals(tag)) {
            return new ModuleSettingActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_setting_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULESETTINGACTIVITYOPINION: {
          if ("layout/module_setting_activity_opinion_0".equals(tag)) {
            return new ModuleSettingActivityOpinionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_setting_activity_opinion is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULESETTINGACTIVITYPERMISSION: {
          if ("layout/module_setting_activity_permission_0".equals(tag)) {
            return new ModuleSettingActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_setting_activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULESETTINGACTIVITYPERMISSIONINFO: {
          if ("layout/module_setting_activity_permission_info_0".equals(tag)) {
            return new ModuleSettingActivityPermissionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_setting_activity_permission_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULESETTINGACTIVITYPRIVACYMANAGE: {
          if ("layout/module_setting_activity_privacy_manage_0".equals(tag)) {
            return new ModuleSettingActivityPrivacyManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_setting_activity_privacy_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULESETTINGACTIVITYWEBVIEW: {
          if ("layout/module_setting_activity_web_view_0".equals(tag)) {
            return new ModuleSettingActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_setting_activity_web_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup, because each of the seven cases either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view also ends at return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. An unknown tag also returns 0, because the
    // null Integer is checked before it is unboxed.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 1, the only keys registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the mappers of the data binding base adapters library and of lib_base, with capacity
    // for exactly those two.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its array is built on first access, through convertBrIdToString, and mirrors the
   * constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each tag maps to the layout whose case accepts it.
   * So an id from getLayoutId, passed back with the same tag, binds without throwing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/module_setting_activity_about_0", com.example.module_setting.R.layout.module_setting_activity_about);
      sKeys.put("layout/module_setting_activity_main_0", com.example.module_setting.R.layout.module_setting_activity_main);
      sKeys.put("layout/module_setting_activity_opinion_0", com.example.module_setting.R.layout.module_setting_activity_opinion);
      sKeys.put("layout/module_setting_activity_permission_0", com.example.module_setting.R.layout.module_setting_activity_permission);
      sKeys.put("layout/module_setting_activity_permission_info_0", com.example.module_setting.R.layout.module_setting_activity_permission_info);
      sKeys.put("layout/module_setting_activity_privacy_manage_0", com.example.module_setting.R.layout.module_setting_activity_privacy_manage);
      sKeys.put("layout/module_setting_activity_web_view_0", com.example.module_setting.R.layout.module_setting_activity_web_view);
    }
  }
}
