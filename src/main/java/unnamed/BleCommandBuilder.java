/*
 * Builds byte frames for the device and converts between hex text and bytes. Each frame is 0xAA, a
 * command byte, a byte equal to the payload length, the payload, and a one-byte checksum. checksum
 * computes that byte as the sum of the command, length and payload bytes modulo 256. The time sync
 * frame chains getNowMillis, toPaddedHex and hexToBytes, and formatTimestamp reads a four-byte
 * timestamp back in the same little-endian order.
 */
package unnamed;

import com.blankj.utilcode.util.LogUtils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BleCommandBuilder {

    /**
     * 构建同步时间命令
     */
    public static byte[] buildTimeSyncCommand() {
        // Epoch seconds become big-endian bytes, and the frame below writes them reversed
        // (little-endian). The checksum is a plain sum, so byte order does not change it. Example:
        // seconds 0x12345678 give bytes 12 34 56 78, the frame carries 78 56 34 12, and the
        // checksum is 05+04+12+34+56+78 = 0x11D, low byte 0x1D.
        byte[] hexArray = BleCommandBuilder.hexToBytes(BleCommandBuilder.toPaddedHex(BleCommandBuilder.getNowMillis() / 1000));
        if (hexArray != null) {
            byte checksum = BleCommandBuilder.checksum(new byte[]{0x05, 0x04, hexArray[0], hexArray[1], hexArray[2], hexArray[3]});
            LogUtils.d(new Object[]{"" + StringHelper.bytesToHex(new byte[]{checksum})});
            byte[] result = new byte[]{
                    (byte) 0xAA, 0x05, 0x04,
                    hexArray[3], hexArray[2], hexArray[1], hexArray[0],
                    checksum
            };
            return result;
        }

        return new byte[0];
    }

    /**
     * The checksum of an empty array is 0 and is only logged; the returned frame is always empty,
     * as in the two builders below.
     */
    public static byte[] buildEmptyCommand1() {
        byte checksum = BleCommandBuilder.checksum(new byte[]{});
        LogUtils.d(new Object[]{"" + StringHelper.bytesToHex(new byte[]{checksum})});
        byte[] result = new byte[0];
        return result;
    }

    public static byte[] buildEmptyCommand2() {
        byte checksum = BleCommandBuilder.checksum(new byte[]{});
        LogUtils.d(new Object[]{"" + StringHelper.bytesToHex(new byte[]{checksum})});
        byte[] result = new byte[0];
        return result;
    }

    public static byte[] buildEmptyCommand3() {
        byte checksum = BleCommandBuilder.checksum(new byte[]{});
        LogUtils.d(new Object[]{"" + StringHelper.bytesToHex(new byte[]{checksum})});
        byte[] result = new byte[0];
        return result;
    }

    public static byte[] buildQueryCommand() {
        // Example: 0x08 + 0x00 = 0x08, so the query frame is AA 08 00 08.
        byte checksum = BleCommandBuilder.checksum(new byte[]{0x08, 0x00});
        LogUtils.d(new Object[]{"" + StringHelper.bytesToHex(new byte[]{checksum})});
        byte[] result = new byte[]{
                (byte) 0xAA, 0x08, 0x00, checksum
        };
        return result;
    }

    public static byte[] buildResetCommand() {
        byte checksum = BleCommandBuilder.checksum(new byte[]{0x09, 0x00});
        LogUtils.d(new Object[]{"" + StringHelper.bytesToHex(new byte[]{checksum})});
        byte[] result = new byte[]{
                (byte) 0xAA, 0x09, 0x00, checksum
        };
        return result;
    }

    public static byte[] buildSettingCommand(byte[] data) {
        LogUtils.d(new Object[]{"" + (int) data[0] + "" + (int) data[1]});
        // Only the first two bytes of data are used; an array shorter than two throws
        // ArrayIndexOutOfBoundsException.
        byte checksum = BleCommandBuilder.checksum(new byte[]{0x0A, 0x02, data[0], data[1]});
        LogUtils.d(new Object[]{"" + StringHelper.bytesToHex(new byte[]{checksum})});
        byte[] result = new byte[]{(byte) 0xAA, 0x0A, 0x02, data[0], data[1], checksum};
        return result;
    }

    /**
     * 蓝牙锁命令：AA 07 01 [01 加锁 | 00 解锁] 校验和，设备以 07 事件帧回应（类型 01 / 00）
     */
    public static byte[] buildLockCommand(boolean lock) {
        byte state = lock ? (byte) 0x01 : 0x00;
        byte checksum = BleCommandBuilder.checksum(new byte[]{0x07, 0x01, state});
        return new byte[]{(byte) 0xAA, 0x07, 0x01, state, checksum};
    }

    public static long getNowMillis() {
        Calendar calendar = Calendar.getInstance();
        String nowTime = new SimpleDateFormat("").format(calendar.getTime());
        long nowMillis = calendar.getTime().getTime();
        LogUtils.d(new Object[]{"" + nowTime});
        return nowMillis;
    }

    /**
     * Left-pads to an even digit count so hexToBytes accepts the result, e.g. 0x123 gives "123"
     * and then "0123".
     */
    public static String toPaddedHex(long src) {
        String hex = Long.toHexString(src);
        StringBuilder buffer = new StringBuilder();
        if (hex.length() % 2 != 0) {
            buffer.append("0");
        }
        buffer.append(hex);
        return buffer.toString().toUpperCase();
    }

    /**
     * Returns null for null, empty or odd-length input. Otherwise each pair of digits forms one
     * byte, high nibble first, and lower-case digits are accepted through toUpperCase.
     */
    public static byte[] hexToBytes(String src) {
        if (TextUtils.isEmpty(src)) {
            return null;
        }

        if (src.length() % 2 != 0) {
            return null;
        }

        String _src = src.toUpperCase();
        int byteArrayLength = _src.length() / 2;
        byte resultBytes[] = new byte[byteArrayLength];

        char[] charArray = _src.toCharArray();
        for (int i = 0; i < byteArrayLength; i++) {
            resultBytes[i] = (byte) (hexDigitValue(charArray[i * 2]) << 4 | (hexDigitValue(charArray[(i * 2) + 1]) & 0xFF));
        }

        return resultBytes;
    }

    private static byte hexDigitValue(char chr) {
        return (byte) "0123456789ABCDEF".indexOf(chr);
    }

    /**
     * Each byte is read as unsigned through its hex text, so 0xFF adds 255 rather than -1. Only
     * the last two hex digits of the sum are kept, which is the sum modulo 256, e.g. 0x11D gives
     * 0x1D. An empty input sums to 0 and yields 0x00.
     */
    public static byte checksum(byte[]... data) {
        Long sum = 0L;

        for (int i = 0; i < data.length; i++) {
            byte[] bytes = data[i];
            for (int j = 0; j < bytes.length; j++) {
                byte b = bytes[j];
                Long l = Long.valueOf(StringHelper.bytesToHex(new byte[]{b}), 16);
                sum = sum + l;
            }
        }

        String hex = toPaddedHex(sum);

        if (hex.length() > 2) {
            hex = hex.substring(hex.length() - 2, hex.length());
        } else if (hex.length() <= 1) {
            hex = "" + hex;
        }

        return (byte) Integer.parseInt(hex, 16);
    }

    /**
     * Reverses the byte pairs of an 8-digit little-endian hex value and formats it as epoch
     * seconds, e.g. "78563412" becomes 0x12345678 seconds. Any other length, or hex or format
     * rejected by StringHelper.isValidText, returns hex unchanged.
     */
    public static String formatTimestamp(String hex, String format) {
        if (StringHelper.isValidText(hex) && StringHelper.isValidText(format)) {
            String reverseHex = "";

            if (hex.length() == 8) {
                reverseHex = hex.substring(6, 8) + hex.substring(4, 6) + hex.substring(2, 4) + hex.substring(0, 2);
                Long decimal = Long.valueOf(reverseHex, 16);
                hex = DateFormatUtils.format(new Date(decimal * 1000), format);
            }
        }
        return hex;
    }
}
