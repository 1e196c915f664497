/*
 * Declares a file-backed cache keyed by strings. Entries are saved from a stream or a bitmap, read
 * back as files, and removed one by one or cleared.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface DiskCache3 { boolean saveStream(String key, InputStream data, StreamUtils.CacheEditor editor) throws IOException;
    boolean save(String key, Bitmap bitmap) throws IOException;
    File get(String key);
    boolean remove(String key);
    void close();
    void clear();
    File getDirectory();
}
