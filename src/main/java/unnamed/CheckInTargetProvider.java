/*
 * Renders a check-in target entity as a normal row showing its name, with the name view's selected
 * state mirroring the entity.
 */
package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.CheckInCardTargetEntity;

public class CheckInTargetProvider extends BaseItemProvider<CheckInCardTargetEntity, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, CheckInCardTargetEntity entity, int position) {
        bindItem(holder, entity, position);
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_check_in_card_target_normal;
    }

    public void bindItem(BaseViewHolder holder, CheckInCardTargetEntity item, int position) {
        holder.setText(R.id.tv_target_name, item.getName());
        // The selected flag goes onto the name view itself, so any state-dependent styling of that
        // view follows the entity each time the row is rebound.
        holder.getView(R.id.tv_target_name).setSelected(item.isSelected());
    }
}
