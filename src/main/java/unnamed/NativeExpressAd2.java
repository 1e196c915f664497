package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class NativeExpressAd2
        extends AdLoaderBase {
    private static final int NARROW_STYLE_TYPE = 41;
    private final BaiduNativeManager nativeManager;
    private ExpressResponse expressResponse;

    public NativeExpressAd2(Context context, BaseAsyncTask baseAsyncTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, RequestConfig requestConfig, String string) {
        super(context, baseAsyncTask, positionConfigItem, adCallback, requestConfig, string);
        this.nativeManager = new BaiduNativeManager(context, this.getSourceId());
    }

    public static String getPlacementId(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.getSourceId();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getTagOnExpose(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static AdCallback getAdListener(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd2.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static void setRenderErrorMessage(NativeExpressAd2 nativeExpressAd2, String string) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.recordMessage(string);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getClickListener(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd2.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static void setBiddingPrice(NativeExpressAd2 nativeExpressAd2, Double d) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.setEcpm(d);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ExpressResponse getExpressResponse(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        ExpressResponse expressResponse = nativeExpressAd2.expressResponse;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressResponse;
    }

    public static AdCallback getLoadListener(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd2.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static void setLoadErrorMessage(NativeExpressAd2 nativeExpressAd2, String string) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.recordMessage(string);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getInteractionListener(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd2.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getTagOnNoAd(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getTagOnLpClosed(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static AdCallback getExposeListener(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd2.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static void notifyLoadEmpty(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.loadNext();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getExposeDetailTag(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static AdCallback getShowListener(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd2.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static ExpressResponse setExpressResponse(NativeExpressAd2 nativeExpressAd2, ExpressResponse expressResponse) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.expressResponse = expressResponse;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressResponse;
    }

    public static void notifyNoAd(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.loadNext();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagOnVideoSuccess(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getTagOnLoad(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getTagOnClick(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static void setNoAdMessage(NativeExpressAd2 nativeExpressAd2, String string) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.recordMessage(string);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagOnRenderSuccess(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getTagOnRenderFail(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getTagOnUnionClick(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static void setNativeFailMsg(NativeExpressAd2 nativeExpressAd2, String string) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.recordMessage(string);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyRenderFail(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.loadNext();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagOnVideoFail(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static void notifyNativeFail(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.loadNext();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagOnNativeFail(NativeExpressAd2 nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public void loadAd() {
        long l = System.currentTimeMillis();
        RequestParameters.Builder builder = buildRequestParameters();
        RequestParameters requestParameters = builder.build();
        BaiduNativeManager baiduNativeManager = this.nativeManager;
        baiduNativeManager.setAppSid(AppBootstrap.getConfig().getLastLoginTime());
        this.nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener(){

            @Override
            public void onNoAd(int n, String string) {
                long l = System.currentTimeMillis();
                String string2 = n + StringDecoder.decode(new byte[]{}, new byte[]{}) + string;
                LogUtil.error(NativeExpressAd2.getTagOnNoAd(NativeExpressAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + string2);
                NativeExpressAd2.setNoAdMessage(NativeExpressAd2.this, string2);
                NativeExpressAd2.notifyNoAd(NativeExpressAd2.this);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708940598381L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int n, String string) {
                long l = System.currentTimeMillis();
                String string2 = n + StringDecoder.decode(new byte[]{}, new byte[]{}) + string;
                LogUtil.error(NativeExpressAd2.getTagOnNativeFail(NativeExpressAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + string2);
                NativeExpressAd2.setNativeFailMsg(NativeExpressAd2.this, string2);
                NativeExpressAd2.notifyNativeFail(NativeExpressAd2.this);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708940598381L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long l = System.currentTimeMillis();
                LogUtil.info(NativeExpressAd2.getTagOnLoad(NativeExpressAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list == null || list.size() == 0) {
                    NativeExpressAd2.setLoadErrorMessage(NativeExpressAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    NativeExpressAd2.notifyLoadEmpty(NativeExpressAd2.this);
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1708940598381L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                NativeExpressAd2.setExpressResponse(NativeExpressAd2.this, list.get(0));
                if (NativeExpressAd2.this.isStateFive()) {
                    NativeExpressAd2 nativeExpressAd2 = NativeExpressAd2.this;
                    double d = nativeExpressAd2.setRate(NativeExpressAd2.getExpressResponse(nativeExpressAd2).getECPMLevel());
                    NativeExpressAd2.setBiddingPrice(NativeExpressAd2.this, d);
                }
                NativeExpressAd2.getExpressResponse(NativeExpressAd2.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener(){

                    @Override
                    public void onAdRenderSuccess(View view, float f, float f2) {
                        long l = System.currentTimeMillis();
                        LogUtil.error(NativeExpressAd2.getTagOnRenderSuccess(NativeExpressAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + f + StringDecoder.decode(new byte[]{}, new byte[]{}) + f2);
                        if (NativeExpressAd2.getLoadListener(NativeExpressAd2.this) != null) {
                            NativeExpressAd2.getAdListener(NativeExpressAd2.this).onAdLoaded();
                        }
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1708940598382L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long l = System.currentTimeMillis();
                        LogUtil.error(NativeExpressAd2.getTagOnUnionClick(NativeExpressAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1708940598382L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String string, int n) {
                        long l = System.currentTimeMillis();
                        String string2 = n + StringDecoder.decode(new byte[]{}, new byte[]{}) + string;
                        LogUtil.error(NativeExpressAd2.getTagOnRenderFail(NativeExpressAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + string2);
                        NativeExpressAd2.setRenderErrorMessage(NativeExpressAd2.this, string2);
                        NativeExpressAd2.notifyRenderFail(NativeExpressAd2.this);
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1708940598382L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClick() {
                        long l = System.currentTimeMillis();
                        LogUtil.error(NativeExpressAd2.getTagOnClick(NativeExpressAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (NativeExpressAd2.getInteractionListener(NativeExpressAd2.this) != null) {
                            NativeExpressAd2.getClickListener(NativeExpressAd2.this).onAdClicked();
                        }
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1708940598382L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long l = System.currentTimeMillis();
                        LogUtil.error(NativeExpressAd2.getTagOnExpose(NativeExpressAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (NativeExpressAd2.getExposeListener(NativeExpressAd2.this) != null) {
                            NativeExpressAd2.getShowListener(NativeExpressAd2.this).onAdTimeout();
                        }
                        if (NativeExpressAd2.getExpressResponse(NativeExpressAd2.this) != null) {
                            LogUtil.debugLong(NativeExpressAd2.getExposeDetailTag(NativeExpressAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeExpressAd2.this.getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeExpressAd2.getPlacementId(NativeExpressAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeExpressAd2.getExpressResponse(NativeExpressAd2.this).getECPMLevel());
                            NativeExpressAd2.getExpressResponse(NativeExpressAd2.this).biddingSuccess(NativeExpressAd2.getExpressResponse(NativeExpressAd2.this).getECPMLevel());
                        }
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1708940598382L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                NativeExpressAd2.getExpressResponse(NativeExpressAd2.this).render();
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708940598381L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long l = System.currentTimeMillis();
                LogUtil.info(NativeExpressAd2.getTagOnLpClosed(NativeExpressAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708940598381L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long l = System.currentTimeMillis();
                LogUtil.info(NativeExpressAd2.getTagOnVideoSuccess(NativeExpressAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708940598381L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long l = System.currentTimeMillis();
                LogUtil.info(NativeExpressAd2.getTagOnVideoFail(NativeExpressAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708940598381L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        if (this.expressResponse != null && this.expressResponse.isAdAvailable()) {
            View view = this.expressResponse.getExpressAdView();
            if (requestConfig.getContainer() != null && view != null) {
                ViewGroup.LayoutParams layoutParams = this.expressResponse.getStyleType() == 41 ? new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, -2) : new ViewGroup.LayoutParams(-1, -2);
                this.expressResponse.bindInteractionActivity(activity);
                requestConfig.getContainer().addView(view, layoutParams);
            } else {
                this.notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerBidLoaded(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        super.onLowerBidLoaded(adLoader);
        if (this.expressResponse != null) {
            String string = this.getRateLabel();
            HashMap hashMap = this.buildTrackingMap(adLoader);
            LogUtil.debugLong(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + string + StringDecoder.decode(new byte[]{}, new byte[]{}) + hashMap.toString());
            this.expressResponse.biddingFail(string, hashMap);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long l = System.currentTimeMillis();
        boolean bl = super.isValid();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    // Reads the SDK's inner ad object out of the response by reflection.
    @Override
    public Object getTarget() throws Throwable {
        long l = System.currentTimeMillis();
        Object object = ReflectUtils.reflect(this.expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
