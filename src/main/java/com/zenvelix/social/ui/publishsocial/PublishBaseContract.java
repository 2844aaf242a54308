/*
 * Pairs a view interface, whose methods let a publish screen be told to enable its button, show
 * series, taste and label text, refresh, or close, with an empty presenter interface that only
 * inherits IBusinessPresenter.
 */
package com.zenvelix.social.ui.publishsocial;

import com.luck.picture.lib.entity.LocalMedia;
import com.zenvelix.common.base.IBusinessPresenter;

import unnamed.TrackedPage;

public interface PublishBaseContract {

    /**
     * Extends TrackedPage, so every screen implementing it is also a TrackedPage; the parameters
     * named spannableString are plain String values.
     */
    interface PublishView extends TrackedPage {

        /**
         * 设置发布按钮是否可用
         */
        void setPublishBtnEnable(boolean enabled);

        /**
         * 设置选择系列提示
         */
        void setSeriesText(String spannableString);

        /**
         * 设置口感维度提示
         */
        void setTasteText(String spannableString);

        /**
         * 通知口感维度刷新
         */
        void notifyTasteDimension();

        /**
         * 刷新按钮状态
         */
        void refreshBtnEnable();

        /**
         * 关闭当前页面
         */
        void finishCurrentPage();

        /**
         * 设置输入框内容文本
         */
        void setContent(String content);

        /**
         * 显示标签
         */
        void showLabelView();

        /**
         * 添加默认图片
         */
        void addDefaultImage(LocalMedia media);

        /**
         * 设置帖子标签显示
         */
        void setPostLabelShow(String label);
    }

    /**
     * Adds no members of its own; whatever a presenter must provide comes from IBusinessPresenter.
     */
    interface IPresenter extends IBusinessPresenter {

    }
}
