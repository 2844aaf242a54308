/*
 * Fills UserDynamicActivity.mUserId from the launching intent's "userId" extra, keeping the
 * field's current value when the intent has no extras or no such key.
 */
package com.zenvelix.social.ui.userdynamic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class UserDynamicActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a UserDynamicActivity, or the cast throws.
    UserDynamicActivity substitute = (UserDynamicActivity)target;
    substitute.mUserId = substitute.getIntent().getExtras() == null ? substitute.mUserId : substitute.getIntent().getExtras().getString("userId", substitute.mUserId);
  }
}
