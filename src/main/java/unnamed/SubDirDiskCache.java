/*
 * Gives the disk file that caches an update under its version name, inside the subDir folder of
 * the app's external cache directory, or of the internal one when there is no external one. Each
 * lookup creates that folder and schedules a background sweep deleting every plain file except the
 * one being returned.
 */
package unnamed;

import java.io.File;

/**
 * 缓存至磁盘
 */
public class SubDirDiskCache extends Cache {

    private final String subDir;

    public SubDirDiskCache(String subDir) {
        this.subDir = subDir;
    }

    @Override
    public File getCacheFile(UpdateInfo info) {
        // prepareDir must get the very name the returned File uses, or the sweep would delete this
        // entry.
        File dir = prepareDir(fileKeyFor(info.getVersionName()));
        dir.mkdirs();
        return new File(dir, fileKeyFor(info.getVersionName()));
    }

    @Override
    public File getCacheEntryFile(UpdateInfo info) {

        File dir = prepareDir(dirKeyFor(info.getVersionName()));
        dir.mkdirs();
        return new File(dir, dirKeyFor(info.getVersionName()));
    }

    /**
     * 解析缓存文件夹
     *
     * @param child 子文件夹
     * @return 父目录/child
     */
    public static File resolveCacheDir(String child) {
        File extCache = AppUtils3.getApplication().getExternalCacheDir();
        // getExternalCacheDir gives null when shared storage is not available.
        if (extCache == null) extCache = AppUtils3.getApplication().getCacheDir();
        return new File(extCache.getAbsolutePath() + StringDecoder.decode(new byte[]{},
                new byte[]{}), child);
    }

    /**
     * 产生实体文件名
     */
    public static String dirKeyFor(String url) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + url;
    }

    public static String fileKeyFor(String url) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + url;
    }

    /**
     * 自动清理目录
     *
     * @param keepName 保留的文件名
     */
    private File prepareDir(final String keepName) {
        File dir = resolveCacheDir(subDir);
        // The sweep runs later on BackgroundExecutor, so the directory is returned before any
        // deletion; subfolders and a null listing are left alone.
        BackgroundExecutor.getInstance().execute(() -> {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!file.isDirectory()) {
                        String name = file.getName();
                        if (!name.equals(keepName)) {
                            file.delete();
                        }
                    }
                }
            }
        });
        return dir;
    }
}
