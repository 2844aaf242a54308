/*
 * Lists the group classes this root contributes under home, integral, scan, tools and user.
 * loadInto passes loadGroups to RouteGroupLists as a callback. loadGroups appends each class to
 * the list already stored under its name, or to a new LinkedList.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The callback's map holds a list of group classes per name, while the map given to loadInto
    // holds one class per name.
    RouteGroupLists.loadInto(routes, this::loadGroups);
  }

  public void loadGroups(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    List groups;
    // If "home" already maps to a list holding one class, ARouter$$Group$$app$$home is added after
    // it, giving two. If the key is absent, a new one-element list is stored.
    groups = routes.get("home");
    if (null == groups) {
      groups = new LinkedList<>();
    }
    groups.add(ARouter$$Group$$app$$home.class);
    // The put is needed when the list was just created. For an existing list, it re-stores the
    // same object.
    routes.put("home", groups);

    groups = routes.get("integral");
    if (null == groups) {
      groups = new LinkedList<>();
    }
    groups.add(ARouter$$Group$$app$$integral.class);
    routes.put("integral", groups);

    groups = routes.get("scan");
    if (null == groups) {
      groups = new LinkedList<>();
    }
    groups.add(ARouter$$Group$$app$$scan.class);
    routes.put("scan", groups);

    groups = routes.get("tools");
    if (null == groups) {
      groups = new LinkedList<>();
    }
    groups.add(ARouter$$Group$$app$$tools.class);
    routes.put("tools", groups);

    groups = routes.get("user");
    if (null == groups) {
      groups = new LinkedList<>();
    }
    groups.add(ARouter$$Group$$app$$user.class);
    routes.put("user", groups);

  }
}
