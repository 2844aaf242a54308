/*
 * Copies the "title" and "url" string extras from the launching intent into the web activity's
 * title and address fields. When there are no extras or a key is absent, the field keeps the value
 * it already had.
 */
package com.cynolio.relx.relx.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CommonWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonWebActivity substitute = (CommonWebActivity)target;
    // getString with the field as the default means a missing key never overwrites the field with
    // null. The null check on getExtras covers an intent that has no bundle at all.
    substitute.mTitle = substitute.getIntent().getExtras() == null ? substitute.mTitle : substitute.getIntent().getExtras().getString("title", substitute.mTitle);
    substitute.internet = substitute.getIntent().getExtras() == null ? substitute.internet : substitute.getIntent().getExtras().getString("url", substitute.internet);
  }
}
