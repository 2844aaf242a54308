package com.cynolio.relx.relx.ui.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.bean.bridge.BridgeSetTitleBarEntity;
import com.zenvelix.common.widget.WebViewHelper;
import com.zenvelix.common.widget.WebViewListener;
import com.cynolio.relx.relx.R;

import unnamed.UrlValidator;

public class CommonWebActivity extends BusinessMvpActivity {

    private static final String TAG = "CommonWebActivity";
    @BindView(R.id.common_titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * When this title is non-empty, page titles reported by onReceivedTitle are ignored.
     * bridgeSetTitleText can change or clear it later.
     */
    @Autowired(name = "title")
    public String mTitle;
    //针对H5外部链接
    @Autowired(name = "url")
    public String internet;

    /**
     * Stays null when initView finishes early on a bad address, which is why every lifecycle and
     * click handler checks it first.
     */
    private WebViewHelper mWebViewHelper;

    @Override
    public void initView() {
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleBar.getCenterTextView().setText(mTitle + "");
        }
        mTitleBar.getCenterTextView().setTextColor(getResources().getColor(R.color.color333333));
        // An empty or null address shows a toast and closes the activity before any web view is
        // created.
        if (TextUtils.isEmpty(internet)) {
            ToastUtils.showShort(R.string.invade);
            finish();
            return;
        } else {
            if (!internet.contains("http") && !internet.contains("file:///")) {
                internet = "http://" + internet;
            }
            // Validation runs on the prefixed form, so the prefixed address is what gets loaded.
            if (!UrlValidator.isValid(internet)) {
                ToastUtils.showShort(R.string.invade);
                finish();
                return;
            }
        }
        initHelper();
    }

    private void initHelper() {
        mWebViewHelper = new WebViewHelper(this);
        mWebViewHelper.initWebView(mLlRoot,true);
        mWebViewHelper.loadUrl(internet);
        mWebViewHelper.setWebViewListener(new WebViewListener() {
            @Override
            public void showLoading() {
                CommonWebActivity.this.showLoading();
            }

            @Override
            public void hideLoading() {
                CommonWebActivity.this.hideLoading();
            }

            @Override
            public void onReceivedTitle(String title) {
                if (mTitleBar == null)
                    return;
                if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(title)) {
                    // Titles longer than ten characters are cut to their first ten plus "...". A
                    // 14-character title therefore shows 13 characters.
                    if (title.length() > 10) {
                        title = title.substring(0, 10)
                                .concat("...");
                    }
                    mTitleBar.getCenterTextView().setText(title + "");
                }
            }

            @Override
            public void bridgeSetTitleBarView(BridgeSetTitleBarEntity entity) {
                setTitleBarView(entity);
            }

            // Storing the text in mTitle blocks later page titles from overwriting it. Empty text
            // stores "", which lets page titles show again.
            @Override
            public void bridgeSetTitleText(String titleText) {
                if (mTitleBar == null)
                    return;
                if (TextUtils.isEmpty(titleText)) {
                    mTitle = "";
                } else {
                    mTitle = titleText;
                }
                mTitleBar.getCenterTextView().setText(titleText);
            }

        });
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_theme)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_common_web;
    }

    @Override
    public void onBackPressed() {
        // back() is called only when both the helper and its web instance exist. If it returns
        // true the press is used for web history; otherwise the activity handles it normally.
        if (mWebViewHelper != null && mWebViewHelper.getAgentWeb() != null && mWebViewHelper.getAgentWeb().back()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        // The web view is resumed before the activity's own onResume, and in onPause it is paused
        // before the activity pauses.
        if (mWebViewHelper != null && mWebViewHelper.getAgentWeb() != null) {
            mWebViewHelper.getAgentWeb().getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mWebViewHelper != null && mWebViewHelper.getAgentWeb() != null) {
            mWebViewHelper.getAgentWeb().getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the helper's web resources before the activity tears down. The helper is null
        // if the address was rejected.
        if (mWebViewHelper != null) {
            mWebViewHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {
        // Share acts only once the helper exists, so a tap after an early finish does nothing.
        mTitleBar.getRightImageButton().setOnClickListener(v -> {
            if (mWebViewHelper != null) {
                mWebViewHelper.share();
            }
        });
    }

    private void setTitleBarView(BridgeSetTitleBarEntity entity) {
        // A hidden bar also hides the content root. The early return skips every colour and icon
        // setting in the entity.
        if (!entity.isVisible) {
            mTitleBar.setVisibility(View.GONE);
            mLlRoot.setVisibility(View.GONE);
            return;
        }else {
            mTitleBar.setVisibility(View.VISIBLE);
            mLlRoot.setVisibility(View.VISIBLE);
        }

        // The bar, its bottom line and the status bar all take the same parsed colour. isDark
        // means a dark bar, so the status bar text is dark only when isDark is false.
        if (!TextUtils.isEmpty(entity.barColor)) {
            mTitleBar.setBackgroundColor(Color.parseColor(entity.barColor));
            mTitleBar.getBottomLine().setBackgroundColor(Color.parseColor(entity.barColor));
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(entity.barColor)
                    .statusBarDarkFont(!entity.isDark)
                    .init();
        }
        if (!TextUtils.isEmpty(entity.titleTextColor)) {
            mTitleBar.getCenterTextView().setTextColor(Color.parseColor(entity.titleTextColor));
        }

        // A dark bar gets the white back icon and a light bar the black one. Resource 0 clears the
        // icon.
        if (entity.isShowBack) {
            mTitleBar.getLeftImageButton().setImageResource(entity.isDark ? R.mipmap.common_icon_back_white : R.mipmap.common_icon_back_black);
        } else {
            mTitleBar.getLeftImageButton().setImageResource(0);
        }
        // Visibility and icon are set together, so a hidden share button is also left without an
        // image.
        mTitleBar.getRightImageButton().setVisibility(entity.isShowShare ? View.VISIBLE : View.GONE);
        if (entity.isShowShare) {
            mTitleBar.getRightImageButton().setImageResource(entity.isDark ? R.mipmap.share_white : R.mipmap.share_black);
        } else {
            mTitleBar.getRightImageButton().setImageResource(0);
        }

    }
}
