/*
 * Copies the type and userId intent extras into a FansActivity's public fields, using the current
 * field values as defaults so a missing extra, or a missing extras bundle, leaves that field
 * unchanged.
 */
package com.zenvelix.mine.ui.fans;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class FansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a FansActivity, or a ClassCastException is thrown.
    FansActivity substitute = (FansActivity)target;
    substitute.mType = substitute.getIntent().getExtras() == null ? substitute.mType : substitute.getIntent().getExtras().getString("type", substitute.mType);
    substitute.mUserId = substitute.getIntent().getExtras() == null ? substitute.mUserId : substitute.getIntent().getExtras().getString("userId", substitute.mUserId);
  }
}
