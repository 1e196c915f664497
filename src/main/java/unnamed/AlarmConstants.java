/*
 * Groups two name constants, each decoded from a pair of byte arrays when the class initializes.
 */
package unnamed;

public class AlarmConstants {

    public interface Names {
        String NAME_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String NAME_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
