/*
 * Holds one ad position id string, fixed in the constructor. getText and getValue both return it
 * unchanged, and toString wraps it in decoded text followed by Object's default string. Each
 * method times itself and prints the elapsed milliseconds once they pass a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

public class AdPositionId {
    private final String value;

    public AdPositionId(String value) {
        this.value = value;
    }

    public String getText() {
        final long l = System.currentTimeMillis();
    final String value1 = value;
    final long cost = System.currentTimeMillis() - l;
    if (cost > 1708940598318L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value1;
    }

    public String getValue() {
        final long l = System.currentTimeMillis();
    final String value1 = value;
    final long cost = System.currentTimeMillis() - l;
    if (cost > 1708940598318L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value1;
    }

    @NonNull
    @Override
    public String toString() {
        final long l = System.currentTimeMillis();
    // Object's form is the class name, '@' and the hex hash code, so two ids holding equal values
    // still print differently.
    String s = super.toString();
    StringBuilder stringBuilder = new StringBuilder();
    String value1 = stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .append(s)
        .toString();
    final long cost = System.currentTimeMillis() - l;
    if (cost > 1708940598318L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value1;
    }
}
