/*
 * Holds the settings for one ad request (ad unit, app id, loader, tag, and the test, preload and
 * rewarded flags), built through the nested Builder. The Builder starts from a tag, gathers values
 * through chained setters, and copies them into a new config on build. After that, prependTag is
 * the only member that changes a config, and it rewrites the tag in place.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 通过Builder模式来构建对象
 */
public class AdRequestConfig {

    //广告位
    private String adUnitId;

    //是否测试模式
    private boolean testMode;

    //调用方标识
    private String tag;

    //是否预加载
    private boolean preload;

    //激励视频
    private boolean rewarded;

    //appid
    private String appId;

    //广告加载器
    private AdLoader loader;

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public boolean isPreload() {
        return preload;
    }

    public AdLoader getLoader() {
        return loader;
    }

    public String getTag() {
        return tag;
    }

    //给tag加前缀
    public void prependTag(String prefix) {
        // Uses string concatenation, so a null tag becomes the text "null" after the prefix; for
        // example, prefix "A_" gives "A_null".
        this.tag = prefix + tag;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * This is private, so configs are only created by Builder.build.
     */
    private AdRequestConfig() {
    }

    public static final class Builder {
        private String adUnitId;
        private boolean testMode;
        private String tag;
        private boolean preload;
        private boolean rewarded;
        private AdLoader loader;
        private String appId;

        /**
         * This is private, so create(tag) is the entry point; setTag can still replace the tag
         * later.
         */
        private Builder(String tag) {
            this.tag = tag;
        }

        public static Builder create(String tag) {
            return new Builder(tag);
        }

        public Builder setRewarded(boolean rewarded) {
            this.rewarded = rewarded;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AdRequestConfig build() {
            // Each call makes a fresh config from the builder's current values, so one builder can
            // produce several configs; unset flags stay false and unset references stay null.
            AdRequestConfig config = new AdRequestConfig();
            config.tag = tag;
            config.adUnitId = adUnitId;
            config.appId = appId;
            config.loader = loader;
            config.preload = preload;
            config.rewarded = rewarded;
            config.testMode = testMode;
            return config;
        }

        public Builder setPreload(boolean preload) {
            this.preload = preload;
            return this;
        }


        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }


        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }


        public Builder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder setLoader(AdLoader loader) {
            this.loader = loader;
            return this;
        }
    }
}
