/*
 * Pairs a smoke count with an on/off status flag.
 */
package com.zenvelix.relxi.data;

public class SmokeNumBean {

    public static final int STATUS_ON = 1;
    public static final int STATUS_OFF = 0;

    public int num;
    public int status;

    /**
     * True only when status is 1 (STATUS_ON); 0 or any other value reads as off.
     */
    public boolean getStatusOn() {
        return STATUS_ON == status;
    }
}
