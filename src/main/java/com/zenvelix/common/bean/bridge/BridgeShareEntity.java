/*
 * Share request data: target platform, content type, title, text, image and link, with getters
 * that turn the stored codes into the values passed on.
 */
package com.zenvelix.common.bean.bridge;

public class BridgeShareEntity {

    //平台类型
    public final static int PLATFORM_ALL = 1;//全部
    public final static int PLATFORM_WX = 2;//微信
    public final static int PLATFORM_WXMOMENTS = 3;//微信朋友圈


    //分享类型
    public final static int SHARE_TEXT = 1;//文本
    public final static int SHARE_IMAGE = 2;//图片
    public final static int SHARE_WEBPAGE = 3;//网页链接

    public int sharePlatform;
    /**
     * Private with no setter here, so getShareType is its only way out.
     */
    private int shareType;//分享类型 1文本 2图片 3网页链接
    public String title;
    public String content;
    public String imageUrl;
    public String url;

    /**
     * Maps text to 1, image to 2, and webpage or any other value to 4, so the result differs from
     * the stored code only for webpages and unknown codes.
     */
    public int getShareType() {
        switch (shareType) {
            case SHARE_TEXT:
                return 1;
            case SHARE_IMAGE:
                return 2;
            case SHARE_WEBPAGE:
            default:
                return 4;
        }
    }

    /**
     * Platform 3 gives the moments string; 2, 1 and any unknown code all give the same chat
     * string.
     */
    public String getSharePlatform() {
        switch (sharePlatform) {
            case PLATFORM_WX:
                return "WeChat";
            case PLATFORM_WXMOMENTS:
                return "WeCircle";
            case PLATFORM_ALL:
            default:
                return "WeChat";
        }
    }

    /**
     * Static twin of the instance getter, for callers that hold only a platform code.
     */
    public static String getSharePlatform(int sharePlatform) {
        switch (sharePlatform) {
            case PLATFORM_WX:
                return "WeChat";
            case PLATFORM_WXMOMENTS:
                return "WeCircle";
            case PLATFORM_ALL:
            default:
                return "WeChat";
        }
    }
}
