package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

    public static final int BUFFER_SIZE = 32 * 1024; // 32Kb
    public static final int DEFAULT_ESTIMATED_SIZE = 500 * 1024; // 500Kb
    public static final int MIN_PERCENT = 75;

    private StreamUtils() {

    }

    /**
     * @param source     input stream
     * @param target     output stream
     * @param bufferSize size of tmp buffer <br> <br>
     * <p>
     * Important: caller is responsible to close streams
     */
    public static boolean copyStream(InputStream source, OutputStream target, CacheEditor listener,
                              int bufferSize) throws IOException {
        // available() is only an estimate and is often 0 for network streams. Then 500 KB stands
        // in as the expected size for progress.
        int size = source.available();
        if (size <= 0) {
            size = DEFAULT_ESTIMATED_SIZE;
        }
        int total = 0;
        int count;
        byte[] tmp = new byte[bufferSize];
        // Checked once before reading, so a listener can cancel before any bytes are copied.
        if (shouldAbort(listener, total, size)) {
            return false;
        }
        while ((count = source.read(tmp, 0, bufferSize)) != -1) {
            target.write(tmp, 0, count);
            total += count;
            // Returning false skips the flush. The caller still owns and must close both streams.
            if (shouldAbort(listener, total, size)) {
                return false;
            }
        }
        target.flush();
        return true;
    }

    /**
     * @see StreamUtils#copyStream(InputStream, OutputStream, CacheEditor, int)
     */
    public static boolean copyStreamDefaultBuffer(InputStream source, OutputStream target,
                                           CacheEditor listener) throws IOException {
        return copyStream(source, target, listener, BUFFER_SIZE);
    }

    /**
     * Simply close {@link Closeable}
     *
     * @param closeable closeable object
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // quietly
            }
        }
    }

    private static boolean shouldAbort(CacheEditor listener, int total, int expected) {
        // A listener's false stops the copy only below 75% of the expected size. With 500 KB
        // expected, a stop at 400 KB (80%) is ignored and copying goes on.
        return listener != null && !listener.onBytesCopied(total, expected) && total * 100
                / expected < MIN_PERCENT;
    }

    /**
     * drain inputStream
     * @param input The input stream of data that you want to drain.
     */
    public static void drain(InputStream input) {

        // Reads to the end and discards the data. The stream is always closed afterwards, even
        // when reading fails.
        try {
            byte[] buffer = new byte[BUFFER_SIZE];

            for(;;) {
                if(input.read(buffer, 0, buffer.length) == -1) {
                    break;
                }
            }
        } catch (IOException e) {
            //ignore
        } finally {
            closeQuietly(input);
        }
    }




    /**
     * Listener and controller for bytes copying
     *
     */
    public interface CacheEditor {

        /**
         * @param current current number of copied bytes
         * @param total   total byte number for copying
         * @return <b>true</b> if continue copying, <b>false</b> if interrupt copying
         */
        boolean onBytesCopied(int current, int total);
    }
}
