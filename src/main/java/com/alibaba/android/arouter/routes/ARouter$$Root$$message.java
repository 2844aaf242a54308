/*
 * Contributes ARouter$$Group$$message$$msg under the name "msg" by handing loadGroups to
 * RouteGroupLists.loadInto as a callback.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$message implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    RouteGroupLists.loadInto(routes, this::loadGroups);
  }

  public void loadGroups(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    List groups;
    // An existing "msg" list gains this class at its end. Otherwise a new LinkedList holding just
    // this class is stored.
    groups = routes.get("msg");
    if (null == groups) {
      groups = new LinkedList<>();
    }
    groups.add(ARouter$$Group$$message$$msg.class);
    routes.put("msg", groups);

  }
}
