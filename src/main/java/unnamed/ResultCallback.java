package unnamed;

/**
 * Hands on the result of an asynchronous check.
 */
public interface ResultCallback<T> {
    /**
     * The interface fixes neither the calling thread nor whether result may be null.
     */
    void onResult(T result);
}
