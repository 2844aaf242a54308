/*
 * Renders a challenge record of view type 0 by putting its content into the title text of the
 * title row layout.
 */
package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.ChallengeRecordEntity;

public class ChallengeTitleProvider extends BaseItemProvider<ChallengeRecordEntity, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, ChallengeRecordEntity entity, int position) {
        bindTitle(holder, entity, position);
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_challenge_title;
    }

    public void bindTitle(BaseViewHolder holder, ChallengeRecordEntity item, int position) {
        // The title comes from the same content field that the rule and content providers read;
        // only the layout and view id differ.
        holder.setText(R.id.tv_title, item.getContent());
    }
}
