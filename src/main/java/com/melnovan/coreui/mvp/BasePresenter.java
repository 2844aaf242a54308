package com.melnovan.coreui.mvp;

import android.os.Bundle;

import unnamed.BaseView;

/**
 * Presenter基类: holds the page it drives and receives the page's lifecycle. Every Bundle hook
 * except onSaveInstanceState receives the page's arguments (intent extras for an activity,
 * arguments for a fragment).
 */
public abstract class BasePresenter<V extends BaseView> {

    /**
     * The attached page; view and mView are the same object, both names are used by presenters.
     */
    protected V view;
    protected V mView;

    public void attachView(V view) {
        this.view = view;
        this.mView = view;
    }

    public void detachView() {
        this.view = null;
        this.mView = null;
    }

    public void init(Bundle bundle) {
    }

    public void readArguments(Bundle arguments) {
    }

    public void parseArguments(Bundle arguments) {
    }

    public void onCreate(Bundle bundle) {
    }

    public void initData(Bundle bundle) {
    }

    public void setupTitle(Bundle arguments) {
    }

    public void onViewCreated(Bundle bundle) {
    }

    public void initListener(Bundle bundle) {
    }

    public void onStart(Bundle bundle) {
    }

    public void loadData(Bundle bundle) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
