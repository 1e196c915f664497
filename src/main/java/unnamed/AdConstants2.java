/*
 * Holds one string constant, computed by StringDecoder when Strings initializes.
 */
package unnamed;

/**
 * 常量定义
 */
public interface AdConstants2 {

    interface Strings{
        String VALUE = StringDecoder.decode(new byte[] {},new byte[] {});
    }



}
