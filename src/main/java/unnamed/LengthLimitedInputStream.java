/*
 * Wraps another stream and hands every read, skip, mark, reset and close straight to it. The only
 * changed behaviour is available, which reports the length fixed at construction.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LengthLimitedInputStream extends InputStream {

    private final InputStream inputStream;

    private final int length;

    public LengthLimitedInputStream(InputStream inputStream, int length) {
        this.inputStream = inputStream;
        this.length = length;
    }

    @Override
    public int available() {
        // Returns the constructor's length on every call; the number is not reduced as bytes are
        // read and is not taken from the wrapped stream.
        return length;
    }

    @Override
    public void close() throws IOException {
        inputStream.close();
    }

    @Override
    public void mark(int readlimit) {
        inputStream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return inputStream.markSupported();
    }

    @Override
    public int read() throws IOException {
        return inputStream.read();
    }

    @Override
    public void reset() throws IOException {
        inputStream.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return inputStream.skip(n);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return inputStream.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int offset, int byteCount) throws IOException {
        return inputStream.read(buffer, offset, byteCount);
    }
}
