/*
 * Loads the nineteen activity routes of group "social" into atlas, sorted by key, checking each
 * key before putting it. Each RouteMeta carries the destination activity, the lower-cased path and
 * the group name "social". It also carries an optional map from parameter name to type code, and
 * the same trailing -1 and Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvelix.social.ui.comment.AllCommentActivity;
import com.zenvelix.social.ui.commentlist.CommentListActivity;
import com.zenvelix.social.ui.labelsocial.LabelSocialActivity;
import com.zenvelix.social.ui.labelsocial.parentlabel.ParentLabelActivity;
import com.zenvelix.social.ui.publishsocial.PublishProductEvaluationActivity;
import com.zenvelix.social.ui.publishsocial.PublishSocialActivity;
import com.zenvelix.social.ui.publishsocial.PublishTasteEvaluationActivity;
import com.zenvelix.social.ui.publishsocial.citypicker.CityPickerActivity;
import com.zenvelix.social.ui.publishsocial.labelselect.PublishSocialLabelSelectActivity;
import com.zenvelix.social.ui.publishsocial.location.LocationSelectActivity;
import com.zenvelix.social.ui.report.ReportActivity;
import com.zenvelix.social.ui.socialdetail.SocialDetailActivity;
import com.zenvelix.social.ui.tastesocial.ProductSocialActivity;
import com.zenvelix.social.ui.tastesocial.TaskSocialActivity;
import com.zenvelix.social.ui.topicsquare.TopicSquareActivity;
import com.zenvelix.social.ui.topicsquare.apply.TopicSquareApplyActivity;
import com.zenvelix.social.ui.topicsquare.discovertopic.DiscoverTopicActivity;
import com.zenvelix.social.ui.topicsquare.history.TopicSquareHistoryActivity;
import com.zenvelix.social.ui.topicsquare.sort.TopicSquareSortActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$social$$social implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A duplicate found on any later key throws after the earlier routes here have already been
    // put. The atlas is then left holding only part of this group.
    if (atlas.get("/social/citySelectPage") != null) {
      throw new RuntimeException("duplicate path:/social/citySelectPage");
    }
    // The key /social/citySelectPage and the stored path /social/cityselectpage differ only in
    // case. The city page declares code and city, both with type code 8.
    atlas.put("/social/citySelectPage", RouteMeta.build(RouteType.ACTIVITY, CityPickerActivity.class, "/social/cityselectpage", "social", new HashMap<String, Integer>() {{put("code", 8); put("city", 8); }}, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/commentList") != null) {
      throw new RuntimeException("duplicate path:/social/commentList");
    }
    // This route declares mPostUserId, while commentListAll below declares postUserId. The two
    // comment pages therefore expect differently named parameters.
    atlas.put("/social/commentList", RouteMeta.build(RouteType.ACTIVITY, CommentListActivity.class, "/social/commentlist", "social", new HashMap<String, Integer>() {{put("mPostUserId", 8); }}, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/commentListAll") != null) {
      throw new RuntimeException("duplicate path:/social/commentListAll");
    }
    // serializable is the only parameter in this group with code 9 instead of 8. The other three
    // names on this route share code 8.
    atlas.put("/social/commentListAll", RouteMeta.build(RouteType.ACTIVITY, AllCommentActivity.class, "/social/commentlistall", "social", new HashMap<String, Integer>() {{put("postUserId", 8); put("commentId", 8); put("id", 8); put("serializable", 9); }}, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/dynamicDetailPage") != null) {
      throw new RuntimeException("duplicate path:/social/dynamicDetailPage");
    }
    // Passing null instead of a map declares no parameter types for the detail page. The same
    // holds for every route in this group that has no map.
    atlas.put("/social/dynamicDetailPage", RouteMeta.build(RouteType.ACTIVITY, SocialDetailActivity.class, "/social/dynamicdetailpage", "social", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/issuePage") != null) {
      throw new RuntimeException("duplicate path:/social/issuePage");
    }
    // The three issue pages, plain, product and taste, lead to three different publishing
    // activities and declare no parameters.
    atlas.put("/social/issuePage", RouteMeta.build(RouteType.ACTIVITY, PublishSocialActivity.class, "/social/issuepage", "social", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/issueProductPage") != null) {
      throw new RuntimeException("duplicate path:/social/issueProductPage");
    }
    atlas.put("/social/issueProductPage", RouteMeta.build(RouteType.ACTIVITY, PublishProductEvaluationActivity.class, "/social/issueproductpage", "social", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/issueTastePage") != null) {
      throw new RuntimeException("duplicate path:/social/issueTastePage");
    }
    atlas.put("/social/issueTastePage", RouteMeta.build(RouteType.ACTIVITY, PublishTasteEvaluationActivity.class, "/social/issuetastepage", "social", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/labelSelectPage") != null) {
      throw new RuntimeException("duplicate path:/social/labelSelectPage");
    }
    atlas.put("/social/labelSelectPage", RouteMeta.build(RouteType.ACTIVITY, PublishSocialLabelSelectActivity.class, "/social/labelselectpage", "social", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/labelSubPage") != null) {
      throw new RuntimeException("duplicate path:/social/labelSubPage");
    }
    // labelSubPage opens ParentLabelActivity, while labelSelectPage above opens the label-select
    // activity. The two labels are distinct exact keys.
    atlas.put("/social/labelSubPage", RouteMeta.build(RouteType.ACTIVITY, ParentLabelActivity.class, "/social/labelsubpage", "social", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/locationSelectPage") != null) {
      throw new RuntimeException("duplicate path:/social/locationSelectPage");
    }
    atlas.put("/social/locationSelectPage", RouteMeta.build(RouteType.ACTIVITY, LocationSelectActivity.class, "/social/locationselectpage", "social", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/productListPage") != null) {
      throw new RuntimeException("duplicate path:/social/productListPage");
    }
    // productListPage and tasteListPage declare the same two parameters, ammunitionId and
    // seriesId, with code 8. They lead to different activities.
    atlas.put("/social/productListPage", RouteMeta.build(RouteType.ACTIVITY, ProductSocialActivity.class, "/social/productlistpage", "social", new HashMap<String, Integer>() {{put("ammunitionId", 8); put("seriesId", 8); }}, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/report") != null) {
      throw new RuntimeException("duplicate path:/social/report");
    }
    atlas.put("/social/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/social/report", "social", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/tagDynamicPage") != null) {
      throw new RuntimeException("duplicate path:/social/tagDynamicPage");
    }
    atlas.put("/social/tagDynamicPage", RouteMeta.build(RouteType.ACTIVITY, LabelSocialActivity.class, "/social/tagdynamicpage", "social", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/tasteListPage") != null) {
      throw new RuntimeException("duplicate path:/social/tasteListPage");
    }
    atlas.put("/social/tasteListPage", RouteMeta.build(RouteType.ACTIVITY, TaskSocialActivity.class, "/social/tastelistpage", "social", new HashMap<String, Integer>() {{put("ammunitionId", 8); put("seriesId", 8); }}, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/topicApply") != null) {
      throw new RuntimeException("duplicate path:/social/topicApply");
    }
    // The topic routes apply, discover, history and square each map to their own activity and
    // declare no parameters.
    atlas.put("/social/topicApply", RouteMeta.build(RouteType.ACTIVITY, TopicSquareApplyActivity.class, "/social/topicapply", "social", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/topicDiscover") != null) {
      throw new RuntimeException("duplicate path:/social/topicDiscover");
    }
    atlas.put("/social/topicDiscover", RouteMeta.build(RouteType.ACTIVITY, DiscoverTopicActivity.class, "/social/topicdiscover", "social", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/topicHistory") != null) {
      throw new RuntimeException("duplicate path:/social/topicHistory");
    }
    atlas.put("/social/topicHistory", RouteMeta.build(RouteType.ACTIVITY, TopicSquareHistoryActivity.class, "/social/topichistory", "social", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/social/topicSquare") != null) {
      throw new RuntimeException("duplicate path:/social/topicSquare");
    }
    atlas.put("/social/topicSquare", RouteMeta.build(RouteType.ACTIVITY, TopicSquareActivity.class, "/social/topicsquare", "social", null, -1, Integer.MIN_VALUE));
    // topicSquare and topicSquare/topicCategory are separate exact keys, so registering one
    // neither blocks nor replaces the other. This is the only three-segment path in the group.
    if (atlas.get("/social/topicSquare/topicCategory") != null) {
      throw new RuntimeException("duplicate path:/social/topicSquare/topicCategory");
    }
    // Both segments of the stored path are lower-cased, /social/topicsquare/topiccategory, while
    // the group argument stays "social".
    atlas.put("/social/topicSquare/topicCategory", RouteMeta.build(RouteType.ACTIVITY, TopicSquareSortActivity.class, "/social/topicsquare/topiccategory", "social", null, -1, Integer.MIN_VALUE));
  }
}
