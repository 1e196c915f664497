/*
 * Wraps one named Android SharedPreferences file with typed getters and setters for strings,
 * booleans, floats, ints and longs, plus remove and contains. Every method follows the same steps:
 * record the wall-clock time, perform one preferences operation, compute the elapsed milliseconds,
 * and print that duration only when it exceeds a fixed threshold. Writes go through commit(), so
 * each setter blocks the calling thread until the write finishes. Apart from construction, the
 * methods need no particular call order.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore {

    /**
     * Set once in the constructor and shared by every method, so all reads and writes hit the same
     * file.
     */
    private SharedPreferences prefs;

    public SharedPrefsStore(Context context, String name) {
        // MODE_PRIVATE keeps the file readable and writable only by this app; instances built with
        // the same name share one underlying file.
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        // The start time is taken before edit() so the measured span covers creating the editor,
        // putting the value and committing it.
        long elapsed = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit() writes synchronously and returns a success flag, which this setter discards; a
        // failed write is not reported to the caller.
        editor.commit();
        // After this subtraction, elapsed holds a duration, not a timestamp.
        elapsed = System.currentTimeMillis() - elapsed;
        // The duration is printed to standard output, followed by a decoded suffix, only when it
        // exceeds the threshold; otherwise nothing is printed.
        if (elapsed > 1708940598348L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getString(String key) {
        long elapsed = System.currentTimeMillis();
        // An absent key yields an empty string rather than null, so callers cannot tell a missing
        // key from a stored empty value.
        String s = prefs.getString(key, "");
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708940598348L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    public boolean remove(String key) {
        long elapsed = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // Unlike the setters, remove passes the commit() result back, so callers can detect a
        // failed write.
        boolean b = editor.commit();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708940598348L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * Only reports whether the key exists, whatever type it was stored with.
     */
    public boolean contains(String key) {
        long elapsed = System.currentTimeMillis();
        boolean b = prefs.contains(key);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708940598348L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    public void setBoolean(String key, boolean value) {
        long elapsed = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708940598348L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getBoolean(String key) {
        long elapsed = System.currentTimeMillis();
        // An absent key yields false; reading a key that was stored with a different type throws
        // ClassCastException.
        boolean b = prefs.getBoolean(key, false);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708940598348L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * Same as getBoolean, but the caller picks the value returned for an absent key.
     */
    public boolean getBooleanOr(String key, boolean defaultValue) {
        long elapsed = System.currentTimeMillis();
        boolean b = prefs.getBoolean(key, defaultValue);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708940598348L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    public void setFloat(String key, float value) {
        long elapsed = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708940598348L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public float getFloat(String key) {
        long elapsed = System.currentTimeMillis();
        // An absent key yields 0.0f, indistinguishable from a stored zero.
        float b = prefs.getFloat(key, 0);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708940598348L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    public void setInt(String key, int value) {
        long elapsed = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708940598348L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getInt(String key) {
        long elapsed = System.currentTimeMillis();
        // An absent key yields 0; a key stored as a long or float is not converted and throws
        // ClassCastException.
        int b = prefs.getInt(key, 0);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708940598348L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    public void setLong(String key, long value) {
        long elapsed = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708940598348L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getLong(String key) {
        long elapsed = System.currentTimeMillis();
        // An absent key yields 0L; ints stored with setInt are not widened and cannot be read
        // here.
        long b = prefs.getLong(key, 0L);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708940598348L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }
}
