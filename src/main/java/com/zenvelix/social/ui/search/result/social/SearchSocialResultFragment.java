/*
 * Hosts two child lists of social search results, recommended and newest, and switches between
 * them with a radio group. subTab is "1" for recommended and any other value for newest. Both the
 * tab styling and the fragment shown are chosen from it. Each child fragment is created on first
 * use with the keyword and the tab's type, then kept for reuse. Both initView and the radio
 * listener set subTab first and then call updateTabStyle and showTabFragment in that order.
 */
package com.zenvelix.social.ui.search.result.social;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.ui.search.result.social.item.SearchSocialItemFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.SensorsAnalytics;
import unnamed.BaseTimedFragment;
import androidx.fragment.app.FragmentManager;

public class SearchSocialResultFragment extends BaseTimedFragment<SearchSocialResultPresenter> implements SearchSocialResultContract.SearchSocialResultView {

    private static final String TAG = SearchSocialResultFragment.class.getSimpleName();
    @BindView(R2.id.rb_recommend)
    RadioButton mRbRecommend;
    @BindView(R2.id.rb_new)
    RadioButton mRbNew;
    @BindView(R2.id.rg_group)
    RadioGroup mRgGroup;
    @BindView(R2.id.fl_content)
    FrameLayout mFlContent;

    private FragmentManager fragmentManager;
    private SearchSocialItemFragment recommendFragment;
    private SearchSocialItemFragment newFragment;
    private String keyword;
    /**
     * Defaults to the recommended tab when no arguments bundle is present.
     */
    private String subTab = "1";

    @Override
    public int getLayoutId() {
        return R.layout.social_fragment_search_social_result;
    }

    @Override
    public void initView() {
        fragmentManager = getChildFragmentManager();
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
            // When a bundle is present, its sub_tab value replaces the default.
            subTab = bundle.getString("sub_tab");
        }
        // Styling and the child fragment are set from subTab before the radio button is checked,
        // so the screen shows the right tab at once.
        updateTabStyle();
        showTabFragment();
        if (subTab.equals("1")) {
            mRgGroup.check(mRbRecommend.getId());
        } else {
            mRgGroup.check(mRbNew.getId());
        }
    }

    @Override
    public void bindListeners() {
        mRgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id that matches neither button leaves subTab as it was, and the current tab
                // is styled and shown again.
                if (checkedId == mRbNew.getId()) {
                    subTab = "2";
                } else if (checkedId == mRbRecommend.getId()) {
                    subTab = "1";
                }
                updateTabStyle();
                showTabFragment();
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

        // This event is sent once each time the listeners are bound, not on every tab switch.
        SensorsAnalytics.eventBuilder()
                .put("ask_page", "搜索结果页内容")
                .track("ask_id");
    }

    /**
     * The selected tab gets 13 and bold text; the other gets 12 and the default typeface.
     */
    private void updateTabStyle() {
        if ("1".equals(subTab)) {
            mRbRecommend.setTextSize(13);
            mRbRecommend.setTypeface(Typeface.DEFAULT_BOLD);
            mRbNew.setTextSize(12);
            mRbNew.setTypeface(Typeface.DEFAULT);
        } else {
            mRbNew.setTextSize(13);
            mRbNew.setTypeface(Typeface.DEFAULT_BOLD);
            mRbRecommend.setTextSize(12);
            mRbRecommend.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Each child is built once with type set to the subTab value at that moment, for example "1"
     * for recommended. Later switches call replace with the same instance, so its arguments never
     * change.
     */
    private void showTabFragment() {
        if ("1".equals(subTab)) {
            if (recommendFragment == null) {
                recommendFragment = new SearchSocialItemFragment();
                Bundle bundle = new Bundle();
                bundle.putString("keyword", keyword);
                bundle.putString("type", subTab);
                bundle.putString("source_from", "搜索结果信息流");
                recommendFragment.setArguments(bundle);
            }
            fragmentManager.beginTransaction().replace(R.id.fl_content, recommendFragment).commit();
        } else {
            if (newFragment == null) {
                newFragment = new SearchSocialItemFragment();
                Bundle bundle = new Bundle();
                bundle.putString("keyword", keyword);
                bundle.putString("type", subTab);
                bundle.putString("source_from", "搜索结果信息流");
                newFragment.setArguments(bundle);
            }
            fragmentManager.beginTransaction().replace(R.id.fl_content, newFragment).commit();
        }
    }
}
