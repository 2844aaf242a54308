/*
 * Lets the user pick a city. The screen shows the city name it was opened with and asks the
 * presenter to load the city list. When the presenter reports success, it builds a sectioned,
 * divided list, and the side index bar scrolls that list to the touched section. Tapping the
 * current-location row posts a LocationEvent of type 0 with mCityName and mCode, then closes the
 * screen. mCityName and mCode are public fields written by the ARouter injector from intent
 * extras.
 */
package com.zenvelix.social.ui.publishsocial.citypicker;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.LocationEvent;
import com.zenvelix.social.widget.CityPickerSideIndexBar;
import com.zenvelix.social.widget.decoration.DividerItemDecoration;
import com.zenvelix.social.widget.decoration.SectionItemDecoration;

import unnamed.BarUtils;
import unnamed.CityAdapter;

public class CityPickerActivity extends BusinessMvpActivity<CityPickerPresenter> implements CityPickerContract.CityPickerView, CityPickerSideIndexBar.OnIndexTouchedChangedListener {

    @BindView(R2.id.tv_location_name)
    TextView mTvLocationName;

    @BindView(R2.id.layout_location)
    LinearLayout mLayoutLocation;

    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R2.id.tv_overlay)
    TextView mTvOverlay;

    @BindView(R2.id.side_index_bar)
    CityPickerSideIndexBar mIndexBar;

    /**
     * This stays null when the intent carries no "city" extra. The same holds for mCode with
     * "code".
     */
    public String mCityName;

    public String mCode;

    private LinearLayoutManager mLayoutManager;

    private CityAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_city_picker;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        mTvLocationName.setText(mCityName);
        mIndexBar.setNavigationBarHeight(BarUtils.getNavigationBarHeight(this));
        // The overlay text view is handed to the index bar. The activity receives each index
        // change through onIndexChanged.
        mIndexBar.setOverlayTextView(mTvOverlay).setOnIndexChangedListener(this);
        // The request runs asynchronously. The list itself is built only when the presenter calls
        // showSuccess.
        mPresenter.loadCities();
    }

    @OnClick(R2.id.layout_location)
    public void onLayoutLocationClicked() {
        LocationEvent event = new LocationEvent();
        event.setType(0);
        event.setCityName(mCityName);
        event.setCode(mCode);
        EventManager.getInstance().postLocationEvent(event);
        finish();
    }

    @Override
    public void onIndexChanged(String section, int position) {
        // Touches on the index bar before the city list has loaded are ignored, because the
        // adapter does not exist yet.
        if (mAdapter == null) {
            return;
        }
        mAdapter.scrollToSection(section);
    }

    @Override
    public void showSuccess() {
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The section decoration goes in at index 0 and the divider at index 1, which fixes the
        // order in which they are applied. Both the decoration and the adapter receive the
        // presenter's city list instance.
        mRecyclerView.addItemDecoration(new SectionItemDecoration(this, mPresenter.getCities()), 0);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this), 1);
        mAdapter = new CityAdapter(this, mPresenter.getCities());
        // The adapter gets the layout manager so that scrollToSection can move the list.
        mAdapter.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }
}
