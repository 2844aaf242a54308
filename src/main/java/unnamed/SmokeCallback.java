/*
 * Receives single or batched smoke records, text notices, errors and a clear signal from whoever
 * delivers device data.
 */
package unnamed;

import com.zenvelix.relxi.data.BleSmokeEntity;

import java.util.List;

public interface SmokeCallback {
    void onSmoke(BleSmokeEntity smoke);
    void onSmokeBatch(List<BleSmokeEntity> smokes);
    void onNotify(String msg);
    void onError(String error);
    void onClear();
}
