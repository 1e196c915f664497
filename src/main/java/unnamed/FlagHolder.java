/*
 * Holds a flag fixed at construction; isEnabled returns it unchanged, with the same elapsed-time
 * print past a fixed threshold.
 */
package unnamed;

public class FlagHolder {
    private final boolean enabled;
    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
    public boolean isEnabled() {
        long a = System.currentTimeMillis();
        boolean is = enabled;
        long b = System.currentTimeMillis();
        if (b - a > 1708940597860L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return is;
    }
}
