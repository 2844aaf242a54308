package com.zenvelix.relxi.data;

import unnamed.BleException;
import unnamed.ByteUtils;

/**
 * The 16-byte head of a firmware file: the eight-byte version layout of BleOtaVersionInfo
 * (project, boot, stack, app, appStack, appBoot), then codeSize and crc, each four bytes
 * little-endian. codeSize counts the bytes that follow the head.
 */
public class BleOtaFileVersionInfo extends BleOtaVersionInfo {
    public long codeSize;
    public long crc;

    public BleOtaFileVersionInfo(byte[] head) throws BleException {
        super(head);
        if (head.length < 16) {
            throw new BleException("head length is less than 16");
        }
        codeSize = readUInt32(head, 8);
        crc = readUInt32(head, 12);
    }

    /**
     * 0x02 followed by codeSize, four bytes little-endian.
     */
    public byte[] createSizePacket() {
        return ByteUtils.concat(new byte[]{(byte) 0x02}, writeUInt32(codeSize));
    }

    /**
     * 0x03 followed by crc, four bytes little-endian.
     */
    public byte[] createCrcPacket() {
        return ByteUtils.concat(new byte[]{(byte) 0x03}, writeUInt32(crc));
    }

    private static long readUInt32(byte[] buf, int offset) {
        return (buf[offset] & 0xFFL) | ((buf[offset + 1] & 0xFFL) << 8)
                | ((buf[offset + 2] & 0xFFL) << 16) | ((buf[offset + 3] & 0xFFL) << 24);
    }

    private static byte[] writeUInt32(long value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
