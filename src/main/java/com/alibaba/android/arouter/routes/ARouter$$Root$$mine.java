/*
 * Contributes group classes under "ageVerb" and "user" through the callback pattern. loadGroups
 * appends to any list already under a name, or starts a new LinkedList.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$mine implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    RouteGroupLists.loadInto(routes, this::loadGroups);
  }

  public void loadGroups(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    List groups;
    groups = routes.get("ageVerb");
    if (null == groups) {
      groups = new LinkedList<>();
    }
    groups.add(ARouter$$Group$$mine$$ageVerb.class);
    routes.put("ageVerb", groups);

    // The app and social roots also fill "user". On a shared map, each root's class lands in the
    // list in the order the roots run.
    groups = routes.get("user");
    if (null == groups) {
      groups = new LinkedList<>();
    }
    groups.add(ARouter$$Group$$mine$$user.class);
    routes.put("user", groups);

  }
}
