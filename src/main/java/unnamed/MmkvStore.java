/*
 * Opens MMKV instances whose IDs are prefixed with a per-process suffix. The suffix is computed
 * once from the current process name and cached in a static field, and openMmkv fills it before
 * building the ID.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvStore {

    /**
     * Null until first computed; empty when the process name lacked the marker.
     */
    private static String processSuffix;

    public static MMKV openMmkv(String id) {
        final long l = System.currentTimeMillis();
    // Must run before the concatenation below, or a null suffix would make the ID start with the
    // text null.
    initProcessSuffix();
    MMKV mmkv = MMKV.mmkvWithID(processSuffix + id);
    final long cost = System.currentTimeMillis() - l;
    if (cost > 1708940598342L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return mmkv;
    }

  private static void initProcessSuffix() {
      final long l = System.currentTimeMillis();
    if (processSuffix != null) {
      final long cost = System.currentTimeMillis() - l;
      if (cost > 1708940598342L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    String currentProcessName = ProcessUtils.getCurrentProcessName();
    // A process whose name lacks the marker gets an empty suffix, so its IDs equal the caller's
    // id.
    if (!currentProcessName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      processSuffix = "";
      final long cost = System.currentTimeMillis() - l;
      if (cost > 1708940598342L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // Otherwise the suffix is the process name with the matched text replaced, plus a decoded
    // ending.
    String processName = currentProcessName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    processSuffix = processName + StringDecoder.decode(new byte[]{}, new byte[]{});
    final long cost = System.currentTimeMillis() - l;
    if (cost > 1708940598342L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }
}
