/*
 * Keeps one shared loader that opens files from the app's assets, optionally limited to a set of
 * asset paths gathered in the background. Callers run init first to supply the Context and a fresh
 * path set, then setAssetDir and setFilterEnabled, then prefetch, which walks the asset directory
 * on a new thread and fills the set through addPath. openAsset turns a URL into a relative path.
 * It then either opens that path directly or, with the filter on, opens it only when it ends with
 * a collected path. stop halts the walk and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetLoader {

    private static volatile AssetLoader instance = null;

    private Context context;
    private String assetDir = "";
    /**
     * Relative paths of leaf assets found by the walk; a concurrent set lets openAsset iterate
     * while the background thread is still adding.
     */
    private CopyOnWriteArraySet<String> paths;
    /**
     * Checked only between queued directories, so a walk already inside a directory listing
     * finishes that listing first.
     */
    private boolean stopped = false;
    private boolean filterEnabled = false;

    /**
     * Stores the part after the first "assetDir/" occurrence, e.g. assetDir "web" and path
     * "web/js/app.js" gives "js/app.js"; paths without that prefix, or any path when assetDir is
     * empty, are stored whole.
     */
    private void addPath(String path) {
        String dir = assetDir + File.separator;
        if (!TextUtils.isEmpty(assetDir)) {
            int pos = path.indexOf(dir);
            if (pos >= 0) {
                path = path.substring(pos + dir.length());
            }
        }
        paths.add(path);
    }

    public static AssetLoader walkAssetsFrom(AssetLoader loader, String dirname) {
        return loader.walkAssets(dirname);
    }

    /**
     * Breadth-first: the first loop records direct leaf entries and queues the rest, and the while
     * loop then drains the queue in FIFO order. An entry whose listing is empty counts as a file,
     * so empty directories are recorded as if they were files. An IOException ends the walk
     * silently and keeps what was added so far.
     */
    private AssetLoader walkAssets(String dirname) {
        try {
            LinkedList<String> list = new LinkedList();
            for (String file : context.getAssets().list(dirname)) {
                String newFile = dirname + File.separator + file;
                if (context.getAssets().list(newFile).length == 0) {
                    // 没有下级，视为文件
                    addPath(newFile);
                } else {
                    list.add(newFile);
                }
            }
            while (!list.isEmpty() && !stopped) {
                String tempDir = list.removeFirst();
                String[] files = context.getAssets().list(tempDir);
                if (files.length == 0) {
                    // 没有下级目录，直接添加当前目录
                    addPath(tempDir);
                } else {
                    // 有下级目录
                    for (String file : files) {
                        // 循环处理下级目录
                        if (context.getAssets().list(tempDir + File.separator + file).length == 0) {
                            // 添加文件
                            addPath(tempDir + File.separator + file);
                        } else {
                            // 需要进一步查询
                            list.add(tempDir + File.separator + file);
                        }
                    }
                }
            }
        } catch (IOException e) {
        }
        return this;
    }

    public static String getAssetDir(AssetLoader loader) {
        return loader.assetDir;
    }

    public static AssetLoader getInstance() {
        if (instance == null) {
            synchronized (AssetLoader.class) {
                if (instance == null) {
                    instance = new AssetLoader();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the URL's path part, dropping its first character when it starts with the decoded
     * prefix, unless the path is only that one character; a malformed URL yields an empty string.
     */
    private String toAssetPath(String uri) {
        String str = "";
        try {
            str = new URL(uri).getPath();
            if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (str.length() == 1) {
                    return str;
                }
                str = str.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return str;
    }

    public AssetLoader setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
        return this;
    }

    public AssetLoader setAssetDir(String assetDir) {
        this.assetDir = assetDir;
        return this;
    }

    /**
     * Returns null for an empty path and for a failed open. With the filter on, it also returns
     * null when no collected path matches or when init was never called.
     */
    public InputStream openAsset(String url) {
        InputStream inputStream = null;
        String path = toAssetPath(url);
        if (path == null || path.isEmpty()) {
            return inputStream;
        }
        if (!filterEnabled) {
            if (TextUtils.isEmpty(assetDir)) {
                inputStream = openStream(path);
            } else {
                inputStream = openStream(assetDir + File.separator + path);
            }
            return inputStream;
        }
        if (paths != null) {
            for (String curPath : paths) {
                // The first suffix match in set order wins, e.g. path "static/js/app.js" matches
                // stored "js/app.js" and opens "web/js/app.js" when assetDir is "web".
                if (path.endsWith(curPath)) {
                    if (TextUtils.isEmpty(assetDir)) {
                        inputStream = openStream(curPath);
                    } else {
                        inputStream = openStream(assetDir + File.separator + curPath);
                    }
                    return inputStream;
                }
            }
        }
        return inputStream;
    }

    /**
     * Paths are relative to the assets root; a missing asset yields null instead of an exception.
     */
    public InputStream openStream(String path) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(path);
        } catch (IOException e) {
        }
        return inputStream;
    }

    /**
     * Replaces any earlier path set and clears stopped, so the loader can walk again after stop.
     */
    public AssetLoader init(final Context context) {
        this.context = context;
        this.paths = new CopyOnWriteArraySet();
        this.stopped = false;
        return this;
    }

    /**
     * Does nothing when the filter is off or paths are already collected, and needs init first
     * because paths is read here. It returns at once, so openAsset called before the thread
     * finishes may find no match.
     */
    public AssetLoader prefetch() {
        if (!filterEnabled) {
            return this;
        }
        if (paths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    walkAssetsFrom(AssetLoader.this, getAssetDir(AssetLoader.this));
                }
            }).start();
        }
        return this;
    }

    /**
     * A walk still inside a directory listing can add paths again after this clear.
     */
    public void stop() {
        stopped = true;
        if (paths != null) {
            if (paths.size() > 0) {
                paths.clear();
            }
        }
    }
}
