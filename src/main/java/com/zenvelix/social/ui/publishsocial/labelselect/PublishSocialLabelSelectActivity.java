/*
 * Shows a searchable list of post labels and hands back the one the user taps. The presenter owns
 * the label list that the adapter draws. Typing or a search action asks the presenter to query
 * with the text, and the presenter refills that list and calls notifyAdapter here. A tap posts a
 * PostLabelSelectEvent through EventManager and closes the screen.
 */
package com.zenvelix.social.ui.publishsocial.labelselect;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.PostLabelEntity;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.PostLabelSelectEvent;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import com.blankj.utilcode.util.LogUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import com.blankj.utilcode.util.KeyboardUtils;

public class PublishSocialLabelSelectActivity extends BusinessMvpActivity<PublishSocialLabelSelectPresenter> implements PublishSocialLabelSelectContract.IView {

    private static final String TAG = PublishSocialLabelSelectActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    private PublishSocialLabelSelectAdapter mAdapter;

    private View mEmptyView;
    /**
     * Pending 100 ms delay before a typed search. It is replaced on every keystroke and disposed
     * in onDestroy so it cannot fire after the screen is gone.
     */
    private Disposable mSearchInterrelateDisposable;
    /**
     * Latest non-empty text, read when the delayed search fires rather than captured per
     * keystroke, so only the newest text is sent.
     */
    private String mSearchText;

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_publish_social_label_select;
    }

    @Override
    public void initView() {
        // The adapter is given the presenter's own list, which the presenter clears and refills in
        // place, so notifyAdapter is enough to redraw.
        mAdapter = new PublishSocialLabelSelectAdapter(mPresenter.getLabels());
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
        // The adapter shows this while the list is empty, including after a search has cleared it
        // and before results arrive.
        mEmptyView = View.inflate(this, R.layout.social_layout_label_empty, null);
        mAdapter.setEmptyView(mEmptyView);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the same list the adapter draws, so the tapped row and the
            // posted entity match.
            PostLabelEntity labelEntity = mPresenter.getLabels().get(position);
            EventManager.getInstance().postPostLabelSelectEvent(new PostLabelSelectEvent(labelEntity));
            finish();
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text reloads with an empty keyword. The loaded check skips this until the
                // first load has succeeded, so clearing the field early starts no extra request.
                if (TextUtils.isEmpty(s)) {
                    mSearchText = "";
                    mIvClear.setVisibility(View.INVISIBLE);
                    if (mPresenter.isLoaded()) {
                        mPresenter.clearSearch();
                    }
                } else {
                    mSearchText = s.toString();
                    mIvClear.setVisibility(View.VISIBLE);
                    // Disposing the previous timer makes fast typing restart the delay. For
                    // example, keys at 0, 60 and 120 ms give a single search at 220 ms with the
                    // text as of the last key.
                    if (mSearchInterrelateDisposable != null) {
                        mSearchInterrelateDisposable.dispose();
                    }
                    // Debounce: search only after typing pauses briefly
                    mSearchInterrelateDisposable = Observable.timer(100, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    mPresenter.searchLabels(mSearchText);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    LogUtils.e(TAG, throwable.toString());
                                }
                            });
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false leaves other
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    clickSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void notifyAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onMIvBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_clear)
    public void onMIvClearClicked() {
        mEtSearch.setText("");
        mPresenter.clearSearch();
    }

    @OnClick(R.id.tv_search)
    public void onMTvSearchClicked() {
        clickSearch();
    }

    /**
     * Shared by the search button and the keyboard action. Unlike the typing path, it trims the
     * text, rejects blank input with a toast, hides the keyboard and searches at once without
     * delay.
     */
    private void clickSearch() {
        String text = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入要搜索的内容");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        mPresenter.searchLabels(text);
    }

    @Override
    public void onDestroy() {
        if (mSearchInterrelateDisposable != null) {
            mSearchInterrelateDisposable.dispose();
        }
        super.onDestroy();
    }
}
