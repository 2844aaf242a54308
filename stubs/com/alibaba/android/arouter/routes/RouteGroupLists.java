// Stand-in for the multi-module group support of the ARouter build the code was made with: its route roots fill
// Map<String, List<group class>> so that several modules can share a group name ("user", "tools"); the served
// arouter-api 1.5.2 keeps one group class per name. The first class of a name is registered as usual (loaded on
// first use); each further one has its routes loaded at once.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteGroupLists {

    public interface GroupListRoot {
        void loadGroups(Map<String, List<Class<? extends IRouteGroup>>> routes);
    }

    public static void loadInto(Map<String, Class<? extends IRouteGroup>> groupsIndex, GroupListRoot root) {
        Map<String, List<Class<? extends IRouteGroup>>> lists = new HashMap<>();
        root.loadGroups(lists);
        for (Map.Entry<String, List<Class<? extends IRouteGroup>>> entry : lists.entrySet()) {
            for (Class<? extends IRouteGroup> group : entry.getValue()) {
                if (!groupsIndex.containsKey(entry.getKey())) {
                    groupsIndex.put(entry.getKey(), group);
                    continue;
                }
                try {
                    LogisticsCenter.addRouteGroupDynamic(null, group.getConstructor().newInstance());
                } catch (Exception e) {
                    throw new IllegalStateException("cannot load route group " + group.getName(), e);
                }
            }
        }
    }
}
