/*
 * Registers the four activity routes of group "user" into atlas, each after a duplicate-key check
 * that throws instead of overwriting. Two routes declare one parameter each, tab and userId, with
 * code 8. The other two pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvelix.social.ui.content.MySocialActivity;
import com.zenvelix.social.ui.enjoy.EnjoyActivity;
import com.zenvelix.social.ui.subscribe.SubscribeActivity;
import com.zenvelix.social.ui.userdynamic.UserDynamicActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$social$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // If /user/myDynamicPage is already in atlas, this throws before any of the four routes is
    // added.
    if (atlas.get("/user/myDynamicPage") != null) {
      throw new RuntimeException("duplicate path:/user/myDynamicPage");
    }
    atlas.put("/user/myDynamicPage", RouteMeta.build(RouteType.ACTIVITY, MySocialActivity.class, "/user/mydynamicpage", "user", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/user/myFavorate") != null) {
      throw new RuntimeException("duplicate path:/user/myFavorate");
    }
    // The duplicate check compares the exact key text. /user/myfavorate or any other spelling
    // would not collide with this entry.
    atlas.put("/user/myFavorate", RouteMeta.build(RouteType.ACTIVITY, EnjoyActivity.class, "/user/myfavorate", "user", new HashMap<String, Integer>() {{put("tab", 8); }}, -1, Integer.MIN_VALUE));
    if (atlas.get("/user/mySubscribe") != null) {
      throw new RuntimeException("duplicate path:/user/mySubscribe");
    }
    atlas.put("/user/mySubscribe", RouteMeta.build(RouteType.ACTIVITY, SubscribeActivity.class, "/user/mysubscribe", "user", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/user/userDynamicPage") != null) {
      throw new RuntimeException("duplicate path:/user/userDynamicPage");
    }
    // userId is the only declared parameter for the user dynamic page. mySubscribe above declares
    // none.
    atlas.put("/user/userDynamicPage", RouteMeta.build(RouteType.ACTIVITY, UserDynamicActivity.class, "/user/userdynamicpage", "user", new HashMap<String, Integer>() {{put("userId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
