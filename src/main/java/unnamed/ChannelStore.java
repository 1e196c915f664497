/*
 * Reads channel data embedded in the installed APK: the APK path comes from the context's
 * ApplicationInfo.sourceDir, and ChannelReader parses that file into either an ApkChannelInfo or a
 * key/value map. Each public method repeats the path lookup and the file read on every call, and
 * returns null, or the given default, when no path is found or nothing is read.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ChannelStore {

    private ChannelStore() {
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        // Passes null as the default, so a missing channel info yields null here.
        return getChannelOrDefault(context, null);
    }

    @Nullable
    private static String getApkPath(@NonNull Context context) {
        // Any Throwable from the lookup becomes null, so callers see only a missing path and never
        // an exception.
        try {
            ApplicationInfo app = context.getApplicationInfo();
            if (app == null) {
                return null;
            }
            return app.sourceDir;
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Nullable
    public static String getExtra(@NonNull Context context, @NonNull String key) {
        Map<String, String> map = getExtraMap(context);
        if (map == null) {
            return null;
        }
        // Also null when the key is absent from the map.
        return map.get(key);
    }

    @Nullable
    public static ApkChannelInfo getApkInfo(@NonNull Context context) {
        String path = getApkPath(context);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return ChannelReader.readChannelInfo(new File(path));
    }

    @Nullable
    public static Map<String, String> getExtraMap(@NonNull Context context) {
        String path = getApkPath(context);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return ChannelReader.readChannelMap(new File(path));
    }

    @Nullable
    public static String getChannelOrDefault(@NonNull Context context,
                                             @NonNull String defaultChannel) {
        ApkChannelInfo channelInfo = getApkInfo(context);
        if (channelInfo == null) {
            return defaultChannel;
        }
        // Once channel info is found the default is ignored, even if getName() returns null.
        return channelInfo.getName();
    }
}
