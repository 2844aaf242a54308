/*
 * Shows coin rewards in a list that appears endless by reporting a huge item count and mapping
 * each position back onto the real data by modulo. Each row shows a quantity and a name.
 */
package com.cynolio.relx.relx.ui.qrcode.scan;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.QrScanBean;

import java.util.List;

public class ScanRewardAdapter extends BaseQuickAdapter<QrScanBean.CoinsInfosBean, BaseViewHolder> {

    /**
     * Holds the list reference given to the constructor, which getItem uses as its modulo base.
     */
    private List<QrScanBean.CoinsInfosBean> coinsInfos;

    public ScanRewardAdapter(List<QrScanBean.CoinsInfosBean> data) {
        super(R.layout.item_scan_reward, data);
        coinsInfos = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, QrScanBean.CoinsInfosBean item) {
        holder.setText(R.id.tv_quantity, item.getQuantity() + "");
        // An empty or null name is shown as the literal text "null".
        holder.setText(R.id.tv_name,TextUtils.isEmpty(item.getName())?"null":item.getName());
    }

    // Positions wrap around the data so the list scrolls endlessly
    @Override
    public QrScanBean.CoinsInfosBean getItem(int position) {
        // With 3 items, position 7 maps to 7 % 3 = 1.
        int index = position % coinsInfos.size();
        return getData().get(index);
    }

    @Override
    public int getItemViewType(int position) {
        // Headers count toward the wrap size. With 0 headers and 4 items, position 10 is treated
        // as 10 % 4 = 2. Forcing the size to at least 1 prevents a modulo by zero while the data
        // is empty.
        int totalSize = this.getHeaderLayoutCount() + this.getData().size();
        totalSize = totalSize <= 0 ? 1 : totalSize;
        position = (position) % totalSize;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Reports the largest int so that scrolling never reaches an end; the real row comes from
        // the position wrapping above.
        return Integer.MAX_VALUE;
    }
}
