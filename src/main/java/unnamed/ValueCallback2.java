package unnamed;

public interface ValueCallback2 {
    void onValue(int code, double confidence, long elapsedMillis);
}
