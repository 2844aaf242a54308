/*
 * Popup listing ProductAmmunitionsEntity items in a vertical RecyclerView of fixed 175dp height,
 * with selectedIndex passed to TasteAmmunitionAdapter. The constructor relies on createContentView
 * having assigned recyclerView during super(context). A tap forwards only the position to the
 * OnItemSelectListener. The popup does not dismiss itself or update its stored selection, so the
 * caller maps the position to its list and closes the popup.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.ProductAmmunitionsEntity;
import com.zenvelix.social.dialog.adapter.TasteAmmunitionAdapter;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.OnItemSelectListener;

/**
 * 口味弹窗
 *
 */
public class TasteAmmunitionPopWindow extends BasePopupWindow {

    private OnItemSelectListener itemClickListener;
    private List<ProductAmmunitionsEntity> ammunitionList;
    private TasteAmmunitionAdapter adapter;
    private int selectedIndex;
    private RecyclerView recyclerView;

    public TasteAmmunitionPopWindow(Context context, List<ProductAmmunitionsEntity> ammunitionList, int selectedIndex, OnItemSelectListener itemClick) {
        super(context);
        this.ammunitionList = ammunitionList;
        this.itemClickListener = itemClick;
        this.selectedIndex = selectedIndex;
        this.adapter = new TasteAmmunitionAdapter(this.ammunitionList, this.selectedIndex);
        // The 175dp height is converted to pixels for the screen density.
        this.setHeight(DensityUtil.dp2px(175f));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener, taps are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(position);
                }
            }
        });

    }

    @Override
    public View createContentView() {
        // Reuses the series popup layout, and only its recycler_view id is looked up here.
        View view = inflateLayout(R.layout.social_popwindow_series);
        recyclerView = view.findViewById(R.id.recycler_view);
        return view;
    }
}
