/*
 * MVP contract for the welfare center page. IView receives the header data as separate callbacks
 * for user info, welfare entries, activity notices and banners, plus a signal that refreshing has
 * ended. IPresenter adds nothing to IBusinessPresenter.
 */
package com.cynolio.relx.relx.ui.welfare.center;

import com.zenvelix.common.base.IBusinessPresenter;
import com.cynolio.relx.relx.bean.api.WelfareCenterHeaderApi;

import java.util.List;

import unnamed.TrackedPage;

public interface WelfareCenterContract {

    interface IView extends TrackedPage {
        /**
         * 展示用户信息
         *
         * @param userInfo userInfo
         */
        void showUserInfo(WelfareCenterHeaderApi.Entity.UserInfoBean userInfo);

        void showWelfareList(List<WelfareCenterHeaderApi.Entity.BannerBean> list);

        void finishRefresh();

        void showActivityNotices(List<WelfareCenterHeaderApi.Entity.ActivityNoticeBean> list);

        void showBanners(List<WelfareCenterHeaderApi.Entity.BannerBean> list);
    }

    interface IPresenter extends IBusinessPresenter {
    }

}
