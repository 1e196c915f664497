/*
 * Holds a name and a string-to-string parameter map, both set once in the constructor. getParams
 * returns the same map reference that was passed in.
 */
package unnamed;

import java.util.Map;

public class ApkChannelInfo {
    private final String name;
    private final Map<String, String> params;

    public ApkChannelInfo(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getName() {
        return name;
    }
}
