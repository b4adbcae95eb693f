/*
 * Registers the one route of group "setting". loadInto adds an entry to the map it is given, keyed
 * by the same path string that a caller passes to ARouter's build, so navigating to that path
 * opens ModuleSettingWebViewActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.example.module_setting.activity.ModuleSettingWebViewActivity;

import java.util.Map;

/**
 * Route group "setting", in the form ARouter's compiler gives it; BaseApplication registers it.
 */
public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/setting/route/ModuleSettingWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, ModuleSettingWebViewActivity.class, "/setting/route/ModuleSettingWebViewActivity", "setting", null, -1, -2147483648));
  }
}
