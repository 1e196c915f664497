/*
 * Stand-in for DSBridge (wendu.dsbridge, JitPack only, not on a public Maven registry):
 * the handle an asynchronous JS-bridge call answers through.
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {

    /** The final answer; the call ends. */
    void complete(T retValue);

    /** A partial answer; the call stays open. */
    void setProgressData(T value);
}
