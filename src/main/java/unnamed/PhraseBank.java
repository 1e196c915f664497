package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The short reaction videos the answer views play between exams, in groups A to F
 * (A: right answer, B: wrong answer, C: waiting, F: time out; D and E are preloaded too).
 * The page sets them through the exam group's commonUrls: each key's first letter names its group.
 * URLs not yet handed to {@link DownloadCacheManager} are pending until promoted.
 */
public class PhraseBank {

    private static final String GROUPS = "ABCDEF";
    private static final PhraseBank INSTANCE = new PhraseBank();

    private final Map<Character, List<String>> groups = new LinkedHashMap<>();
    private final Map<Character, List<String>> pending = new LinkedHashMap<>();
    private final Random random = new Random();

    private PhraseBank() {
        for (char group : GROUPS.toCharArray()) {
            groups.put(group, new ArrayList<>());
            pending.put(group, new ArrayList<>());
        }
    }

    public static PhraseBank getInstance() {
        return INSTANCE;
    }

    /**
     * Adds each URL to its key's group and to pending. Entries with a null or empty key or URL are
     * skipped, as are keys whose first letter, upper-cased, is not A to F. So "a1" goes to group A
     * and "G1" is dropped.
     */
    public synchronized void setOverrides(Map<String, String> commonUrls) {
        for (Map.Entry<String, String> entry : commonUrls.entrySet()) {
            String key = entry.getKey();
            String url = entry.getValue();
            if (key == null || key.isEmpty() || url == null || url.isEmpty()) {
                continue;
            }
            char group = Character.toUpperCase(key.charAt(0));
            // Checked against groups, not pending, so a URL already promoted is not queued for
            // preloading a second time.
            if (groups.containsKey(group) && !groups.get(group).contains(url)) {
                groups.get(group).add(url);
                pending.get(group).add(url);
            }
        }
    }

    public String pickRandomGroupA() {
        return pickRandom('A');
    }

    public String pickRandomGroupB() {
        return pickRandom('B');
    }

    public String pickRandomGroupC() {
        return pickRandom('C');
    }

    public String pickRandomGroupF() {
        return pickRandom('F');
    }

    /**
     * Hands every pending URL of every group to the preloader, oldest first, leaving pending
     * empty.
     */
    public synchronized void promoteAllPending() {
        for (char group : GROUPS.toCharArray()) {
            while (promoteOne(group)) {
                // every pending URL of the group
            }
        }
    }

    public synchronized void promoteOneFromEachGroup() {
        promoteOne('A');
        promoteOne('B');
        promoteOne('C');
    }

    /**
     * D and E have no pick method; their URLs are only preloaded.
     */
    public synchronized void promoteOneFromDE() {
        promoteOne('D');
        promoteOne('E');
    }

    private synchronized String pickRandom(char group) {
        List<String> urls = groups.get(group);
        // Returns "" when the group has no URLs, so callers must handle an empty result.
        return urls.isEmpty() ? "" : urls.get(random.nextInt(urls.size()));
    }

    /**
     * Preloads and drops the oldest pending URL of the group, returning false once none is left.
     * It has no lock of its own, so callers must already hold the bank's lock.
     */
    private boolean promoteOne(char group) {
        List<String> urls = pending.get(group);
        if (urls.isEmpty()) {
            return false;
        }
        DownloadCacheManager.getInstance().preload(urls.remove(0), 0);
        return true;
    }
}
