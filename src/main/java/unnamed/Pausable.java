/*
 * Contract for objects that can pause, resume and report paused state.
 */
package unnamed;

public interface Pausable {
    void onPause();
    void onResume();
    boolean isPaused();
}
