/*
 * Declares fifteen string constants, each computed by StringDecoder.decode from a pair of byte
 * arrays instead of being written as a literal. As interface fields they are implicitly public,
 * static and final, and they are computed once, when the interface is first initialized.
 */
package unnamed;

public interface PrefKeys {

    /**
     * These values come from a method call, so they are not compile-time constants: they are not
     * inlined into callers and cannot be used as switch labels.
     */
    String prefKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String prefKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String prefKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String prefKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String prefKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String prefKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String prefKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String prefKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String prefKey9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String prefKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String prefKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String prefKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String prefKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String prefKey14 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String prefKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
