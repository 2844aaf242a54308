/*
 * Popup listing ProductSeriesEntity items in a vertical RecyclerView of fixed 175dp height, with
 * selectedIndex handed to SeriesAdapter. The constructor depends on createContentView having run
 * inside super(context), because that is where recyclerView is assigned. A tap forwards only the
 * adapter position to the OnItemSelectListener. The popup neither dismisses itself nor changes its
 * stored selection, so the caller maps the position back to its list and decides when to close.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.ProductSeriesEntity;
import com.zenvelix.social.dialog.adapter.SeriesAdapter;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.OnItemSelectListener;

/**
 * 系列弹窗
 *
 */
public class SeriesPopWindow extends BasePopupWindow {

    private OnItemSelectListener itemClickListener;
    private List<ProductSeriesEntity> seriesList;
    private SeriesAdapter adapter;
    private int selectedIndex;
    private RecyclerView recyclerView;

    public SeriesPopWindow(Context context, List<ProductSeriesEntity> seriesList, int selectedIndex,OnItemSelectListener itemClick) {
        super(context);
        this.seriesList = seriesList;
        this.itemClickListener = itemClick;
        this.selectedIndex = selectedIndex;
        this.adapter = new SeriesAdapter(this.seriesList, this.selectedIndex);
        // dp2px turns the 175dp height into pixels for the current screen density.
        this.setHeight(DensityUtil.dp2px(175f));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With a null listener, taps on items do nothing.
                if(itemClickListener != null){
                    itemClickListener.onItemSelected(position);
                }
            }
        });

    }

    @Override
    public View createContentView() {
        View view = inflateLayout(R.layout.social_popwindow_series);
        recyclerView = view.findViewById(R.id.recycler_view);
        return view;
    }
}
