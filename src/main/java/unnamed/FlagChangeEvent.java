package unnamed;

/**
 * Posted (sticky, on EventBus) when the user's agreement flag changes.
 */
public class FlagChangeEvent {

    /**
     * Final, so a sticky copy read later keeps the value it was posted with.
     */
    public final boolean agreed;

    public FlagChangeEvent(boolean agreed) {
        this.agreed = agreed;
    }
}
