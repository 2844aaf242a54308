/*
 * Lets the user pick a place for a post from a map and a list, and reports the choice as a
 * LocationEvent before closing. A device location fix moves the camera, and each finished camera
 * move is debounced by 100 ms and then reverse-geocoded into up to 15 nearby POIs around the map
 * centre. Typed text instead runs a suggestion search in the shown city. Device POIs, nearby
 * results and suggestions all overwrite the single list mList that the adapter draws, so whichever
 * reply arrives last is what the user sees. Focus on the search box swaps between the map and the
 * search list.
 */
package com.zenvelix.social.ui.publishsocial.location;

import android.graphics.Point;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessActivity;
import com.zenvelix.common.locate.TencentLocationHelper;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.LocationPoiEntity;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.LocationEvent;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ClickThrottle;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.EventKeys;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import unnamed.RouteNavigator2;
import unnamed.SensorsAnalytics;

/**
 * <p>
 * 地址搜索页面
 * </p>
 *
 */
public class LocationSelectActivity extends BusinessActivity
        implements BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "LocationSelect";

    @BindView(R.id.title_bar_title)
    CommonTitleBar mTitleBarTitle;
    @BindView(R.id.layout_parent)
    LinearLayout mLayoutParent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_city_name)
    TextView mTvCityName;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    /**
     * Built in code in initMap rather than bound from the layout, then added into mLayoutParent.
     */
    private MapView mMapView;

    /**
     * 腾讯地图
     */
    private TencentMap mMap;

    private LocationAdapter mAdapter;
    private TencentSearch mMapSearch;
    /**
     * Created on the first finished camera animation and reused after that, so at most one marker
     * exists.
     */
    private Marker mPoiMarker;
    /**
     * 当前地图中心坐标
     */
    private LatLng mLatPosition;
    /**
     * City of the device fix, passed to the city picker; unlike mShowCity it is not changed by
     * city events.
     */
    private String mLocationCity = "北京";

    /**
     * 当前显示城市
     */
    private String mShowCity = "北京";

    /**
     * 当前城市编码
     */
    private String mLocationCode = "100000";

    TencentLocationHelper mTencentLocationHelper;

    /**
     * 腾讯定位信息
     */
    private TencentLocation mLocation = null;

    private List<LocationPoiEntity> mLocationList = new ArrayList<>();
    /**
     * Backing list shared with mAdapter, so it must be changed in place and followed by a notify;
     * assigning a new list would leave the adapter drawing the old one.
     */
    private List<LocationPoiEntity> mList = new ArrayList<>();
    /**
     * Holds the LocationEvent subscription until onDestroy clears it.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Pending debounce timer for camera moves; disposing it cancels a nearby search that has not
     * fired yet.
     */
    private Disposable mMapCameraChangeDisposable;

    private SuggestionResultListener mSuggestionResultImpl;
    private Geo2AddressResultListener mGeo2AddressResultImpl;

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_publish_social_location_select;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // The result listeners are created first so that any search started later has a non-null
        // callback.
        mGeo2AddressResultImpl = new Geo2AddressResultListener();
        mSuggestionResultImpl = new SuggestionResultListener();
        initRecycler();
        // initMap must run before the location callback and setLocationSource, since both use
        // mMap.
        initMap();
        mTencentLocationHelper = new TencentLocationHelper(this);

        final TencentLocationHelper.Callback callback = new TencentLocationHelper.Callback() {
            @Override
            public void onStatus(boolean status, String msg) {
                // A true status turns on the map's own location layer with style type 2.
                if (status) {
                    mMap.setMyLocationEnabled(true);
                    mMap.setMyLocationStyle(new MyLocationStyle().myLocationType(2));
                }
            }

            @Override
            public void onLocation(TencentLocation location) {
                // Skips updates that arrive after the page has started closing, so no views are
                // touched.
                if (LocationSelectActivity.this.isFinishing()) {
                    return;
                }
                // With no fix the label shows the locating placeholder, and the camera and cities
                // stay at their defaults.
                if (location == null) {
                    LocationSelectActivity.this.initDefaultCity("");
                } else {
                    // Kept so that showNearbyData can later list the POIs of this fix.
                    LocationSelectActivity.this.mLocation = location;
                    LocationSelectActivity.this.mLocationCity = mLocation.getCity();
                    LocationSelectActivity.this.mLocationCode = mLocation.getCityCode();
                    LocationSelectActivity.this.mShowCity = mLocationCity;
                    LocationSelectActivity.this.initDefaultCity(mShowCity);

                    moveToLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            }
        };

        // The helper is both the map's location source and, through the callback, the source of
        // city updates here.
        mMap.setLocationSource(mTencentLocationHelper);
        mTencentLocationHelper.setCallback(callback);

        initSearch();
        initEvent();
    }

    private void initEvent() {
        EventManager.getInstance().subscribeLocationEvent(new Consumer<LocationEvent>() {
            @Override
            public void accept(LocationEvent event) throws Exception {
                // Only type 0 changes the shown city. Type 1 events are posted from this page, and
                // mLocationCity and mLocationCode keep their values from the fix.
                if (event.getType() == 0) {
                    mShowCity = event.getCityName();
                    mTvCityName.setText(mShowCity);
                }
            }
        }).addTo(mCompositeDisposable);
    }

    private void initDefaultCity(String city) {
        // The view may already be unbound when a late location result arrives.
        if (mTvCityName != null) {
            mTvCityName.setText(TextUtils.isEmpty(city) ? "定位中..." : city);
        }
    }

    private void initRecycler() {
        mAdapter = new LocationAdapter(mList);
        View header = View.inflate(this, R.layout.social_layout_location_header, null);
        TextView tvNotShow = header.findViewById(R.id.tv_no_show_location);
        // This header choice reports "no location" (type 1, showLocation false) and closes the
        // page without a POI.
        tvNotShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationEvent event = new LocationEvent();
                event.setType(1);
                event.setShowLocation(false);
                EventManager.getInstance().postLocationEvent(event);
                finish();
            }
        });
        // The header sits above the POI rows, in the same scrolling list.
        mAdapter.addHeaderView(header);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Nothing happens when the map is null. When the animation finishes, the marker (added on the
     * first finish only) is pinned to the target's screen point, so it stays put on screen while
     * the map pans. If the animation is cancelled, the marker is left as it was.
     */
    private void moveToLocation(LatLng position) {
        // Nothing is animated when there is no map; onFinish reads mMap directly.
        TencentMap map = mMap;
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(position), new TencentMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    if (mPoiMarker == null) {
                        mPoiMarker = mMap.addMarker(new MarkerOptions(position)
                                .icon(BitmapDescriptorFactory.defaultMarker(0.f)));
                    }
                    // The target's screen point is taken after the camera has arrived, so it marks
                    // where the target now sits on screen.
                    Point startPoint = mMap.getProjection().toScreenLocation(position);

                    mPoiMarker.setFixingPoint(startPoint.x, startPoint.y);
                    mPoiMarker.setFixingPointEnable(true);

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Does nothing before the first fix. Otherwise it replaces the list with the fix's own POIs,
     * gives every entry the fix's city code and leaves source unset.
     */
    private void showNearbyData() {
        if (mLocation == null) {
            return;
        }
        mList.clear();
        for (TencentPoi poi : mLocation.getPoiList()) {
            LocationPoiEntity token = new LocationPoiEntity();
            token.uid = poi.getUid();
            token.name = poi.getName();
            token.address = poi.getAddress();
            token.cityCode = mLocation.getCityCode();
            token.latitude = poi.getLatitude();
            token.longitude = poi.getLongitude();
            mList.add(token);
        }
        mLocationList.addAll(mList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The map view lives inside mLayoutParent, which the focus handler hides while the user is
     * searching.
     */
    private void initMap() {
        mMapView = new MapView(this);
        mMapView.onResume();
        mLayoutParent.addView(mMapView);
        mMap = mMapView.getMap();
        mMapSearch = new TencentSearch(this);
        // This listener starts every nearby search, so searches follow camera moves rather than
        // taps.
        mMap.setOnCameraChangeListener(mCameraListener);
    }


    /**
     * 地址搜索模块
     */
    private void initSearch() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change sends its own request; typing "cafe" one character at a time
                // sends four suggestion searches.
                searchKeywords(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mTvCancel.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                if (!hasFocus) {
                    // The onTextChanged call this triggers passes an empty string, which
                    // searchKeywords ignores.
                    mEtSearch.setText("");
                    if (mLatPosition != null) {
                        // Returns the camera to the last settled centre, if there is one.
                        moveToLocation(mLatPosition);
                    }
                    // On leaving search the list shows the device fix's POIs, not the last
                    // reverse-geocode results.
                    showNearbyData();
                } else {
                    // Empties the list as the search begins, so results from the map do not appear
                    // among suggestions.
                    clearList();
                }
                // The map is hidden while the box has focus and shown again when focus leaves.
                mLayoutParent.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * A null list leaves the current rows alone, an empty one clears them, and anything else
     * replaces them with entries marked source 0.
     */
    private void updateSuggestionPoiList(List<SuggestionResultObject.SuggestionData> poiList) {
        if (poiList == null) {
            return;
        }
        if (poiList.isEmpty()) {
            clearList();
            return;
        }
        mList.clear();
        for (SuggestionResultObject.SuggestionData data : poiList) {
            LocationPoiEntity token = new LocationPoiEntity();
            token.uid = data.id;
            token.name = data.title;
            token.address = data.address;
            token.cityCode = data.adcode;
            token.latitude = data.latLng.latitude;
            token.longitude = data.latLng.longitude;
            token.source = 0;
            mList.add(token);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void clearList() {
        // Skips the redraw when there is nothing to remove.
        if (!mList.isEmpty()) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据关键字进行搜索
     */
    private void searchKeywords(String keyword) {
        // An empty keyword sends no request and keeps the current rows.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // The search is limited to mShowCity, so picking another city changes where suggestions
        // come from; it asks for page 1 with 15 results.
        SuggestionParam suggestionParam = new SuggestionParam(keyword, mShowCity);
        suggestionParam.pageSize(15);
        suggestionParam.pageIndex(1);
        mMapSearch.suggestion(suggestionParam, mSuggestionResultImpl);
    }

    /**
     * 搜索周边地址
     */
    private void searchNearbyAddress(LatLng latLng) {
        // 通过经纬度获取对应的地点信息，如名称，地址，所在行政区划等
        if (mMapSearch != null) {
            Geo2AddressParam param = new Geo2AddressParam();
            // 显示周边地区
            param.getPoi(true);
            // 地址所对应的坐标
            param.location(latLng);
            // 周边地址搜索参数
            Geo2AddressParam.PoiOptions options = new Geo2AddressParam.PoiOptions();
            // Asks for the first page of 15 POIs within radius 1000 of the given point.
            options.setPageIndex(1);
            options.setPageSize(15);
            options.setRadius(1000);
            param.setPoiOptions(options);
            mMapSearch.geo2address(param, mGeo2AddressResultImpl);
        }
    }

    /**
     * 更新附近的position
     */
    private void updateNearbyPoi(List<Poi> poiList, String adCode) {
        // Entries are marked source 1, and all of them take the single adcode of the
        // reverse-geocode result.
        mList.clear();
        for (Poi data : poiList) {
            LocationPoiEntity token = new LocationPoiEntity();
            token.uid = data.id;
            token.name = data.title;
            token.address = data.address;
            token.cityCode = adCode;
            token.latitude = data.latLng.latitude;
            token.longitude = data.latLng.longitude;
            token.source = 1;
            mList.add(token);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored once the map is gone or destroyed.
        if (checkMapInvalid()) {
            return;
        }
        // The position is used as a direct index into mList.
        LocationPoiEntity data = mList.get(position);
        LocationEvent event = new LocationEvent();
        event.setType(1);
        event.setLocationInfo(data);
        // The event carries the shown city, which may be one picked by the user rather than the
        // device city.
        event.setCityName(mShowCity);
        event.setShowLocation(true);
        EventManager.getInstance().postLocationEvent(event);

        // The analytics event records the shown city and the chosen place name.
        SensorsAnalytics.eventBuilder()
                .put(EventKeys.PublicPost.districtName, mShowCity)
                .put(EventKeys.PublicPost.locationName, data.name)
                .track2(EventKeys.PublicPost.locationDetailChoose);

        finish();
    }

    /**
     * Returns true when the map is null or already destroyed; callers should then skip any work on
     * it.
     */
    protected boolean checkMapInvalid() {
        if (mMap == null) {
            return true;
        }
        if (mMap.isDestroyed()) {
            return true;
        }
        return false;
    }

    class Geo2AddressResultListener implements HttpResponseListener<Geo2AddressResultObject> {

        @Override
        public void onFailure(int statusCode, String responseString, Throwable throwable) {
            Logger.logInfo(TAG, responseString);
        }

        @Override
        public void onSuccess(int statusCode, Geo2AddressResultObject resultObject) {
            onReverseGeoResult(statusCode, resultObject);
        }

        public void onReverseGeoResult(int statusCode, Geo2AddressResultObject resultObject) {
            // Each missing level (result object, result, POI list) ends handling quietly. An empty
            // POI list also leaves the current rows in place.
            if (resultObject == null) {
                return;
            }
            Geo2AddressResultObject.ReverseAddressResult result = resultObject.result;
            if (result == null) {
                return;
            }
            List<Poi> poiList = result.pois;
            if (poiList == null) {
                return;
            }
            // 刷新数据
            if (poiList.size() != 0) {
                updateNearbyPoi(poiList, result.ad_info.adcode);
            }
        }
    }

    class SuggestionResultListener implements HttpResponseListener<SuggestionResultObject> {

        @Override
        public void onFailure(int statusCode, String responseString, Throwable throwable) {
            Logger.logInfo(TAG, responseString);
        }

        @Override
        public void onSuccess(int statusCode, SuggestionResultObject resultObject) {
            onSuggestionResult(statusCode, resultObject);
        }

        public void onSuggestionResult(int code, SuggestionResultObject suggestionResultObject) {
            // A null result shows a fixed toast. A result without data shows the service's own
            // message instead.
            if (suggestionResultObject == null) {
                ToastUtils.showShort("resultObject is null");
                return;
            }
            if (suggestionResultObject.data != null) {
                updateSuggestionPoiList(suggestionResultObject.data);
            } else {
                ToastUtils.showShort(suggestionResultObject.message);
            }
        }
    }

    class CameraChangeListener implements TencentMap.OnCameraChangeListener {

        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinished(final CameraPosition cameraPosition) {

            // Logs the settled target's coordinates on every finished move, before the debounce.
            Logger.logInfo(TAG,
                    cameraPosition.target.describeContents(),
                    cameraPosition.target.longitude,
                    cameraPosition.target.latitude
            );

            // Debounce: each new finish cancels the pending timer. With finishes at 0 ms and 50
            // ms, only the second fires, at 150 ms.
            if (mMapCameraChangeDisposable != null) {
                mMapCameraChangeDisposable.dispose();
            }
            // The timer result is observed on the main thread, so the list and search updates it
            // triggers run there.
            mMapCameraChangeDisposable = Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long o) throws Exception {
                            onMapIdle(o);
                        }

                        public void onMapIdle(Long o) throws Exception {
                            // The centre comes from this finished move's position, captured when
                            // the timer was scheduled.
                            mLatPosition = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                            searchNearbyAddress(mLatPosition);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            logCameraError(throwable);
                        }

                        public void logCameraError(Throwable throwable) throws Exception {
                            Logger.logError(TAG, throwable.toString());
                        }
                    });

        }
    }

    @OnClick(value = R.id.iv_city_name)
    public void onIvCityNameClicked() {
        // Rapid repeat taps are dropped, so the picker does not open twice.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // The picker gets the device city and code, not the city currently shown.
        RouteNavigator2.openCitySelect(mLocationCity, mLocationCode);
    }

    @OnClick(value = R.id.tv_city_name)
    public void onTvCityNameClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        RouteNavigator2.openCitySelect(mLocationCity, mLocationCode);
    }

    @OnClick(value = R.id.tv_cancel)
    public void onTvCancelClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // Clearing focus runs the focus handler, which empties the box, shows the map and restores
        // the nearby list.
        mEtSearch.clearFocus();
    }


    /**
     * As a field initializer it exists before initView, so initMap can register it.
     */
    protected CameraChangeListener mCameraListener = new CameraChangeListener();

    @Override
    protected void onRestart() {
        // Each lifecycle step is passed on to the map view before the superclass handles it.
        if (mMapView != null) {
            mMapView.onRestart();
        }
        super.onRestart();
    }

    @Override
    public void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mMapView != null) {
            mMapView.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cancels a pending debounce so no nearby search starts after destruction.
        if (mMapCameraChangeDisposable != null) {
            mMapCameraChangeDisposable.dispose();
        }
        mCameraListener = null;
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // With the search client gone, a later searchNearbyAddress call does nothing.
        if (mMapSearch != null) {
            mMapSearch = null;
        }
        mGeo2AddressResultImpl = null;
        mSuggestionResultImpl = null;
        if (mCompositeDisposable != null) {
            // Ends the LocationEvent subscription so this page stops receiving city changes.
            mCompositeDisposable.clear();
        }

        // Stops location updates; the helper is created in initView, so this depends on initView
        // having run.
        mTencentLocationHelper.stopLocation();

        super.onDestroy();
    }

}
