package unnamed;

import java.util.Observable;

/**
 * The observers of a waterfall: each notice reaches them ({@link Observable} passes a notice on only
 * after it is marked as a change).
 */
public class AdObservable extends Observable {

    @Override
    public void notifyObservers(Object arg) {
        // setChanged must come first; Observable clears the mark after each delivery, so every
        // call would otherwise need its own mark.
        setChanged();
        super.notifyObservers(arg);
    }
}
