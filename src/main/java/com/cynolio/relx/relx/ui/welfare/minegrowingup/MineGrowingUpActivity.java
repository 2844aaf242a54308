/*
 * Shows the user's growth level: avatar, level number, a tip on the experience needed to level up,
 * a weighted progress bar and a task list. initView binds the views and hides the header level
 * label. initListener opens the level instruction dialog from the rule text and closes the screen
 * from the back icon. The presenter pushes data in through showUserView and showTaskList.
 * showTaskList reads the task list back from the presenter, builds the adapter once and reuses it
 * on later refreshes.
 */
package com.cynolio.relx.relx.ui.welfare.minegrowingup;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.widget.NiceImageView2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.api.UserGrowingUpBean;
import com.cynolio.relx.relx.dialog.LevelInstructionDialog;
import com.cynolio.relx.relx.view.ShadowGroupListView;

import unnamed.GlideUtils;
import unnamed.GrowingUpTaskAdapter;

/**
 * 我的成长值
 */
public class MineGrowingUpActivity extends BusinessMvpActivity<MineGrowingUpPresenter> implements MineGrowingUpContract.MineGrowingUpView {

    private static final String TAG = MineGrowingUpActivity.class.getSimpleName();

    private ShadowGroupListView mShList;
    private TextView mTvUserLevel;
    private TextView mTvUpdateTips;
    private NiceImageView2 mNvPic;
    private TextView mTvRule;
    private TextView mTvHeadLevel;
    private TextView mTvTaskTitle;
    private View mViewProgress;
    private View mViewSpace;
    private ImageView mIvBack;
    /**
     * Stays null until the first non-empty task list arrives; after that it is reused and only
     * notified of changes.
     */
    private GrowingUpTaskAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.app_activity_minegrowingup;
    }

    @Override
    public void initView() {
        mShList = findViewById(R.id.shadow_list);
        mTvUserLevel = findViewById(R.id.tv_user_level);
        mNvPic = findViewById(R.id.nv_pic);
        mTvRule = findViewById(R.id.tv_coin_rule);
        mTvHeadLevel = findViewById(R.id.tv_level);
        mTvHeadLevel.setVisibility(View.GONE);
        mTvUpdateTips = findViewById(R.id.tv_update_tips);
        mTvTaskTitle = findViewById(R.id.tv_task_title);
        mViewProgress = findViewById(R.id.view_progress);
        mViewSpace = findViewById(R.id.view_space);
        mIvBack = findViewById(R.id.iv_back);

    }

    @Override
    public void initListener() {

        mTvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LevelInstructionDialog dialog = new LevelInstructionDialog(getUIContext());
                dialog.showDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void showTaskList() {
        // The presenter calls this once before its request returns, while the list is still empty,
        // so the title starts hidden and is shown on the call made after loading.
        if (mPresenter.getTasks2() == null || mPresenter.getTasks2().isEmpty()) {
            mTvTaskTitle.setVisibility(View.GONE);
        } else {
            mTvTaskTitle.setVisibility(View.VISIBLE);
            // The adapter is built from the presenter's own list instance, which is refilled in
            // place, so later calls only need the change notification below.
            if (adapter == null) {
                adapter = new GrowingUpTaskAdapter(this, mPresenter.getTasks2());
                mShList.setAdapter(adapter);
            }
            // If the list later becomes empty, the title is hidden but the adapter keeps whatever
            // it last showed.
            adapter.notifyDataChange();
        }
    }

    @Override
    public void showUserView(UserGrowingUpBean body) {
        if (body == null) {
            return;
        }
        GlideUtils.loadImageWithPlaceholder(body.getHead_img(), mNvPic, R.mipmap.icon_head_pic_place_hold);

        mTvUserLevel.setText(String.valueOf(body.getLevel()));

        // The colored span is found by counting back from the end: the text always ends with the
        // rate, then "%", then two characters.
        SpannableString ss = new SpannableString("还需" + body.getNext_level_exp() + "经验值可升级,升级后超越" + body.getNext_level_over_rate() + "%悦友");
        // Start is length minus 3 minus the rate's digit count, and end is length minus 2, so only
        // the rate and "%" are colored; for a rate of 85 the tail "85%悦友" has 5 characters, start
        // is length−5, end is length−2, and "85%" is colored.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#00AF98")), ss.length() - 3 - String.valueOf(body.getNext_level_over_rate()).length(), ss.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvUpdateTips.setText(ss);

        ((LinearLayout.LayoutParams) mViewProgress.getLayoutParams()).weight = body.getCurrent_level_exp_rate();
        ((LinearLayout.LayoutParams) mViewSpace.getLayoutParams()).weight = 100 - body.getCurrent_level_exp_rate();
        // The weights are changed on the existing LayoutParams objects, so a new layout pass must
        // be requested for them to take effect; with a current rate of 30, the progress view gets
        // weight 30 and the spacer gets 70, 100 parts in all.
        mViewProgress.requestLayout();

    }


}
