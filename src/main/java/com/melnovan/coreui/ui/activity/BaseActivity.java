package com.melnovan.coreui.ui.activity;

/**
 * 无Presenter页面的Activity基类
 */
public abstract class BaseActivity extends BaseCoreActivity {
}
