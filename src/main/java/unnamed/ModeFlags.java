package unnamed;

/**
 * Holds two pairs of int flags in which 1 means enabled and 0 means disabled.
 */
public class ModeFlags {

    public interface ToggleFlags {
        int ENABLED = 1;
        int DISABLED = 0;
    }

    public interface ModeFlagSet {
        int ENABLED_MODE = 1;
        int DISABLED_MODE = 0;
    }
}
