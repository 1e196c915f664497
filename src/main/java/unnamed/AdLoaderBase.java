/*
 * Abstract ad loader base that keeps a price rate parsed from text, turns it into a label, and
 * fills the statistics and request data sent with an ad load. setRate should run before
 * getRateLabel, because the label depends on which sentinel or parsed value rate holds.
 * reportLoadedFields reads string fields reflectively from the object getTarget returns and copies
 * them into the statistics extras. Most methods record a start time and print the elapsed time
 * only when it passes a fixed threshold, so their results never depend on that timing.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * base ad loader.
 *
 */
public abstract class AdLoaderBase extends AdLoader {
    
    private static final double UNSET_RATE = -1.0d;
    private static final double MIN_RATE = Double.MIN_VALUE;
    private static final double PARSE_FAILED_RATE = -2.0d;
    /**
     * Starts at MIN_RATE, the smallest positive double, which marks that setRate has not run yet.
     * UNSET_RATE (-1) means setRate got null or empty text, and PARSE_FAILED_RATE (-2) means the
     * text did not parse.
     */
    private double rate = MIN_RATE;

    public AdLoaderBase(Context context, AdNetworkAdapter adConfig, PositionConfigBean.PositionConfigItem currentPositionConfig, AdCallback adCallback, RequestConfig requestConfig, String adType) {
        super(context, adConfig, currentPositionConfig, adCallback, requestConfig, adType);
    }
    
    /**
     * Copies up to five string values from the target into the statistics extras. A value that is
     * not a String becomes null.
     */
    public void reportLoadedFields() {
        long startTime = System.currentTimeMillis();
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        String fourthText = null;
        String fifthText = null;
        Object target;
        try {
            // A throwing getTarget is treated like a null target, so the statistics setters below
            // still run.
            target = getTarget();
        } catch (Throwable throwable) {
            target = null;
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (target != null) {
            ReflectUtils adLoaderReflect = ReflectUtils.reflect(target);
            // Six fields are read, but only the first five feed the extras. The sixth only goes
            // into the log line.
            Object firstField = adLoaderReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object secondField = adLoaderReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object thirdField = adLoaderReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object fourthField = adLoaderReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object fifthField = adLoaderReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object sixthField = adLoaderReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            firstText = firstField instanceof String ? (String) firstField : null;
            secondText = secondField instanceof String ? (String) secondField : null;
            thirdText = thirdField instanceof String ? (String) thirdField : null;
            fourthText = fourthField instanceof String ? (String) fourthField : null;
            fifthText = fifthField instanceof String ? (String) fifthField : null;
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + firstText + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondText + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdText + StringDecoder.decode(new byte[]{}, new byte[]{}) + fourthText + StringDecoder.decode(new byte[]{}, new byte[]{}) + fifthText + StringDecoder.decode(new byte[]{}, new byte[]{}) + sixthField);
        }
        // These setters run even when no target was found. In that case each extra is set to null.
        adStatistics.setThirdReportExtra(thirdText);
        adStatistics.setFifthReportExtra(fifthText);
        adStatistics.setFourthReportExtra(fourthText);
        adStatistics.setSecondReportExtra(secondText);
        adStatistics.setFirstReportExtra(firstText);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Picks one of four labels. -1 gets the unset label. The untouched MIN_RATE gets one of two
     * labels, depending on isStateFive. Every other value gets the last label, including a parsed
     * value and the -2 parse failure. For example, setRate("0") stores 0.0, which is not MIN_RATE,
     * so it takes the last branch.
     */
    public final String getRateLabel() {
        long startTime = System.currentTimeMillis();
        String rateLabel = null;
        if (rate == -1.0d) {
            rateLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (rate == MIN_RATE) {
            if (isStateFive()) {
                rateLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                
            } else {
                rateLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            rateLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rateLabel;
    }
    
    /**
     * Returns an empty map when associatedLoader is null. Otherwise it adds the ecpm scaled by 100
     * and a numeric material code.
     */
    public HashMap<String, Object> buildTrackingMap(AdLoader associatedLoader) {
        long startTime = System.currentTimeMillis();
        HashMap<String, Object> local = new HashMap<>();
        if (associatedLoader != null) {
            // The int cast truncates, so an ecpm of 1.237 becomes 123.7 and then 123. This local
            // shadows the rate field.
            int rate = (int) (associatedLoader.getEcpm() * 100d);
            local.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rate);

            // The source text is matched against six known strings, giving codes 1 to 5 or 9. Any
            // other text, including null, falls through to code 10.
            String material_type = associatedLoader.getSource().getText();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(material_type)) {
                local.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(material_type)) {
                local.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(material_type)) {
                local.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(material_type)) {
                local.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(material_type)) {
                local.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(material_type)) {
                local.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                local.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return local;
    }
    
    /**
     * Stores the value divided by 100 and returns what was stored. For example, "250" gives 2.5.
     * Null or empty text stores and returns -1, and text that does not parse gives -2.
     */
    public final double setRate(@Nullable String rateString) {
        long startTime = System.currentTimeMillis();
        double rateValue = -1;
        if (rateString != null && !rateString.isEmpty()) {
            try {
                rate = Double.parseDouble(rateString);
                // The division runs only after a successful parse. If parseDouble throws, the
                // catch sets rate straight to -2.
                rate = rate / 100.0;
            } catch (Exception e) {
                rate = PARSE_FAILED_RATE;
            }
            rateValue = rate;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598374L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rateValue;
        }
        rate = UNSET_RATE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return UNSET_RATE;
    }
    
    /**
     * Builds the SDK request parameters from the cached bid record for this ad type and position
     * state. When no record exists, the builder comes back with nothing added and the statistics
     * bid info is left untouched.
     */
    public RequestParameters.Builder buildRequestParameters() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> bidInfo = BidRecordCache.getInstance().getBidInfo(getAdType(), isStateFive());
        LogUtil.verbose(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(positionId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isStateFive())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(positionId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(bidInfo != null ? bidInfo.toString() : "")
                .toString()
        );

        if (bidInfo != null) {
            // A key missing from the cached map yields null, and that null is passed to addCustExt
            // as is.
            String firstExtValue = bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder extBuilder = builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), firstExtValue);

            String secondExtValue = bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            extBuilder = extBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), secondExtValue);

            String thirdExtValue = bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            extBuilder = extBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdExtValue);

            String fourthExtValue = bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each addCustExt result is reused for the next call. The original builder is the one
            // returned.
            extBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthExtValue);

            // Records the whole bid map as text so the statistics show exactly what was attached
            // to the request.
            adStatistics.setBidInfo(bidInfo.toString());
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }
    
    /**
     * True only when getPositionType returns 5. Both getRateLabel and the bid cache lookup depend
     * on this result.
     */
    public final boolean isStateFive() {
        long startTime = System.currentTimeMillis();
        boolean matches;
        matches = (getPositionType() == 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }
    
    /**
     * target must be non-null, because getClass is called on it. Only fields declared on the
     * runtime class are listed, not inherited ones, with one "  name" line per field.
     */
    public String dumpFields(Object target) {
        long startTime = System.currentTimeMillis();
        Class<?> target2 = target.getClass();
        String result;
        StringBuilder builder = new StringBuilder();
        // Reads the line separator from a system property, so the line breaks follow the platform.
        String newLine = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));

        builder.append(target2.getName());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(newLine);
        Field[] fields = target2.getDeclaredFields();
        for (Field field : fields) {
            // setAccessible lets private fields be read. If reading still fails, the value stays
            // null and prints as "null".
            field.setAccessible(true);
            builder.append("  ");
            builder.append(field.getName());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object fieldValue = null;
            try {
                fieldValue = field.get(target);
            } catch (IllegalAccessException e) {
            }
            builder.append(fieldValue);
            builder.append(newLine);
        }
        result = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /** The extra data the network hands back with its reward notice: the position and the user. */
    public Map<String, String> buildExtraInfo(boolean withUser) {
        Map<String, String> extra = new HashMap<>();
        // positionId is stored as is. A null position is allowed here because HashMap accepts null
        // values.
        extra.put("positionId", positionId);
        if (withUser) {
            extra.put("userId", AppBootstrap.getUserId());
        }
        return extra;
    }

    /**
     * A strategy listener receives the code and message wrapped in an AdErrorInfo payload. Any
     * other callback only gets onAdRendered, with no error details. Nothing happens when no
     * callback is set.
     */
    public void notifyError(int code, String msg) {
        long startTime = System.currentTimeMillis();
        AdCallback currentCallback = this.adCallback;
        if (currentCallback != null) {
            if (currentCallback instanceof AdStrategyListener) {
                ((AdStrategyListener) currentCallback).setPayload(new AdErrorInfo(code, msg));
            } else {
                currentCallback.onAdRendered();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    
    /**
     * Returns null here, so reportLoadedFields skips its reflective read unless an override
     * returns an object.
     */
    public Object getTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    
}
