/*
 * Base presenter whose view must implement TrackedPage; init hands the bundle to BasePresenter
 * first, then writes a log line tagged with this class's full name.
 */
package com.zenvelix.common.base;

import android.os.Bundle;

import com.melnovan.coreui.mvp.BasePresenter;

import unnamed.Logger;
import unnamed.TrackedPage;

/**
 * 业务封装Presenter基类
 */
public abstract class BusinessPresenter<V extends TrackedPage> extends BasePresenter<V> implements IBusinessPresenter {


    private static final String className = BusinessPresenter.class.getName();

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        Logger.log(className, "business presenter init");
    }



}
