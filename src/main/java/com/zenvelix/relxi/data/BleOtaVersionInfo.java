/*
 * Parses and rebuilds an 8-byte version record, reading the two-byte fields project and app low
 * byte first.
 */
package com.zenvelix.relxi.data;

import unnamed.BleException;
import unnamed.ByteUtils;
import unnamed.Logger;

public class BleOtaVersionInfo {
    public int project;
    public int boot;
    public int stack;
    public int app;
    public int appStack;
    public int appBoot;

    public BleOtaVersionInfo(byte[] buf) throws BleException {
        // Longer buffers are accepted, and bytes past index 7 are ignored.
        if (buf.length < 8) {
            throw new BleException("buf length is less than 8");
        }
        // Bytes 0x34, 0x12 give 0x34 + (0x12 << 8) = 0x1234.
        project = (buf[0] & 0xFF) + ((buf[1] & 0xFF) << 8);
        boot = buf[2] & 0xFF;
        stack = buf[3] & 0xFF;
        app = (buf[4] & 0xFF) + ((buf[5] & 0xFF) << 8);
        appStack = buf[6] & 0xFF;
        appBoot = buf[7] & 0xFF;

        // A record that is all 0xFF apart from project becomes zeros; project keeps the value it
        // read.
        if (0xFF == boot && 0xFF == stack && 0xFF == appBoot && 0xFF == appStack && 0xFFFF == app) {
            boot = 0;
            stack = 0;

            appBoot = 0;
            appStack = 0;
            app = 0;
        }
    }

    /**
     * Inverse of the constructor; each field keeps only its low 8 or 16 bits.
     */
    public byte[] toBytes() {
        byte[] buf = new byte[8];
        buf[0] = (byte) project;
        buf[1] = (byte) (project >> 8);

        buf[2] = (byte) boot;
        buf[3] = (byte) stack;

        buf[4] = (byte) app;
        buf[5] = (byte) (app >> 8);
        buf[6] = (byte) appStack;
        buf[7] = (byte) appBoot;

        return buf;
    }

    public byte[] createVersionPacket() {
        // Puts a 0x01 byte in front of the 8 record bytes, 9 bytes in all.
        byte[] buf = new byte[]{(byte) 0x01};
        return ByteUtils.concat(buf, toBytes());
    }

    /**
     * Round-trips through toBytes; it returns null only if that parse throws, after logging the
     * exception.
     */
    public BleOtaVersionInfo copy() {
        try {
            return new BleOtaVersionInfo(this.toBytes());
        } catch (Exception ex) {
            Logger.d(ex);
        }
        return null;

    }
}
