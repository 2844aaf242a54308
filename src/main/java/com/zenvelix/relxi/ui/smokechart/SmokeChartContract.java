/*
 * Declares the contract for the smoke chart screen: the view side receives chart series, summary
 * numbers, remark text and visibility flags pushed by the presenter, while the presenter side adds
 * nothing beyond its business base interface.
 */
package com.zenvelix.relxi.ui.smokechart;

import android.graphics.drawable.Drawable;

import com.zenvelix.common.base.IBusinessPresenter;

import java.util.List;

import unnamed.TrackedPage;

public interface SmokeChartContract {

    interface ChartView extends TrackedPage {

        void setChartData(List<String> label, List<String> data, List<String> date);

        void setPagerIcon(boolean visible, int smoke_daily_ic_pager_show);

        void setSmokeNumbers(String smokeNumber, String subSmokeTitleNumber, String subTarNumber, String subSecondSmokeNumber, String tvLike);

        void setLikeType(String string);

        void setContentRemark(boolean visible, String remark, Drawable drawable, boolean hasRetry);

        void setSettingNumVisible(boolean visible);
    }

    interface IPresenter extends IBusinessPresenter  {

    }
}
