/*
 * Offers a three-step picker built from plain AlertDialog item lists over a fixed table. Picking a
 * province opens the city list, and picking a city opens the county list. Choosing an item closes
 * its dialog before the next one opens, so only one dialog is ever visible at a time. A cancel
 * (back or a tap outside) calls the listener's dissmiss(), but a normal item pick does not.
 */
package com.zenvelix.mine.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.zenvelix.mine.widget.jdaddressselector.OnAddressSelectedListener;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * 地址选择：province, then city, then county, each picked from a list; the listener gets the three (no street
 * level, so street is null). A cancel at any level calls dissmiss(). Data: a small built-in table
 * {province, {city, county...}...}.
 */
public class JDAddressSelectorUtils {

    /**
     * The table has one row per province. Row[0] holds just the province name, and each later row
     * is a city, whose first cell is the city name and whose remaining cells are its counties. For
     * example, 广东省 has two cities, and 深圳市 has three counties.
     */
    private static final String[][][] AREAS = {
            {{"北京市"}, {"北京市", "东城区", "西城区", "朝阳区", "海淀区"}},
            {{"上海市"}, {"上海市", "黄浦区", "徐汇区", "浦东新区"}},
            {{"广东省"}, {"广州市", "越秀区", "天河区"}, {"深圳市", "福田区", "南山区", "宝安区"}},
            {{"浙江省"}, {"杭州市", "上城区", "西湖区"}, {"宁波市", "海曙区", "鄞州区"}},
    };

    /**
     * The context is not kept or used; every dialog is created on the Activity given to
     * showAddressSelector.
     */
    public JDAddressSelectorUtils(Context context) {
    }

    public void showAddressSelector(Activity activity, OnAddressSelectedListener listener) {
        // This takes the name from each row's first cell. With four provinces the list has four
        // items, and it is shared by every later step.
        String[] provinces = new String[AREAS.length];
        for (int i = 0; i < AREAS.length; i++) {
            provinces[i] = AREAS[i][0][0];
        }
        choose(activity, provinces, listener, p -> {
            String[][] province = AREAS[p];
            // There is one less city than the province has rows, because row 0 is the province
            // name. For 广东省, 3 rows give 2 cities.
            String[] cities = new String[province.length - 1];
            for (int i = 1; i < province.length; i++) {
                cities[i - 1] = province[i][0];
            }
            choose(activity, cities, listener, c -> {
                // The chosen city index c is shifted by one to skip the name row. If c is 1 in
                // 广东省, province[2] is the 深圳市 row.
                String[] city = province[c + 1];
                String[] counties = new String[city.length - 1];
                // The copy starts at cell 1 so the city name is skipped. For 深圳市 the counties are
                // 福田区, 南山区 and 宝安区.
                System.arraycopy(city, 1, counties, 0, counties.length);
                choose(activity, counties, listener, k -> {
                    Province selectedProvince = new Province();
                    selectedProvince.name = provinces[p];
                    City selectedCity = new City();
                    selectedCity.name = city[0];
                    County selectedCounty = new County();
                    selectedCounty.name = counties[k];
                    // The street is always null, because the table has no street level.
                    listener.onAddressSelected(selectedProvince, selectedCity, selectedCounty, (Street) null);
                });
            });
        });
    }

    /**
     * This is the one-method callback that chains each step to the next dialog.
     */
    private interface OnPicked {
        void picked(int which);
    }

    /**
     * The item index goes straight to onPicked. The cancel listener only fires when the dialog is
     * cancelled, not when it is closed by picking an item.
     */
    private void choose(Activity activity, String[] items, OnAddressSelectedListener listener, OnPicked onPicked) {
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> onPicked.picked(which))
                .setOnCancelListener(dialog -> listener.dissmiss())
                .show();
    }
}
