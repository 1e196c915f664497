package unnamed;

public interface Callback2<T> {
    void onResult(T result);
}
