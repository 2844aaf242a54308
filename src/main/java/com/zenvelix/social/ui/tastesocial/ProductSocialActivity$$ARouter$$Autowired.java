/*
 * Copies the seriesId and ammunitionId intent extras into a ProductSocialActivity's fields during
 * ARouter injection. initView reads mAmmunitionId, so injection must come first.
 */
package com.zenvelix.social.ui.tastesocial;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ProductSocialActivity$$ARouter$$Autowired implements ISyringe {
    
    private SerializationService serializationService;
    
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ProductSocialActivity substitute = (ProductSocialActivity) target;
        // With no extras, both fields keep their values. A missing key also keeps the current
        // value, because that value is the getString default; for example, extras holding only
        // seriesId leave mAmmunitionId unchanged.
        substitute.mSeriesId = substitute.getIntent().getExtras() == null ? substitute.mSeriesId : substitute.getIntent().getExtras().getString("seriesId", substitute.mSeriesId);
        substitute.mAmmunitionId = substitute.getIntent().getExtras() == null ? substitute.mAmmunitionId : substitute.getIntent().getExtras().getString("ammunitionId", substitute.mAmmunitionId);
    }
}
