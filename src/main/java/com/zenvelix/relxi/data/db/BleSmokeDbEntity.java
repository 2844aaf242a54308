/*
 * Holds one row of the BLE_SMOKE_DB_ENTITY table. BleSmokeDbEntityDao maps each field to a column
 * in declaration order and reads rows back through the twelve-argument constructor. A new record
 * is built with the constructor that omits id, then inserted, and the DAO writes the new id back
 * into it. Getters and setters are plain field access with no checks, so any field, the key
 * included, may be null.
 */
package com.zenvelix.relxi.data.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One puff record read from the device, kept until it has been uploaded. All values but the key
 * are strings, as the device parser produces them.
 */
@Entity
public class BleSmokeDbEntity {
    /**
     * Null until the row is inserted or loaded. The DAO's updateKeyAfterInsert then sets it to the
     * SQLite row id, so a rowId of 42 becomes id 42, and hasKey treats null as not yet stored.
     * Unlike the other fields it is public.
     */
    @Id(autoincrement = true)
    public Long id;
    /**
     * A null field is left unbound on insert, stored as SQL NULL and read back as null.
     */
    private String mac;
    private String smokeTaste;
    private String smokeDuration;
    private String smokeTime;
    private String smokeNum;
    private String address;
    /**
     * Coordinates are kept as text, so nothing here checks that they parse as numbers.
     */
    private String longitude;
    private String latitude;
    private String originalData;
    private String userId;
    private String remark;

    /**
     * For new records: id stays null so that the database picks the key on insert.
     */
    public BleSmokeDbEntity(String mac, String smokeTaste, String smokeDuration, String smokeTime, String smokeNum, String address, String longitude, String latitude, String originalData, String userId, String remark) {
        this.mac = mac;
        this.smokeTaste = smokeTaste;
        this.smokeDuration = smokeDuration;
        this.smokeTime = smokeTime;
        this.smokeNum = smokeNum;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.originalData = originalData;
        this.userId = userId;
        this.remark = remark;
    }

    /**
     * The DAO's readEntity calls this with cursor columns 0 to 11 in this exact order, so
     * reordering the parameters would swap stored values.
     */
    public BleSmokeDbEntity(Long id, String mac, String smokeTaste, String smokeDuration, String smokeTime, String smokeNum, String address, String longitude, String latitude, String originalData, String userId, String remark) {
        this.id = id;
        this.mac = mac;
        this.smokeTaste = smokeTaste;
        this.smokeDuration = smokeDuration;
        this.smokeTime = smokeTime;
        this.smokeNum = smokeNum;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.originalData = originalData;
        this.userId = userId;
        this.remark = remark;
    }

    /**
     * Leaves every field null, id included.
     */
    public BleSmokeDbEntity() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * The DAO uses this value as the key for update and delete, so changing it points those calls
     * at a different row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSmokeTaste() {
        return this.smokeTaste;
    }

    public void setSmokeTaste(String smokeTaste) {
        this.smokeTaste = smokeTaste;
    }

    public String getSmokeDuration() {
        return this.smokeDuration;
    }

    public void setSmokeDuration(String smokeDuration) {
        this.smokeDuration = smokeDuration;
    }

    public String getSmokeTime() {
        return this.smokeTime;
    }

    public void setSmokeTime(String smokeTime) {
        this.smokeTime = smokeTime;
    }

    public String getSmokeNum() {
        return this.smokeNum;
    }

    public void setSmokeNum(String smokeNum) {
        this.smokeNum = smokeNum;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getOriginalData() {
        return this.originalData;
    }

    public void setOriginalData(String originalData) {
        this.originalData = originalData;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
