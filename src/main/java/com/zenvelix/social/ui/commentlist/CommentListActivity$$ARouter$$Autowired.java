/*
 * Fills CommentListActivity.mPostUserId from the launching intent's extra of the same name. The
 * field keeps its current value when there are no extras or no such key.
 */
package com.zenvelix.social.ui.commentlist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CommentListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentListActivity substitute = (CommentListActivity) target;
    substitute.mPostUserId = substitute.getIntent().getExtras() == null ? substitute.mPostUserId : substitute.getIntent().getExtras().getString("mPostUserId", substitute.mPostUserId);
  }
}
