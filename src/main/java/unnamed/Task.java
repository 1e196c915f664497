/*
 * Unit of work a caller can run with execute or abort with cancel.
 */
package unnamed;

public interface Task {
    void execute();

    void cancel();
}
