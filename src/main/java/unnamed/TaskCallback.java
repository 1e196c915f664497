/*
 * Single-method callback invoked with no arguments when a task finishes.
 */
package unnamed;

/**
 * 任务完成回调
 */
public interface TaskCallback {
    void onDone();
}
