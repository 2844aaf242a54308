/*
 * Registers the two activity routes of group "search", result and search. Each key is checked
 * against atlas before it is put. Both routes declare parameter type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvelix.social.ui.search.result.SearchResultActivity;
import com.zenvelix.social.ui.search.search.SearchActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$social$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // These keys are already lower-case, so each map key equals the path stored in its RouteMeta.
    if (atlas.get("/search/result") != null) {
      throw new RuntimeException("duplicate path:/search/result");
    }
    // The result page takes sub_tab on top of the keyword and type that the search page takes, all
    // with code 8. Each map is a fresh anonymous HashMap subclass built on every call.
    atlas.put("/search/result", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/search/result", "search", new HashMap<String, Integer>() {{put("sub_tab", 8); put("keyword", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    if (atlas.get("/search/search") != null) {
      throw new RuntimeException("duplicate path:/search/search");
    }
    atlas.put("/search/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/search/search", "search", new HashMap<String, Integer>() {{put("keyword", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
  }
}
