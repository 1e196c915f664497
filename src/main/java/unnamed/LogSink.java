package unnamed;

public interface LogSink {

    void onWrite(Callback3<String> callback);

    void onClose(Callback3<Boolean> callback);
}
