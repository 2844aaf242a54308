package com.zenvelix.common.base;

import unnamed.IPresenterBase;

/**
 * Presenter 基接口
 */
public interface IBusinessPresenter extends IPresenterBase {




}
