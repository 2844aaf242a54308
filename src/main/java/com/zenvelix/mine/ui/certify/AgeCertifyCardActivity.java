/*
 * Shows the card page after a successful age certification and receives the card image URL from
 * its presenter through showQuerySuccess. The back button closes the page. The confirm button
 * opens the page keyed "PAGE_SOCIAL" through the login manager's navigator, unless the activity is
 * already finishing. Both click handlers report the click to Sensors Analytics on every path.
 */
package com.zenvelix.mine.ui.certify;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.widget.NiceImageView2;
import com.zenvelix.mine.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.GlideUtils;
import unnamed.LoginManager;

/**
 * 描述：认证成功名片页面
 */
public class AgeCertifyCardActivity extends BusinessMvpActivity<AgeCertifyCardPresenter> implements AgeCertifyCardContract.AgeCertifyCardView {

    private NiceImageView2 mNvPic;
    private ImageView mIvBack;
    private TextView mTvOk;

    @Override
    public void initView() {
        // These fields are set here and dereferenced by initListener and showQuerySuccess, so the
        // lookups must happen before either of them runs.
        mNvPic = (NiceImageView2) findViewById(R.id.nv_pic);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvOk = (TextView) findViewById(R.id.tv_ok);
    }

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_age_certify_card;
    }

    @Override
    public void initListener() {
        mIvBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mTvOk.setOnClickListener(view -> {
            // A tap while the page is finishing skips navigation but still records the click.
            if (isFinishing()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The false argument is passed straight to the navigator together with this activity
            // and the page key.
            LoginManager.getNavigator().jumpToPage(this, "PAGE_SOCIAL", false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });
    }

    @Override
    public void showQuerySuccess(String imgUrl) {
        // A null or empty URL hides the image, because the card may not exist; otherwise the image
        // is loaded as a circle with the default avatar resource.
        if (!TextUtils.isEmpty(imgUrl)) {
            mNvPic.setVisibility(View.VISIBLE);
            GlideUtils.loadCircleImageWithRes(imgUrl, mNvPic,R.mipmap.common_icon_default_avatar);
        } else {
            mNvPic.setVisibility(View.GONE);
        }
    }
}
