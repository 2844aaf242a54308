/*
 * Lets ARouter copy the launching intent's "blackId" string extra into the activity's blackId
 * field during injection.
 */
package com.zenvelix.mine.ui.blacklist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BlackListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BlackListActivity substitute = (BlackListActivity)target;
    // With no extras bundle, or no "blackId" key, the field keeps whatever value it already had.
    substitute.blackId = substitute.getIntent().getExtras() == null?(substitute.blackId):
        substitute.getIntent().getExtras().getString("blackId", substitute.blackId);
  }
}
