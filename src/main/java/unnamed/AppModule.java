package unnamed;

/**
 * The app module the {@link ModuleRegistry} holds ({@link ClassMappingRegistrar} maps it to
 * {@link TimedAppModule}); {@code AppBootstrap.getUserService()} hands it out.
 */
public interface AppModule extends ActionHandler, ApplicationHolder {
}
