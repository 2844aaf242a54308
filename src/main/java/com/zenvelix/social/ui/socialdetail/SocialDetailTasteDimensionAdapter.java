/*
 * Shows one row per ChallengeProgress item with a name, an icon resource and a star rating;
 * convert passes each row to bindDimension.
 */
package com.zenvelix.social.ui.socialdetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

import unnamed.ChallengeProgress;

public class SocialDetailTasteDimensionAdapter extends BaseQuickAdapter<ChallengeProgress, BaseViewHolder> {

    public SocialDetailTasteDimensionAdapter(List<ChallengeProgress> data) {
        super(R.layout.item_social_detail_taste_dimension, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChallengeProgress item) {
        bindDimension(baseViewHolder, item);
    }

    protected void bindDimension(BaseViewHolder holder, ChallengeProgress item) {
        holder.setText(R.id.tv_dimension_name, item.getTitle());
        holder.setImageResource(R.id.iv_icon, item.getDays());
        ScaleRatingBar ratingBar = holder.getView(R.id.sr_level);
        // Progress is cast to int, dropping any fraction, and that one value sets both the rating
        // and the number of stars, so 3.7 shows 3 of 3 stars.
        ratingBar.setRating((int) item.getProgress());
        ratingBar.setNumStars((int) item.getProgress());
    }
}
