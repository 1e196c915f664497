/*
 * Opens Android asset files for URLs, either directly under a base directory or through a cached
 * list of asset paths. A shared instance is set up by chained calls: init supplies the Context and
 * a fresh path set, setBasePath and setEnabled pick the mode, and preload starts a background walk
 * that stores each file's path relative to the base. When enabled, openStream matches a URL's path
 * against that set by suffix, and release asks the walk to stop and empties the set.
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

public class AssetListCache
{
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object.
     */
    private volatile static AssetListCache instance = null;
    private String basePath = "";
    private CopyOnWriteArraySet<String> assetPaths;
    /**
     * Set by release and read by the walk between queued directories; init resets it.
     */
    private boolean stopped = false;
    private boolean enabled = false;
    private Context context;

    private void addPath(String newPath)
    {
        String _newPath = newPath;
        // Strips everything up to and including the base directory and separator, so with base web
        // the path web/js/app.js is stored as js/app.js; a path without that prefix is stored
        // whole.
        String _basePath = basePath + File.separator;
        if (!TextUtils.isEmpty(basePath))
        {
            int start = newPath.indexOf(_basePath);
            if (start >= 0)
            {
                _newPath = newPath.substring(start + _basePath.length());
            }
        }
        assetPaths.add(_newPath);
    }

    public static AssetListCache scanAssets(final AssetListCache assetListCache, final String path)
    {
        return assetListCache.collectAssets(path);
    }

    // Walks the asset tree breadth-first and records every leaf file
    private AssetListCache collectAssets(final String path)
    {
        // Any IOException ends the whole walk but keeps the paths already recorded, and this is
        // returned either way.
        try {
            String[] files = null;
            String[] subFiles = null;
            String item = null;
            String subItem = null;
            LinkedList<String> paths = new LinkedList<String>();
            // AssetManager.list gives an empty array for a file, which is how files are told apart
            // from directories to queue.
            files = context.getAssets().list(path);
            for (String file : files)
            {
                item = path + File.separator + file;
                subFiles = context.getAssets().list(item);
                if (subFiles.length == 0)
                {
                    addPath(item);
                }
                else
                {
                    paths.add(item);
                }
            }
            // Directories are handled first in, first out, and stopped is checked only here, so
            // the top-level listing always finishes.
            while(!paths.isEmpty() && !stopped)
            {
                item = paths.removeFirst();
                files = context.getAssets().list(item);
                if (files.length == 0)
                {
                    addPath(item);
                    continue;
                }
                for (String file : files)
                {
                    subItem = item + File.separator + file;
                    subFiles = context.getAssets().list(subItem);
                    if (subFiles.length == 0)
                    {
                        addPath(subItem);
                    }
                    else
                    {
                        paths.add(subItem);
                    }
                }
            }
        } catch (IOException e) {
        }
        return this;
    }

    public static String getBasePath(AssetListCache assetListCache)
    {
        return assetListCache.basePath;
    }

    public static AssetListCache getInstance()
    {
        if (instance == null)
        {
            synchronized(AssetListCache.class)
            {
                if (instance == null)
                {
                    instance = new AssetListCache();
                }
            }
        }
        return instance;
    }

    /**
     * With a URL path of /static/js/app.js the result is static/js/app.js; a bare / is returned
     * unchanged, and a malformed URL gives an empty string.
     */
    private String toAssetPath(final String url)
    {
        String _path = "";
        try {
            URL path = new URL(url);
            _path = path.getPath();
            if (_path.startsWith("/"))
            {
                if (_path.length() == 1)
                {
                    return _path;
                }
                else
                {
                    _path = _path.substring(1);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return _path;
    }

    public AssetListCache setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        return this;
    }

    public AssetListCache setBasePath(final String basePath)
    {
        this.basePath = basePath;
        return this;
    }

    public InputStream openStream(final String url)
    {
        String assetPath = toAssetPath(url);
        if (TextUtils.isEmpty(assetPath))
        {
            return null;
        }
        // Disabled mode skips the set and opens the path directly, under the base directory when
        // one is set.
        if (!enabled)
        {
            if (TextUtils.isEmpty(basePath))
            {
                return openAsset(assetPath);
            }
            else
            {
                return openAsset(basePath + File.separator + assetPath);
            }
        }
        // If no stored entry matches yet, for instance while preload is still walking, the result
        // is null.
        if (assetPaths != null)
        {
            // The first stored path the URL path ends with wins: static/js/app.js matches the
            // stored js/app.js and opens web/js/app.js under base web.
            for (String path : assetPaths)
            {
                if (assetPath.endsWith(path))
                {
                    if (TextUtils.isEmpty(basePath))
                    {
                        return openAsset(path);
                    }
                    else
                    {
                        return openAsset(basePath + File.separator + path);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Gives null when the asset cannot be opened; the caller must close the returned stream.
     */
    public InputStream openAsset(final String path)
    {
        try {
            return context.getAssets().open(path);
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * Must run before preload, which reads the set; calling it again discards earlier results and
     * clears the stop flag.
     */
    public AssetListCache init(final Context context)
    {
        this.context = context;
        assetPaths = new CopyOnWriteArraySet<String>();
        stopped = false;
        return this;
    }

    public AssetListCache preload()
    {
        if (!enabled)
        {
            return this;
        }
        // A new walk starts only while the set is empty; once paths are stored, later calls return
        // at once.
        if (assetPaths.size() == 0)
        {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanAssets(AssetListCache.this, getBasePath(AssetListCache.this));
                }
            }).start();
        }
        return this;
    }

    public void release()
    {
        stopped = true;
        if (assetPaths != null && assetPaths.size() > 0)
        {
            assetPaths.clear();
        }
    }
}
