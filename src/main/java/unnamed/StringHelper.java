/*
 * Static string helpers: blank and equality checks built on TextUtils, a device id kept in the
 * default preferences file, upper-case hex encoding, coloured clickable spans, and choosing the
 * best file path of a picked LocalMedia.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.UUID;

/**
 * 字符串工具
 */
public class StringHelper {

    private static final String KEY_UUID = "device_uuid";
    /**
     * Digit table indexed by a four-bit value.
     */
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private StringHelper() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 非 null、去掉首尾空白后非空
     */
    public static boolean isValidText(String text) {
        // Whitespace-only text such as "  " counts as invalid, unlike isEmpty.
        return text != null && text.trim().length() > 0;
    }

    public static boolean isInvalidText(String text) {
        return !isValidText(text);
    }

    /**
     * 两者都为 null 或内容相同
     */
    public static boolean isSame(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * 本机标识：第一次取时生成一个 UUID（不含 "-"）并保存，之后一直返回同一个
     */
    public static synchronized String getUuid() {
        // The method is synchronized so that two first calls cannot each generate and store a
        // different id.
        SharedPrefsManager store = SharedPrefsManager.getInstance();
        String uuid = store.getString(KEY_UUID, "");
        // An empty stored value is treated as missing and replaced.
        if (TextUtils.isEmpty(uuid)) {
            // Removing the dashes leaves 32 hex characters.
            uuid = UUID.randomUUID().toString().replace("-", "");
            store.put(KEY_UUID, uuid);
        }
        return uuid;
    }

    /**
     * 字节数组的大写十六进制串，如 {0x1A, 0x02} 为 "1A02"
     */
    public static String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The & 0x0F mask drops the sign bits of the shift. For (byte) 0xAB, >> 4 gives -6,
            // which masks to 10, giving 'A'; the low nibble gives 'B'.
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    /**
     * text 中 [start, end) 一段显示为 color 颜色、无下划线、点击时调用 listener；TextView 需设置 LinkMovementMethod
     */
    public static SpannableString createClickableSpan(String text, int start, int end, int color,
                                                      final View.OnClickListener listener) {
        SpannableString span = new SpannableString(text);
        // start and end must lie within text, otherwise setSpan throws IndexOutOfBoundsException.
        span.setSpan(new ColorClickableSpan(color) {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 选中图片的可用文件路径：压缩图优先，其次裁剪图、沙盒副本（Android Q）、真实路径，最后原路径
     */
    public static String getMediaPath(LocalMedia media) {
        // Each candidate is used only when it is non-empty, so an empty compress path falls
        // through to the next check.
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
