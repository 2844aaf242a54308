/*
 * Shows search results for one keyword in three swipeable pages (content, users and product wiki),
 * tied to a sliding tab bar. mKeyword, mType and subTab come from the launch intent. initView
 * builds the three page fragments, passing each one the keyword and a sub-tab code derived from
 * subTab, then jumps to the page named by mType. Swiping writes the matching type back into mType
 * and logs an analytics event with its label. Tapping the search bar reopens search with the
 * current keyword and type.
 */
package com.zenvelix.social.ui.search.result;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.ui.search.result.product.SearchProductResultFragment;
import com.zenvelix.social.ui.search.result.social.SearchSocialResultFragment;
import com.zenvelix.social.ui.search.result.user.SearchUserResultFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseTimedFragment;
import unnamed.ChannelPagerAdapter;
import unnamed.RouteNavigator2;
import unnamed.SensorsAnalytics;

public class SearchResultActivity extends BusinessMvpActivity<SearchResultPresenter> implements SearchResultContract.View2 {
    public static final String TYPE_SOCIAL = "social";
    public static final String TYPE_USER = "user";
    public static final String TYPE_PRODUCT = "product";
    public static final String TASTE_SUB_TAB = "taste_wiki";
    public static final String EQUIPMENT_SUB_TAB = "equipment_design";
    public static final String NEW_SUB_TAB = "new";
    public static final String RECOMMEND_SUB_TAB = "recommend";
    private final static String TAG = SearchResultActivity.class.getSimpleName();

    /*内容，用户，产品百科*/
    public String mKeyword;
    /**
     * Defaults to the taste tab, so with no "sub_tab" extra the product page opens on taste and
     * the content page gets code "1".
     */
    public String subTab = TASTE_SUB_TAB;
    /**
     * Holds one of the TYPE_ constants once a page is selected. Before that it may be null or any
     * string from the intent, which getTypeShow treats as content.
     */
    public String mType;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.sl_layout)
    SlidingTabLayout mSlLayout;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    private ChannelPagerAdapter mSearchFragmentAdapter;
    /**
     * Page order is fixed as content, user, product and must match mTitles and the indices 0, 1
     * and 2 used in initView and onPageSelected.
     */
    private List<BaseTimedFragment> mSocialFFragments = new ArrayList<>();
    private final String[] mTitles = {
            "内容", "用户", "产品百科"
    };


    @Override
    public int getContentViewId() {
        return R.layout.social_activity_search_result;
    }

    @Override
    public void initView() {
        if (!TextUtils.isEmpty(mKeyword)) {
            mTvSearch.setText(mKeyword);
        }

        initFragments();
        // Runs after initFragments because setCurrentItem needs the adapter. A missing type,
        // "social" or any unknown value leaves the pager on page 0.
        if (!TextUtils.isEmpty(mType)) {
            if (TYPE_USER.equals(mType)) {
                mVpContent.setCurrentItem(1);
            } else if (TYPE_PRODUCT.equals(mType)) {
                mVpContent.setCurrentItem(2);
            }
        }
    }

    @Override
    public void initListener() {
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page index back to a type, so getTypeShow, the analytics event and a
                // later search reopen all reflect the visible page.
                if (position == 0) {
                    mType = SearchResultActivity.TYPE_SOCIAL;
                } else if (position == 1) {
                    mType = SearchResultActivity.TYPE_USER;
                } else if (position == 2) {
                    mType = SearchResultActivity.TYPE_PRODUCT;
                }
                SensorsAnalytics.eventBuilder()
                        .put("result_type", getTypeShow())
                        .track2("search_result_view_click");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public String getTypeShow() {
        if (TYPE_USER.equals(mType)) {
            return "用户";
        } else if (TYPE_PRODUCT.equals(mType)) {
            return "产品百科";
        } else {
            return "内容";
        }
    }

    @OnClick(R.id.iv_back)
    public void onMIvBackClicked() {
        finish();
    }

    @OnClick(R.id.ll_search)
    public void onMLlSearchClicked() {
        // Reopens search prefilled with the keyword and the type of the page currently shown.
        RouteNavigator2.openSearch(mKeyword, mType);
    }

    private void initFragments() {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", mKeyword);
        // The content page gets "2" only for the "new" sub tab and "1" otherwise; with the default
        // taste_wiki it gets "1".
        bundle.putString("sub_tab", NEW_SUB_TAB.equals(subTab) ? "2" : "1");
        SearchSocialResultFragment socialResultFragment = new SearchSocialResultFragment();
        socialResultFragment.setArguments(bundle);
        mSocialFFragments.add(socialResultFragment);

        bundle = new Bundle();
        bundle.putString("keyword", mKeyword);
        SearchUserResultFragment userResultFragment = new SearchUserResultFragment();
        userResultFragment.setArguments(bundle);
        mSocialFFragments.add(userResultFragment);

        bundle = new Bundle();
        bundle.putString("keyword", mKeyword);
        // The product page gets "1" only for equipment_design and "2" otherwise. The default
        // taste_wiki therefore yields "2", which that fragment reads as its taste tab.
        bundle.putString("sub_tab", EQUIPMENT_SUB_TAB.equals(subTab) ? "1" : "2");
        SearchProductResultFragment productResultFragment = new SearchProductResultFragment();
        productResultFragment.setArguments(bundle);
        mSocialFFragments.add(productResultFragment);

        mSearchFragmentAdapter = new ChannelPagerAdapter(getSupportFragmentManager(),
                mSocialFFragments, mTitles);

        mVpContent.setAdapter(mSearchFragmentAdapter);
        // A limit of two keeps both neighbours of any page alive, so all three fragments stay
        // created while swiping.
        mVpContent.setOffscreenPageLimit(2);
        mSlLayout.setViewPager(mVpContent);
    }
}
