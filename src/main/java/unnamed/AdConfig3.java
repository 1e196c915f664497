package unnamed;

public class AdConfig3 {
    public static final String keyOne = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String keyTwo = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String keyThree = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String keyFour = StringDecoder.decode(new byte[]{},new byte[]{});
    public final String unitId;
    public double ratio ;
    public AbstractAdLoaderManager callback ;

    public AdConfig3(String unitId) {
        this.unitId = unitId;
    }
}
