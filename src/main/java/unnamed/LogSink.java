package unnamed;

public interface LogSink {

    void onWrite(ResultCallback6<String> callback);

    void onClose(ResultCallback6<Boolean> callback);
}
