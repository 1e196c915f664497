/*
 * Callback with two notifications: a page change carrying a TextHolder, and a plain text message.
 */
package unnamed;

public interface AlipayLoginCallback {

    void onPageChanged(TextHolder pageInfo);
    void onMessage(String message);
}
