package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvelix.social.ui.punchcard.ChallengeRecordActivity;
import com.zenvelix.social.ui.punchcard.NewCheckInCardActivity;
import com.zenvelix.social.ui.punchcard.patch.PatchSignActivity;
import com.zenvelix.social.ui.punchcard.rule.PunchCardRuleActivity;

import java.util.Map;

/**
 * Registers four "card" routes. Map keys keep mixed case while each RouteMeta stores the
 * lower-cased path, so renaming a route means changing both strings.
 */
public class ARouter$$Group$$social$$card implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes are checked one at a time, so a duplicate here throws before the later three routes are
    // added.
    if (atlas.get("/card/challengeRecordPage") != null) {
      throw new RuntimeException("duplicate path:/card/challengeRecordPage");
    }
    atlas.put("/card/challengeRecordPage", RouteMeta.build(RouteType.ACTIVITY, ChallengeRecordActivity.class, "/card/challengerecordpage", "card", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/card/patchSignPage") != null) {
      throw new RuntimeException("duplicate path:/card/patchSignPage");
    }
    atlas.put("/card/patchSignPage", RouteMeta.build(RouteType.ACTIVITY, PatchSignActivity.class, "/card/patchsignpage", "card", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/card/pushCardRulePage") != null) {
      throw new RuntimeException("duplicate path:/card/pushCardRulePage");
    }
    atlas.put("/card/pushCardRulePage", RouteMeta.build(RouteType.ACTIVITY, PunchCardRuleActivity.class, "/card/pushcardrulepage", "card", null, -1, Integer.MIN_VALUE));
    if (atlas.get("/card/pushCardPage") != null) {
      throw new RuntimeException("duplicate path:/card/pushCardPage");
    }
    atlas.put("/card/pushCardPage", RouteMeta.build(RouteType.ACTIVITY, NewCheckInCardActivity.class, "/card/pushcardpage", "card", null, -1, Integer.MIN_VALUE));
  }
}
