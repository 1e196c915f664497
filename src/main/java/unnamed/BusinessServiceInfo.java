package unnamed;

/**
 * Describes a business service to the main screen.
 */
public class BusinessServiceInfo {
}
