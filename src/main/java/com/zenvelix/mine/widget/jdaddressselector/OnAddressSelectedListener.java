/*
 * Receives the outcome of the address picker: either a finished choice or a cancel.
 */
package com.zenvelix.mine.widget.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * 地址选择器回调：选完地址，或选择框关闭
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);

    /**
     * JDAddressSelectorUtils calls this only on a cancel. A completed pick calls onAddressSelected
     * instead.
     */
    void dissmiss();
}
