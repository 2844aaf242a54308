package unnamed;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 字符串工具
 */
public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 非 null、去掉首尾空白后非空
     */
    public static boolean isValidText(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * 两者都为 null 或内容相同
     */
    public static boolean isSame(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * 选中图片的可用文件路径：压缩图优先，其次裁剪图、沙盒副本（Android Q）、真实路径，最后原路径
     */
    public static String getMediaPath(LocalMedia media) {
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }
}
