/*
 * Shows product wiki results for a keyword under two radio tabs, taste and device, each backed by
 * a child SearchProductItemFragment in fl_content. In initView, the sub-tab code from the
 * arguments ("2" for taste, anything else for device) sets the checked radio and the tab styling.
 * Once the fragment is created, the matching child is shown. Each later radio change updates the
 * code, restyles the tabs, swaps the child and reports the click to analytics. A dismissible
 * banner links to the product wiki web page.
 */
package com.zenvelix.social.ui.search.result.product;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelix.social.R;
import com.zenvelix.social.ui.search.result.product.item.SearchProductItemFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppConfig;
import unnamed.BaseTimedFragment;
import unnamed.ClickThrottle;
import androidx.fragment.app.FragmentManager;
import unnamed.LoginManager;

/**
 * 搜索结果产品百科
 */
public class SearchProductResultFragment extends BaseTimedFragment<SearchProductResultPresenter> implements SearchProductResultContract.View2 {
    private final static String TAG = SearchProductResultFragment.class.getSimpleName();
    /**
     * Sub-tab codes: "2" means taste and "1" means device. The default "2" is overwritten by the
     * argument whenever arguments exist.
     */
    private String keyword, subTab = "2";
    private FragmentManager childFragmentManager;
    private SearchProductItemFragment tasteFragment, deviceFragment;
    @BindView(R.id.rb_taste)
    RadioButton mRbTaste;
    @BindView(R.id.rb_device)
    RadioButton mRbDevice;
    @BindView(R.id.rg_group)
    RadioGroup mRgGroup;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.ll_forward)
    LinearLayout mLlLForward;

    @Override
    public int getLayoutId() {
        return R.layout.social_fragment_search_product_result;
    }

    @Override
    public void initView() {
        // Saved here because showItemFragment uses it for every swap.
        childFragmentManager = getChildFragmentManager();
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
            subTab = bundle.getString("sub_tab");
        }

        // Only "2" checks the taste tab; any other code, such as "1", checks the device tab.
        if (subTab.equals("2")) {
            mRgGroup.check(mRbTaste.getId());
        } else {
            mRgGroup.check(mRbDevice.getId());
        }
        updateTabStyle();
    }

    @Override
    public void setListeners() {
        mRgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two radios leave subTab unchanged but still restyle the tabs
                // and re-show the current child.
                if (checkedId == mRbTaste.getId()) {
                    subTab = "2";
                } else if (checkedId == mRbDevice.getId()) {
                    subTab = "1";
                }
                updateTabStyle();
                showItemFragment();
                SensorsDataAutoTrackHelper.trackRadioGroup(group,checkedId);
            }
        });
    }

    @Override
    public void onFragmentCreated(Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        // Children are first shown from here, not from initView, so the initial child is added
        // once the fragment has been created.
        ready = true;
        showItemFragment();
    }

    private boolean forwardShown = false;
    private boolean ready = false;

    private void updateTabStyle() {
        // The selected tab gets text size 13 in bold and the other gets 12 in the regular face.
        if ("2".equals(subTab)) {
            //口味
            mRbTaste.setTextSize(13);
            mRbTaste.setTypeface(Typeface.DEFAULT_BOLD);
            mRbDevice.setTextSize(12);
            mRbDevice.setTypeface(Typeface.DEFAULT);
        } else {
            //设备
            mRbDevice.setTextSize(13);
            mRbDevice.setTypeface(Typeface.DEFAULT_BOLD);
            mRbTaste.setTextSize(12);
            mRbTaste.setTypeface(Typeface.DEFAULT);
        }

    }

    private void showItemFragment() {
        // Each child is built once with the keyword and its code as "type", then reused. replace
        // removes whichever child was in fl_content, so switching from taste to device and back
        // reattaches the same taste instance.
        if ("2".equals(subTab)) {
            if (tasteFragment == null) {
                tasteFragment = new SearchProductItemFragment();
                Bundle bundle = new Bundle();
                bundle.putString("keyword", keyword);
                bundle.putString("type", subTab);
                tasteFragment.setArguments(bundle);
            }

            childFragmentManager.beginTransaction()
                    .replace(R.id.fl_content, tasteFragment)
                    .commit();
        } else {
            if (deviceFragment == null) {
                deviceFragment = new SearchProductItemFragment();
                Bundle bundle = new Bundle();
                bundle.putString("keyword", keyword);
                bundle.putString("type", subTab);
                deviceFragment.setArguments(bundle);
            }

            childFragmentManager.beginTransaction()
                    .replace(R.id.fl_content, deviceFragment)
                    .commit();
        }
    }

    @OnClick(R.id.iv_close)
    public void onMIvCloseClicked() {
        forwardShown = false;
        // Hides the forward banner until something makes it visible again.
        mLlLForward.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_forward)
    public void onMLlForwardClicked() {
        // Rapid repeat taps are dropped before the page opens.
        if (ClickThrottle.isFastClick()) {
            return;
        }

        // Opens the product series page on the configured web host under the product wiki title.
        String url = AppConfig.WEB_PAGE_HOST + "/app/product/series";
        LoginManager.getInstance().openPage("产品百科", url);
    }
}
