/*
 * Reports a boolean flag fetched by reflection: it loads a class by a decoded name, calls a static
 * accessor for an instance, then calls a second method on it. It answers false below API level 21,
 * on a null lookup or result, on a non-Boolean result, or on any throw.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class DeviceFeatureChecker {
    // Obtains a static instance through reflection and reads a boolean flag from it.
    public static boolean isEnabled() {
        try {
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            }
            final Class<?> itClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Method cMethod = itClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null == cMethod) {
                return false;
            }
            // Invoked with a null receiver, so the first method must be static.
            final Object iObject = cMethod.invoke(null);
            if (null == iObject) {
                return false;
            }
            final Method oMethod = itClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (null == oMethod) {
                return false;
            }
            final Object iuId = oMethod.invoke(iObject);
            // A null or non-Boolean result counts as disabled.
            if (!(iuId instanceof Boolean)) {
                return false;
            }
            return (Boolean) iuId;
        } catch (final Throwable e) {
            if (AppDebugConfig.isDebug()) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
