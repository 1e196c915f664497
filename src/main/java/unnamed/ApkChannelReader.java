/*
 * Reads one value out of an APK's signing block by numeric id and returns it as bytes or as a
 * UTF-8 string. getIdValueAsString calls getIdValue, which calls readIdValuePairs to open the file
 * read-only, locate the signing block through ApkSigningBlockUtil and split it into id-to-buffer
 * pairs. The buffer for the requested id is then copied into a new array. Every failure on that
 * path (unreadable file, no signing block, absent id) ends as a null return rather than an
 * exception.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class ApkChannelReader {
    private ApkChannelReader() {
    }

    /**
     * Copies only the bytes between position and limit, shifted by arrayOffset, so a buffer that
     * is a slice of a larger backing array yields just its own bytes; the buffer must be
     * array-backed.
     */
    private static byte[] toByteArray(ByteBuffer byteBuffer) {
        return Arrays.copyOfRange(byteBuffer.array(),
                byteBuffer.arrayOffset() + byteBuffer.position(),
                byteBuffer.arrayOffset() + byteBuffer.limit());
    }

    private static Map<Integer, ByteBuffer> readIdValuePairs(File apkFile) {
        RandomAccessFile apk = null;
        FileChannel fc = null;
        try {
            apk = new RandomAccessFile(apkFile, "r");
            fc = apk.getChannel();
            // The pairs are parsed here, before the finally block closes the channel the block was
            // read through.
            ByteBuffer sb = ApkSigningBlockUtil.findSigningBlock(fc).getFirst();
            return ApkSigningBlockUtil.parseIdValuePairs(sb);
        } catch (IOException e) {
            // unreadable file: fall through to null
        } catch (SignatureNotFoundException e) {
            // no signing block: fall through to null
        } finally {
            // Channel and file are closed separately, and each close error is swallowed, so one
            // failed close neither skips the other nor replaces the value already being returned.
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                }
            }
            if (apk != null) {
                try {
                    apk.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    public static byte[] getIdValue(File apkFile, int id) {
        final Map<Integer, ByteBuffer> idValuePairs = readIdValuePairs(apkFile);
        if (idValuePairs == null) {
            return null;
        }
        ByteBuffer valueBuffer = idValuePairs.get(id);
        if (valueBuffer == null) {
            return null;
        }
        return toByteArray(valueBuffer);
    }

    public static String getIdValueAsString(File apkFile, int id) {
        byte[] value = getIdValue(apkFile, id);
        if (value == null) {
            return null;
        }
        try {
            return new String(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
