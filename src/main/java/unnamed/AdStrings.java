/*
 * Holds shared strings, each produced at class initialization by passing two byte arrays to
 * StringDecoder.decode. Static fields initialize in textual order the first time AdStrings is
 * initialized, so every decode call in the outer class runs once, at that moment. A decode call
 * that throws aborts initialization and surfaces as an ExceptionInInitializerError on first use of
 * the class. The final group cannot be reassigned, the second group is mutable static state that
 * any class may read and write, and the nested StringKeys interface holds a separate pair with its
 * own initialization.
 */
package unnamed;

/**
 * Only static members are declared, so nothing here needs an instance.
 */
public class AdStrings {

    // 常量
    public static final String decodedConst01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Because decode is a method call rather than a literal, these fields are not compile-time
     * constants: the compiler cannot inline them into other classes, and reading any one of them
     * triggers initialization of AdStrings.
     */
    public static final String decodedConst02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst29 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst31 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst32 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst33 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst34 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst35 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst36 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst37 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst38 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst39 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst40 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst41 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst42 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst43 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst44 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst45 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst46 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst47 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst48 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedConst50 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Last of the fifty-one final fields; all of them are decoded before any of the mutable fields
     * below are assigned.
     */
    public static final String decodedConst51 = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 变量
    public static String decodedText01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Unlike the finals, these fields can be overwritten at runtime. They are not volatile, so a
     * write made by one thread is not guaranteed to be visible to other threads without
     * synchronization.
     */
    public static String decodedText02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String decodedText03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String decodedText04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String decodedText05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String decodedText06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String decodedText07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String decodedText08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String decodedText09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String decodedText10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Last field of the mutable group. Like the others, it starts with whatever decode returns and
     * keeps that value until some code assigns over it.
     */
    public static String decodedText11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Interface fields are implicitly public, static and final. This nested interface is
     * initialized separately, when one of its fields is first read, not when AdStrings itself is
     * initialized.
     */
    public interface StringKeys {
        /**
         * Decoded when StringKeys is initialized. It is not a compile-time constant either, so
         * every reference reads it at runtime.
         */
        String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Decoded after primaryKey, following declaration order within StringKeys.
         */
        String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
