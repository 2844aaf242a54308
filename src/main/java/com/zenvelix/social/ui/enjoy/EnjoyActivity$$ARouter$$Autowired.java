/*
 * Copies the optional "tab" string extra from the launching intent into EnjoyActivity.mTab. The
 * field keeps its current value when the intent has no extras or lacks that key, because that
 * value is also the default passed to getString.
 */
package com.zenvelix.social.ui.enjoy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class EnjoyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EnjoyActivity substitute = (EnjoyActivity)target;
    substitute.mTab = substitute.getIntent().getExtras() == null ? substitute.mTab : substitute.getIntent().getExtras().getString("tab", substitute.mTab);
  }
}
