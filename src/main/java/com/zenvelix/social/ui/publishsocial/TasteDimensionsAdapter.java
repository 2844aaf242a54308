/*
 * Shows one row per ChallengeProgress item as a taste dimension, with an icon, a name, a star
 * rating bar and up to three tip texts. Any rating change is written back into the item's progress
 * and passed to an optional listener along with the row's position. isAllScored and getScores read
 * those stored progress values back: the first checks that every item has been rated, and the
 * second maps each item's content to an integer score.
 */
package com.zenvelix.social.ui.publishsocial;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChallengeProgress;

public class TasteDimensionsAdapter extends BaseQuickAdapter<ChallengeProgress, BaseViewHolder> {

    /**
     * Optional. While it is null, rating changes are still stored in the items but not reported.
     */
    private RatingChangeListener listener;

    public TasteDimensionsAdapter(List<ChallengeProgress> data) {
        super(R.layout.item_taste_dimensions, data);
    }

    public void setOnRatBaringChangeListener(RatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChallengeProgress item) {
        bindDimension(helper, item);
    }

    /**
     * Tips are set only when the item has at least three tags. Otherwise they are cleared.
     */
    protected void bindDimension(BaseViewHolder helper, final ChallengeProgress dimension) {
        // The item's days value is used directly as a drawable resource id for the icon.
        helper.setImageResource(R.id.iv_icon, dimension.getDays());
        helper.setText(R.id.tv_dimension_name, dimension.getTitle());
        ScaleRatingBar levelBar = (ScaleRatingBar) helper.getView(R.id.sr_level);
        // The old listener captured the item that previously used this recycled row. It is removed
        // first so that restoring this item's rating below does not write into or report for that
        // other item.
        levelBar.setOnRatingChangeListener(null);
        levelBar.setRating(dimension.getProgress());
        // The lambda captures this row's item. fromUser is passed along but not checked, so every
        // rating change is stored.
        levelBar.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {
            onRatingChanged(dimension, helper, ratingBar, rating, fromUser);
        });
        if (dimension.getTags() == null || dimension.getTags().size() < 3) {
            helper.setText(R.id.tv_tips1, "");
            helper.setText(R.id.tv_tips2, "");
            helper.setText(R.id.tv_tips3, "");
            return;
        }
        helper.setText(R.id.tv_tips1, (CharSequence) dimension.getTags().get(0));
        helper.setText(R.id.tv_tips2, (CharSequence) dimension.getTags().get(1));
        helper.setText(R.id.tv_tips3, (CharSequence) dimension.getTags().get(2));
    }

    private void onRatingChanged(ChallengeProgress dimension, BaseViewHolder helper, BaseRatingBar ratingBar, float rating, boolean fromUser) {
        dimension.setProgress(rating);
        if (listener != null) {
            // The layout position is reported at the time of the change, which can differ from the
            // position the row was bound at if items moved.
            listener.onChange(helper.getLayoutPosition(), rating);
        }
    }

    /**
     * Returns false for null or empty data, and false as soon as any item's progress is exactly 0,
     * which counts as unrated. For example, ratings 3, 0, 4 give false, and ratings 3, 1, 4 give
     * true.
     */
    public boolean isAllScored() {
        if (getData() == null || getData().isEmpty()) {
            return false;
        }
        for (ChallengeProgress dimension : getData()) {
            if (dimension.getProgress() == 0f) {
                return false;
            }
        }
        return true;
    }

    public Map<String, Integer> getScores() {
        Map<String, Integer> map = new HashMap<>();
        for (ChallengeProgress dimension : getData()) {
            // The cast truncates, so 3.5 becomes 3. Items with the same content share one key, and
            // the later item's score overwrites the earlier one.
            map.put(dimension.getContent(), (int)dimension.getProgress());
        }
        return map;
    }

    public interface RatingChangeListener {
        void onChange(int pos, float value);
    }
}
