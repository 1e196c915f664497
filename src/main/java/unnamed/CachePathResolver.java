package unnamed;

import java.io.File;

/**
 * Where the answer videos' cache files live: each URL has a complete file and a part file
 * (named by the URL's MD5) in one folder. No local proxy fills them here, so a URL resolves to
 * itself and plays from its cached file only once that file is there.
 */
public class CachePathResolver {

    private final File dir;

    public CachePathResolver(File dir) {
        this.dir = dir;
    }

    public File getFile(String url) {
        // The same URL always maps to the same name, so the complete file and the part file share
        // one stem.
        return new File(dir, Md5Utils.md5(url, false));
    }

    public File getPartFile(String url) {
        return new File(dir, Md5Utils.md5(url, false) + ".download");
    }

    /** The cached file when complete, else the URL itself. */
    public String getFilePath(String url) {
        File file = getFile(url);
        // A part file alone does not count. Only a complete regular file is returned in place of
        // the URL.
        return file.isFile() ? file.getAbsolutePath() : url;
    }

    /** The URL a download reads from. */
    public String resolve(String url) {
        return url;
    }
}
