/*
 * Compares two doubles, returning -1 when the left one is strictly greater and 1 in every other
 * case, and times its own run.
 */
package unnamed;

public class DoubleComparator {

    /**
     * 比较两个double类型数字：l 大于 r 时返回 -1，其余情况（包括相等）返回 1。
     */
    public int compare2(double l, double r) {
        long startTime = System.currentTimeMillis();
        int result = 1;
        // Equal inputs return 1 early, e.g. compare2(2.0, 2.0) is 1; NaN never equals anything, so
        // it falls through to the later check.
        if (l == r) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            // The elapsed time is printed only when it passes the fixed limit, and the result does
            // not change either way.
            if (elapsedTime > 1708940597858L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 1;
        }
        // Only a strictly larger left value gives -1: compare2(3.0, 1.0) is -1, while
        // compare2(1.0, 3.0) and compare2(Double.NaN, 1.0) stay 1.
        if (l > r) {
            result = -1;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597858L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

}
