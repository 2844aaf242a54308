/*
 * Toggles a derail flag that is stored locally for each user. Views are bound by ButterKnife. Each
 * tap that passes the throttle reads the stored flag, records an analytics event with the new
 * state, swaps the icon, saves the inverted flag and posts a DerailEvent carrying it.
 */
package com.zenvelix.mine.ui.setting.relxiset;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelix.common.base.BusinessActivity;
import com.zenvelix.common.event.AppEventManager;
import com.zenvelix.common.event.DerailEvent;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;

import unnamed.ClickThrottle;
import unnamed.AppSpCache;
import unnamed.SensorsAnalytics;
import unnamed.UserPrefs;

public class RelxiSetActivity extends BusinessActivity {
    @BindView(R2.id.iv_derail_open)
    ImageView mIvDerailOpen;

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_relxi_set;
    }

    @Override
    public void initView() {
        // The flag is keyed by the current user's id, so each account keeps its own setting.
        boolean derailFlag = AppSpCache.isRelxiDerailEnabled(UserPrefs.getId2());
        mIvDerailOpen.setImageResource(derailFlag ? R.mipmap.mine_icon_derail_open : R.mipmap.mine_icon_derail_close);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R2.id.iv_derail_open)
    public void onViewClicked() {
        // Ignores taps that ClickThrottle reports as too quick.
        if (ClickThrottle.isFastClick()) {
            return;
        }

        boolean derailFlag = AppSpCache.isRelxiDerailEnabled(UserPrefs.getId2());
        // The event value names the action being taken, which is the opposite of the current flag.
        SensorsAnalytics.eventBuilder().put("relxi_function_on_or_off", derailFlag ? "关闭" : "开启")
                .track2("relxi_function_state");
        mIvDerailOpen.setImageResource(derailFlag ? R.mipmap.mine_icon_derail_close : R.mipmap.mine_icon_derail_open);
        AppSpCache.setRelxiDerailFlag(UserPrefs.getId2(), !derailFlag);
        AppEventManager.getInstance().postDerailEvent(new DerailEvent(!derailFlag));
    }
}
