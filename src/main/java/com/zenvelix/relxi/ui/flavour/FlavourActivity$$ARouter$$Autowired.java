/*
 * Copies the launching intent's "type" int extra into FlavourActivity.mType. When the extra is
 * absent, the field keeps its current value. inject has to run before initView reads mType.
 */
package com.zenvelix.relxi.ui.flavour;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class FlavourActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FlavourActivity substitute = (FlavourActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
  }
}
