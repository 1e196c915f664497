/*
 * Returns the empty string for null input and any other string unchanged; the timing check does
 * not alter it.
 */
package unnamed;

public class StringGuard {
    public static String nullToEmpty(String s) {
final long l = System.currentTimeMillis();
    if (s == null) {
      s = "";
    }
    final long cost = System.currentTimeMillis() - l;
    if (cost > 1708940598343L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return s;
    }
}
