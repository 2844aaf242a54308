/*
 * Shows the monthly challenge card. initViews finds the poster image, the two count labels and the
 * challenge button; bindListeners wires the button; showChallenge fills the views from the
 * presenter's entity. initViews must run before bindListeners and showChallenge, since both use
 * the views it assigns.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelix.common.widget.NiceImageView2;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.CheckInCardChallengeEntity;
import com.zenvelix.social.ui.punchcard.CheckInCardChallengeContract;
import com.zenvelix.social.ui.punchcard.CheckInCardChallengePresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CheckInCardChallengeFragment extends BaseTimedFragment<CheckInCardChallengePresenter> implements CheckInCardChallengeContract.CheckInCardChallengeView  {


    private NiceImageView2 posterImage;
    private TextView joinCountView;
    private TextView finishCountView;
    private TextView challengeButton;

    @Override
    protected void bindListeners() {
        challengeButton.setOnClickListener(view -> onChallengeClick(view));
    }

    /**
     * Opens the challenge record page and then reports the click to the auto-track helper. It
     * reads no fragment state, which is why it can be static.
     */
    private static void onChallengeClick(View view) {
        RouteNavigator2.openChallengeRecordPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initViews() {
        posterImage = rootView.findViewById(R.id.nv_pic);
        joinCountView = rootView.findViewById(R.id.tv_join_count);
        finishCountView = rootView.findViewById(R.id.tv_finish_count);
        challengeButton = rootView.findViewById(R.id.tv_challenge);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_in_card_challenge;
    }

    @Override
    public void showChallenge(CheckInCardChallengeEntity challenge) {
        // The placeholder shows until the poster loads. Both counts are written into fixed label
        // text followed by a person suffix.
        GlideUtils.loadImageWithPlaceholder((Object) challenge.getImage(),(ImageView) posterImage,R.mipmap.icon_goods_place_hold);
        joinCountView.setText("本月参赛人数："+ challenge.getChallengeUserCount()+"人");
        finishCountView.setText("本月完成人数："+challenge.getCompleteUserCount()+"人");
    }
}
