/*
 * Shows the installed version name and, when MineConstants.HAS_NEW_VERSION is set, a new-version
 * marker. A tap on the update row asks SystemVersionPresenter to check the server, and the
 * presenter answers through showVersionDialog, which opens an UpdateDialog. startDownload builds a
 * separate AppDownloader that shows a notification, saves the package as app.apk, resumes partial
 * downloads and installs when it finishes.
 */
package com.zenvelix.mine.ui.version;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.update.widget.UpdateDialog;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;
import com.zenvelix.mine.constants.MineConstants;

import java.io.File;

import unnamed.AppDownloader;
import unnamed.AppInfoUtil;
import unnamed.ClickThrottle;
import unnamed.DownloadExecutors;
import unnamed.UploadCallback;

/**
 * 系统版本
 */
public class SystemVersionActivity extends BusinessMvpActivity<SystemVersionPresenter> implements SystemVersionContract.View2 {

    @BindView(R2.id.tv_app_version)
    TextView mTvAppVersion;
    @BindView(R2.id.tv_app_setting_new)
    TextView mTvAppSettingNew;

    String mVersion;

    AppDownloader mAppUpdater;

    @Override
    public void initView() {
        // The prefix is joined without a separator, so a version name of 1.2.0 shows as
        // version1.2.0.
        mVersion = "version" + AppInfoUtil.getVersionName();
        mTvAppVersion.setText(mVersion);

        //是否有新版本
        if (MineConstants.HAS_NEW_VERSION) {
            mTvAppSettingNew.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
            // shift between the two cases.
            mTvAppSettingNew.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_system_version;
    }

    @Override
    public void initStatusBar() {
        // Gives a white status bar with dark icons, and fitsSystemWindows pads the content so it
        // sits below the status bar instead of under it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.mine_color_FFFFFF)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initListener() {

    }

    @OnClick(R2.id.llyt_version_update)
    public void onViewClicked() {

        // When ClickThrottle reports a fast click, the tap is dropped and no check request goes
        // out.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        mPresenter.checkVersion();
    }

    @Override
    public void showVersionDialog(String title, String desc, String link, String num, String version,
                                  boolean isShowTips, boolean isForcedUpdate) {

        // Each call creates and shows a new UpdateDialog, and isForcedUpdate is passed to
        // setForceUpdate exactly as the presenter computed it.
        new UpdateDialog(this)
                .setUpdateName(title)
                .setForceUpdate(isForcedUpdate)
                .setContent(desc)
                .setDownloadUrl(link)
                .show();
    }

    public void startDownload(String downloadUrl) {
        // Each call replaces mAppUpdater with a new downloader, and resume lets an interrupted
        // app.apk continue instead of starting over.
        mAppUpdater = new AppDownloader.Builder()
                .setDownloadUrl(downloadUrl)
                .setShowNotification(true)
                .setAutoInstall(true)
                .setNotificationId(69)
                .setFileName("app.apk")
                .setResumeEnabled(true)//断点续传
                .build(this);
        mAppUpdater.setExecutor(DownloadExecutors.create())
                .setCallback(new UploadCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(long progress, long total, boolean isChunked) {

                    }

                    @Override
                    public void onFile(File file) {

                    }

                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onMessage(String msg) {

                    }

                    @Override
                    public void onResult(boolean downloading) {
                        // onResult(true) is answered with a toast saying a download is already in
                        // progress.
                        if (downloading) {
                            ToastUtils.showShort("已经在下载中,请勿重复下载。");
                        }
                    }
                });
        mAppUpdater.start();
    }
}
