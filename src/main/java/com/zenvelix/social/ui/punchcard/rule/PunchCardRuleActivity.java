/*
 * Shows a fixed, numbered list of four rule texts from string resources in a RecyclerView, and
 * closes when the back text is tapped. initView fills mList first and only then builds the adapter
 * over it. The back tap reaches onViewClicked through the companion binding class.
 */
package com.zenvelix.social.ui.punchcard.rule;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelix.common.base.BusinessActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

import java.util.ArrayList;
import java.util.List;

public class PunchCardRuleActivity extends BusinessActivity {

    private List<String> mList;
    private PunchCardRuleAdapter mAdapter;

    @BindView(R2.id.rv_view)
    RecyclerView mRvView;
    @BindView(R2.id.tv_member_title)
    TextView mTvMemberTitle;
    @BindView(R2.id.tv_back)
    TextView mTvBack;



    @Override
    public int getContentViewId() {
        return R.layout.social_activity_stop_smoke_rule;
    }

    @Override
    public void initView() {
        // The strings are added in display order, and the adapter numbers rows by this order, so
        // remark1 is shown as "1.".
        mList = new ArrayList<>();
        mList.add(getString(R.string.social_punch_card_rule_remark1));
        mList.add(getString(R.string.social_punch_card_rule_remark2));
        mList.add(getString(R.string.social_punch_card_rule_remark3));
        mList.add(getString(R.string.social_punch_card_rule_remark4));

        initAdapter();
    }

    @Override
    public void initListener() {

    }

    private void initAdapter() {
        mAdapter = new PunchCardRuleAdapter(mList);
        // With nested scrolling turned off, the list takes no part in scroll handling with any
        // scrolling parent in its layout.
        mRvView.setLayoutManager(new LinearLayoutManager(this));
        mRvView.setAdapter(mAdapter);
        mRvView.setNestedScrollingEnabled(false);
    }


    @OnClick(R2.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
