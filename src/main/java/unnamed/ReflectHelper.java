/*
 * Reaches a class that is never referenced directly, loading it by a decoded name and calling its
 * methods through reflection. Every call catches Exception, prints the stack trace and returns a
 * fallback (null, -1 or nothing) instead of throwing. Each method also times itself and prints the
 * elapsed milliseconds only when they exceed a fixed constant. invokeStringMethod first calls a
 * no-argument static accessor to get an instance, then calls a (String, String) method on it.
 * getIntValue and getStringValue both go through it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectHelper {

    public static LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getConfigs = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getConfigs.setAccessible(true);
            // invoke(null) means the target must be static; a wrong return type fails the cast
            // with ClassCastException, which is caught and turns into null.
            return (LogConfigE[]) getConfigs.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally{
            long elapsed = System.currentTimeMillis() - startTime;
            // The finally block runs on both the success and failure paths, so timing is checked
            // either way; output appears only above this fixed constant.
            if (elapsed > 1708940598125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static int getIntValue() {
        long startTime = System.currentTimeMillis();
        try {
            String intstr = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (intstr != null) {
                // A null result or a NumberFormatException both end at -1, so a genuine stored
                // value of -1 cannot be told apart from failure.
                return Integer.parseInt(intstr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return -1;
    }

    public static String getStringValue() {
        long startTime = System.currentTimeMillis();
        // No try block is needed here because invokeStringMethod catches its own exceptions; a
        // null default means a missing value also comes back as null.
        String ret = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method m1 = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            m1.setAccessible(true);
            // The static accessor must run first because the setter is an instance method; o is
            // the receiver for the next call.
            Object o = m1.invoke(null);
            Method setApplicationMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            setApplicationMethod.setAccessible(true);
            setApplicationMethod.invoke(o, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void startWithActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Constructor<?> cstr = cls.getDeclaredConstructor(Activity.class);

            // A new instance is built on every call with the given activity, and its start method
            // is then invoked on that instance.
            Object o = cstr.newInstance(activity);

            Method startMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            startMethod.setAccessible(true);
            startMethod.invoke(o);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String invokeStringMethod(String key, String defaultValue) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Method m1 = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Object o = m1.invoke(null);

            // Looks up a method taking two Strings on the same class and calls it on the instance
            // from the accessor above, passing key and defaultValue through unchanged; the result
            // is cast to String.
            Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            method.setAccessible(true);
            Object retObj = method.invoke(o, key, defaultValue);
            return (String) retObj;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }
}
