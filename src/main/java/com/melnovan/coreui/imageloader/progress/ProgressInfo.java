package com.melnovan.coreui.imageloader.progress;

/**
 * 图片加载进度信息: one image request, filled in by whoever watches the download.
 */
public class ProgressInfo {

    private String url;
    /**
     * HTTP status code of the response.
     */
    private int code;
    /**
     * Body length in bytes.
     */
    private long contentLength;
    /**
     * Time from the request to the end of the body, in milliseconds.
     */
    private long costTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }
}
