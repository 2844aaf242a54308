package com.melnovan.coreui.mvp;

import android.os.Bundle;

import com.melnovan.coreui.ui.activity.BaseCoreActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import unnamed.BaseView;

/**
 * MVP Activity基类. The presenter is made from the class given as P (it needs a no-argument
 * constructor) once the views are bound, attached to this page and given the intent extras
 * (init, readArguments, parseArguments, onCreate, initData) before initView; setupTitle,
 * onViewCreated, initListener(Bundle), onStart(Bundle) and loadData(Bundle) follow initListener. A subclass that gives no P has no presenter. The presenter
 * then follows this page's onResume, onPause, onStop, onSaveInstanceState and onDestroy; its no-argument onStart is
 * left alone (presenters take their start in onStart(Bundle), and some have an onStart of a listener they implement).
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseCoreActivity {

    protected P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void beforeInitView(Bundle savedInstanceState) {
        super.beforeInitView(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            Bundle extras = getIntent().getExtras();
            mPresenter.attachView((BaseView) this);
            mPresenter.init(extras);
            mPresenter.readArguments(extras);
            mPresenter.parseArguments(extras);
            mPresenter.onCreate(extras);
            mPresenter.initData(extras);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter != null) {
            Bundle extras = getIntent().getExtras();
            mPresenter.setupTitle(extras);
            mPresenter.onViewCreated(extras);
            mPresenter.initListener(extras);
            mPresenter.onStart(extras);
            mPresenter.loadData(extras);
        }
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        Class<?> type = getClass();
        while (type != null && type != BaseMvpActivity.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (argument instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) argument)) {
                        try {
                            Constructor<?> constructor = ((Class<?>) argument).getDeclaredConstructor();
                            constructor.setAccessible(true);
                            return (P) constructor.newInstance();
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException("cannot create presenter " + argument, e);
                        }
                    }
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) mPresenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) mPresenter.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPresenter != null) mPresenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
