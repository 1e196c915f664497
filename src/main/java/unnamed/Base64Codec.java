/*
 * Round-trips strings through a byte transform and Base64. encodeString turns text into bytes,
 * passes them through encryptBytes (ByteCodec.encode with argument 1) and Base64-encodes the
 * result. decodeString Base64-decodes, applies decryptBytes (ByteCodec.unwrap) and rebuilds text.
 * Both string methods take their charset name from StringDecoder.decode and return null if that
 * name is unsupported. Each method times itself and prints the elapsed milliseconds only if they
 * exceed a fixed constant.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class Base64Codec {

    public static String decodeString(String encoded) {
        long startTime = System.currentTimeMillis();
        try {
            // Flag 0 is Base64.DEFAULT. Malformed Base64 throws IllegalArgumentException, which is
            // not caught here, unlike the charset failure below.
            String result = new String(decryptBytes(android.util.Base64.decode(encoded, 0)), StringDecoder.decode(new byte[0], new byte[0]));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708940598295L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1708940598295L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            // Null reports an unsupported charset name to the caller, not bad Base64 input.
            return null;
        }
    }

    public static byte[] encryptBytes(byte[] data) {
        long startTime = System.currentTimeMillis();
        byte[] result = ByteCodec.encode(data, 1);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708940598295L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public static String encodeString(String s) {
        long startTime = System.currentTimeMillis();
        try {
            // The steps run in the reverse order of decodeString: charset bytes, then
            // encryptBytes, then Base64 with DEFAULT flags, which wraps output lines every 76
            // characters and ends with a newline.
            String result = android.util.Base64.encodeToString(encryptBytes(s.getBytes(StringDecoder.decode(new byte[0], new byte[0]))), 0);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708940598295L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1708940598295L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
    }

    public static void runDemo(String[] args) {
        long startTime = System.currentTimeMillis();
        // Prints "null" if decodeString hits an unsupported charset, since println accepts a null
        // String.
        System.out.println(decodeString(StringDecoder.decode(new byte[0], new byte[0])));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708940598295L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static byte[] decryptBytes(byte[] data) {
        long startTime = System.currentTimeMillis();
        byte[] result = ByteCodec.unwrap(data);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708940598295L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }
}
