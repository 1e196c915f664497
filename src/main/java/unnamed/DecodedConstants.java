/*
 * Holds one shared string constant, produced by StringDecoder.decode when the interface is
 * initialized.
 */
package unnamed;

public interface DecodedConstants {

    String TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
}
