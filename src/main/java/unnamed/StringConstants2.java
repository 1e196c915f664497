/*
 * Holds eight string constants, each decoded once when the interface is first initialized; classes
 * read them as plain fields.
 */
package unnamed;

/**
 * 字符串常量接口。
 *
 * <p>使用接口存储常量可以方便地在不同的类中引用这些常量，而不需要创建类的实例。</p>
 */
public interface StringConstants2 {

    /**
     * Interface fields are implicitly public static final, so these values cannot be reassigned.
     */
    String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyFive = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keySix = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keySeven = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyEight = StringDecoder.decode(new byte[]{}, new byte[]{});
}
