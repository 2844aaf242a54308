/*
 * Copies launch-intent extras into the target activity's public fields: the serializable comment
 * entity under key "serializable", then three strings under "id", "commentId" and "postUserId".
 * Each string field keeps its current value when the intent carries no extras bundle or lacks that
 * key.
 */
package com.zenvelix.social.ui.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.zenvelix.social.data.entity.PostCommentEntity;

import com.alibaba.android.arouter.launcher.ARouter;

public class AllCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllCommentActivity substitute = (AllCommentActivity)target;
    // getSerializableExtra gives null when the key is absent, so mByPostsIdBean may be null; the
    // activity checks for that before using it.
    substitute.mByPostsIdBean = (PostCommentEntity) substitute.getIntent().getSerializableExtra("serializable");
    substitute.mId = substitute.getIntent().getExtras() == null ? substitute.mId : substitute.getIntent().getExtras().getString("id", substitute.mId);
    substitute.mCommentId = substitute.getIntent().getExtras() == null ? substitute.mCommentId : substitute.getIntent().getExtras().getString("commentId", substitute.mCommentId);
    substitute.mPostUserId = substitute.getIntent().getExtras() == null ? substitute.mPostUserId : substitute.getIntent().getExtras().getString("postUserId", substitute.mPostUserId);
  }
}
