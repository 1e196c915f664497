/*
 * Stand-in for the KuaiShou ad SDK, com.kwad.sdk, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.kwad.sdk.core.response.model;

/** What the SDK knows of an ad; the stand-in's ads carry no advertiser data. */
public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName;
        public String appPackageName;
        public String corporationName;
        public String productName;
        public String adDescription;
    }
}
