/*
 * Receives an upgrader's results: a version or its failure, upload errors, completion and
 * percentage progress.
 */
package unnamed;

import com.zenvelix.relxi.data.BleOtaVersionInfo;

public interface OtaCallback {
    void onVersionReceived(BleOtaVersionInfo version, String raw);

    void onVersionFailed(int errorCode);

    void onError(int errorCode);

    void onComplete();

    void onProgress(int p);
}
