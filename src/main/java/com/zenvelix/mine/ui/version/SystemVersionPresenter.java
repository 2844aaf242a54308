/*
 * Checks the server for a newer build. checkVersion sends a CheckApkVersionApi request carrying
 * the constant 2 and the current version code as a string, tied to the view's lifetime through
 * bindUntilDestroy. A build number above the installed version code opens the update dialog on the
 * view. An empty body, or a build that is equal or lower, shows an up-to-date toast, and any error
 * is logged and reported with a retry toast.
 */
package com.zenvelix.mine.ui.version;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.data.api.CheckApkVersionApi;
import com.zenvelix.mine.data.entity.UpdateApkBean;

import unnamed.ApiClient;
import unnamed.AppInfoUtil;
import io.reactivex.functions.Consumer;
import unnamed.Logger;
import unnamed.ObjectResponse;

public class SystemVersionPresenter extends BusinessPresenter<SystemVersionContract.View2> implements SystemVersionContract.IPresenter {

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    public void checkVersion() {
        ApiClient.execute(new CheckApkVersionApi(2, String.valueOf(AppInfoUtil.getVersionCode())).build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<UpdateApkBean>>() {
                    @Override
                    public void accept(ObjectResponse<UpdateApkBean> response) throws Exception {

                        UpdateApkBean apkBean = response.getBody();
                        if (apkBean != null) {
                            String title = apkBean.getVersion_title();
                            String desc = apkBean.getVersion_desc();
                            String link = apkBean.getVersion_link();
                            String num = apkBean.getVersion_num();
                            String version = apkBean.getVersion_build();
                            // Each flag is true when the raw value is 0, so show_tips 0 gives
                            // isShowTips true and 1 gives false; update_forced follows the same
                            // rule.
                            boolean isShowTips = apkBean.getShow_tips() == 0;
                            boolean isForcedUpdate = apkBean.getUpdate_forced() == 0;

                            // The comparison is numeric, so build "120" against installed code 118
                            // opens the dialog, while "118" shows the up-to-date toast.
                            if (Integer.valueOf(version) > AppInfoUtil.getVersionCode()) {
                                mView.showVersionDialog(title,desc,link,num,version, isShowTips, isForcedUpdate);
                            } else {
                                ToastUtils.showShort("已是最新版本");
                            }
                        } else {
                            ToastUtils.showShort("已是最新版本");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e("校验版本异常", throwable.toString());
                        ToastUtils.showShort("检查更新失败，请稍后重试");
                    }
                });
    }

}
