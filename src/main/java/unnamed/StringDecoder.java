/*
 * Static wrapper passing every decode call to one shared ByteDecoder.
 */
package unnamed;

public final class StringDecoder {

    private static final ByteDecoder decoder = new ByteDecoder();

    public static String decode(byte[] data, byte[] key) {
        return decoder.decode(data, key);
    }

}
