/*
 * Shows a vertical list of challenge records whose rows are held by the presenter. initView gives
 * the adapter the presenter's own list object. The presenter fills that list and then calls
 * notifyDataChange to redraw, and the back button closes the screen.
 */
package com.zenvelix.social.ui.punchcard;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.ui.adapter.ChallengeRecordAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ChallengeRecordActivity extends BusinessMvpActivity<ChallengeRecordPresenter> implements ChallengeRecordContract.ChallengeRecordView{

    private ImageView mIvBack;
    private RecyclerView mRvList;

    private ChallengeRecordAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_challenge_record;
    }

    @Override
    public void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mRvList = findViewById(R.id.rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        // Relies on mPresenter being set before initView runs. The list passed here is the
        // presenter's live list, not one built by the activity.
        adapter = new ChallengeRecordAdapter(mPresenter.getRecordList());
        mRvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mIvBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void notifyDataChange() {
        // Full redraw. The presenter calls it once, after appending header, record and rule rows.
        adapter.notifyDataSetChanged();
    }
}
