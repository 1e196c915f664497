/*
 * Holds three string constants, each built when the interface initializes by passing two byte
 * arrays to StringDecoder.decode.
 */
package unnamed;

public interface AdConfigKeys {

    String FIRST_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String SECOND_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String THIRD_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

}
