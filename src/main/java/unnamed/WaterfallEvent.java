/*
 * Holds one ad unit's id, fixed at construction, along with a changeable ratio and the loader
 * manager to call back. The four static keys are decoded once, when the class loads.
 */
package unnamed;

public class WaterfallEvent {
    public static final String keyOne = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String keyTwo = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String keyThree = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String keyFour = StringDecoder.decode(new byte[]{},new byte[]{});
    public final String unitId;
    public double ratio ;
    public AbstractAdLoaderManager callback ;

    public WaterfallEvent(String unitId) {
        this.unitId = unitId;
    }
}
