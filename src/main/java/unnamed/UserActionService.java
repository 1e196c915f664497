package unnamed;

/**
 * The user-action service the host may register in the {@link ModuleRegistry}
 * ({@code AppBootstrap.getUserService()}).
 */
public interface UserActionService extends ActionHandler, ApplicationHolder {
}
