/*
 * Contributes the four social group classes under card, search, social and user, the same names
 * their routes use as group. loadInto hands loadGroups to RouteGroupLists.loadInto. Each step
 * reads the list under a name, creates a LinkedList if none exists, appends the class and puts the
 * list back.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$social implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    RouteGroupLists.loadInto(routes, this::loadGroups);
  }

  public void loadGroups(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    List groups;
    groups = routes.get("card");
    if (null == groups) {
      groups = new LinkedList<>();
    }
    groups.add(ARouter$$Group$$social$$card.class);
    routes.put("card", groups);

    groups = routes.get("search");
    if (null == groups) {
      groups = new LinkedList<>();
    }
    groups.add(ARouter$$Group$$social$$search.class);
    routes.put("search", groups);

    groups = routes.get("social");
    if (null == groups) {
      groups = new LinkedList<>();
    }
    groups.add(ARouter$$Group$$social$$social.class);
    routes.put("social", groups);

    // The app and mine roots also use "user". This class may therefore be appended to a list they
    // already filled rather than start a new one.
    groups = routes.get("user");
    if (null == groups) {
      groups = new LinkedList<>();
    }
    groups.add(ARouter$$Group$$social$$user.class);
    routes.put("user", groups);

  }
}
