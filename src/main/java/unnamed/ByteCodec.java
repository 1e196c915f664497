package unnamed;

import android.util.Base64;

import com.android.encode.encode24.GZEncodeUtils;

import java.nio.charset.StandardCharsets;

/**
 * Byte form of the encode24 body codec ({@link GZEncodeUtils}): mode 3 is its aEn3/aDe3 pair.
 */
public final class ByteCodec {

    private ByteCodec() {
    }

    /**
     * Reads the data as UTF-8, encodes it with aEn3 and returns the bytes its Base64 text stands
     * for. unwrap runs the same steps in reverse.
     */
    public static byte[] encode(byte[] data, int mode) {
        String text = GZEncodeUtils.aEn3(new String(data, StandardCharsets.UTF_8));
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static byte[] unwrap(byte[] data) {
        String text = GZEncodeUtils.aDe3(Base64.encodeToString(data, Base64.NO_WRAP));
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
