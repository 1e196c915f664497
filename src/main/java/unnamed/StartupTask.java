package unnamed;

/**
 * The first task of the app's start ({@link ApplicationInitializer}): opens the key-value storage
 * (MMKV) that every later step reads.
 */
public class StartupTask implements Runnable {

    /**
     * Kept as the first start task because every later step reads this storage. Calling init again
     * may not be safe.
     */
    @Override
    public void run() {
        KvStorage.getInstance().init();
    }
}
