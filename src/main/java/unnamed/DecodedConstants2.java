/*
 * Holds 28 string constants, each produced by StringDecoder.decode from a pair of byte arrays.
 * They are computed once, in declaration order, when the class is first initialised. Because each
 * value comes from a method call, none is a compile-time constant. Code that reads one therefore
 * reads the field at run time rather than an inlined copy, and that first read triggers
 * initialisation of this class.
 */
package unnamed;

public class DecodedConstants2 {
    /**
     * If any decode call throws, class initialisation fails with ExceptionInInitializerError, and
     * none of the constants can be used.
     */
    public static final String DecodedConstant01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DecodedConstant28 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
