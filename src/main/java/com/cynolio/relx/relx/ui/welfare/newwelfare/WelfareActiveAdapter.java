/*
 * Binds activity icons for the welfare center: the icon with a placeholder, a name shortened for
 * display, and a click handler that routes to the activity and records an analytics event.
 */
package com.cynolio.relx.relx.ui.welfare.newwelfare;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.WelfareActiveBean;

import java.util.List;

import unnamed.GlideUtils;
import unnamed.RouterUtils;
import unnamed.SensorsAnalytics;

public class WelfareActiveAdapter extends BaseQuickAdapter<WelfareActiveBean, BaseViewHolder> {
    public WelfareActiveAdapter(List<WelfareActiveBean> data) {
        super(R.layout.item_welfare_active, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareActiveBean item) {
        GlideUtils.loadImageWithPlaceholder((Object) item.getIconUrl(), (ImageView) helper.getView(R.id.iv_active), R.mipmap.icon_welware_place_hold);
        if (TextUtils.isEmpty(item.getName())) {
            // A null or empty name hides the label; the else branch shows it again because rows
            // are recycled.
            helper.setVisible(R.id.tv_active_name, false);
        } else {
            helper.setVisible(R.id.tv_active_name, true);
            // Names longer than six characters show only their first five, so "ABCDEFG" becomes
            // "ABCDE", while a six-character name is shown whole.
            helper.setText(R.id.tv_active_name, item.getName().length() > 6 ? item.getName().substring(0, 5) : item.getName());
        }

        helper.itemView.setOnClickListener(view -> onActiveClick(item, view));
    }

    private static void onActiveClick(WelfareActiveBean bean, View v) {
        // Navigation and the welfare_icon_click event happen only when the route is non-empty; the
        // click is reported to the analytics SDK in every case.
        if (null != bean && !TextUtils.isEmpty(bean.getRoute())) {
            RouterUtils.navigate(bean.getRoute());
            ((SensorsAnalytics.EventBuilder) SensorsAnalytics.eventBuilder().put("icon_detail",bean.getName())).track("welfare_icon_click");
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
