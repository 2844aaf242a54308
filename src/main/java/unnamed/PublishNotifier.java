package unnamed;

import com.blankj.utilcode.util.ActivityUtils;
import com.zenvelix.relxi.dialog.SmokeRewardDialog;

/**
 * Tells the user that a post went out, on the page that published it (the top activity): a post
 * that earned coins shows the reward dialog (style picture and coin amount); otherwise the page
 * closes.
 */
public class PublishNotifier {

    private static final PublishNotifier instance = new PublishNotifier();

    public static PublishNotifier getInstance() {
        return instance;
    }

    public void showRewardDialog(String coinAmount, String stylePicUrl, String redEnvelopePicUrl) {
        new SmokeRewardDialog(ActivityUtils.getTopActivity(), stylePicUrl, coinAmount).show();
    }

    public void showPublishSuccess() {
        ActivityUtils.getTopActivity().finish();
    }
}
