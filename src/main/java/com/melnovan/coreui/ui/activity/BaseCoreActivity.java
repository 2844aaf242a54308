package com.melnovan.coreui.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovan.coreui.R;
import com.melnovan.coreui.mvp.LifecycleTransformer;
import com.melnovan.coreui.ui.dialog.EDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;

import unnamed.BaseView;

/**
 * Activity基类. onCreate runs, in order: ARouter injection of the extras into @Autowired fields,
 * initParams, setContentView(getContentViewId()), ButterKnife binding, initStatusBar, beforeInitView,
 * initView and initListener.
 */
public abstract class BaseCoreActivity extends AppCompatActivity implements BaseView {

    /**
     * Emits once, in onDestroy; bindUntilDestroy completes the bound streams on it.
     */
    private final BehaviorSubject<Boolean> destroySignal = BehaviorSubject.create();
    private Unbinder unbinder;
    private EDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initParams();
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        beforeInitView(savedInstanceState);
        initView();
        initListener();
    }

    public abstract int getContentViewId();

    /**
     * Runs before the content view is set.
     */
    public void initParams() {
    }

    public void initStatusBar() {
    }

    /**
     * Runs once the views are bound, before initView.
     */
    protected void beforeInitView(Bundle savedInstanceState) {
    }

    public abstract void initView();

    public abstract void initListener();

    @Override
    public void showLoading() {
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new EDialog.Builder(this)
                    .setType(EDialog.Type.LOADING)
                    .setTitle(R.string.coreui_loading)
                    .build();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public Context getUIContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        return new LifecycleTransformer<>(destroySignal);
    }

    @Override
    protected void onDestroy() {
        destroySignal.onNext(true);
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
