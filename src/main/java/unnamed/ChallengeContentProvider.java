/*
 * Renders a challenge record as a content row of view type 1, with the record's text and a "go"
 * button. The button's selected state, label and text colour all come from the record. Tapping the
 * button opens the record's route through RouterUtils when a route is set. Click tracking runs
 * whether or not a route exists.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.ChallengeRecordEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ChallengeContentProvider extends BaseItemProvider<ChallengeRecordEntity, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, ChallengeRecordEntity entity, int position) {
        bindContent(holder, entity, position);
    }

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_challenge_content;
    }

    public void bindContent(BaseViewHolder holder, final ChallengeRecordEntity item, int position) {
        holder.setText(R.id.tv_content, item.getContent());
        holder.getView(R.id.tv_go).setSelected(item.isSelected());
        holder.setText(R.id.tv_go, item.getBtnString());
        // A selected record gets the grey text colour and an unselected one gets white, matching
        // the selected flag set on the same view two lines up.
        holder.setTextColor(R.id.tv_go, item.isSelected() ? ContextCompat.getColor(mContext, R.color.social_color_777777) : ContextCompat.getColor(mContext, R.color.white));
        holder.getView(R.id.tv_go).setOnClickListener(view -> onGoClicked(item,view));
    }

    private void onGoClicked(ChallengeRecordEntity item,View view) {
        // A null or empty route makes the click do nothing except record the tracking event.
        if (TextUtils.isEmpty(item.getRoute())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        RouterUtils.openUrl(mContext, item.getRoute());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }
}
