/*
 * Lazily creates one process-wide EventSink with double-checked locking. The implementation class
 * comes from the ApplicationContextKey registered in ModuleRegistry. A NoOpEventSink is used when
 * the configuration is missing, no class is set, or instantiation fails, so getInstance returns a
 * non-null sink unless creation itself throws.
 */
package unnamed;

public class ServiceLocator {
    /**
     * Volatile is needed so that a thread taking the unlocked fast path sees a fully constructed
     * instance.
     */
    private static volatile EventSink instance;

    public static EventSink getInstance() {
        long enter = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventSink.class) {
                try {
                    // Checked again under the lock so that two threads racing past the first check
                    // create only one instance.
                    if (instance == null) {
                        createInstance();
                    }
                } catch (Throwable e) {
                    long end = System.currentTimeMillis();
                    if (end - enter > 1708940597812L) {
                        System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The throwable is rethrown and instance stays null, so the next call tries to
                    // create it again.
                    throw e;
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - enter > 1708940597812L) {
            System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private static void createInstance() {
        long enter = System.currentTimeMillis();
        ApplicationContextKey key = ModuleRegistry.getRegistered(ApplicationContextKey.class);
        // Both conditions must hold to use the configured class; otherwise the no-op sink is
        // installed below.
        if (!key.isConfigMissing() && key.getServiceClass() != null) {
            Class<? extends EventSink> clazz = key.getServiceClass();
            try {
                // Requires an accessible no-argument constructor; any reflection failure falls
                // back to the no-op sink.
                instance = clazz.newInstance();
            } catch (Exception e) {
                instance = new NoOpEventSink();
            }
            long end = System.currentTimeMillis();
            if (end - enter > 1708940597812L) {
                System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        instance = new NoOpEventSink();
        long end = System.currentTimeMillis();
        if (end - enter > 1708940597812L) {
            System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
