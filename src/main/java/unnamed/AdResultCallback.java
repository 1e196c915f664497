/*
 * Adds to AdCallback a single onResult method whose result is passed as an untyped Object.
 */
package unnamed;

public interface AdResultCallback extends AdCallback {
    void onResult(Object result);
}
