/*
 * Groups shared constants into nested interfaces: four int state codes and three sets of strings.
 * The int codes are compile-time constants, so callers get them inlined. Each string is built by a
 * StringDecoder.decode call, which is not a constant expression, so the strings are computed when
 * their nested interface is first initialized. That happens on first access to one of its fields,
 * and it happens once per class loader. Reading a string key therefore runs decode, while reading
 * a state code never touches any code here.
 */
package unnamed;

public interface ConfigKeys {

    /**
     * The codes are declared out of order, but their values are distinct and cover 1 to 4 with no
     * gaps, so a lookup by value can never match more than one of them.
     */
    interface StateCodes {
        int STATE_THREE = 3;
        int STATE_TWO = 2;
        int STATE_ONE = 1;
        int STATE_FOUR = 4;
    }

    /**
     * All twenty-five keys are resolved together, in declaration order, the first time any one of
     * them is read, so an exception from decode at that moment would stop the whole interface from
     * initializing.
     */
    interface EncodedKeys {
        String KEY_01 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_02 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_03 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_04 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_05 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_06 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_07 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_08 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_09 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_10 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_11 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_12 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_13 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_14 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_15 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_16 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_17 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_18 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_19 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_20 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_21 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_22 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_23 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_24 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_25 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Initialized separately from the keys, so reading a tag runs only these ten decode calls and
     * not the key ones.
     */
    interface EncodedTags {
        String TAG_01 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TAG_02 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TAG_03 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TAG_04 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TAG_05 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TAG_06 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TAG_07 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TAG_08 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TAG_09 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TAG_10 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * The smallest group, with three decoded labels that are set up on first access in the same
     * way as the other groups.
     */
    interface EncodedLabels {
        String LABEL_01 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String LABEL_02 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String LABEL_03 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
