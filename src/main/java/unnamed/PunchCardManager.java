/*
 * Keeps one process-wide copy of the user's check-in state. fetchPunchCardState loads it once from
 * the API, and every update through updateSignState posts a PunchCardEvent. reset makes the next
 * fetch go to the network again.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import com.zenvelix.social.data.api.PunchCardGetDatasApi;
import com.zenvelix.social.data.entity.PunchCardBean;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.PunchCardEvent;

public class PunchCardManager {

    /**
     * Set only after a successful response with a body, so a failed request is retried on the next
     * fetch.
     */
    private boolean dataLoaded = false;

    private boolean signed = false;

    static class SingletonHolder {
        private static final PunchCardManager instance = new PunchCardManager();
    }

    public static PunchCardManager getInstance() {
        return SingletonHolder.instance;
    }

    public void fetchPunchCardState() {
        // Calls made while a request is still pending are not blocked and start another request.
        if (dataLoaded) {
            return;
        }

        ApiClient.execute(new PunchCardGetDatasApi().build()).subscribe(new Consumer<ObjectResponse<PunchCardBean>>() {
            @Override
            public void accept(ObjectResponse<PunchCardBean> response) throws Exception {
                if (response.isSuccess() && response.getBody() != null) {
                    dataLoaded = true;
                    signed = response.getBody().state;
                    updateSignState(signed);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.d(throwable);
            }
        });
    }

    public void updateSignState(boolean state) {
        signed = state;

        // An event is posted even when the state did not change.
        EventManager.getInstance().postPunchCardEvent(new PunchCardEvent(signed));
    }

    public void reset() {
        // Posts no event; listeners keep the last state until the next update.
        dataLoaded = false;
        signed = false;
    }
}
