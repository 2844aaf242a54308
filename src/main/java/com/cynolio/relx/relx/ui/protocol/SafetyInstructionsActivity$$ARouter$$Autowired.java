/*
 * Fills SafetyInstructionsActivity.mType from the launching intent's "type" string extra through
 * ARouter injection. When there are no extras or the key is absent, the field keeps its current
 * value, because that value is also the default passed to getString.
 */
package com.cynolio.relx.relx.ui.protocol;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SafetyInstructionsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // 实例
    SafetyInstructionsActivity substitute = (SafetyInstructionsActivity)target;
    if (substitute.getIntent().getExtras() ==  null) {
      substitute.mType = substitute.mType;
    } else {
      substitute.mType = substitute.getIntent().getExtras().getString("type", substitute.mType);
    }
  }
}
