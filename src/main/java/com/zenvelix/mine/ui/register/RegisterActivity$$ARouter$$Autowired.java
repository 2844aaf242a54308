/*
 * Fills RegisterActivity.mJumpSource from the launching intent's "jumpSource" extra. It keeps the
 * field's current value when the intent has no extras or lacks that key, and it also looks up
 * ARouter's SerializationService into a field.
 */
package com.zenvelix.mine.ui.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterActivity substitute = (RegisterActivity)target;
    substitute.mJumpSource = substitute.getIntent().getExtras() == null ? substitute.mJumpSource : substitute.getIntent().getExtras().getString("jumpSource", substitute.mJumpSource);
  }
}
