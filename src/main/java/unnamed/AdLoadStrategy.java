/*
 * Lifecycle contract for a load strategy: task factory, readiness check, and callbacks.
 */
package unnamed;

public interface AdLoadStrategy {
    Runnable createTask();

    boolean isReady();

    void onError();

    void onFinish();

    void onStart();

    void onStop();
}
