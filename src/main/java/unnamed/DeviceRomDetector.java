/*
 * Works out which vendor ROM, brand, model and board the device has, and whether one app operation
 * is allowed. The static initializer reads two system properties once, lowercases them and keeps
 * them in romName and romVersion. Before API 26 a properties file under the system root is tried
 * first, and a reflected getter fills in any gaps. The public predicates compare these values, or
 * the Build brand, model, manufacturer and board, with fixed strings. The version checks parse a
 * number out of romVersion and also require isBoardMatch().
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class DeviceRomDetector {

    private static final String RESERVED_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESERVED_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESERVED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ROM_VERSION_KEYWORD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MODEL_KEYWORD_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MODEL_KEYWORD_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String BRAND_KEYWORD_D = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String[] BOARD_LIST = {};
    /**
     * Together with isLarge, caches the screen-size answer for isLargeScreenCached; checked
     * becomes true after the first call.
     */
    private static boolean checked = false;
    private static boolean isLarge = false;
    /**
     * The brand is lowercased once when the class loads, so every brand check below matches
     * against lowercase text.
     */
    private static final String _brand = Build.BRAND.toLowerCase();
    /**
     * Stays null if the static initializer cannot resolve the reflected getter, or if neither
     * source has the property.
     */
    private static String romName;
    private static String romVersion;

    static {
        Properties properties = new Properties();

        // Read properties from a file under the system root before API 26
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                properties.load(fis);
            } catch (Exception e) {
                LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            } finally {
                StreamUtils.closeQuietly(fis);
            }
        }

        try {
            // Resolved once and shared by both reads below. If this lookup throws, neither field
            // is assigned, so both stay null.
            Method getMethod = Class.forName(StringDecoder.decode(new byte[]{(byte) 0x4c, (byte) 0x5f, (byte) 0x54, (byte) 0x40, (byte) 0x5f, (byte) 0x51, (byte) 0x52, (byte) 0x1d, (byte) 0x5a, (byte) 0x40, (byte) 0x19, (byte) 0x7e, (byte) 0x48, (byte) 0x43, (byte) 0x46, (byte) 0x55, (byte) 0x55, (byte) 0x66, (byte) 0x41, (byte) 0x5a, (byte) 0x43, (byte) 0x52, (byte) 0x5f, (byte) 0x45, (byte) 0x59, (byte) 0x57, (byte) 0x43}, new byte[]{}))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);

            // readSystemProperty catches its own invoke errors, so the catch below is reached
            // mainly when the reflective lookup fails.
            romName = readSystemProperty(properties, getMethod, StringDecoder.decode(new byte[]{(byte) 0x5f, (byte) 0x5e, (byte) 0x1e, (byte) 0x5f, (byte) 0x59, (byte) 0x4d, (byte) 0x5f, (byte) 0x1d, (byte) 0x40, (byte) 0x5a, (byte) 0x19, (byte) 0x5b, (byte) 0x54, (byte) 0x42, (byte) 0x41, (byte) 0x59, (byte) 0x57, (byte) 0x58, (byte) 0x1d, (byte) 0x5b, (byte) 0x52, (byte) 0x5a, (byte) 0x48}, new byte[]{}));
            romVersion = readSystemProperty(properties, getMethod, StringDecoder.decode(new byte[]{(byte) 0x5f, (byte) 0x5e, (byte) 0x1e, (byte) 0x50, (byte) 0x45, (byte) 0x51, (byte) 0x5a, (byte) 0x57, (byte) 0x1b, (byte) 0x57, (byte) 0x5e, (byte) 0x5e, (byte) 0x41, (byte) 0x5c, (byte) 0x53, (byte) 0x49, (byte) 0x16, (byte) 0x5f, (byte) 0x57}, new byte[]{}));
        } catch (Exception e) {
            LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    public static boolean isRomNameMatchA() {
        // The constant is the receiver of equals, so a null romName yields false instead of
        // throwing; the other isRomNameMatch methods work the same way.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isRomNameMatchB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    // Looks the property up in the loaded file first, then through the reflected getter
    @Nullable
    private static String readSystemProperty(Properties properties, Method systemProperty, String propName) {
        // A value from the loaded file wins; the reflected getter is asked only when the file
        // lacks the key.
        String data = properties.getProperty(propName);
        if (data == null) {
            try {
                // The method is invoked with a null receiver, so it has to be static. Any failure
                // is swallowed and leaves data null.
                data = (String) systemProperty.invoke(null, propName);
            } catch (Exception e) {
            }
        }
        // Lowercasing here means every comparison of romName or romVersion is made against
        // lowercase text.
        return data != null ? data.toLowerCase() : null;
    }

    public static boolean isRomNameMatchC() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean brandContainsKeywordsA() {
        return _brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || _brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Checks through reflection whether the given app operation is allowed for the calling uid
    @TargetApi(value = 19)
    private static boolean checkAppOp(Context context, int opId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        // Any exception in the reflective call below, such as a missing method, makes the method
        // return false.
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            Class<? extends AppOpsManager> cls = appOpsManager.getClass();
            Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE, Integer.TYPE, String.class);
            // Binder.getCallingUid() gives this process's own uid when it is not handling a binder
            // call, so the app checks itself.
            int mode = (Integer) method.invoke(appOpsManager, opId, Binder.getCallingUid(), context.getPackageName());
            // Only MODE_ALLOWED counts; ignored, errored or default modes all give false.
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isRomNameMatchD() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isOldRomVersion() {
        boolean romVersionOld = false;
        // TextUtils.isEmpty already covers both null and "".
        if (!TextUtils.isEmpty(romVersion) && !romVersion.equals("")) {
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Matcher matcher = pattern.matcher(romVersion);
            if (matcher.find()) {
                String version = matcher.group();
                if (version != null && !version.equals("")) {
                    // parseInt below throws if the first piece is not numeric, and this method
                    // does not catch that.
                    String[] versionParts = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (versionParts.length >= 1) {
                        // For example, a matched version "7.1" splits into "7" and "1", and 7 < 8
                        // marks the ROM as old; "8.0" does not.
                        if (Integer.parseInt(versionParts[0]) < 8) {
                            romVersionOld = true;
                        } else {
                            romVersionOld = false;
                        }
                    }
                }
            }
        }
        // The result is true only when the board or version keyword matches and the version was
        // parsed as older than 8. If nothing matches the pattern, the result is false.
        return isBoardMatch() && romVersionOld;
    }

    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isRomNameMatchE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    private static boolean hasLargeScreen(Context context) {
        // Masking keeps only the size bits; SIZE_LARGE and SIZE_XLARGE both pass because XLARGE
        // has the higher value.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // From API 19 on, app operation 24 is checked; before that, a bit of the application flags
    public static boolean hasFlagSet(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The operation number is passed to checkAppOp, which reads its mode through
            // reflection.
            return checkAppOp(context, 24);
        }
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // Only the single bit 0x8000000 of the flags is tested.
            return (applicationInfo.flags & 0x8000000) == 0x8000000;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean romVersionContainsKeyword() {
        return !TextUtils.isEmpty(romVersion) && romVersion.contains(ROM_VERSION_KEYWORD);
    }

    public static boolean isModelMatchA() {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(MODEL_KEYWORD_A);
    }

    public static boolean brandContainsKeywordsB() {
        return _brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || _brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean brandContainsKeywordC() {
        return _brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelMatchB() {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(MODEL_KEYWORD_B);
    }

    public static boolean isBoardMatch() {
        // Either an exact board match or the keyword in romVersion makes this true.
        return boardInList(BOARD_LIST) || romVersionContainsKeyword();
    }

    public static boolean isVersionAtLeast5_2() {
        boolean flag = true;
        // With no version string, the answer depends on the board check alone.
        if (TextUtils.isEmpty(romVersion) || romVersion.equals("")) {
            return isBoardMatch();
        }
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(romVersion);
        if (matcher.find()) {
            String version = matcher.group();
            if (version != null && !version.equals("")) {
                String[] versionArr = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only a three-part version changes flag; with any other number of parts flag
                // stays true.
                if (versionArr.length == 3) {
                    int part1 = Integer.parseInt(versionArr[0]);
                    // Traced: "5.2.3" gives false because the third part is below 4; "5.2.4",
                    // "5.3.0" and "6.0.0" give true; "4.9.9" gives false.
                    flag = part1 >= 5 && (part1 != 5 || Integer.parseInt(versionArr[1]) >= 2 && (Integer.parseInt(versionArr[1]) != 2 || Integer.parseInt(versionArr[2]) >= 4));
                }
            }
        }
        // The parsed version check is combined with isBoardMatch(), so both must pass.
        return isBoardMatch() && flag;
    }

    public static boolean isLargeScreenCached(Context context) {
        // The first call decides the cached value from its context. Later calls return that value
        // and do not read their context.
        if (!checked) {
            isLarge = hasLargeScreen(context);
            checked = true;
        } else {
            return isLarge;
        }

        return isLarge;
    }

    private static boolean boardInList(String[] devices) {
        String BOARD = Build.BOARD;
        if (BOARD == null) {
            return false;
        }
        for (String board : devices) {
            // The match is exact and case-sensitive against Build.BOARD, which is not lowercased
            // here, unlike the brand and model checks.
            if (BOARD.equals(board)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasRomName() {
        // False when the static initializer left romName null or the property value was empty.
        return !TextUtils.isEmpty(romName);
    }

    public static boolean brandContainsKeywordD() {
        return _brand.contains(BRAND_KEYWORD_D);
    }

}
