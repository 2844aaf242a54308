/*
 * Fills CityPickerActivity's mCityName and mCode from the launching intent's "city" and "code"
 * string extras.
 */
package com.zenvelix.social.ui.publishsocial.citypicker;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CityPickerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CityPickerActivity substitute = (CityPickerActivity)target;
    // When there are no extras, or a key is missing, the field keeps the value it already had.
    substitute.mCityName = substitute.getIntent().getExtras() == null ? substitute.mCityName : substitute.getIntent().getExtras().getString("city", substitute.mCityName);
    substitute.mCode = substitute.getIntent().getExtras() == null ? substitute.mCode : substitute.getIntent().getExtras().getString("code", substitute.mCode);
  }
}
