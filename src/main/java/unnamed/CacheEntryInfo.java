/*
 * Plain mutable holder built on SessionConfig: public fields describe an entry (key, URLs, tags,
 * flags, timestamp) and an account reply (result code, token, login state), with no logic beyond
 * one token check.
 */
package unnamed;

import java.util.List;

public class CacheEntryInfo extends SessionConfig {
    public String key;
    public String url2;

    public String value;
    public String type;

    public String tag1;
    public String tag2;
    public String name2;
    public String description;
    public boolean enabled3;
    public Long timestamp;
    public List<String> urls;

    public boolean cached;
    public boolean ready;
    public boolean deleted;

    /** The account part of the answer (user session): its code is one of {@link SessionConfig.ResultCode}. */
    public int code;
    public boolean success;
    public String token;
    public boolean loggedIn;
    public int accountType;
    public boolean rememberMe;
    public long lastUpdate;
    public String message;
    public String tag;
    public String path;

    /**
     * A token made only of whitespace still counts as present.
     */
    public boolean hasToken() {
        return token != null && !token.isEmpty();
    }
}
