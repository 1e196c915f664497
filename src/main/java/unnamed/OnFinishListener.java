/*
 * Task subtype that adds one no-argument onFinish callback.
 */
package unnamed;

public interface OnFinishListener extends Task {
    void onFinish();
}
