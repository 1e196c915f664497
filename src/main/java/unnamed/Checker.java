package unnamed;

/**
 * The update check step that TaskDispatcher.launch creates from RequestBuilder2.getFallbackClass()
 * and runs on the update executor; it answers to the given callback.
 */
public abstract class Checker implements Runnable {

    protected RequestBuilder2 builder;
    protected RequestCallback callback;

    public void setBuilder(RequestBuilder2 builder) {
        this.builder = builder;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }
}
