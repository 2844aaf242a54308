/*
 * Puts the single route /tools/relxi into the caller's atlas. It is an activity route to
 * RelxiActivity in group "tools" and declares no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvelix.relxi.ui.relxi.RelxiActivity;

import java.util.Map;

public class ARouter$$Group$$relxi$$tools implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // If the key is already present, this throws rather than overwrite the earlier entry.
    if (atlas.get("/tools/relxi") != null) {
      throw new RuntimeException("duplicate path:/tools/relxi");
    }
    atlas.put("/tools/relxi", RouteMeta.build(RouteType.ACTIVITY, RelxiActivity.class, "/tools/relxi", "tools", null, -1, Integer.MIN_VALUE));
  }
}
