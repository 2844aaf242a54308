/*
 * Lists found Bluetooth devices, filling each relxi_item_find_device row with the device's display
 * name and signal icon.
 */
package com.zenvelix.relxi.ui.relxi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.BleDeviceEntity;

import java.util.List;

public class RelxiSearchDeviceAdapter extends BaseQuickAdapter {

    public RelxiSearchDeviceAdapter(List data) {
        super(R.layout.relxi_item_find_device, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so any list item that is not a BleDeviceEntity throws
        // ClassCastException here.
        BleDeviceEntity device = (BleDeviceEntity) item;
        bindDevice(helper, device);
    }

    protected void bindDevice(BaseViewHolder helper, BleDeviceEntity device) {
        helper.setText(R.id.tv_device_name, device.getShowName());
        helper.setImageResource(R.id.iv_rrsi, device.getRssoDrawable());
    }
}
