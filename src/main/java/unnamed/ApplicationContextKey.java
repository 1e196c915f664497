package unnamed;

/**
 * The SDK's registered settings and context service (ModuleRegistry.getRegistered(ApplicationContextKey.class)).
 */
public interface ApplicationContextKey extends ApplicationHolder {
}
