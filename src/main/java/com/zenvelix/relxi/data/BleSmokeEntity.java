/*
 * Holds one smoke record's time, taste code, duration and originalData, all as strings set by the
 * constructor.
 */
package com.zenvelix.relxi.data;

public class BleSmokeEntity {

    public String time;
    public String tasteCode;
    public String duration;
    public String originalData;

    public BleSmokeEntity(String time, String tasteCode, String duration, String originalData) {
        this.time = time;
        this.tasteCode = tasteCode;
        this.duration = duration;
        this.originalData = originalData;
    }
}
