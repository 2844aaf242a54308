/*
 * Contributes ARouter$$Group$$relxi$$relxi under "relxi" and ARouter$$Group$$relxi$$tools under
 * "tools", through loadGroups passed to RouteGroupLists.loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$relxi implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    RouteGroupLists.loadInto(routes, this::loadGroups);
  }

  public void loadGroups(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    List groups;
    groups = routes.get("relxi");
    if (null == groups) {
      groups = new LinkedList<>();
    }
    groups.add(ARouter$$Group$$relxi$$relxi.class);
    routes.put("relxi", groups);

    // The app root also appends under "tools". If both run on one map, this list holds both
    // classes, ordered by which root ran first.
    groups = routes.get("tools");
    if (null == groups) {
      groups = new LinkedList<>();
    }
    groups.add(ARouter$$Group$$relxi$$tools.class);
    routes.put("tools", groups);

  }
}
