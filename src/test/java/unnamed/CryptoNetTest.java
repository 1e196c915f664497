package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.MessageDigest;

import org.junit.Test;

/** The hashing and cipher helpers, on known vectors. */
public class CryptoNetTest {

    @Test
    public void md5HexOfKnownVector() throws Exception {
        // The digest is computed here, so bytesToHex is checked apart from the algorithm lookup in
        // Md5Utils.
        byte[] digest = MessageDigest.getInstance("MD5").digest("abc".getBytes());
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.bytesToHex(digest, false));
        // The flag changes only the case of the hex letters; the digits are the same in both
        // strings.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Utils.bytesToHex(digest, true));
    }

    @Test
    public void algorithmNamesAreHiddenSoDigestsAndCiphersFail() {
        // the algorithm names are empty strings: md5 gives "", AES refuses
        assertEquals("", Md5Utils.md5Upper("abc"));
        assertThrows(Exception.class, () -> AesCipher.encrypt("abc", "0123456789abcdef", "0123456789abcdef"));
    }
}
