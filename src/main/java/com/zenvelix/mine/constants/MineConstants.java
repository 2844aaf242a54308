/*
 * Shared module constants, plus one flag that any code can change at runtime.
 */
package com.zenvelix.mine.constants;

public class MineConstants {
    public static final String INDEX_SOCIAL = "PAGE_SOCIAL";

    public static boolean HAS_NEW_VERSION = false;

    public static final int DEVICE_TYPE = 1;
}
