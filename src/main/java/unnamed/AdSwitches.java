/*
 * Answers host and channel questions through static helpers that keep no state of their own.
 * isAllowedHost checks HostAppConstants.errorMessage against a local array of hosts.
 * isWifiConnected prefers the switch value from the ComponentManager app provider and otherwise
 * matches the stored channel. getDefaultHosts builds a list of decoded host strings.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdSwitches {
    /**
     * Returns false on the first entry equal to the host, and true when none match, including when
     * the array is empty.
     */
    public static boolean isAllowedHost() {
        String host = HostAppConstants.errorMessage;
        String[] configuredHosts = new String[]{};
        for (String configuredHost : Arrays.asList(configuredHosts)) {
            if (host.equals(configuredHost)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + host + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + host + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public static boolean isWifiConnected() {
        // A non-null provider switch decides the answer outright; only a null result leads to the
        // channel lookup.
        Boolean result = ComponentManager.Companion.getInstance().getAppProvider().getChannelSwitch();
        if (result != null) {
            return result.booleanValue();
        }
        String channel = ChannelStore.getChannel(AppContextHolder.getContext());
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel);
    }

    public static List<String> getDefaultHosts() {
        // A new list is built on every call, so callers may change the four returned entries
        // without affecting later calls.
        ArrayList<String> hosts = new ArrayList<String>();
        hosts.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        hosts.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        hosts.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        hosts.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hosts;
    }
}
