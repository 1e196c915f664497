package unnamed;

public interface ResultCallback7 extends AdCallback {
    void onResult(Object result);
}
