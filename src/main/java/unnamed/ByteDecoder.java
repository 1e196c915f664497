package unnamed;

/**
 * The decoder behind {@link StringDecoder}. It applies no key and decodes nothing: every hidden
 * string stays hidden, so each one is empty at run time.
 */
public final class ByteDecoder {

    /**
     * Both arguments are ignored, so null arrays do not throw.
     */
    public String decode(byte[] data, byte[] key) {
        return "";
    }

}
