package unnamed;

/**
 * The update check step that TaskDispatcher.launch creates from UpdateBuilder.getFallbackClass()
 * and runs on the update executor; it answers to the given callback.
 */
public abstract class Checker implements Runnable {

    protected UpdateBuilder builder;
    protected RequestCallback callback;

    public void setBuilder(UpdateBuilder builder) {
        this.builder = builder;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }
}
