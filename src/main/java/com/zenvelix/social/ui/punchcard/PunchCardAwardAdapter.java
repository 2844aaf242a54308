/*
 * Binds each prize entry of a day-by-day award strip into a row. Divider visibility depends on the
 * row's position and the day label comes from a formatted string. The award area shows either a
 * status text, a closed image or an opened image, chosen by the entry's state and checkin flags.
 * Tapping the closed image pops a hint bubble with the entry's coin count.
 */
package com.zenvelix.social.ui.punchcard;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.common.widget.TriangleHintView;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.PrizeConfigEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PunchCardAwardAdapter extends BaseQuickAdapter<PrizeConfigEntity, BaseViewHolder> {

    public PunchCardAwardAdapter(List<PrizeConfigEntity> data) {
        super(R.layout.social_item_punchcard_header_day, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PrizeConfigEntity prizeConfigEntity) {
        bindAward(baseViewHolder, prizeConfigEntity);
    }

    /**
     * The first row hides its left divider and the last row hides its right one, so the strip has
     * no dangling ends. With a single entry, position 0 matches the first branch, so its right
     * divider stays visible.
     */
    protected void bindAward(BaseViewHolder holder, PrizeConfigEntity prize) {
        if (holder.getAdapterPosition() == 0) {
            holder.getView(R.id.iv_div_left).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_div_right).setVisibility(View.VISIBLE);
        } else if (holder.getAdapterPosition() == mData.size() - 1) {
            holder.getView(R.id.iv_div_left).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_div_right).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.iv_div_left).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_div_right).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_day, mContext.getString(R.string.social_punch_card_day_text, prize.day));
        // A state of 0 shows only the status text. Any other state hides that text and shows
        // exactly one of the two award images, the opened one when checkin is true.
        if (prize.state == 0) {
            holder.getView(R.id.tv_day_status).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_day_award).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_day_award_open).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.tv_day_status).setVisibility(View.INVISIBLE);
            if (prize.checkin) {
                holder.getView(R.id.iv_day_award).setVisibility(View.INVISIBLE);
                holder.getView(R.id.iv_day_award_open).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_day_award).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_day_award_open).setVisibility(View.INVISIBLE);
            }
        }
        holder.getView(R.id.tv_day).setEnabled(!prize.checkin);
        holder.getView(R.id.tv_day_status).setEnabled(!prize.checkin);
        // A new hint is built on each tap and anchored to the award image. The click is also
        // passed to the Sensors Data SDK so its click tracking records it.
        holder.getView(R.id.iv_day_award).setOnClickListener(view -> {
            TriangleHintView hintView = new TriangleHintView(mContext);
            hintView.setText(String.format(mContext.getResources().getString(R.string.social_punch_card_card_get_coins), prize.coins));
            hintView.setTextSize(12);
            hintView.show(holder.getView(R.id.iv_day_award));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
