/*
 * Copies the "id" string extra from the launching intent into the activity's mId field when
 * ARouter injects the activity.
 */
package com.zenvelix.message.ui.notify.ban;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class NotifyBanDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NotifyBanDetailsActivity substitute = (NotifyBanDetailsActivity)target;
    // With no extras, or when "id" is absent or null, mId keeps whatever value it already had.
    substitute.mId = substitute.getIntent().getExtras() == null ? substitute.mId : substitute.getIntent().getExtras().getString("id", substitute.mId);
  }
}
