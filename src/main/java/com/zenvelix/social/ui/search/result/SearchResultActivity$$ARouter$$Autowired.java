/*
 * Copies the "keyword", "type" and "sub_tab" string extras of the launching intent into a
 * SearchResultActivity's fields. A field keeps its current value when the intent has no extras or
 * lacks that key.
 */
package com.zenvelix.social.ui.search.result;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a SearchResultActivity; any other object fails this cast with a
    // ClassCastException.
    SearchResultActivity substitute = (SearchResultActivity)target;
    substitute.mKeyword = substitute.getIntent().getExtras() == null ? substitute.mKeyword : substitute.getIntent().getExtras().getString("keyword", substitute.mKeyword);
    substitute.mType = substitute.getIntent().getExtras() == null ? substitute.mType : substitute.getIntent().getExtras().getString("type", substitute.mType);
    substitute.subTab = substitute.getIntent().getExtras() == null ? substitute.subTab : substitute.getIntent().getExtras().getString("sub_tab", substitute.subTab);
    
  }
}
