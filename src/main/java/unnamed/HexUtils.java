package unnamed;

/**
 * Hex text of the frames the device sends and receives.
 */
public class HexUtils {

    /**
     * Two lower-case hex digits per byte; callers upper-case it where they compare.
     */
    public static String bytesToHex(byte[] bytes) {
        return ByteUtils.bytesToHex(bytes);
    }
}
