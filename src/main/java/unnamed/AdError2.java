package unnamed;

/**
 * An event a web page raises for the app, posted on the EventBus: its type and message.
 */
public class AdError2 {
    public final int type;
    public final String message;

    public AdError2(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
