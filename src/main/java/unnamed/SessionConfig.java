package unnamed;

import java.util.List;

/**
 * A mutable settings holder with public fields, result-code constants and a tri-state enabled
 * check. batchSize defaults to 1 and enabled defaults to true.
 */
public class SessionConfig {
    public String name;
    public String url;
    /**
     * When set, this value takes precedence over enabled. null means no override.
     */
    public Boolean enabledOverride;
    public boolean enabled = true;
    public TimedFlag payload;
    public int priority;
    public int maxRetries;
    public boolean persistent;
    public int batchSize = 1;
    public boolean cacheable;
    public List<String> tags;
    public long createdAt;

    public interface ResultCode {
        int OK = 200;
        int ERROR = -2;
        int SERVER_ERROR = 500;
        int UNKNOWN = -1;
    }

    /**
     * Returns the override if it is set, otherwise enabled. Example: an override of FALSE with
     * enabled true gives false.
     */
    public boolean isEnabled() {
        final long start = System.currentTimeMillis();
        try {
            if (enabledOverride != null) {
                return enabledOverride;
            }
            return enabled;
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708940598134L)
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
