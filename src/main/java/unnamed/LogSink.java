/*
 * Declares two hooks that register ReadyCallback listeners, one for written strings and one for
 * close results.
 */
package unnamed;

public interface LogSink {

    void onWrite(ReadyCallback<String> callback);

    void onClose(ReadyCallback<Boolean> callback);
}
