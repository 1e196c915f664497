/*
 * Describes the JSON body of an ad bid request as fastjson-mapped public fields, nested as
 * request, impression list, app, device and SDK extension objects. Each JSONField name fixes the
 * key used in the JSON, so renaming a Java field leaves the JSON unchanged, but editing a name
 * string changes it. Fields marked Nullable are reference or boxed types that may be left null,
 * and fastjson omits null fields by default when writing. Primitive int fields always appear,
 * holding 0 when unset.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

    /** 请求ID */
    @JSONField(name = "id")
    public String id;

    /** 广告位信息 */
    @JSONField(name = "imp")
    public List<Imp> imp;

    /** APP信息 */
    @JSONField(name = "app")
    public App app;

    /** 设备信息 */
    @JSONField(name = "device")
    public Device device;

    /** 一些个性化字段 */
    @JSONField(name = "ext")
    public SdkExt ext;

    /** 币种 */
    @JSONField(name = "cur")
    @Nullable
    public List<String> cur;


    public static class Imp {
        @JSONField(name = "tagid")
        public String tagId;

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCur;

        /** 视频相关配置 */
        @JSONField(name = "video")
        @Nullable
        public Video video;

        /**
         * Width and height are primitive ints, so they are written as 0 when unset, while the
         * duration bounds are Integer so they can be left out instead.
         */
        public static class Video {

            /** 宽 */
            @JSONField(name = "w")
            public int w;

            /** 高 */
            @JSONField(name = "h")
            public int h;

            /** 视频最短时间 */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            /** 视频最长时间 */
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;

        }

    }

    public static class App {

        /** 包名 */
        @JSONField(name = "bundle")
        public String bundle;

        /** app id */
        @JSONField(name = "id")
        public String id;

        @JSONField(name = "name")
        @Nullable
        public String name;

    }

    /**
     * Of the fields here, only os starts with a value, taken from StringDecoder when the object is
     * built, so it is written unless it is overwritten with another value or null.
     */
    public static class Device {

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        /** 品牌 */
        @JSONField(name = "make")
        @Nullable
        public String make;

        /** 机型型号 */
        @JSONField(name = "model")
        @Nullable
        public String model;

        /** 操作系统 */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[] {}, new byte[] {});

        /** OS版本号 */
        @JSONField(name = "osv")
        @Nullable
        public String osv;

        /** 宽度 */
        @JSONField(name = "w")
        public int w;

        /** 高度 */
        @JSONField(name = "h")
        public int h;

        /** 语言 */
        @JSONField(name = "language")
        @Nullable
        public String language;

        /** userAgent */
        @JSONField(name = "ua")
        public String ua;

        /** 设备公网IPV4 */
        @JSONField(name = "ip")
        public String ip;

        /** 设备公网IPV6 */
        @JSONField(name = "ipv6")
        public String ipv6;

        /** 网络类型 */
        @JSONField(name = "connectiontype")
        public int connectionType;

        /** IDFA */
        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "ext")
        public DeviceExt ext;

        /**
         * Extra device identifiers, kept under the device's ext key rather than at device level.
         */
        public static class DeviceExt {
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
            @JSONField(name = "android_id")
            public String androidId;
            @JSONField(name = "oaid")
            public String oaid;
        }

        /**
         * Coordinates are carried as strings, not numbers.
         */
        public static class Geo {
            @JSONField(name = "lat")
            public String lat;
            /**
             * The JSON key is long, which is a Java keyword, so the field is named lon.
             */
            @JSONField(name = "long")
            public String lon;
            @JSONField(name = "country")
            public String country;
        }

    }

    /**
     * The Boolean flags are boxed so that null, which fastjson leaves out, stays distinct from an
     * explicit false.
     */
    public static class SdkExt {

        /** OpenSDK版本 */
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String openSdkVer;

        /** 是否安装微信 */
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;

        /** 是否支持开屏挤压 */
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;

        @JSONField(name = "buyer_id")
        public String buyerId;

        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;

    }

}
