/*
 * Shows a screen with a paged list and a header card for a sign/exchange feature, driven by
 * PatchSighPresenter through the PatchSignView callbacks. initView builds the adapter on the
 * presenter's list, wires pull-to-refresh and load-more to presenter loads, and inflates a header
 * whose views live in ViewHolder. When the presenter reports data, showSuccessView fills the
 * header counts and coin cost, then chooses between the finished and unfinished task layouts and
 * re-attaches click handlers that capture the latest entity. Exchange outcomes come back as
 * dialogs, and returning to the screen either reports the push task or reloads everything.
 */
package com.zenvelix.social.ui.punchcard.patch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.data.entity.PatchSignEntity;
import com.zenvelix.social.dialog.PatchSignExchangeDialog;
import com.zenvelix.social.dialog.PatchSignExchangeNotEnoughDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ClickThrottle;
import unnamed.NotificationUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RouterUtils;
import unnamed.SensorsAnalytics;

public class PatchSignActivity extends BusinessMvpActivity<PatchSighPresenter> implements PatchSighContract.PatchSignView {

    @BindView(R2.id.common_titleBar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created in initView from the presenter's list object, so notifyData() only redraws what the
     * presenter has already changed in that same list.
     */
    PatchSighAdapter mAdapter;

    View mHeaderView;
    /**
     * Holds the header's bound views; every header update goes through it, so it must be set in
     * initView before showSuccessView is called.
     */
    ViewHolder mHolder;

    /**
     * No listeners are registered here; the refresh listener and every header click handler are
     * set in initView and showSuccessView instead.
     */
    @Override
    public void initListener() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_patch_sigh;
    }

    @Override
    public void initView() {
        // mPresenter must already exist when initView runs, because the adapter is built directly
        // on the presenter's sign list.
        mAdapter = new PatchSighAdapter(mPresenter.getSignList());
        // A pull-to-refresh reloads both the header info and the list. Load-more only fetches the
        // list, passing false where refresh passes true.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                mPresenter.loadSignInfo(false);
                mPresenter.loadList(true);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                mPresenter.loadList(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The header is inflated with no parent; the adapter attaches it to the list through
        // addHeaderView below.
        mHeaderView = View.inflate(this, R.layout.social_layout_patch_sign_header, null);
        // Binding the header views here, before the header is handed to the adapter, lets later
        // callbacks reach them through mHolder.
        mHolder = new ViewHolder(mHeaderView);
        mAdapter.addHeaderView(mHeaderView);
    }

    /**
     * Both the refresh and the load-more indicators are stopped, so one callback ends whichever of
     * the two the user started.
     */
    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Called again after every load, so each listener set here replaces the previous one and
     * captures the newest entity.
     */
    @Override
    public void showSuccessView(PatchSignEntity entity) {
        // The counts are turned into strings by appending "", which keeps setText from reading the
        // numbers as resource ids.
        mHolder.mTvLeftCount.setText(entity.getUnused() + "");
        mHolder.mTvRightCount.setText(entity.getUsed() + "");
        mHolder.mTvCoin.setText(entity.getCost_coins()+"");
        mHolder.mTvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Having exactly the cost is enough. For example, coins 50 and cost 50 calls
                // exchangePoints(), while coins 30 and cost 50 shows the not-enough dialog and
                // tracks a failed exchange.
                if (entity.getCoins() >= entity.getCost_coins()) {
                    mPresenter.exchangePoints();
                } else {
                    showExchangeWithCoinsNotEnoughDialog();
                    mPresenter.trackBuyEvent("积分兑换", "失败");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The finished layout needs all four task flags to be true. If any one is false, the
        // unfinished layout is used; for example, answer false with the other three true still
        // counts as unfinished.
        if (entity.isAnswer_state() && entity.isCoins_state() && entity.isPush_state() && entity.isRed_state()) {
            showFinishTask(entity);
        } else {
            showUnFinishTask(entity);
        }
        // These four task buttons each ignore a click when ClickThrottle.isFastClick() returns
        // true, and they track the click only when it goes through. The auto-track call still runs
        // either way.
        mHolder.mTvPushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickThrottle.isFastClick()) {
                    NotificationUtil.openNotificationSettings(PatchSignActivity.this);
                    sensorPatchSignTask("开通Push");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mHolder.mTvGamblingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickThrottle.isFastClick()) {
                    // Each task button opens the route carried by the current entity, so a reload
                    // can change where the button leads.
                    RouterUtils.navigate(entity.getCoins_route());
                    sensorPatchSignTask("积分夺宝");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mHolder.mTvKnowledgeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickThrottle.isFastClick()) {
                    RouterUtils.navigate(entity.getAnswer_route());
                    sensorPatchSignTask("不懂就问");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mHolder.mTvRedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickThrottle.isFastClick()) {
                    RouterUtils.navigate(entity.getRed_route());
                    sensorPatchSignTask("时段红包");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * The combined task button is disabled with the not-finished label. Each of the four rows is
     * set separately: a completed task gets the check icon, the finished label and a disabled
     * button, while an open task stays clickable.
     */
    private void showUnFinishTask(PatchSignEntity entity) {
        mHolder.mTvTaskBtn.setEnabled(false);
        mHolder.mTvTaskBtn.setText(getResources().getString(R.string.social_punch_card_btn_task_finish_not));
        mHolder.mTvTaskBtn.setTextColor(ContextCompat.getColor(this, R.color.coreui_white));
        mHolder.mTvTaskBtn.setBackgroundResource(R.drawable.social_shape_patch_sign_enabled_task_not);

        boolean push_state = entity.isPush_state();
        mHolder.mIvIconPush.setImageResource(push_state ? R.mipmap.social_icon_circle_check : R.mipmap.social_icon_circle_check_not);
        mHolder.mTvPushBtn.setEnabled(!push_state);
        mHolder.mTvPushBtn.setText(push_state ? getResources().getString(R.string.social_punch_card_btn_task_finish) : getResources().getString(R.string.social_punch_card_btn_task_finish_not));

        boolean coins_state = entity.isCoins_state();
        mHolder.mIvIconGambling.setImageResource(coins_state ? R.mipmap.social_icon_circle_check : R.mipmap.social_icon_circle_check_not);
        mHolder.mTvGamblingBtn.setEnabled(!coins_state);
        mHolder.mTvGamblingBtn.setText(coins_state ? getResources().getString(R.string.social_punch_card_btn_task_finish) : getResources().getString(R.string.social_punch_card_btn_task_finish_not));

        boolean answer_state = entity.isAnswer_state();
        mHolder.mIvIconKnowledge.setImageResource(answer_state ? R.mipmap.social_icon_circle_check : R.mipmap.social_icon_circle_check_not);
        mHolder.mTvKnowledgeBtn.setEnabled(!answer_state);
        mHolder.mTvKnowledgeBtn.setText(answer_state ? getResources().getString(R.string.social_punch_card_btn_task_finish) : getResources().getString(R.string.social_punch_card_btn_task_finish_not));

        boolean red_state = entity.isRed_state();
        mHolder.mIvIconRed.setImageResource(red_state ? R.mipmap.social_icon_circle_check : R.mipmap.social_icon_circle_check_not);
        mHolder.mTvRedBtn.setEnabled(!red_state);
        mHolder.mTvRedBtn.setText(red_state ? getResources().getString(R.string.social_punch_card_btn_task_finish) : getResources().getString(R.string.social_punch_card_btn_task_finish_not));
    }

    /**
     * All four tasks are done here, so every row shows the check icon and a disabled button. The
     * combined button becomes the exchange trigger, which stays enabled only while
     * isExchange_state() is false.
     */
    private void showFinishTask(PatchSignEntity entity) {
        // Once the exchange flag is set, the button is disabled and its label and text color
        // switch. The listener below is still attached, but a disabled view does not deliver
        // clicks.
        mHolder.mTvTaskBtn.setEnabled(!entity.isExchange_state());
        mHolder.mTvTaskBtn.setBackgroundResource(R.drawable.social_selector_patch_sigh_btn);
        mHolder.mTvTaskBtn.setTextColor(ContextCompat.getColor(this, entity.isExchange_state() ? R.color.social_color_FFECD4 : R.color.social_color_333333));
        mHolder.mTvTaskBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.exchangeTask();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mHolder.mTvTaskBtn.setText(entity.isExchange_state() ? "本月已兑换" : "点击兑换");

        mHolder.mIvIconPush.setImageResource(R.mipmap.social_icon_circle_check);
        mHolder.mIvIconGambling.setImageResource(R.mipmap.social_icon_circle_check);
        mHolder.mIvIconKnowledge.setImageResource(R.mipmap.social_icon_circle_check);
        mHolder.mIvIconRed.setImageResource(R.mipmap.social_icon_circle_check);

        mHolder.mTvPushBtn.setEnabled(false);
        mHolder.mTvPushBtn.setText(getResources().getString(R.string.social_punch_card_btn_task_finish));
        mHolder.mTvGamblingBtn.setEnabled(false);
        mHolder.mTvGamblingBtn.setText(getResources().getString(R.string.social_punch_card_btn_task_finish));
        mHolder.mTvKnowledgeBtn.setEnabled(false);
        mHolder.mTvKnowledgeBtn.setText(getResources().getString(R.string.social_punch_card_btn_task_finish));
        mHolder.mTvRedBtn.setEnabled(false);
        mHolder.mTvRedBtn.setText(getResources().getString(R.string.social_punch_card_btn_task_finish));
    }

    /**
     * Sends one analytics event per task click, with the task label stored under the
     * smokecard_task property.
     */
    private void sensorPatchSignTask(String type) {
        ((SensorsAnalytics.Builder) SensorsAnalytics.builder().put("smokecard_task", type))
                .track("smokecard_21reclick_finish");
    }

    private void showExchangeWithCoinsNotEnoughDialog() {
        new PatchSignExchangeNotEnoughDialog(PatchSignActivity.this).showDialog();
    }

    /**
     * The presenter calls this after a successful exchange. The dialog's go-use action finishes
     * the activity.
     */
    @Override
    public void showExchangeSuccessDialog() {
        showExchangeDialog();
    }

    @Override
    public void notifyData() {
        mAdapter.notifyDataSetChanged();
    }

    private void showExchangeDialog() {
        new PatchSignExchangeDialog(this, new PatchSignExchangeDialog.OnGoUseListener() {
            @Override
            public void onGoUse() {
                finish();
            }
        }).showDialog();
    }


    /**
     * Runs when the user comes back to this screen, for example from the notification settings
     * opened by the push task button.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //返回开启推送任务默认选中
        if (NotificationUtil.isNotificationEnabled(this)) {
            mPresenter.pushTask();
        } else {
            mPresenter.loadSignInfo(false);
            mPresenter.loadList(true);
        }
    }


    /**
     * Holds the header views. The constructor binds them through ButterKnife, so all fields are
     * set once construction returns.
     */
    static class ViewHolder {
        @BindView(R2.id.iv_left)
        ImageView mIvLeft;
        @BindView(R2.id.tv_left)
        TextView mTvLeft;
        @BindView(R2.id.tv_left_count)
        TextView mTvLeftCount;
        @BindView(R2.id.tv_right_count)
        TextView mTvRightCount;
        @BindView(R2.id.tv_right)
        TextView mTvRight;
        @BindView(R2.id.iv_right)
        ImageView mIvRight;
        @BindView(R2.id.iv_bg1)
        ImageView mIvBg1;
        @BindView(R2.id.tv_subtitle1)
        TextView mTvSubtitle1;
        @BindView(R2.id.iv_coin)
        ImageView mIvCoin;
        @BindView(R2.id.tv_coin_left)
        TextView mTvCoinLeft;
        @BindView(R2.id.tv_coin)
        TextView mTvCoin;
        @BindView(R2.id.tv_coin_right)
        TextView mTvCoinRight;
        @BindView(R2.id.tv_exchange)
        TextView mTvExchange;
        @BindView(R2.id.iv_menu)
        ImageView mIvMenu;
        @BindView(R2.id.tv_menu_tips)
        TextView mTvMenuTips;
        @BindView(R2.id.tv_task_btn)
        TextView mTvTaskBtn;
        @BindView(R2.id.tv_push_btn)
        TextView mTvPushBtn;
        @BindView(R2.id.iv_icon_push)
        ImageView mIvIconPush;
        @BindView(R2.id.tv_icon_push_tips)
        TextView mTvIconPushTips;
        @BindView(R2.id.tv_gambling_btn)
        TextView mTvGamblingBtn;
        @BindView(R2.id.iv_icon_gambling)
        ImageView mIvIconGambling;
        @BindView(R2.id.tv_icon_gambling_tips)
        TextView mTvIconGamblingTips;
        @BindView(R2.id.tv_knowledge_btn)
        TextView mTvKnowledgeBtn;
        @BindView(R2.id.iv_icon_knowledge)
        ImageView mIvIconKnowledge;
        @BindView(R2.id.tv_icon_knowledge_tips)
        TextView mTvIconKnowledgeTips;
        @BindView(R2.id.tv_red_btn)
        TextView mTvRedBtn;
        @BindView(R2.id.iv_icon_red)
        ImageView mIvIconRed;
        @BindView(R2.id.tv_icon_red_tips)
        TextView mTvIconRedTips;
        @BindView(R2.id.iv_bg2)
        ImageView mIvBg2;
        @BindView(R2.id.tv_subtitle2)
        TextView mTvSubtitle2;
        @BindView(R2.id.tv_tips1)
        TextView mTvTips1;
        @BindView(R2.id.tv_tips2)
        TextView mTvTips2;
        @BindView(R2.id.iv_bg3)
        ImageView mIvBg3;
        @BindView(R2.id.tv_subtitle3)
        TextView mTvSubtitle3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
