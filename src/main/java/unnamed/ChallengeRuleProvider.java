/*
 * Renders a challenge record of view type 2 by putting its content into the rule text of the rule
 * row layout.
 */
package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.ChallengeRecordEntity;

public class ChallengeRuleProvider extends BaseItemProvider<ChallengeRecordEntity, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, ChallengeRecordEntity entity, int position) {
        bindRule(holder, entity, position);
    }

    @Override
    public int viewType() {
        // Distinct from the 0 of the title provider and the 1 of the content provider, so the
        // three can share one multi-type list.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_challenge_rule;
    }

    public void bindRule(BaseViewHolder holder, ChallengeRecordEntity item, int position) {
        holder.setText(R.id.tv_rule, item.getContent());
    }
}
