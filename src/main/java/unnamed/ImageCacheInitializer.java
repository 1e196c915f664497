/*
 * Configures the Universal Image Loader singleton and supplies shared display options.
 * initImageLoader installs an unlimited disk cache at PathConstants.StoragePaths.cachePath and
 * then prepares that directory. Cache file names are built from a hash plus the URI's last path
 * segment. The downloader turns read failures into a null stream. initImageLoader must run before
 * ImageLoader is used for display, since the library requires an init call first.
 * getDisplayOptions gives every caller the same options, with memory and disk caching on, and
 * hasRequiredPermissions checks two runtime permissions against the app context.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 初始化图片加载缓存服务
 */
public class ImageCacheInitializer {
    /**
     * Built once, when the class loads, and shared by every caller.
     */
    private final static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    private static boolean hasRequiredPermissions() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when both permissions are granted; the check uses AppContextHolder's context,
        // not one passed in.
        boolean granted = ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return granted;
    }

    public static void initImageLoader(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(PathConstants.StoragePaths.cachePath);
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                .diskCache(new UnlimitedDiskCache(file, null, new HashCodeGenerator() {
                    @Override
                    public String generate(String str) {
                        String str2;
                        long currentTimeMillis = System.currentTimeMillis();
                        // Null and empty URIs all map to the same fixed name, so they share one
                        // cache file.
                        if (str == null || TextUtils.isEmpty(str)) {
                            str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            // The query is not part of the segment: "/img/photo.jpg?x=1" gives
                            // "photo.jpg".
                            String lastPathSegment = Uri.parse(str).getLastPathSegment();
                            if (lastPathSegment != null) {
                                String suffix = FileUtils2.getSuffix(lastPathSegment);
                                // The segment is kept in the name only when FileUtils2 finds a
                                // suffix that differs from the whole segment; otherwise control
                                // falls through to the hash plus a fixed tail below.
                                if (suffix != null && !suffix.equals(lastPathSegment)) {
                                    // Appending the full segment keeps the file extension in the
                                    // cache name, e.g. the hash, a fixed separator and
                                    // "photo.jpg".
                                    str2 = super.generate(str) + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPathSegment;
                                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                    if (elapsed > 1708940598329L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                                    return str2;
                                }
                            }

                            str2 = super.generate(str) + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708940598329L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return str2;
                    }
                })).imageDownloader(new BaseImageDownloader(context) {
            @Override
            public InputStream getStream(String imageUri, Object extra) throws IOException {
                long currentTimeMillis = System.currentTimeMillis();

                InputStream stream;
                try {
                    // Any IOException from the base downloader is swallowed and null is returned,
                    // so callers of getStream must handle a null stream rather than an exception.
                    stream = super.getStream(imageUri, extra);
                } catch (IOException e) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708940598329L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return null;
                }

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598329L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return stream;
            }
        }).build());
        // Runs after the loader is configured, on the same path as the disk cache.
        FileUtils2.createNoMediaDir(PathConstants.StoragePaths.cachePath);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static DisplayImageOptions getDisplayOptions() {
        long currentTimeMillis = System.currentTimeMillis();
        DisplayImageOptions result = displayOptions;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
