/*
 * Turns text or file contents into a hexadecimal digest string, using a digest algorithm whose
 * name comes from StringDecoder. hashText hashes the text's bytes and formats them through
 * bytesToHex, two table lookups per byte. fileHash maps the whole file read-only and formats the
 * digest through BigInteger instead. The two methods can therefore format the same digest
 * differently.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5HexUtils {


    private static final String hexTable[] = {
    };

    private static String byteToHex(byte num) {
long startTime = System.currentTimeMillis();
        // Java bytes are signed, so negative values are shifted into 0..255 before splitting. For
        // example, -1 becomes 255, giving the high index 15 and the low index 15.
        int nn = num;
        if (nn < 0) {
            nn += 256;
        }
        int d1 = nn / 16;
        int d2 = nn % 16;
        String s = hexTable[d1] + hexTable[d2];
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598346L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return s;
    }

    public static String bytesToHex(byte[] bytes) {
long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer();
        // Output preserves byte order, and each byte adds exactly two table entries.
        for (int i = 0; i < bytes.length; i++) {
            stringBuffer.append(byteToHex(bytes[i]));
        }

        String s = stringBuffer.toString();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598346L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return s;
    }

    public static String hashText(String text) {
long startTime = System.currentTimeMillis();
        String out = null;
        try {
            // out holds a copy of the input before hashing. If the digest lookup throws, the
            // method returns the unhashed text. A null text throws here, is caught, and gives
            // null.
            out = new String(text);

            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes uses the platform default charset, so the same text can hash differently on
            // platforms with different defaults.
            byte[] digest = md.digest(out.getBytes());
            out = bytesToHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598346L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return out;
    }

    /**
     * 对文件内容计算摘要，返回16进制字符串
     */
    public static String fileHash(File file) {
long startTime = System.currentTimeMillis();
        String value = null;

        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // Maps from offset 0 for file.length() bytes, so the whole file is digested in one
            // update. A missing file or a failing map falls to the catch, and the method returns
            // null.
            MappedByteBuffer byteBuffer = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0,
                file.length());
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            messageDigest.update(byteBuffer);
            // The signum of 1 makes the digest read as a non-negative number. toString(16) drops
            // leading zeros, so a digest starting with byte 0x0A yields "a..." rather than
            // "0a...". It can be shorter than bytesToHex output.
            BigInteger bi = new BigInteger(1, messageDigest.digest());
            value = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether hashing succeeded or not. A failure to close
            // is only printed.
            if (null != fileInputStream) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598346L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return value;
    }
}
