package com.zenvelix.zxing;

import android.graphics.Bitmap;

/**
 * 扫码结果回调
 */
public interface OnCaptureCallback {

    /**
     * @param result 解码出的文字
     * @param bitmap 扫到结果的那一帧（returnBitmap 打开时），否则为 null
     * @return true 表示调用方已处理结果；false 时按 continuousScan / autoRestartPreviewAndDecode 继续扫码
     */
    boolean onResultCallback(String result, Bitmap bitmap);
}
