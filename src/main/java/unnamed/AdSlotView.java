/*
 * Base ad slot that fixes its tag and position key when built, creates an AdBatchLoader bound to
 * itself, and passes each later position config on to that loader. isFilled2 and setTimeout work
 * on the stored config and the inherited loadTimeout.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdSlotView extends AbstractAdChain {

    public final String tag;
    public AdWaterfallParams host;
    public PositionConfigBean positionConfig;

    public AdSlotView(AdWaterfallParams host, PositionConfigBean adSlot) {
        // Must run first; level and manager, read below, come from the superclass.
        super(host, adSlot);
        // Built once and never changed: the string from StringDecoder.decode followed by the
        // inherited level, so level 3 ends the tag with "3".
        tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + level;
        positionKey = StringDecoder.decode(new byte[0], new byte[0]);
        this.host = host;
        manager.logError(positionKey);
        // shouldPreload is called during construction, so an override runs before any subclass
        // fields are initialised and must not depend on them.
        requester = new AdBatchLoader(this, adSlot, host, this.shouldPreload());
    }

    @Override
    public String getTag() {
        long start = System.currentTimeMillis();

        String result =tag;

        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598005L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();

        this.positionConfig = positionConfig;


        // requester is assigned in the constructor, so it is set here, and it receives the same
        // config instance.
        requester.setPositionConfig(positionConfig);




        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598005L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isFilled2() {
        long start = System.currentTimeMillis();

        // True when no config has been set yet or the set one is empty, so a fresh slot reports
        // true.
        boolean result =positionConfig == null || positionConfig.isEmpty();

        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598005L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTimeout(long timeOut) {
        long start = System.currentTimeMillis();


        // Only stores the value in the inherited loadTimeout; nothing here passes it to the
        // requester.
        loadTimeout = timeOut;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598005L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyChange() {
        long start = System.currentTimeMillis();

        super.notifyChange();
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598005L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
