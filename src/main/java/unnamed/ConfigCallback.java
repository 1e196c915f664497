package unnamed;

/**
 * The answer of AppConfigManager.requestConfig: the config, or the error message.
 */
public interface ConfigCallback {
    /**
     * config is the parsed channel config. onError receives only the message text.
     */
    void onSuccess(ChannelConfig config);

    void onError(String message);
}
