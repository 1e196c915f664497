package unnamed;

import android.content.Context;
import android.os.SystemClock;

public class AdController2 {

    // Bit flags describing the controller's state
    private static final int FLAG_BIT_11 = 2048;
    private static final int FLAG_BIT_0 = 1;
    private static final int FLAG_BIT_5 = 32;
    private static final int FLAG_BIT_4 = 16;
    private static final int FLAG_BIT_7 = 128;
    private static final int FLAG_BIT_6 = 64;
    private static final int FLAG_BIT_8 = 256;
    private static final int FLAG_BIT_2 = 4;

    @Deprecated
    public static final String DECODED_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private String adUnitId;
    private AdWaterfall adCallback;
    public String adKey2;
    private long requestStartUptime;
    private String adPositionTypeName;
    private Context context;

    public static class ResultHandler implements ConfigListener {
        private final String configKey;
        private final AdController2 owner;

        ResultHandler(String configKey, AdController2 owner) {
            super();
            this.configKey = configKey;
            this.owner = owner;
        }

        @Override
        public void onError(int retryCount, String errorMsg) {
            long startUptime = System.currentTimeMillis();
            if (owner == null || owner.isStarted()) {
                // Reports handling that took longer than the threshold
                long mainDiff = System.currentTimeMillis() - startUptime;
                if (mainDiff > 1708940598082L) {
                    System.out.println(mainDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            if (AdController2.getCallback(owner) != null) {
                AdController2.getCallback(owner).onError(retryCount, errorMsg);
            }

            long errStartTime = owner.getOrCreateEntry(configKey).getLastAccess();
            if (retryCount == -2) {
                LogUtil.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController2.getPositionId(owner)
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + retryCount + " " + errorMsg
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.error(null,
                        AdController2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount + " " + errorMsg);
            }

            long errDiff = SystemClock.uptimeMillis() - errStartTime;
            LogUtil.info(null,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + AdController2.getPositionId(owner)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + errDiff);

            SessionRecord2 errSession = new SessionRecord2();
            errSession.setDisplayCount(owner.hashCode());
            errSession.setModuleId(configKey);
            errSession.setPlacementId(AdController2.getPositionId(owner));
            errSession.setStart(errStartTime);
            if (owner.isExpired()) {
                errSession.setEnd(AdController2.getLoadStartTime(owner));
            } else {
                errSession.setEnd(SystemClock.uptimeMillis());
            }
            if (owner.isActive()) {
                errSession.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isExpired()) {
                errSession.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isInErrorState()) {
                errSession.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isDirectMode()) {
                errSession.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isAbnormal()) {
                errSession.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isOverLimit()) {
                errSession.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errSession.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            errSession.setRetryCount(retryCount);
            errSession.setStgId(errorMsg);
            errSession.setFlags(owner.getFlagsString());
            if (AdController2.getPositionConfig(owner) != null) {
                errSession.setPayload(AdController2.getPositionConfig(owner).getExtras());
            }
            EventReporter3.uploadInfo(errSession);

            EventReporter2.getInstance(AdController2.getAppContext(owner))
                .reportAdSlot(3, AdController2.getPositionId(owner), "", "", errorMsg);

            HandlerUtils.postToMain(() -> owner.notifyFailure(errorMsg));

            long errAfter = System.currentTimeMillis() - startUptime;
            if (errAfter > 1708940598082L) {
                System.out.println(errAfter + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
