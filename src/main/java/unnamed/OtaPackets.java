/*
 * Builds the byte arrays written during an OTA upgrade: two fixed two-byte commands, 20-byte data
 * packets and an 8-byte completion packet. The data and completion packets end in a two-byte CRC.
 * computeCrc calculates it over every byte except the last two, and writeCrc stores it there. Each
 * array must therefore be allocated at full length and filled before the CRC step.
 */
package unnamed;

/**
 * OTA升级各种包的构造方式
 */
public class OtaPackets {

    /**
     * 准备ota命令
     * byte[] data = {0x00,(byte)0xff};
     */
    public static byte[] buildPrepareCommand() {
        byte[] data = {0x00, (byte) 0xff};
        return data;
    }

    /**
     * 进入ota命令
     */
    public static byte[] buildEnterOtaCommand() {
        byte[] data = {0x01, (byte) 0xff};
        return data;
    }

    /**
     * 把固件拆分成一个个包
     *
     * [0x00]:包序号低字节
     * [0x01]:包序号高字节
     * [0x02]~[0x11]: 16字节固件内容，不足16字节时以0xff补齐
     * [0x12]:crc校验第一字节
     * [0x13]:crc校验第二字节
     *
     * 包序号无法转换成2字节时返回null
     */
    public static byte[] buildDataPacket(int packetId, byte[] data) {
        // Only input of exactly 16 bytes skips this copy; longer input would also be cut to its
        // first 16 bytes here.
        if (data.length != 16) {
            byte[] newData = new byte[16];
            for (int i = 0; i < 16; i++) {
                if (i < data.length) {
                    newData[i] = data[i];
                } else {
                    newData[i] = (byte) 0xff;
                }
            }
            data = newData;
        }

        //1.组包序号

        String packetIdHex = BleCommandBuilder.toPaddedHex(packetId);
        // The hex string is forced to four digits: a longer one keeps its last four, and a shorter
        // one is left-padded with '0'.
        int hexLen = packetIdHex.length();
        if (hexLen > 4) {
            packetIdHex = packetIdHex.substring(packetIdHex.length() - 4);
        } else if (hexLen < 4) {
            for (int i = 0; i < 4 - hexLen; i++) {
                packetIdHex = '0' + packetIdHex;
            }
        }

        String hexHead = packetIdHex.substring(0, 2);
        // Swapping the two halves puts the low byte first: "0102" becomes "0201", giving bytes
        // 0x02 then 0x01.
        String hexTail = packetIdHex.substring(2) + hexHead;

        byte[] packetIdBytes = BleCommandBuilder.hexToBytes(hexTail);

        if(packetIdBytes.length != 2){
            return null;
        }

        //2.组包
        byte[] body = new byte[20];
        body[0x00] = packetIdBytes[0];
        body[0x01] = packetIdBytes[1];
        for (int i = 0; i < data.length; i++) {
            body[i + 2] = data[i];
        }
        // The CRC covers bytes 0 to 17, the id and the data, and goes into bytes 18 and 19.
        int crc = computeCrc(body);
        writeCrc(body, crc);

        return body;
    }

    /**
     * [0x00]:0x02
     * [0x01]:0xff
     * [0x02]:总包数[0]
     * [0x03]:总包数[1]
     * [0x04]:总包数取反[0]
     * [0x05]:总包数取反[1]
     * [0x06]:crc校验[0]
     * [0x07]:crc校验[1]
     * int totalPackets = [0] | [1] << 8;
     */
    public static byte[] buildCompletePacket(int totalPackets) {
        byte[] result = new byte[8];
        result[0x00] = (byte) 0x02;
        result[0x01] = (byte) 0xff;
        // For 5 packets, bytes 2 to 5 are 05 00 FA FF, since the low 16 bits of ~5 are 0xFFFA.
        result[0x02] = (byte) (totalPackets & 0xff);
        result[0x03] = (byte) (totalPackets >> 8 & 0xff);
        int flag = ~totalPackets;
        result[0x04] = (byte) (flag & 0xff);
        result[0x05] = (byte) (flag >> 8 & 0xff);

        int crc = computeCrc(result);
        writeCrc(result, crc);

        return result;
    }

    /**
     * Reflected CRC-16 with polynomial 0xA001 and start value 0xFFFF. Each byte is fed least
     * significant bit first, and the table applies 0xA001 only when the bit shifted out is 1.
     */
    private static int computeCrc(byte[] data) {
        // 1.定义 CRC 运算中使用的常量，这个值因crc的算法不同而不同
        short[] crc_ta = {0x0000, (short) 0XA001};

        int crc = 0xFFFF;
        int length = data.length - 2;

        // 2.开始 CRC 运算：
        for (int i = 0; i < length; i++) { // 3.把第一个 8 位二进制数据 与 16 位的 CRC 寄存器的低 8 位相异或
            // The byte is sign-extended, but only its low 8 bits are read over the 8 shifts, so
            // negative bytes give the same result as their unsigned value.
            int temp = data[i];
            for (int j = 0; j < 8; j++) { // 4.把 CRC 寄存器的内容右移一位( 朝低位)用 0 填补最高位, 并检查右移后的移出位
                int tmp = (crc ^ temp) & 1; // 5.如果移出位为 0 : 重复第 3 步 ( 再次右移一位 );如果移出位为 1，CRC 寄存器与多项式 A001进行异或
                crc = (crc >> 1) ^ (crc_ta[tmp] & 0xffff); // 6.重复直到右移 8 次，这样整个 8 位数据全部进行了处理
                temp >>= 1;
            }
        }
        return crc;
    }

    private static void writeCrc(byte[] data, int crc) {
        int length = data.length - 2;
        // Low byte first, in the same order as the packet id and the total count.
        data[length++] = (byte) (crc & 0xff);
        data[length] = (byte) (crc >> 8 & 0xff);
    }
}
