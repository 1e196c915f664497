/*
 * Dispatches a load for a session configuration and reports success through a boolean callback.
 */
package unnamed;

public interface LoadDispatcher {

    void dispatchLoad(SessionConfig sessionConfig, ResultCallback callback);

    interface ResultCallback {
        void onResult(boolean loadSuccess);
    }
}
