/*
 * Classifies the running app by its distribution channel, a host build constant and the device
 * maker, and answers yes/no questions about them. Most checks read the channel through
 * ChannelStore.getChannel and compare it, exactly and case-sensitively, against fixed strings from
 * StringDecoder. Others compare HostAppConstants.errorMessage or Build.MANUFACTURER in the same
 * way. isFlaggedDevice and isAllowedEnvironment combine the smaller checks into one answer. No
 * state changes after class initialization, so the methods can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, so callers use the class directly and never create an instance.
 */
public class EnvironmentChecker {
    /**
     * Decoded once when the class loads; matchesSource compares the channel against it, and
     * getSourceList returns it as the second entry.
     */
    public static final String expectedKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Decoded once at class load; matchesExpectedKeyA compares the channel against this value, not
     * against expectedKeyA.
     */
    public static final String currentSourceId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Decoded once at class load; only matchesExpectedKeyB reads it.
     */
    public static final String expectedKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static initializers run in textual order, so this list already exists when the static block
     * below fills it. isFlaggedDevice uses it as an exact-match deny list for the channel.
     */
    private static final List<String> blockedNames = new ArrayList<>();

    static {
        // Twelve entries are added here, once per class load. List.contains in isFlaggedDevice
        // compares them with equals, so a duplicate entry changes nothing.
        blockedNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Is component ready boolean.
     *
     * @return the boolean
     */
    public static boolean isComponentReady() {
        // Asks the shared ComponentManager instance for its provider and returns that provider's
        // ready state unchanged.
        return ComponentManager.Companion.getInstance().getProvider().isReady();
    }

    /**
     * Is restricted source a boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isRestrictedSourceA(Context context) {
        // The channel must not be null: calling equals on it would throw NullPointerException
        // before any comparison runs.
        String buildName = ChannelStore.getChannel(context);
        // The || chain stops at the first of the eight candidates that equals the channel. A
        // channel matching the third candidate returns true without decoding the rest.
        if (buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String returnMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + buildName;
            // Any one match is enough for true. The channel text built on the line above does not
            // affect the result.
            return true;
        }
        // Reached only when the channel equals none of the eight candidates.
        return false;
    }

    /**
     * Gets build source name.
     *
     * @return the build source name
     */
    public static String getBuildSourceName() {
        // Only this constant is consulted, so every call gives the same answer for the life of the
        // process.
        String sourceName = HostAppConstants.errorMessage;
        // The candidates are tried top to bottom and the first equal one decides the result. If
        // errorMessage equals both the second and the fifth candidate, the value mapped to the
        // second is returned. Because the decoded string is the receiver, a null errorMessage
        // makes equals return false instead of throwing, provided the decoded value is not null.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        // Fallback when errorMessage equals none of the seven candidates, so the method always
        // returns a value and never signals "unknown" another way.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Is allowed environment boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isAllowedEnvironment(Context context) {
        // The stored preference flag is one of four conditions that must all hold.
        boolean result = AppPrefs.getInstance().isFlagSet();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String returnMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isKnownBuild() + StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + isRestrictedSourceD(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isManufacturerBlocked();
        // && evaluates left to right and stops at the first false. For example, when isKnownBuild
        // is false, the flag, the channel check and the maker check are skipped here, although the
        // message line above has already run each of them once.
        if (isKnownBuild() && result && isRestrictedSourceD(context) && isManufacturerBlocked())
            return true;
        return false;
    }

    /**
     * Gets device source name.
     *
     * @param context the context
     * @return the device source name
     */
    public static String getDeviceSourceName(Context context) {
        // The context argument is never read. The lookup uses the same constant and the same
        // first-match chain as getBuildSourceName, with its own candidate and result strings.
        String sourceName = HostAppConstants.errorMessage;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        // Default result when no candidate matches. getSourceList places it first in its list.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Is restricted source b boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isRestrictedSourceB(Context context) {
        // Same structure as isRestrictedSourceA with a separate set of eight candidate channels.
        // It re-reads the channel on every call rather than caching it.
        String buildName = ChannelStore.getChannel(context);
        if (buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String returnMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + buildName;
            return true;
        }
        return false;
    }

    /**
     * Is known build boolean.
     *
     * @return the boolean
     */
    public static boolean isKnownBuild() {
        // Unlike the channel checks, this test depends only on the compile-time host constant and
        // not on the context.
        String sourceName = HostAppConstants.errorMessage;
        // True when errorMessage equals any one of four candidates. A match on the first candidate
        // skips the other three decodes.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName))
            return true;
        return false;
    }

    /**
     * Matches source boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean matchesSource(Context context) {
        // This call throws if getChannel returns null, because the channel is the receiver of
        // equals.
        return ChannelStore.getChannel(context).equals(expectedKeyA);
    }

    /**
     * Gets source list.
     *
     * @return the source list
     */
    public static List<String> getSourceList() {
        // A new two-element list is built on every call, so callers may modify it without
        // affecting later calls.
        List<String> list = new ArrayList<>();
        // Index 0 is the mapped name from getDeviceSourceName. The application object supplied
        // here is not read by that method.
        list.add(getDeviceSourceName(AppUtils3.getApplication()));
        // Index 1 is expectedKeyA. If it equals the mapped name, the list holds two equal strings,
        // because nothing removes duplicates.
        list.add(expectedKeyA);
        return list;
    }

    /**
     * Is restricted source c boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isRestrictedSourceC(Context context) {
        // Same structure as the other restricted-source checks, with its own eight candidates.
        // isFlaggedDevice calls it first among them.
        String buildName = ChannelStore.getChannel(context);
        if (buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String returnMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + buildName;
            return true;
        }
        return false;
    }

    /**
     * Is flagged device boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isFlaggedDevice(Context context) {
        // The channel is read once here for the deny-list test. Each helper below reads it again,
        // so one call can reach getChannel up to six times.
        String channel = ChannelStore.getChannel(context);
        // An exact match against the twelve static entries returns true at once, before any
        // per-source check runs.
        if (blockedNames.contains(channel))
            return true;
        // The checks run in the order C, D, A, B, E and stop at the first true. A channel found
        // only in set E passes through the four checks before it.
        if (isRestrictedSourceC(context))
            return true;
        if (isRestrictedSourceD(context))
            return true;
        if (isRestrictedSourceA(context))
            return true;
        if (isRestrictedSourceB(context))
            return true;
        if (isRestrictedSourceE(context))
            return true;
        return false;
    }

    /**
     * Is restricted source d boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isRestrictedSourceD(Context context) {
        // isAllowedEnvironment also requires this check, so its eight candidates affect both the
        // flagged and the allowed results.
        String buildName = ChannelStore.getChannel(context);
        if (buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String returnMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + buildName;
            return true;
        }
        return false;
    }

    /**
     * Is restricted source e boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isRestrictedSourceE(Context context) {
        // Last check in isFlaggedDevice's chain. A false here makes the whole method return false.
        String buildName = ChannelStore.getChannel(context);
        if (buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || buildName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String returnMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + buildName;
            return true;
        }
        return false;
    }

    /**
     * Is manufacturer blocked boolean.
     *
     * @return the boolean
     */
    public static boolean isManufacturerBlocked() {
        // Build.MANUFACTURER is a platform constant fixed for the device. String.equals is
        // case-sensitive, so a maker string differing only in letter case does not match.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER))
            return true;
        return false;
    }

    /**
     * Matches expected key b boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean matchesExpectedKeyB(Context context) {
        // expectedKeyB is the receiver, so a null channel yields false here instead of throwing,
        // provided expectedKeyB itself is not null.
        return expectedKeyB.equals(ChannelStore.getChannel(context));
    }

    /**
     * Matches expected key a boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean matchesExpectedKeyA(Context context) {
        // This compares the channel with currentSourceId, not expectedKeyA. As in
        // matchesExpectedKeyB, a null channel gives false when the constant is not null.
        return currentSourceId.equals(ChannelStore.getChannel(context));
    }
}
