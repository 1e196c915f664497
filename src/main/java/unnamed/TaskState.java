/*
 * Mutable holder for one task's name, token, URL, priority and integer state. The state starts at
 * 0, which is STATE_DONE, because int fields default to zero, and reset sets it back there.
 * isRunning is true only for STATE_RUNNING, and setState accepts any int without checking it
 * against the three constants.
 */
package unnamed;

public class TaskState {

    public static final int STATE_DONE = 0;
    public static final int STATE_IDLE = 1;
    public static final int STATE_RUNNING = 2;
    private String name;
    private String token;
    private String url;
    private int state;
    private int priority;

    public boolean isRunning() {
        return state == STATE_RUNNING;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void reset() {
        state = STATE_DONE;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
