package unnamed;

/**
 * An event a web page raises for the app, posted on the EventBus: its type and message.
 */
public class WebPageEvent {
    /**
     * Both fields are fixed at construction; type is not checked here.
     */
    public final int type;
    public final String message;

    public WebPageEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
