/*
 * Event carrying an int status, optionally with an object, with named status values 0, 1 and 2 for
 * idle, active and done.
 */
package unnamed;

public class TaskMessage extends BaseEvent<Object> {

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_DONE = 2;

    public TaskMessage(int status) {
        super(status);
    }

    public TaskMessage(int status, Object object) {
        super(status, object);
    }
}
