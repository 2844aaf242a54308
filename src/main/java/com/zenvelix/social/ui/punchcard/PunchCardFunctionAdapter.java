/*
 * Shows each punch-card function entry as a single image loaded from the entry's img_url, with a
 * local mipmap icon passed as the placeholder.
 */
package com.zenvelix.social.ui.punchcard;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.common.bean.PunchCardFunctionEntity;
import com.zenvelix.social.R;

import java.util.List;

import unnamed.ViewImageLoader;

public class PunchCardFunctionAdapter extends BaseQuickAdapter<PunchCardFunctionEntity, BaseViewHolder> {

    public PunchCardFunctionAdapter(List<PunchCardFunctionEntity> data) {
        super(R.layout.social_item_punch_card_function, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PunchCardFunctionEntity punchCardFunctionEntity) {
        bindFunction(baseViewHolder, punchCardFunctionEntity);
    }

    /**
     * Only the image is bound; no other field of the entry appears in the row.
     */
    protected void bindFunction(BaseViewHolder holder, PunchCardFunctionEntity entity) {
        ImageView imageView = holder.getView(R.id.iv_function_img);
        ViewImageLoader.with(imageView).loadUrlPlaceholder(entity.img_url, R.mipmap.social_icon_scan);
    }
}
