package unnamed;

/**
 * The update check step that TaskDispatcher.launch creates from UpdateBuilder.getFallbackClass()
 * and runs on the update executor; it answers to the given callback.
 */
public abstract class Checker implements Runnable {

    /**
     * Both are set through the setters before run. Nothing here checks that they were set.
     */
    protected UpdateBuilder builder;
    protected UpdateCheckCallback callback;

    public void setBuilder(UpdateBuilder builder) {
        this.builder = builder;
    }

    public void setCallback(UpdateCheckCallback callback) {
        this.callback = callback;
    }
}
