package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class CryptoUtils {

    /**
     * Base64 编码（不换行），用于身份证姓名和号码
     */
    public static byte[] encode(String text) {
        return Base64.encode(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * MD5 摘要，大写十六进制串（用于签名）
     */
    public static String digest(String text) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(text);
    }

    /**
     * 字符串 UTF-8 字节的十六进制串
     */
    public static String toHex(String text) {
        return com.blankj.utilcode.util.ConvertUtils.bytes2HexString(text.getBytes(StandardCharsets.UTF_8));
    }
}
