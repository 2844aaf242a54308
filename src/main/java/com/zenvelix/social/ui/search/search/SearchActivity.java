/*
 * Search screen that shows search history labels, a hot-word list and a hot-discussion feed. While
 * the user types, it shows related suggestions instead, and it routes every chosen keyword to the
 * result screen. The activity keeps only views and a little state. The lists its adapters display
 * come from the presenter, which reports back through notifyHis, notifyHotAdapter,
 * notifyInterrelatedAdapter and showHotDiscussView. Typing hides the main content panel and asks
 * the presenter for suggestions after a 100 ms pause. Every keyword search started here ends in
 * jumpSearchResult, which records history and passes the pending type once.
 */
package com.zenvelix.social.ui.search.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.data.entity.HotDiscussBean;
import com.zenvelix.social.ui.topicsquare.TopicSquareHotDiscussAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import unnamed.ExposeHelper;
import io.reactivex.schedulers.Schedulers;
import unnamed.LoginManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import unnamed.RouteNavigator2;
import unnamed.RouterUtils;
import unnamed.SearchHistoryUtils;
import unnamed.SensorsAnalytics;
import com.blankj.utilcode.util.KeyboardUtils;
import unnamed.StatusCallback;
import unnamed.Logger;

/**
 * 搜索热点
 */
public class SearchActivity extends BusinessMvpActivity<SearchPresenter> implements SearchContract.SearchView {

    /**
     * Log tag for errors reported by the timer subscriptions below.
     */
    private static final String TAG = SearchActivity.class.getSimpleName();
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_search)
    TextView mTvSearch;
    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.tv_his_title)
    TextView mTvHisTitle;
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    @BindView(R2.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R2.id.label_his)
    LabelsView mLabelHis;
    @BindView(R2.id.iv_divider)
    ImageView mIvDivider;
    @BindView(R2.id.group_his)
    Group mGroupHis;
    @BindView(R2.id.tv_hot_title)
    TextView mTvHotTitle;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.recycler_search_interrelated)
    RecyclerView mRecyclerSearchInterrelate;
    @BindView(R2.id.cl_content)
    View mClContent;
    //热门话题
    @BindView(R2.id.hot_discuss)
    LinearLayout linHotDiscuss;
    //查看更多
    @BindView(R2.id.tv_more)
    TextView tvMore;
    //列表
    @BindView(R2.id.rv_list)
    RecyclerView rvHotDiscuss;

    private SearchHotAdapter mHotAdapter;

    private SearchInterrelateAdapter mInterrelateAdapter;
    /**
     * 搜索的内容
     */
    private String mSearchText;
    /**
     * Pending 100 ms suggestion timer. It is disposed before each new keystroke schedules another
     * one, and again in onDestroy, so at most one timer is live.
     */
    private Disposable mSearchInterrelateDisposable;

    /**
     * Keyword read from the launching intent. When non-empty it prefills the search box.
     */
    public String mKeyword;

    /**
     * Type extra from the intent. jumpSearchResult passes it to the result screen and then resets
     * it to null, so only the first search after an intent carries it.
     */
    public String mType;

    private TopicSquareHotDiscussAdapter hotDiscussAdapter;
    /**
     * Exposure helper attached to the hot-discussion list in initListener. Its callback reports
     * list indexes.
     */
    private ExposeHelper mUtils = new ExposeHelper();


    @Override
    public int getContentViewId() {
        return R.layout.social_activity_search;
    }

    @Override
    public void initView() {
        // Both adapters get their lists from the presenter's getters. Later refreshes only call
        // notifyDataSetChanged and never hand the adapters new lists.
        mHotAdapter = new SearchHotAdapter(mPresenter.getHotWords());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
        mRecyclerView.setAdapter(mHotAdapter);
        mInterrelateAdapter = new SearchInterrelateAdapter(mPresenter.getInterrelateEntities());
        mRecyclerSearchInterrelate.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
        mRecyclerSearchInterrelate.setAdapter(mInterrelateAdapter);

        // Prefills the box with a keyword already held in mKeyword. It also copies the keyword
        // into mSearchText, the value that suggestion requests and analytics read.
        if (!TextUtils.isEmpty(mKeyword)) {
            mEtSearch.setText(mKeyword);
            mSearchText = mKeyword;
        }
    }

    /**
     * Runs only on the first non-empty hot-discussion result, before that adapter exists. It sets
     * a vertical layout and makes the more link open the topic square and report the click to
     * analytics.
     */
    private void initHotDiscussView() {
        rvHotDiscuss.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        tvMore.setOnClickListener(v -> {
            RouteNavigator2.openTopicSquare();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // History is reloaded on every resume, including returns from the result screen, where
        // jumpSearchResult may have added entries.
        if (mPresenter != null) {
            mPresenter.loadSearchHistory();
        }
    }

    @Override
    public void initListener() {
        mLabelHis.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Clicks whose position is beyond the presenter's current history list are
                // ignored. Valid ones are tracked, close the keyboard and search that term.
                if (mPresenter.getSearchHistory() != null && mPresenter.getSearchHistory().size() > position) {
                    SensorsAnalytics.eventBuilder()
                            .put("history_name", mPresenter.getSearchHistory().get(position))
                            .track2("history_search_click");

                    KeyboardUtils.hideSoftInput(SearchActivity.this);
                    jumpSearchResult(mPresenter.getSearchHistory().get(position));
                }
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable e) {
                // Empty text, including text emptied by the clear button, hides the suggestions,
                // brings back the main content and hides the clear icon.
                if (TextUtils.isEmpty(e)) {
                    mSearchText = "";
                    mRecyclerSearchInterrelate.setVisibility(View.GONE);
                    mClContent.setVisibility(View.VISIBLE);
                    mIvClear.setVisibility(View.INVISIBLE);
                } else {
                    // Old suggestions are cleared and redrawn at once, so entries for the previous
                    // text don't stay visible while the new request waits.
                    mSearchText = e.toString();
                    mPresenter.getInterrelateEntities().clear();
                    mInterrelateAdapter.notifyDataSetChanged();
                    mRecyclerSearchInterrelate.setVisibility(View.VISIBLE);
                    mIvClear.setVisibility(View.VISIBLE);
                    mClContent.setVisibility(View.GONE);
                    // Debounce: each keystroke cancels the previous timer. Typing "a" then "b"
                    // within 100 ms disposes the timer for "a", so only one request, for "ab", is
                    // made.
                    if (mSearchInterrelateDisposable != null) {
                        mSearchInterrelateDisposable.dispose();
                    }
                    // Observable.timer emits on RxJava's computation scheduler, and observeOn
                    // moves the callback to the main thread before it calls the presenter. The
                    // callback reads mSearchText when it fires, not when it was scheduled.
                    mSearchInterrelateDisposable = Observable.timer(100, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    mPresenter.searchInterrelate(mSearchText);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Logger.error(TAG, throwable.toString());
                                }
                            });
                }
            }
        });

        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // hot_series is 1-based: position 0 is sent as "1".
                SensorsAnalytics.eventBuilder()
                        .put("hot_name", mPresenter.getHotWords().get(position).name)
                        .put("hot_series", position + 1 + "")
                        .track2("hot_search_click");
                KeyboardUtils.hideSoftInput(SearchActivity.this);
                // A hot word with a route_url opens that route directly and skips
                // jumpSearchResult, so nothing is added to history. Otherwise its name is
                // searched.
                if (!TextUtils.isEmpty(mPresenter.getHotWords().get(position).route_url)) {
                    RouterUtils.navigate(mPresenter.getHotWords().get(position).route_url);
                } else {
                    jumpSearchResult(mPresenter.getHotWords().get(position).name + "");
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Other actions return false so the
                // editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    clickSearch();
                    return true;
                }
                return false;
            }
        });

        mInterrelateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reports both the typed text and the suggestion picked, then searches the
                // suggestion rather than the typed text.
                SensorsAnalytics.eventBuilder()
                        .put("result_name", mSearchText)
                        .put("related_name", mPresenter.getInterrelateEntities().get(position).associate_name)
                        .track2("search_related_click");
                jumpSearchResult(mPresenter.getInterrelateEntities().get(position).associate_name);
            }
        });

        // Dragging the suggestion list hides the keyboard (see mInterrelateScrollListener).
        mRecyclerSearchInterrelate.addOnScrollListener(mInterrelateScrollListener);

        // The helper calls back with an index into rvHotDiscuss, and the callback reads the same
        // index from the presenter's hot-discussion list, so the two must stay in step. Each
        // report tracks a public_showaround event and flushes it immediately. Null or empty
        // request ids and recall types are sent as empty strings.
        mUtils.attach(rvHotDiscuss, new StatusCallback() {
            @Override
            public void onResult(boolean firstExpose, int index) {
                HotDiscussBean hotDiscussBean = mPresenter.getHotDiscussList().get(index);

                SensorsAnalytics.eventBuilder()
                        .put("post_id", hotDiscussBean.getId())
                        .put("post_tab", "")
                        .put("request_id", TextUtils.isEmpty(hotDiscussBean.getRequestId()) ? "" : hotDiscussBean.getRequestId())
                        .put("recall_type", TextUtils.isEmpty(hotDiscussBean.getRecall_type()) ? "" : hotDiscussBean.getRecall_type())
                        .put("rank_id", LoginManager.getInstance().getUserId())
                        .put("show_location", index + "")
                        .put("show_pic", "")
                        .put("show_user_name", "")
                        .put("source_now", "搜索页面信息流")
                        .track2("public_showaround");
                SensorsAnalytics.eventBuilder().flush2();
            }
        });

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receives new extras here. getStringExtra returns null for a missing
        // extra, so both fields are overwritten even when the new intent lacks them.
        mKeyword = intent.getStringExtra("keyword");
        mType = intent.getStringExtra("type");
        if (!TextUtils.isEmpty(mKeyword)) {
            // setText fires afterTextChanged, which also schedules a suggestion request. The
            // cursor then moves to the end: for "cat" the selection is index 3.
            mEtSearch.setText(mKeyword);
            //光标回到末尾
            mEtSearch.setSelection(mKeyword.length());
            // The keyboard opens 300 ms later on the main thread. The timer is subscribed on the
            // io scheduler.
            Observable.timer(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            KeyboardUtils.showSoftInput(mEtSearch);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.error(TAG, throwable.toString());
                        }
                    });
        }
    }

    @OnClick(R2.id.iv_back)
    public void onMIvBackClicked() {
        finish();
    }

    @OnClick(R2.id.iv_clear)
    public void onMIvClearClicked() {
        // Emptying the text goes through afterTextChanged, which restores the main content.
        mEtSearch.setText("");
    }

    @OnClick(R2.id.tv_search)
    public void onMTvSearchClicked() {
        clickSearch();
    }

    /**
     * Picks the keyword in order: trimmed input, else the presenter's default text, else a toast
     * and no search. Input of "  " trims to "" and falls back to the default.
     */
    private void clickSearch() {
        String keywords = mEtSearch.getText().toString().trim();

        if (TextUtils.isEmpty(keywords)) {
            keywords = mPresenter.getDefaultSearchText();
        }

        if (TextUtils.isEmpty(keywords)) {
            ToastUtils.showShort("请输入要搜索的内容");
            return;
        }

        KeyboardUtils.hideSoftInput(this);
        SearchHistoryUtils.addHistory(keywords);
        jumpSearchResult(keywords);
    }

    @OnClick(R2.id.iv_delete)
    public void onMIvDeleteClicked() {
        // Empties the labels and hides the history group right away, without waiting for
        // notifyHis.
        mLabelHis.setLabels(new ArrayList<String>());
        mPresenter.clearSearchHistory();
        mGroupHis.setVisibility(View.GONE);
    }

    @Override
    public void notifyHis(List<String> his) {
        mLabelHis.setLabels(his);
        // The history group is shown only when at least one term exists.
        mGroupHis.setVisibility(his.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyHotAdapter() {
        mHotAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新默认词
     */
    public void refreshDefaultView(String text) {
        // Empty or null text keeps the current hint.
        if (!TextUtils.isEmpty(text)) {
            mEtSearch.setHint(text);
        }
    }

    @Override
    public void notifyInterrelatedAdapter() {
        // Non-empty suggestions show and refresh the list. An empty or null result hides it, and
        // since afterTextChanged already hid the main content, the area stays blank.
        if (mInterrelateAdapter != null) {
            if (mPresenter.getInterrelateEntities() != null && mPresenter.getInterrelateEntities().size() > 0) {
                mRecyclerSearchInterrelate.setVisibility(View.VISIBLE);
                mInterrelateAdapter.notifyDataSetChanged();
            } else {
                mRecyclerSearchInterrelate.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void showHotDiscussView(List<HotDiscussBean> hotDiscussBeans) {
        // Null or empty data hides the whole hot-discussion section.
        if (hotDiscussBeans == null || hotDiscussBeans.isEmpty()) {
            linHotDiscuss.setVisibility(View.GONE);
            return;
        }
        linHotDiscuss.setVisibility(View.VISIBLE);
        // The layout, adapter and click listener are set up once. Later calls replace the
        // adapter's data in place.
        if (hotDiscussAdapter == null) {
            initHotDiscussView();
            hotDiscussAdapter = new TopicSquareHotDiscussAdapter(hotDiscussBeans, false);
            rvHotDiscuss.setAdapter(hotDiscussAdapter);
            hotDiscussAdapter.setOnItemClickListener((adapter, view, position) -> {
                HotDiscussBean hotDiscussBean = hotDiscussBeans.get(position);
                if (hotDiscussBean != null) {
                    // Opens the post detail, tracks post_click with the same fields as the
                    // exposure event and flushes it, then records a separate topic-square click
                    // event.
                    RouteNavigator2.openDynamicDetail(String.valueOf(hotDiscussBean.getId()), "搜索页面信息流", hotDiscussBean.getRequestId());
                    SensorsAnalytics.eventBuilder()
                            .put("post_id", hotDiscussBean.getId())
                            .put("post_tab", "")
                            .put("request_id", TextUtils.isEmpty(hotDiscussBean.getRequestId()) ? "" : hotDiscussBean.getRequestId())
                            .put("recall_type", TextUtils.isEmpty(hotDiscussBean.getRecall_type()) ? "" : hotDiscussBean.getRecall_type())
                            .put("rank_id", LoginManager.getInstance().getUserId())
                            .put("show_location", position + "")
                            .put("show_pic", "")
                            .put("show_user_name", "")
                            .put("source_now", "搜索页面信息流")
                            .track2("post_click");
                    SensorsAnalytics.eventBuilder().flush2();
                    recordHotDiscussClickEvent(String.valueOf(hotDiscussBean.getId()));

                }
            });
        } else {
            // Clears and refills the adapter's own list, then refreshes once through the
            // notifyDataSetChanged below.
            hotDiscussAdapter.getData().clear();
            hotDiscussAdapter.addData(hotDiscussBeans);
        }
        hotDiscussAdapter.notifyDataSetChanged();
    }

    private void recordHotDiscussClickEvent(String postId) {
        SensorsAnalytics.eventBuilder()
                .put("post_id", postId)
                .put("hotdis_source", "搜索")
                .track2("topic_square_hotdis_click");
    }


    /**
     * Stores the keyword in history, opens the result screen with mType, and clears mType. After
     * an intent with type "x", the first search passes "x" and later ones pass null.
     */
    private void jumpSearchResult(String keywords) {
        SearchHistoryUtils.addHistory(keywords);
        RouteNavigator2.openSearchResult(keywords, mType);
        mType = null;
    }

    /**
     * Hides the keyboard when the user starts dragging the suggestion list. The null check covers
     * callbacks after unbind has cleared mEtSearch.
     */
    private RecyclerView.OnScrollListener mInterrelateScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (mEtSearch != null) {
                    KeyboardUtils.hideSoftInput(mEtSearch);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    };

    @Override
    public void onDestroy() {
        // Cancels a pending suggestion timer so the presenter isn't called after destroy, and
        // detaches the scroll listener, before the base class tears down.
        if (mSearchInterrelateDisposable != null) {
            mSearchInterrelateDisposable.dispose();
        }

        if (mInterrelateScrollListener != null && mRecyclerSearchInterrelate != null) {
            mRecyclerSearchInterrelate.removeOnScrollListener(mInterrelateScrollListener);
        }
        super.onDestroy();
    }
}
