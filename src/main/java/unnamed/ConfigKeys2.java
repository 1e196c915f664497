/*
 * Holds one configuration key string, decoded once when Keys is initialized.
 */
package unnamed;

public interface ConfigKeys2 {

    interface Keys {
        String configKey = StringDecoder.decode(new byte[] {}, new byte[]{
        });
    }
}
