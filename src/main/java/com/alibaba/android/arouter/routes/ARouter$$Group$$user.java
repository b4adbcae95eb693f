/*
 * Registers the three routes of group "user" into the map ARouter passes to loadInto, each keyed
 * by its own path so that a navigation by path finds the activity. Each path starts with "/user/",
 * which is the group name repeated as the fifth argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.example.module_user.activity.ModuleUserInfoActivity;
import com.example.module_user.activity.ModuleUserLoginActivity;
import com.example.module_user.activity.ModuleUserMemberCenterActivity;

import java.util.Map;

/**
 * Route group "user", in the form ARouter's compiler gives it; BaseApplication registers it.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/route/ModuleUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ModuleUserInfoActivity.class, "/user/route/ModuleUserInfoActivity", "user", null, -1, -2147483648));
    atlas.put("/user/route/ModuleUserLoginActivity", RouteMeta.build(RouteType.ACTIVITY, ModuleUserLoginActivity.class, "/user/route/ModuleUserLoginActivity", "user", null, -1, -2147483648));
    // MemberUtils builds this exact path, with an int extra "funcPosition", when a non-VIP has no
    // free uses left, so the key here and the string there must stay the same.
    atlas.put("/user/route/ModuleUserMemberCenterActivity", RouteMeta.build(RouteType.ACTIVITY, ModuleUserMemberCenterActivity.class, "/user/route/ModuleUserMemberCenterActivity", "user", null, -1, -2147483648));
  }
}
