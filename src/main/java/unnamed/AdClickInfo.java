/*
 * Holds one ad click: the ad's ID, the advertised app's package name and the click time, with Gson
 * mappings for the JSON keys. Every method times its single step between two
 * System.currentTimeMillis readings and prints the elapsed milliseconds with a decoded suffix only
 * past a fixed large constant. isExpired measures clickTime against the current clock, so
 * clickTime is read as epoch milliseconds.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * 广告点击信息模型类
 */
public class AdClickInfo {
    /** 广告ID */
    private String adId;

    /** 广告应用包名 */
    @SerializedName("adAppPackageName")
    private String appPackageName;

    /** 点击时间戳 */
    @SerializedName("clickTime")
    private long clickTime;

    /**
     * 获取广告ID
     * @return 广告ID
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String result = this.adId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // timing check; only prints if the elapsed time exceeds the threshold
        if (elapsed > 1708940597989L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 获取点击时间
     * @return 用户点击广告的时间戳
     */
    public long getClickTime() {
        long startTime = System.currentTimeMillis();
        // clickTime stays 0 until setClickTime is called or Gson fills the clickTime key.
        long result = this.clickTime;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708940597989L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 设置广告ID
     * @param adId 要设置的广告ID
     */
    public void setAdId(String adId) {
        long startTime = System.currentTimeMillis();
        // A null adId is stored as is and later returned by getAdId.
        this.adId = adId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708940597989L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();
        String result = this.appPackageName;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708940597989L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public void setAppPackageName(String appPackageName) {
        long startTime = System.currentTimeMillis();
        this.appPackageName = appPackageName;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708940597989L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 设置点击时间
     * @param clickTime 要设置的点击时间戳
     */
    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();
        // Any long is stored, including negative or future times; isExpired judges them as traced
        // there.
        this.clickTime = clickTime;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708940597989L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 判断点击是否已过期
     * 距点击时间超过3天(72小时)即视为过期
     * @return true表示已过期，false表示仍在有效期内
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        // The window is 72*60*60*1000 = 259,200,000 ms, computed in int without overflow before
        // widening to long. A clickTime exactly 259,200,000 ms before now makes the difference
        // equal the window, so >= reports expired; a future clickTime gives a negative difference
        // and false; an unset clickTime of 0 is expired.
        boolean result = System.currentTimeMillis() - clickTime >= 72 * 60 * 60 * 1000;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708940597989L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // The text carries the package name, a quote, then the click time and a closing brace;
        // adId is left out, and a null package name appears as null.
        String result = StringDecoder.decode(new byte[]{},new byte[]{})
                +appPackageName +
                '\'' +StringDecoder.decode(new byte[]{},new byte[]{})
                +clickTime +
                '}';
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708940597989L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
}
