/*
 * Event holding a fingerprint string with an int source; each constructor passes its arguments to
 * BaseEvent.
 */
package unnamed;

/**
 * 设备指纹结果
 */
public class ResultHolder extends BaseEvent<String> {
    public static final int DEFAULT_SIZE = 0;

    public ResultHolder() {
    }

    public ResultHolder(int source) {
        super(source);
    }

    public ResultHolder(int source, String result) {
        super(source, result);
    }
}
