/*
 * Static px and dp conversions that delegate to DensityUtils and return its integer result
 * unchanged, timing each call and printing the elapsed milliseconds only past the literal
 * threshold.
 */
package unnamed;

public class DensityUtil {

    public static int pxToDp(float pxValue) {
        long start = System.currentTimeMillis();
        int result = DensityUtils.pxToDp(pxValue);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same wrapping as pxToDp, in the other direction.
     */
    public static int dpToPx(float dpValue) {
        long start = System.currentTimeMillis();
        int result = DensityUtils.dpToPx(dpValue);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
