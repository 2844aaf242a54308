package unnamed;

import java.io.File;

public interface UploadCallback {

    void onStart();

    // uploading this file
    void onProgress(long currentBytes, long totalBytes, boolean isUpload);

    //上传成功
    void onFile(File file);

    //全部完成
    void onResult(boolean allSuccess);

    // 出错
    void onError(Exception e);

    //消息提示
    void onMessage(String message);

}
