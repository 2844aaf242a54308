/*
 * Drives a check-in card screen. It binds the views and hosts three pager pages (challenge, daily
 * task, feeling) behind two mirrored tab rows, one inline and one floating. It also shows the
 * state the presenter pushes back: the reminder switch, day progress, tips and the main button.
 * The presenter is asked to reload status in every onResume and answers through the
 * CheckInCardView methods, which refresh the screen and open result dialogs. The main button's
 * action is chosen by its label text: a plain check-in, a chain of make-up card dialogs, or a URL.
 * Declining the make-up card in that chain ends in a plain check-in, while accepting restarts the
 * challenge or opens the make-up card page.
 */
package com.zenvelix.social.ui.punchcard;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.CheckInCardResultEntity;
import com.zenvelix.social.dialog.CheckInCardChallengeSuccessDialog;
import com.zenvelix.social.dialog.CheckInCardFirstChallengeDialog;
import com.zenvelix.social.dialog.CheckInCardRuleDialog;
import com.zenvelix.social.dialog.CheckInCardSuccessDialog;
import com.zenvelix.social.dialog.ReissueCheckInCardDialog;
import com.zenvelix.social.event.CheckInCardChallengeEvent;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.widget.CheckInCardProgressView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BarUtils;
import unnamed.CheckInCardChallengeFragment;
import unnamed.CheckInCardDailyTaskFragment;
import unnamed.CheckInCardFeelingFragment;
import unnamed.DensityUtil;
import unnamed.FragmentListPagerAdapter;
import unnamed.RouteNavigator2;
import unnamed.RouterUtils;
import unnamed.SensorsAnalytics;

/**
 * Description: 新打卡卡片
 */
public class NewCheckInCardActivity extends BusinessMvpActivity<NewCheckInCardPresenter> implements NewCheckInCardContract.CheckInCardView {

    /**
     * Pager whose page indices 0, 1 and 2 match the positions passed to setTabStatus.
     */
    private ViewPager mVp;
    private TextView mTvDay;
    private TextView mTvChallenge;
    private TextView mTvDailyTask;
    private TextView mTvFeeling;
    /**
     * Copies of the three tab labels inside the floating tab bar; each copy is kept in the same
     * selected state and color as its inline partner.
     */
    private TextView mFloatChallenge;
    private TextView mFloatDailyTask;
    private TextView mFloatFeeling;
    private CheckInCardProgressView progressView;
    private TextView mTvBtn;
    private TextView mTvRule;
    private ImageView mIvBack;
    private ImageView mIvSwitch;
    private LinearLayout mFloatTab;
    private NestedScrollView mNvContent;
    private TextView mTvReissue;
    private TextView mTvChallengeTips;
    private FrameLayout mFlTitle;

    /**
     * Window position of the inline challenge tab, filled on the first scroll and reused
     * afterwards; null until then.
     */
    private int[] location;

    private FragmentListPagerAdapter adapter;
    /**
     * Replaced with a new dialog on every click of the rule label.
     */
    private CheckInCardRuleDialog mRuleDialog;


    @Override
    public int getContentViewId() {
        return R.layout.social_activity_new_check_in_card;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.social_color_f8f8f8)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView() {
        mTvRule = findViewById(R.id.tv_rule);
        mVp = findViewById(R.id.viewpage);
        mIvBack = findViewById(R.id.iv_back);
        mIvSwitch = findViewById(R.id.iv_switch);
        mTvReissue = findViewById(R.id.tv_reissue);
        mTvChallenge = findViewById(R.id.tv_challenge);
        mTvDailyTask = findViewById(R.id.tv_daily_task);
        mTvFeeling = findViewById(R.id.tv_feeling);
        mTvBtn = findViewById(R.id.tv_btn);
        mTvDay = findViewById(R.id.tv_day_count);
        mTvChallengeTips = findViewById(R.id.tv_challenge_tips);
        mFloatTab = findViewById(R.id.view_float_tab);
        mFloatTab.setBackgroundColor(Color.parseColor("#F8F8F8"));
        mNvContent = findViewById(R.id.nv_content);
        mFlTitle = findViewById(R.id.fl_title);

        progressView = findViewById(R.id.iv_progress);

        // The floating bar reuses the inline tabs' ids, so these lookups are scoped to mFloatTab
        // to get the floating copies.
        mFloatChallenge = mFloatTab.findViewById(R.id.tv_challenge);
        mFloatDailyTask = mFloatTab.findViewById(R.id.tv_daily_task);
        mFloatFeeling = mFloatTab.findViewById(R.id.tv_feeling);
        // The fragment list order fixes which page each tab index opens.
        adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), createFragment());
        mVp.setAdapter(adapter);
        // Selects page 0 and highlights the challenge tab; like every tab change, this also
        // records a tab click analytics event.
        setTabStatus(0);
        // 设置小数字字体
        Typeface tf = Typeface.createFromAsset(getAssets(), "RELXmeAppiFont-Regular.otf");
        mTvDay.setTypeface(tf);

        // Slides the make-up card label 80 dp to the left, starting 300 ms after setup and lasting
        // 500 ms.
        mTvReissue.animate().translationX(-DensityUtil.dp2px(80.0F)).setStartDelay(300).setDuration(500).start();
    }

    /**
     * Order here defines the pager indices: challenge 0, daily task 1, feeling 2.
     */
    private List<Fragment> createFragment() {
        List<Fragment> list = new ArrayList<>();
        list.add(new CheckInCardChallengeFragment());
        list.add(new CheckInCardDailyTaskFragment());
        list.add(new CheckInCardFeelingFragment());
        return list;
    }

    /**
     * Clears the selection and sets the gray color on all six labels, so changeTabStatus can then
     * highlight exactly one inline and floating pair.
     */
    private void resetTabStatus() {
        mTvChallenge.setSelected(false);
        mFloatChallenge.setSelected(false);
        mTvChallenge.setTextColor(getResources().getColor(R.color.social_color_777777));
        mFloatChallenge.setTextColor(getResources().getColor(R.color.social_color_777777));

        mTvDailyTask.setSelected(false);
        mFloatDailyTask.setSelected(false);
        mTvDailyTask.setTextColor(getResources().getColor(R.color.social_color_777777));
        mFloatDailyTask.setTextColor(getResources().getColor(R.color.social_color_777777));

        mTvFeeling.setSelected(false);
        mFloatFeeling.setSelected(false);
        mTvFeeling.setTextColor(getResources().getColor(R.color.social_color_777777));
        mFloatFeeling.setTextColor(getResources().getColor(R.color.social_color_777777));
    }

    @Override
    public void initListener() {
        mIvBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mIvSwitch.setOnClickListener(v -> {
            // Asks the presenter for the opposite of the current state; in this class the switch's
            // selected state is set only in showCheckInCardSwitch, once the presenter reports
            // back.
            mPresenter.setCheckInReminder(!mIvSwitch.isSelected());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvReissue.setOnClickListener(v -> {
            // 跳转至补签卡
            RouteNavigator2.openPatchSignPage();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvChallenge.setOnClickListener(v -> {
            setTabStatus(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvDailyTask.setOnClickListener(v -> {
            setTabStatus(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvFeeling.setOnClickListener(v -> {
            setTabStatus(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Floating tabs run the same selection as the inline tabs, so both rows always stay in
        // step.
        mFloatChallenge.setOnClickListener(v -> {
            setTabStatus(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mFloatDailyTask.setOnClickListener(v -> {
            setTabStatus(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mFloatFeeling.setOnClickListener(v -> {
            setTabStatus(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mTvRule.setOnClickListener(v -> {
            // 打卡规则
            mRuleDialog = new CheckInCardRuleDialog(this);
            mRuleDialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Shows the floating tab bar once the inline tabs would scroll under the title and status
        // bar. For example, with the tab at window y 900, a 150 px title and a 60 px status bar,
        // the bar appears at scrollY 690 and is hidden again below that.
        mNvContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Measured on the first scroll rather than in initView, when the views have been laid
            // out. The value is then kept, so later layout shifts are not picked up.
            if (null == location) {
                location = new int[2];
                mTvChallenge.getLocationInWindow(location);
            }
            if (scrollY >= location[1] - mFlTitle.getMeasuredHeight() - BarUtils.getStatusBarHeight(this)) {
                mFloatTab.setVisibility(View.VISIBLE);
            } else {
                mFloatTab.setVisibility(View.GONE);
            }
        });

        // When the challenge event reports no challenge, both challenge tabs are hidden; the pager
        // itself still holds page 0.
        EventManager.getInstance().subscribeCheckInCardChallengeEvent(object -> {
            CheckInCardChallengeEvent event = (CheckInCardChallengeEvent) object;
            if (!event.hasChallenge){
                mFloatChallenge.setVisibility(View.GONE);
                mTvChallenge.setVisibility(View.GONE);
                // Moves off the hidden challenge page to the daily task page, but only if it was
                // the page on screen.
                if (mVp.getCurrentItem() == 0){
                    setTabStatus(1);
                }
            } else {
                mFloatChallenge.setVisibility(View.VISIBLE);
                mTvChallenge.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * 设置tab状态
     */
    private void setTabStatus(int position) {
        // Positions other than 0 to 2 are ignored, so nothing changes.
        switch (position) {
            case 0:
                changeTabStatus(0, mTvChallenge, mFloatChallenge);
                break;
            case 1:
                changeTabStatus(1, mTvDailyTask, mFloatDailyTask);
                break;
            case 2:
                changeTabStatus(2, mTvFeeling, mFloatFeeling);
                break;
            default:
                break;
        }
    }

    /**
     * First switches the page, then resets all labels before highlighting the chosen pair.
     * Reversing the reset and highlight steps would leave no tab selected.
     */
    private void changeTabStatus(int index, TextView itemView, TextView tvFloat) {
        mVp.setCurrentItem(index);
        resetTabStatus();
        itemView.setSelected(true);
        tvFloat.setSelected(true);
        itemView.setTextColor(getResources().getColor(R.color.white));
        tvFloat.setTextColor(getResources().getColor(R.color.white));
        // 埋点
        recordTabClickEvent();
    }

    private void recordTabClickEvent() {
        SensorsAnalytics.eventBuilder().track("smokecard_tab_click");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against a missing presenter before asking it to reload the check-in status each
        // time the screen returns to the front.
        if (null != mPresenter) {
            mPresenter.loadCheckInStatus();
        }
    }

    @Override
    public void showCheckInCardSwitch(boolean isOpen) {
        mIvSwitch.setSelected(isOpen);
    }

    @Override
    public void showChallengeTips(String tips) {
        // Null or empty tips hide the label; the text is set in both cases.
        if (!TextUtils.isEmpty(tips)){
            mTvChallengeTips.setVisibility(View.VISIBLE);
        } else {
            mTvChallengeTips.setVisibility(View.GONE);
        }
        mTvChallengeTips.setText(tips);
    }

    @Override
    public void showProgress(int progress) {
        mTvDay.setText(String.valueOf(progress));
        // Treats 21 days as 100 percent: 7 days gives 7 / 21 * 100 = 33.3, and values above 21
        // give more than 100.
        progressView.setProgress(progress * 1.0F / 21 * 100);
    }

    /**
     * Both buttons of the first challenge dialog lead to the normal check-in success dialog.
     */
    @Override
    public void showFirstChallengeDialog() {
        CheckInCardFirstChallengeDialog dialog = new CheckInCardFirstChallengeDialog(this);
        dialog.setOnSkipClickListener(view -> {
            // 展示正常打卡成功弹窗
            showNormalCheckInCardDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.setOnClickStartCheckInCardListener(view -> {
            dialog.dismiss();
            showNormalCheckInCardDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.show();
    }

    @Override
    public void showEndChallengeDialog() {
        // Like the first challenge dialog, both the skip and the end challenge buttons lead on to
        // the normal success dialog.
        CheckInCardChallengeSuccessDialog dialog = new CheckInCardChallengeSuccessDialog(this);
        dialog.setOnSkipListener(view -> {
            showNormalCheckInCardDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.setOnEndChallengeListener(view -> {
            dialog.dismiss();
            showNormalCheckInCardDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.show();
    }

    @Override
    public void showNormalCheckInCardDialog() {
        // Shows nothing when the presenter has no check-in result or the result carries no popup
        // data.
        if (null == mPresenter.getCheckInResult()) return;
        CheckInCardSuccessDialog dialog = new CheckInCardSuccessDialog(this);
        CheckInCardResultEntity checkInCard = mPresenter.getCheckInResult();
        if (checkInCard.getPopup() == null) return;
        dialog.setCoinText(checkInCard.getCoinAmount());
        dialog.setTipsText(checkInCard.getPopup().getContent());
        dialog.setImage(checkInCard.getPopup().getImg_url());
        dialog.setGoText(checkInCard.getPopup().getButton_text());

        dialog.setOnGoClickListener(view -> {
            dialog.dismiss();
            // The go button always closes the dialog, but it navigates only when the popup
            // supplies a non-empty button URL.
            if (!TextUtils.isEmpty(checkInCard.getPopup().getButton_url())) {
                RouterUtils.navigate(checkInCard.getPopup().getButton_url());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        dialog.show();
    }

    /**
     * Entry point of the make-up card chain, opened by the button labelled for restarting.
     * totalCount is the streak placed into the prompt text.
     */
    public void showReissueDialog(int totalCount) {
        // 补签文案
        ReissueCheckInCardDialog dialog = new ReissueCheckInCardDialog(this);
        dialog.setTexts("之前您已经连续打卡" + totalCount + "天 本次打卡是否要使用补签卡",
                "不使用", "使用");

        dialog.setOnOkClickListener(view -> {
            dialog.dismiss();
            // Accepting restarts the challenge if the presenter reports make-up cards; otherwise
            // it offers to fetch some.
            if (mPresenter.hasCheckInCards()) {
                // 有补签卡
                mPresenter.restartCheckInChallenge();
            } else {
                showGetReissueDialog();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.setOnCancelClickListener(view -> {
            // 提示是否要放弃补签
            showConfirmGiveUpReissueDialog();
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.show();
    }

    /**
     * 获取补签卡
     */
    public void showGetReissueDialog() {
        ReissueCheckInCardDialog dialog = new ReissueCheckInCardDialog(this);
        dialog.setTexts("您账户内补签卡不足 是否前往领取",
                "不使用", "前往领取");

        // Declining to fetch cards falls back to a plain check-in through the presenter.
        dialog.setOnCancelClickListener(view -> {
            dialog.dismiss();
            mPresenter.postCheckIn();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.setOnOkClickListener(view -> {// 跳转至补签页面
            RouteNavigator2.openPatchSignPage();
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.show();
    }

    /**
     * 展示放弃领取补签卡提示
     */
    public void showConfirmGiveUpGetReissueDialog() {
        // 打卡天数清零, 正常打卡
        ReissueCheckInCardDialog dialog = new ReissueCheckInCardDialog(this);
        // Same prompt as showConfirmGiveUpReissueDialog, but its confirm button opens the make-up
        // card page instead of checking the card count.
        dialog.setTexts("不使用补签卡 您的打卡天数将清零重新开始",
                "不使用", "前往领取");

        dialog.setOnCancelClickListener(view -> {
            dialog.dismiss();
            mPresenter.postCheckIn();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.setOnOkClickListener(view -> {// 跳转至补签页面
            RouteNavigator2.openPatchSignPage();
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.show();
    }

    /**
     * 展示放弃补签提示
     */
    public void showConfirmGiveUpReissueDialog() {
        // Second chance after declining the make-up card: cancel checks in normally and resets the
        // streak, while confirm repeats the card check from showReissueDialog.
        ReissueCheckInCardDialog dialog = new ReissueCheckInCardDialog(this);
        dialog.setTexts("不使用补签卡 您的打卡天数将清零重新开始",
                "不使用", "使用");

        dialog.setOnCancelClickListener(view -> {
            dialog.dismiss();
            mPresenter.postCheckIn();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.setOnOkClickListener(view -> {
            // Restarts with a card when one is available; otherwise it moves on to the dialog
            // offering to fetch cards.
            if (mPresenter.hasCheckInCards()) {
                // 有补签卡, 执行补签卡
                mPresenter.restartCheckInChallenge();
            } else {
                showGetReissueDialog();
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.show();
    }


    @Override
    public void showCheckInCardBtnTips(final String text, boolean isBtnClickable, String url, final int totalCount) {
        // The clickable style pairs a white text color with one background, and the other style
        // uses the teal text color with the other background.
        mTvBtn.setText(text);
        mTvBtn.setBackgroundResource(isBtnClickable ? R.mipmap.bg_icon_more_welfare : R.mipmap.bg_icon_check_in_card);
        mTvBtn.setTextColor(isBtnClickable ? getResources().getColor(R.color.white) : getResources().getColor(R.color.common_color_00AF98));

        // Each call replaces the listener, so clicks use the text, url and totalCount from the
        // latest call.
        mTvBtn.setOnClickListener(v -> {
            // The action is picked by exact match on the label text from the presenter; any other
            // label only records the click.
            switch (text) {
                case "点击打卡": {// 打卡
                    mPresenter.postCheckIn();
                    break;
                }
                case "重新开始": {// 补签
                    showReissueDialog(totalCount);
                    break;
                }
                case "更多福利": {// 跳转至url指向页面
                    // A null or empty URL makes the more-benefits label do nothing beyond
                    // tracking.
                    if (!TextUtils.isEmpty(url)) {
                        RouterUtils.navigate(url);
                    }
                    break;
                }
                default:
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
