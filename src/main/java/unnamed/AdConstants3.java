/*
 * Groups constants into four nested interfaces: integer mode values and three sets of string keys,
 * each key produced by StringDecoder. Nested interface members are implicitly public, static and
 * final.
 */
package unnamed;

public interface AdConstants3 {
    // 1. 整数常量接口
    interface IntConstants {
        /**
         * These int literals are compile-time constants that get inlined into the classes using
         * them, so changing a value requires rebuilding those classes too.
         */
        int MODE_FIRST = 1;
        int MODE_SECOND = 2;
        int MODE_THIRD = 3;
        int MODE_FOURTH = 4;
    }

    // 2. 字符串常量接口
    interface PrefKeys {
        /**
         * A method call makes this a runtime value rather than a compile-time constant; it is
         * computed, along with the other two keys, when PrefKeys is first initialized.
         */
        String FIRST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

        String SECOND_KEY = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String THIRD_KEY = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    // 3. 字符串常量接口
    interface UrlKeys {
        /**
         * Initializing UrlKeys on first access runs StringDecoder for all fifteen keys at once.
         */
        String URL_KEY_1 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String URL_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String URL_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String URL_KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String URL_KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String URL_KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String URL_KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String URL_KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String URL_KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String URL_KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String URL_KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String URL_KEY_12 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String URL_KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String URL_KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String URL_KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 4. 字符串常量接口
    interface LogKeys {
        /**
         * Like the other key groups, these values are fixed once LogKeys initializes.
         */
        String LOG_KEY_1 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String LOG_KEY_2 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String LOG_KEY_3 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
