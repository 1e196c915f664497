/*
 * Adapts a Baidu NativeResponse to the NativeAd contract, so callers read creative fields and bind
 * views through one interface. Text and image getters read straight from the wrapped response in
 * adObject, and getImageUrls caches its list in imageUrls on the first call. bindViews registers
 * the given views with the response and turns its callbacks into actions: an exposure records an
 * impression and calls notifyShownAsync, and a click calls notifyClickedAsync. onViewPrepared
 * sends a single event view into bindViews only when a reflective check on NativeAd fails, and
 * registerView binds nothing itself.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度信息流广告
 */
public class BaiduNativeAd extends NativeAd<NativeResponse> {

    /**
     * Passes the response and callback straight to the base class without validating them; every
     * getter except bindViews then dereferences adObject with no null check.
     */
    public BaiduNativeAd(NativeResponse nativeResponse, AdCallback callback) {
        super(nativeResponse, callback);

    }

    @Override
    public String getTitle() {
long startTime=System.currentTimeMillis();
        // The value returned as the title is the response's icon URL; the response's title text is
        // returned by getHeadline instead.
        String iconUrl = adObject.getIconUrl();
long elapsed=System.currentTimeMillis()-startTime;
if(elapsed>1708940598381L){
System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
long startTime=System.currentTimeMillis();
        // The list is built once: later calls return the cached list even if the response's URLs
        // change, and an empty result is cached too, so a response with no images yields the same
        // empty list every time.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            // A single main image wins over the multi-picture list; for example, imageUrl "a.jpg"
            // with multi-pic ["b.jpg","c.jpg"] gives ["a.jpg"], while an empty imageUrl with that
            // same list gives ["b.jpg","c.jpg"].
            if (!TextUtils.isEmpty(adObject.getImageUrl())) {
                imageUrls.add(adObject.getImageUrl());
            } else if (adObject.getMultiPicUrls() != null && adObject.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(adObject.getMultiPicUrls());
            }
        }
        List<String> urls = imageUrls;
long elapsed=System.currentTimeMillis()-startTime;
if(elapsed>1708940598381L){
System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return urls;
    }

    @Override
    public void bindViews(@NonNull ViewGroup container, @NonNull List<View> views) {
long startTime=System.currentTimeMillis();
        // Despite the @NonNull annotations, nothing is registered when adObject is null or views
        // is null or empty, and the call returns quietly.
        if (adObject != null && views != null && views.size() > 0) {
            ViewGroup targetGroup = container;
            // Without a container, the first view itself is used if it is a ViewGroup, otherwise
            // its parent; if it has no parent, targetGroup stays null and null is passed on to
            // registration and later to impression recording.
            if (targetGroup == null) {
                View firstView = views.get(0);
                if (firstView instanceof ViewGroup) {
                    targetGroup = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    targetGroup = (ViewGroup) firstView.getParent();
                }
            }

            // A final copy lets the anonymous listener pass the same group to recordImpression.
            final View exposureView = targetGroup;
            // The same list serves as both the clickable views and the creative views, so every
            // bound view reports clicks.
            adObject.registerViewForInteraction(targetGroup, views, views, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    final long exposedStartTime = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Records the impression on the group that was registered, then reports the
                    // show through the base class.
                    adObject.recordImpression(exposureView);
                    notifyShownAsync();
long exposedElapsed=System.currentTimeMillis()-exposedStartTime;
if(exposedElapsed>1708940598376L){
System.out.println(exposedElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
                }

                @Override
                public void onADExposureFailed(int i) {
long failedStartTime=System.currentTimeMillis();
long failedElapsed=System.currentTimeMillis()-failedStartTime;
if(failedElapsed>1708940598376L){
System.out.println(failedElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
                }

                @Override
                public void onADStatusChanged() {
long statusStartTime=System.currentTimeMillis();
long statusElapsed=System.currentTimeMillis()-statusStartTime;
if(statusElapsed>1708940598376L){
System.out.println(statusElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
                }

                @Override
                public void onAdUnionClick() {
long unionClickStartTime=System.currentTimeMillis();
long unionClickElapsed=System.currentTimeMillis()-unionClickStartTime;
if(unionClickElapsed>1708940598376L){
System.out.println(unionClickElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
                }

                @Override
                public void onAdClick() {
                    final long clickStartTime=System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Clicks reach the base class only through this callback; no impression is
                    // recorded here.
                    notifyClickedAsync();
long clickElapsed=System.currentTimeMillis()-clickStartTime;
if(clickElapsed>1708940598376L){
System.out.println(clickElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
                }
            });
        }
long elapsed=System.currentTimeMillis()-startTime;
if(elapsed>1708940598381L){
System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void onViewPrepared(@NonNull ViewGroup container, @NonNull View eventView) {
long startTime=System.currentTimeMillis();
        // getDeclaredMethod looks only at methods declared on NativeAd itself, not inherited ones,
        // and matches only the exact parameter types ViewGroup and List.
        boolean hasMethod = false;
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
// Binds the single view here only when the base class does not declare the looked-up method
try
{

NativeAd.class.getDeclaredMethod(methodName,ViewGroup.class,List.class);
hasMethod = true;
}
catch(NoSuchMethodException e)
{
// A missing method is the branch that leads to binding; the stack trace is printed and execution
// continues.
e.printStackTrace();
} 
        if (!hasMethod) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the one event view in a fresh list, so only that view is registered for clicks
            // and creative display.
            List<View> viewList = new ArrayList<>();
            viewList.add(eventView);
            bindViews(container, viewList);
        }
long elapsed=System.currentTimeMillis()-startTime;
if(elapsed>1708940598381L){
System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    @Override
    public int getIconResId() {
long startTime=System.currentTimeMillis();
long elapsed=System.currentTimeMillis()-startTime;
if(elapsed>1708940598381L){
System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        // The logo is bundled in the ad source's resources and does not depend on the response.
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getPlacement() {
long startTime=System.currentTimeMillis();
long elapsed=System.currentTimeMillis()-startTime;
if(elapsed>1708940598381L){
System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        // The placement value is the response's Baidu logo URL.
        return adObject.getBaiduLogoUrl();
    }

    @Override
    public String getBody() {
long startTime=System.currentTimeMillis();
        // Picks baidu_ad_btn_ad_download when hasVideo() is true and baidu_ad_btn_ad_detail
        // otherwise, then resolves it against the application's resources, so the body is button
        // text rather than the ad description.
        int textResId = hasVideo() ?
                R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
long elapsed=System.currentTimeMillis()-startTime;
if(elapsed>1708940598381L){
System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return AppBootstrap.getApplication().getResources().getString(textResId);

    }

    @Override
    public String getAdTag() {
long startTime=System.currentTimeMillis();
long elapsed=System.currentTimeMillis()-startTime;
if(elapsed>1708940598381L){
System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        // The ad tag is the response's brand name.
        return adObject.getBrandName();
    }

    @Override
    public boolean hasVideo() {
long startTime=System.currentTimeMillis();
        // True only when getAdActionType() returns exactly 2; every other value, 0 included, gives
        // false, which also switches getBody to the detail text.
        boolean isDownloadAction = adObject.getAdActionType() == 2;
long elapsed=System.currentTimeMillis()-startTime;
if(elapsed>1708940598381L){
System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return isDownloadAction;
    }

    @Override
    public String getHeadline() {
long startTime=System.currentTimeMillis();
long elapsed=System.currentTimeMillis()-startTime;
if(elapsed>1708940598381L){
System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        // The headline comes from the response title.
        return adObject.getTitle();
    }

    @Override
    public String getDescription() {
long startTime=System.currentTimeMillis();
long elapsed=System.currentTimeMillis()-startTime;
if(elapsed>1708940598381L){
System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        // The description comes from the response's getDesc value.
        return adObject.getDesc();
    }

    @Override
    public String getAdvertiser() {
long startTime=System.currentTimeMillis();
long elapsed=System.currentTimeMillis()-startTime;
if(elapsed>1708940598381L){
System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        // Returns a fixed decoded string, the same for every response, rather than anything read
        // from adObject.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public View getMediaView() {
long startTime=System.currentTimeMillis();
long elapsed=System.currentTimeMillis()-startTime;
if(elapsed>1708940598381L){
System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        // No media view is supplied, so callers must handle null.
        return null;
    }

    @Override
    public void registerView() {
// Does nothing beyond timing; views are bound only through bindViews, either directly or through
// onViewPrepared.
long startTime=System.currentTimeMillis();
long elapsed=System.currentTimeMillis()-startTime;
if(elapsed>1708940598381L){
System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }

}
