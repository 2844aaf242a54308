/*
 * Copies the "url" and "type" intent extras into the public mUrl and mType fields of the
 * IntegralProductDetailActivity passed to inject.
 */
package com.cynolio.relx.relx.ui.welfare.product;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class IntegralProductDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntegralProductDetailActivity substitute = (IntegralProductDetailActivity)target;
    // If the intent has no extras, or the key is absent or null, Bundle.getString returns the
    // default, so the field keeps its current value.
    substitute.mUrl = substitute.getIntent().getExtras() == null ? substitute.mUrl : substitute.getIntent().getExtras().getString("url", substitute.mUrl);
    substitute.mType = substitute.getIntent().getExtras() == null ? substitute.mType : substitute.getIntent().getExtras().getString("type", substitute.mType);
  }
}
