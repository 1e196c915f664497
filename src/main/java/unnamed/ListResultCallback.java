/*
 * Generic single-method callback that receives one result of type T.
 */
package unnamed;

public interface ListResultCallback<T> {
    void onResult(T result);
}
