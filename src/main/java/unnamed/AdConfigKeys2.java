/*
 * Holds eight string constants, each built once by StringDecoder.decode from a pair of byte arrays
 * when the interface is first initialized; interface fields are implicitly public, static and
 * final.
 */
package unnamed;

public interface AdConfigKeys2 {
    String configKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
