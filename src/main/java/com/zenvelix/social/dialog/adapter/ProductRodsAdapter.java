/*
 * Binds product rod names into rows of the shared series popup layout. It highlights the row whose
 * adapter position equals the index given at construction and hides the divider under the last
 * row. This class has no way to change the highlighted index afterwards.
 */
package com.zenvelix.social.dialog.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.ProductRodsEntity;

import java.util.List;

public class ProductRodsAdapter extends BaseQuickAdapter<ProductRodsEntity, BaseViewHolder> {

    /**
     * Compared against each row's adapter position; a value outside the data range highlights no
     * row.
     */
    private int selectedPosition;

    public ProductRodsAdapter(List<ProductRodsEntity> beans, int selectedPos) {
        super(R.layout.social_item_popwindow_series, beans);
        this.selectedPosition = selectedPos;
    }


    @Override
    public void convert(BaseViewHolder helper, ProductRodsEntity item) {
        bindEntity(helper, item);
    }

    protected void bindEntity(BaseViewHolder helper, final ProductRodsEntity entity) {

        helper.setText(R.id.tv_name, entity.getName());

        //是否选中
        (helper.getView(R.id.tv_name)).setSelected(helper.getAdapterPosition() == selectedPosition);

        int position = helper.getAdapterPosition();
        // Only the final row hides its divider. With 4 items, row 3 matches size - 1 and gets
        // GONE.
        helper.getView(R.id.iv_div).setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE);
    }

}
