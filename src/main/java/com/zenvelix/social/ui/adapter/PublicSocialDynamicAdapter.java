/*
 * A photo grid for a new post. Position 0 is the add tile and later positions show images from the
 * data list. Once the list holds 10 entries, the add tile is hidden. The add tile and the image
 * both register child click listeners, so the host handles adding and previewing.
 */
package com.zenvelix.social.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;

import java.util.List;

import unnamed.GlideUtils;

public class PublicSocialDynamicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Reassigned from getData on each getItemCount call, which convert relies on to read the
     * current size.
     */
    private List<String> photos;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();

        //选满十张时 不显示"添加按钮";
        if (photos.size() == 10) {
            // With 10 entries the first cell shows neither the add tile nor an image; 10 cells
            // then display 9 images.
            if (position == 0) {
                helper.getView(R.id.rlyt_add).setVisibility(View.GONE);
                helper.getView(R.id.iv_img).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                helper.getView(R.id.rlyt_add).setVisibility(View.GONE);
                GlideUtils.loadImage(item, helper.getView(R.id.iv_img));
            }
        } else {
            if (position == 0) {
                helper.getView(R.id.iv_img).setVisibility(View.GONE);
                helper.getView(R.id.rlyt_add).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                helper.getView(R.id.rlyt_add).setVisibility(View.GONE);
                GlideUtils.loadImage(item, helper.getView(R.id.iv_img));
            }
        }

        helper.addOnClickListener(R.id.rlyt_add);
        helper.addOnClickListener(R.id.iv_img);
    }

    @Override
    public int getItemCount() {
        photos = getData();
        // An empty list still reports one cell so the add tile can appear. Otherwise the count
        // equals the data size.
        return photos.size() == 0 ? 1 : photos.size();
    }

    protected PublicSocialDynamicAdapter() {
        super(0);
    }
}
