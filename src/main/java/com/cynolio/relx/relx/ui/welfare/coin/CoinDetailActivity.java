/*
 * Shows the user's coin balance, the coins about to expire, an avatar and level header, and a
 * paged list of coin changes. initView builds the list and hands the adapter the presenter's own
 * list object. Because of this the presenter fills the data and the screen only calls
 * notifyDataSetChanged. Pull-to-refresh and load-more call straight into the presenter. The
 * presenter answers through showListView, showUserCoinView and showUserIconAndLevel. initListener
 * uses views found in initView, so it must run after initView.
 */
package com.cynolio.relx.relx.ui.welfare.coin;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.widget.NiceImageView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.CoinDetailWrapBean;
import com.cynolio.relx.relx.dialog.HiCoinInstructionDialog;

import unnamed.GlideUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CoinDetailActivity extends BusinessMvpActivity<CoinDetailPresenter> implements CoinDetailContract.CoinDetailView {
    private static final String TAG = CoinDetailActivity.class.getSimpleName();

    private RecyclerView rvList;
    private CoinDetailAdapter mAdapter;
    private View headView;
    private SmartRefreshLayout smLayout;
    private NiceImageView2 mNvPic;
    private TextView mTvLevel, mTvTips;
    private TextView mTvRules;
    private TextView mTvCoin;
    /**
     * Created once in initHeadView and applied to the balance text on each showUserCoinView call.
     */
    private Typeface typeface;
    private ImageView mIvBack;

    @Override
    public void initView() {
        rvList = findViewById(R.id.rv_list);
        mIvBack = findViewById(R.id.iv_back);

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        smLayout = findViewById(R.id.sl_layout);

        // The header must be inflated before addHeaderView below; otherwise headView is still
        // null.
        initHeadView();
        // The adapter shares the presenter's list instance rather than a copy. Data the presenter
        // adds becomes visible after notifyDataSetChanged. This requires mPresenter to exist
        // before initView runs.
        mAdapter = new CoinDetailAdapter(mPresenter.getCoinList());
        // The header takes the adapter's first position, and coin records follow it.
        mAdapter.addHeaderView(headView);

        rvList.setAdapter(mAdapter);
    }

    private void initHeadView() {
        // Inflated with no parent because the adapter attaches it as a header, not this activity's
        // layout.
        headView = LayoutInflater.from(this).inflate(R.layout.view_welfare_coin_head, null, false);
        mNvPic = headView.findViewById(R.id.nv_pic);
        mTvLevel = headView.findViewById(R.id.tv_level);
        mTvTips = headView.findViewById(R.id.tv_expired_tips);
        mTvRules = headView.findViewById(R.id.tv_coin_rule);
        mTvCoin = headView.findViewById(R.id.tv_coin);
        // Loading the font once here avoids reading the asset again on every balance update.
        typeface = Typeface.createFromAsset(getUIContext().getAssets(), "Welfare_font.otf");
    }

    @Override
    public void initListener() {

        mTvRules.setOnClickListener(v -> {
            // 积分规则
            HiCoinInstructionDialog dialog = new HiCoinInstructionDialog(CoinDetailActivity.this);
            dialog.showDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A single listener serves both gestures: refresh asks for page 1 and load-more for the
        // next page.
        smLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refresh();
            }
        });

        mIvBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.app_activity_coindetail;
    }


    @Override
    public void showListView() {
        // Both finish calls are made because this is the shared callback after either a refresh or
        // a load-more, whether it succeeded or failed.
        smLayout.finishRefresh();
        smLayout.finishLoadMore();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUserIconAndLevel(int level, String iconUrl) {
        mTvLevel.setText(String.valueOf(level));
        GlideUtils.loadImageWithPlaceholder(iconUrl, mNvPic, R.mipmap.icon_head_pic_place_hold);
    }

    @Override
    public void showUserCoinView(CoinDetailWrapBean coinDetailWrapBean) {
        // When no coins are expiring, a fixed message replaces the highlighted sentence.
        if (coinDetailWrapBean.getBe_overdue_coin() == 0) {
            mTvTips.setText("本月没有积分过期");
        } else {
            String coin = String.valueOf(coinDetailWrapBean.getBe_overdue_coin());
            // The sentence is built as amount + "积分" + "将在" + date + "过期". The spans rely on those
            // four fixed characters between the amount and the date. A null date would throw
            // NullPointerException at length() below.
            SpannableString content = new SpannableString(coin + "积分" + "将在" + coinDetailWrapBean.getBe_overdue_date() + "过期");
            content.setSpan(new ForegroundColorSpan(Color.parseColor("#F94D45")), 0, coin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The date span starts four characters past the amount. With an amount of "150", red
            // covers 0–3, and the date is red from 7 to 7 plus the date's length.
            content.setSpan(new ForegroundColorSpan(Color.parseColor("#F94D45")), coin.length() + 4, coin.length() + 4 + coinDetailWrapBean.getBe_overdue_date().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTips.setText(content);
        }

        mTvCoin.setTypeface(typeface);
        mTvCoin.setText(String.valueOf(coinDetailWrapBean.getCoin()));

    }

}
