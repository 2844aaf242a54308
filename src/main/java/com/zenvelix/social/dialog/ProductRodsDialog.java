/*
 * Fixed-height popup that lists ProductRodsEntity rows through ProductRodsAdapter and reports the
 * position of the tapped row to a RodSelectListener. onCreatePopupView, which overrides the base
 * popup's hook, inflates the layout and captures the RecyclerView. The constructor then gives that
 * view its adapter, layout manager and item click handler.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.ProductRodsEntity;
import com.zenvelix.social.dialog.adapter.ProductRodsAdapter;

import java.util.List;

import unnamed.DensityUtil2;
import unnamed.RodSelectListener;

public class ProductRodsDialog extends BasePopupWindow {

    private List<ProductRodsEntity> products;
    private RodSelectListener listener;
    /**
     * Passed unchanged to the adapter, which decides what it means.
     */
    private int rodType;
    private ProductRodsAdapter adapter;

    public ProductRodsDialog(Context ctx, List<ProductRodsEntity> products, int rodType, RodSelectListener listener) {
        super(ctx);
        this.products = products;
        this.listener = listener;
        this.rodType = rodType;

        adapter = new ProductRodsAdapter(products, this.rodType);
        // 175dp converted to pixels by DensityUtil2. The popup height stays fixed however many
        // rows there are.
        setHeight(DensityUtil2.dp(175.0F));

        // recyclerView is assigned only in onCreatePopupView(). That method must have run during super(ctx), or
        // this call throws.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener, taps are ignored. The position is the adapter index, so a
                // caller maps it back into the products list it passed in.
                if (null != ProductRodsDialog.this.listener) {
                    ProductRodsDialog.this.listener.onRodSelected(position);
                }
            }
        });
    }

    private RecyclerView recyclerView;

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.social_popwindow_series);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        return view;
    }

}
