/*
 * Exposes one decoded string constant, computed when the interface is first initialized.
 */
package unnamed;

public interface AdStrings2 {
    String label = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
