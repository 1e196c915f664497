package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Makes the answer videos' {@link CachePathResolver} in the app's cache folder.
 */
public class CachePathFactory {

    public static CachePathResolver create(Context context) {
        // The folder is not created here. Whatever writes into it must make it first.
        return new CachePathResolver(new File(context.getCacheDir(), "video-cache"));
    }
}
