/*
 * Shows the skin list as a two-column grid with pull-to-refresh and load-more, and hands both
 * gestures and every resume to the presenter, which pages the list and passes back the same
 * adapter each time. The presenter also drives the dialogs here: download progress, a confirmation
 * before downloading off Wi-Fi, and an unlock tip. Popups are anchored to the skin grid view. The
 * confirmation dialog's two exits decide whether the presenter downloads the selected skin or
 * restores the previous one.
 */
package com.zenvelix.relxi.ui.skin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.dialog.NetWorkConfirmDialog;
import com.zenvelix.relxi.dialog.SkinDownLoadDialog;
import com.zenvelix.relxi.dialog.SkinUnlockDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 皮肤页面
 */
public class SkinActivity extends BusinessMvpActivity<SkinPresenter> implements SkinContract.SkinView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.rv_skins)
    RecyclerView rvSkins;
    @BindView(R.id.sl_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created on the first progress call and reused for the rest of the screen's life, so one
     * popup carries the progress of every download.
     */
    private SkinDownLoadDialog dialog;

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public int getContentViewId() {
        return R.layout.relxi_activity_skin;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        rvSkins.setLayoutManager(new GridLayoutManager(this, 2));
        // Both gestures go to the presenter, which resets to page 1 or advances the page and
        // answers through showSkinList.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadFirstPage();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadNextPage();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded every time the screen returns to the front, including the first
        // start, so the list is fetched here rather than in initView.
        mPresenter.loadFirstPage();
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.tv_start)
    public void onStartClick() {
        finish();
    }

    @Override
    public void showSkinList(RecyclerView.Adapter adapter) {
        // One method answers both refresh and load-more, so both indicators are stopped whichever
        // one was running.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // The presenter passes the same adapter for every page, so it is attached once and later
        // calls only refresh it.
        if (rvSkins.getAdapter() == null) {
            rvSkins.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDownLoading(String progress, boolean isStart) {
        if (dialog == null) {
            dialog = new SkinDownLoadDialog(this);
        }
        // Only a closed dialog reacts to isStart: a start opens it, and a progress call that
        // arrives while it is closed does not reopen it. An open dialog just gets the new text.
        if (!dialog.isShowing()) {
            if (isStart) {
                dialog.show(rvSkins);
            } else {
                dialog.dismiss();
            }
        }
        dialog.setProgressText(progress);
    }

    @Override
    public void hideDownLoading() {
        if (dialog != null) {
            dialog.hide(true);
        }
    }

    public View getRecyclerView() {
        return rvSkins;
    }

    @Override
    public void showNetWorkConfirmDialog(boolean isUpdate) {
        // No popup is shown over a screen that is already closing.
        if(this.isFinishing()){
            return;
        }
        final NetWorkConfirmDialog netWorkConfirmDialog = new NetWorkConfirmDialog(this);
        netWorkConfirmDialog.setOnClickOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the dismiss listener first keeps this dismissal from running
                // restoreSelectedSkin, so an accepted download does not undo the selection it is
                // about to apply.
                netWorkConfirmDialog.setOnDismissListener(null);
                netWorkConfirmDialog.dismiss();
                mPresenter.downloadSelectedSkin(isUpdate);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Closed any other way, the download is declined.
        netWorkConfirmDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPresenter.restoreSelectedSkin();
            }
        });
        netWorkConfirmDialog.show(rvSkins);
    }

    @Override
    public void showUnLockSkinDialog(String unlockTip, String unlockRuleTarget) {
        if(this.isFinishing()){
            return;
        }
        SkinUnlockDialog skinUnlockDialog = new SkinUnlockDialog(this, unlockTip, unlockRuleTarget);
        skinUnlockDialog.show(rvSkins);
    }
}
