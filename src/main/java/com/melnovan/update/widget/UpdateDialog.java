/*
 * A centered popup that shows an app update's name and notes, downloads the APK when asked and
 * then installs it. Builder-style setters fill the views and store the URL and thread count before
 * the dialog is shown. A tap on start reads the status field to pick a branch: start a download,
 * retry after a failure, or install the finished file. The download callback drives the dialog by
 * updating status, the progress bar, the button label and apkFile, which the install branch later
 * reads. Closing cancels any running task.
 */
package com.melnovan.update.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.melnovan.update.R;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;

import unnamed.ApkInstaller;
import unnamed.DownloadExecutor;
import unnamed.DownloadTask;
import unnamed.Logger;
import unnamed.UploadCallback;

public class UpdateDialog extends BasePopupWindow implements View.OnClickListener {

    private TextView nameText;
    private TextView contentText;

    private NumberProgressBar progressBar;
    private TextView startButton;
    private ImageView closeButton;
    private String downloadUrl;
    Context context;
    DownloadTask downloadTask;
    File apkFile;
    /**
     * Set only by setThreadCount; it stays 0 if never set or unparsable and is passed unchanged to
     * the download builder.
     */
    private int threadCount;
    /* -1: not started, 8: download finished, 16: download failed */
    private int status = -1;

    /**
     * The views are looked up right after super, which builds the layout from onCreatePopupView,
     * so the setters can use them directly.
     */
    public UpdateDialog(Context context) {
        super(context);
        this.context = context;
        nameText = findViewById(R.id.tv_dialog_update_name);
        contentText = findViewById(R.id.tv_dialog_update_content);
        progressBar = findViewById(R.id.pb_dialog_update_progress);
        startButton = findViewById(R.id.tv_dialog_update_start);
        closeButton = findViewById(R.id.iv_dialog_update_close);
        startButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.update_dialog);
    }

    public UpdateDialog setUpdateName(CharSequence name) {
        if (!TextUtils.isEmpty(name)) {
            nameText.setText(name);
        }
        return this;
    }

    /**
     * Any parse failure, such as null or "abc", falls back to 0 rather than throwing.
     */
    public UpdateDialog setThreadCount(String threadCountStr) {
        try {
            this.threadCount = Integer.parseInt(threadCountStr);
        } catch (Exception e) {
            this.threadCount = 0;
        }
        return this;
    }

    /**
     * Only null hides the text view; an empty string keeps it visible but blank.
     */
    public UpdateDialog setContent(CharSequence content) {
        contentText.setText(content);
        contentText.setVisibility(content == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Force mode hides the close icon and swallows the back key, so neither can dismiss the popup;
     * passing false only shows the icon and does not undo an earlier true.
     */
    public UpdateDialog setForceUpdate(boolean forceUpdate) {
        closeButton.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        if (forceUpdate) {
            // The root view needs focus in touch mode for its key listener to receive the back
            // press, while the window itself is made unfocusable and ignores outside touches.
            getRootView().setFocusable(true);
            /* 设置获得点击事件焦点 */
            getRootView().setFocusableInTouchMode(true);
            getPopupWindow().setFocusable(false);
            getPopupWindow().setOutsideTouchable(false);
            getRootView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        return this;
    }

    public UpdateDialog setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            if (downloadTask != null) {
                downloadTask.cancel();
            }
            dismiss();
        } else if (v == startButton) {

            // Status 8 installs and returns; 16 (failed) and -1 (not started) break out to build a
            // new download; any other value only tracks the click and returns.
            switch (this.status) {
                case 8: {
                    // The authority is the package name plus a fixed suffix, so it has to match a
                    // FileProvider declared for the app.
                    ApkInstaller.install(context, apkFile, getContext().getPackageName() + ".RelxAppUpdateFileProvider");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                case 16: {
                    break;
                }
                case -1: {
                    break;
                }

                default: {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }
            // Each pass builds a new task and replaces the reference that close cancels; the old
            // file is deleted and the download is saved as app.apk.
            downloadTask = new DownloadTask.Builder().setUrl(downloadUrl).setDeleteOld(true).setForce(false).setThreadCount(threadCount).setFileName("app.apk").setAutoOpen(true).build(getContext());
            downloadTask.setExecutor(DownloadExecutor.get()).setCallback(new UploadCallback() {
                @Override
                public void onResult(boolean isConnected) {
                    if (isConnected) {
                        ToastUtils.showShort("已经在下载中,请勿重复下载。");
                    }
                }

                @Override
                public void onMessage(String msg) {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.VISIBLE);
                    startButton.setText(R.string.update_dialog_update_status_running);

                }

                @Override
                public void onProgress(long progress, long max, boolean isConnected) {
                    if (isConnected) {
                        // Float math keeps long division from truncating to 0: 512 of 2048 gives
                        // 0.25 * 100 = 25.
                        int rate = Math.round(progress * 1F / max * 100);
                        Logger.d("UpdateDialog", rate);
                        progressBar.setProgress(rate);
                    }
                }

                @Override
                public void onFile(File file) {
                    // Storing the file with status 8 makes the next start tap install it instead
                    // of downloading again.
                    status = 8;
                    progressBar.setVisibility(View.INVISIBLE);
                    startButton.setText(R.string.update_dialog_update_status_successful);
                    apkFile = file;
                }

                @Override
                public void onError(Exception e) {
                    // Status 16 lets the next start tap fall through and retry the download.
                    status = 16;
                    progressBar.setVisibility(View.INVISIBLE);
                    startButton.setText(R.string.update_dialog_update_status_failed);

                }

                @Override
                public void onStart() {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });

            downloadTask.start();


        }
        // Reached after close or after starting a download; the branches that return early track
        // the click themselves, so each click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

}
