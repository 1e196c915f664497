/*
 * Locates the APK Signing Block. findCentralDirOffset scans the file's tail backwards for the
 * end-of-central-directory record. findSigningBlock checks the 24-byte footer before the central
 * directory, reads the block and cross-checks its two size fields. parseIdValuePairs splits the
 * returned section into id-to-value slices. Reads are positional, so the channel's position is
 * left as is, and a malformed layout throws SignatureNotFoundException.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the APK Signing Block (the block before the ZIP central directory that APK signature
 * scheme v2 adds) and splits it into its id-value pairs, where {@link ApkChannelReader} looks for
 * the channel.
 */
final class ApkSigningBlockUtil {

    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ApkSigningBlockUtil() {
    }

    /** The signing block's pairs section and the block's offset in the file. */
    static ValuePair<ByteBuffer, Long> findSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long centralDirOffset = findCentralDirOffset(channel);
        // The block needs at least 8 bytes of leading size plus the 24-byte footer before the
        // central directory.
        if (centralDirOffset < 32) {
            throw new SignatureNotFoundException("APK too small for an APK Signing Block");
        }
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SignatureNotFoundException("No APK Signing Block before the central directory");
        }
        long blockSize = footer.getLong(0);
        // The size excludes its own leading 8-byte field. For example, a central directory at
        // 10000 and a size of 4088 put the block at 1904.
        long blockOffset = centralDirOffset - blockSize - 8;
        // Below 24 the footer doesn't fit; the upper bound keeps blockSize + 8 within an int for
        // the read below.
        if (blockSize < 24 || blockOffset < 0 || blockSize > Integer.MAX_VALUE - 8) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + blockSize);
        }
        ByteBuffer block = read(channel, blockOffset, (int) (blockSize + 8));
        if (block.getLong(0) != blockSize) {
            throw new SignatureNotFoundException("APK Signing Block sizes differ");
        }
        block.position(8);
        // Cuts off the leading size and the footer. For example, a 4096-byte read leaves bytes 8
        // to 4072 as pairs, and slice then needs its byte order set again.
        block.limit(block.capacity() - 24);
        return ValuePair.of(block.slice().order(ByteOrder.LITTLE_ENDIAN), blockOffset);
    }

    /** Each pair is a uint64 length, then a uint32 id and the value. */
    static Map<Integer, ByteBuffer> parseIdValuePairs(ByteBuffer pairs) throws SignatureNotFoundException {
        Map<Integer, ByteBuffer> result = new LinkedHashMap<>();
        // duplicate leaves the caller's position untouched but resets byte order to big-endian,
        // hence the order call.
        ByteBuffer buffer = pairs.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.remaining() >= 8) {
            long length = buffer.getLong();
            // The length covers the 4-byte id plus the value and must fit in what remains after
            // the length itself.
            if (length < 4 || length > buffer.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block pair length out of range: " + length);
            }
            int id = buffer.getInt();
            ByteBuffer value = buffer.slice();
            value.limit((int) length - 4);
            // A repeated id replaces the earlier value but keeps its first place in iteration
            // order.
            result.put(id, value);
            buffer.position(buffer.position() + (int) length - 4);
        }
        return result;
    }

    private static long findCentralDirOffset(FileChannel channel) throws IOException, SignatureNotFoundException {
        long size = channel.size();
        int tail = (int) Math.min(size, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer end = read(channel, size - tail, tail);
        for (int at = tail - EOCD_MIN_SIZE; at >= 0; at--) {
            // The comment length at offset 20 must equal the bytes after the record, which skips a
            // signature inside a comment. A file under 22 bytes never enters the loop and throws.
            if (end.getInt(at) == EOCD_SIGNATURE && (end.getShort(at + 20) & 0xffff) == tail - EOCD_MIN_SIZE - at) {
                return end.getInt(at + 16) & 0xffffffffL;
            }
        }
        throw new SignatureNotFoundException("Not a ZIP file: no end of central directory");
    }

    private static ByteBuffer read(FileChannel channel, long position, int length) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(buffer, position);
        buffer.flip();
        return buffer;
    }
}
