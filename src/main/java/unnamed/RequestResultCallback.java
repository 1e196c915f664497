package unnamed;

/**
 * Hands on the answer of an asynchronous request: its result, or why it failed.
 */
public interface RequestResultCallback<T> {

    void onSuccess(T result);

    /**
     * Receives only a text message; the failing exception is not passed on.
     */
    void onFailure(String message);
}
