/*
 * Binds the feeling post rows, each showing its content, a reply count, its update date and a
 * cover image loaded with a placeholder.
 */
package com.zenvelix.social.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.CheckInCardFeelingEntity;

import java.util.List;

import unnamed.GlideUtils;

public class CheckInCardFeelingAdapter extends BaseQuickAdapter<CheckInCardFeelingEntity, BaseViewHolder> {
    public CheckInCardFeelingAdapter(List<CheckInCardFeelingEntity> data) {
        super(R.layout.item_check_in_card_feeling, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckInCardFeelingEntity item) {
        helper.setText(R.id.tv_content, item.getContent());
        // The count is joined to a fixed suffix, so a comment count of 3 shows as "3条回复".
        helper.setText(R.id.rv_reply, item.getCommentCount() + "条回复");
        helper.setText(R.id.tv_update_time, item.getUpdateDate());
        // The goods placeholder drawable is shown until the cover image loads or if it fails.
        GlideUtils.loadImageWithPlaceholder((Object) item.getCoverImg(), (ImageView) helper.getView(R.id.nv_pic), R.mipmap.icon_goods_place_hold);
    }
}
