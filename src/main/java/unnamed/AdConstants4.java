/*
 * Gathers string keys and integer codes into public static final fields so other classes share one
 * source for them. The string fields are computed by StringDecoder.decode during class
 * initialization, while the int fields are literal compile-time constants.
 */
package unnamed;

public class AdConstants4 {
    /**
     * Each string key is assigned in declaration order when the class is first initialized;
     * because a method call computes it, it is not a compile-time constant and is read at run time
     * rather than copied into callers.
     */
    public static final String stringKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * These int values are compile-time constants, so the compiler copies them into each class
     * that reads them; after changing one, rebuild every class that uses it.
     */
    public static final int errorCodeMinus500 = -500;

    public static final int errorCode503 = 503;

    public static final int errorCode506 = 506;

    public static final int errorCode507 = 507;

    public static final int errorCode515 = 515;

    public static final int errorCode701 = 701;
}
