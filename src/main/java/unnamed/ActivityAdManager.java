/*
 * Keeps one ad component per tag for each Activity, with the tag read from the caller's JSON, and
 * relays each ad lifecycle event back to the caller as a JSON string through a StringCallback.
 * loadAd creates the component once per tag and refreshes it on later calls. showIfLoaded displays
 * it only after onAdLoaded has marked it loaded. registerTask shows it while holding a task that
 * runs when the ad service reports its success code. Showing and task registration are posted to
 * the main thread and do nothing once destroy has been called, while static scene and
 * last-show-time fields are shared by every instance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按标识管理某个Activity上加载的广告
 */
public class ActivityAdManager {
    private static final String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Context for building ad parameters, and the fallback target for showing when ActivityUtils
     * reports no top Activity.
     */
    private Activity activity;
    /**
     * Set only by destroy and checked inside the main-thread runnables, so work posted before
     * destroy does nothing when it finally runs.
     */
    private boolean destroyed;
    /**
     * 存放着该activity上加载的所有广告
     */
    private HashMap<String, AdComponent> viewsById = new HashMap<>();
    /**
     * 指示该广告是否加载成功
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * 存放等待广告结果执行的任务
     */
    private HashMap<String, Runnable> pendingTasks = new HashMap<>();

    public ActivityAdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when no component exists for the tag, so loadAd must have run for that tag
     * first. The task is not run here: it is stored, then either run from onCodeResult on the
     * success code or discarded by onAdClosed.
     */
    public void registerTask(JSONObject jsonData, Runnable task) {
        if (jsonData == null) return;
        if (viewsById == null) {
            return;
        }
        String tag = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent compnent = viewsById.get(tag);
        if (compnent != null) {
            HandlerUtils.runOnMainThread(() -> {
                addPendingTask(tag, task, compnent);
            }, false);
        }
    }

    /**
     * Holds one task per tag, so registering again before the first task is consumed replaces it.
     * Storing it before show means any callback raised during show already sees it.
     */
    private void addPendingTask(String tag, Runnable task, AdComponent compnent) {
        if (destroyed) {
            return;
        }
        pendingTasks.put(tag, task);
        //展示该广告
        compnent.show(activity);
    }

    /**
     * Resets the loaded flag for the tag on every call, so showIfLoaded refuses to show until
     * onAdLoaded fires again. Returns null for null input, otherwise the existing or newly created
     * component.
     */
    public AdComponent loadAd(JSONObject jsonData, StringCallback callback) throws JSONException {
        if (jsonData == null) return null;
        if (viewsById == null) {
            return null;
        }
        String tag = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A fresh object that starts with only the tag. Every callback below writes into this same
        // instance, so a field written by one event stays in later messages unless a later event
        // overwrites that key.
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        final JSONObject finalJson = json;
        //同一个tag只创建一次AdComponent
        AdComponent oldAdComponent = viewsById.get(tag);
        loadedFlags.put(tag, false);
        if (oldAdComponent == null) {
            AdParams adParams = new AdParams();
            adParams.setContext(activity);
            adParams.setPlacement(tag);
            // Status numbers sent per event: requested 7, loaded 1, shown 6, skipped 8, ready 9,
            // failed 2, error 3, closed 4, finished 10, and non-success code 5. If put throws a
            // JSONException, the exception is printed and that message is not sent.
            AdComponentListener adEventListener = new AdComponentListener() {
                @Override
                public void onAdRequested() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        finalJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        callback.onResult(finalJson.toString());
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                // Only this event sets the loaded flag that showIfLoaded requires.
                @Override
                public void onAdLoaded() {
                    //标记成功加载广告
                    loadedFlags.put(tag, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        finalJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        callback.onResult(finalJson.toString());
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdShown() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        finalJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        callback.onResult(finalJson.toString());
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                    // Only the first show after a close updates the shared state. onAdClosed sets
                    // the flag, and this branch clears it and records the time in milliseconds, so
                    // shows without a close in between leave lastShowTime unchanged.
                    if (isSceneActive()) {
                        //重置场景标记并记录展示时间
                        setSceneActive(false);
                        setLastShowTime(System.currentTimeMillis());
                    }
                }

                @Override
                public void onAdSkipped() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        finalJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        callback.onResult(finalJson.toString());
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdReady() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        finalJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        callback.onResult(finalJson.toString());
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;

                    /**
                     * 广告加载失败
                     */
                    try {
                        finalJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        callback.onResult(finalJson.toString());
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdError() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        finalJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        callback.onResult(finalJson.toString());
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    // A task still held when the ad closes is discarded without running; tasks
                    // only run on the success code in onCodeResult.
                    Runnable runnable = pendingTasks.get(tag);
                    if (runnable != null) {
                        pendingTasks.remove(tag);
                    }

                    try {
                        finalJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        callback.onResult(finalJson.toString());
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                    //标记广告可再次展示
                    setSceneActive(true);

                    //满足前缀条件时上报广告统计
                    String msg = HostAppConstants.errorMessage;
                    // Tracking fires only when the host's error message starts with the given
                    // prefix. Each of the three calls reads this tag's component from viewsById.
                    if (msg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.INSTANCE.getInstance().trackAd(viewsById.get(tag));
                        SensorsMustangAD.INSTANCE.getInstance().trackAdEvent(viewsById.get(tag));
                        SensorsMustangAD.INSTANCE.getInstance().trackAdWithKey(viewsById.get(tag), tag);
                    }
                }


                @Override
                public void onAdFinished() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        finalJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        callback.onResult(finalJson.toString());
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onCodeResult(CodeName codeName) {
                    super.onCodeResult(codeName);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    // On the success code the pending task runs once and is removed, and the
                    // method returns early, so no status message is sent and the scene flag is
                    // left unchanged.
                    if (codeName.getCode() == ComponentManager.Companion.getInstance().getAdCodes().getSuccessCode()) {
                        //执行等待中的任务
                        Runnable runnable = pendingTasks.get(tag);
                        if (runnable != null) {
                            runnable.run();
                            pendingTasks.remove(tag);
                        }
                        return;
                    }

                    try {
                        finalJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                        finalJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeName.getName());
                        callback.onResult(finalJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Any non-success code clears the shared scene flag, so onAdShown records no
                    // show time until a later close sets the flag again.
                    setSceneActive(false);
                }
            };


            //按屏幕比例创建容器
            int layoutType = jsonData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            // Layout type 1 with both ratios present builds a FrameLayout sized as fractions of
            // the screen, and the -1 defaults mark a missing ratio. For example, right 0.5 on a
            // 1080-pixel-wide screen gives a right edge of 540, and bottom 0.25 on a
            // 2340-pixel-high screen gives 585. Every other case falls through to createAd.
            if (layoutType == 1) {
                double right = jsonData.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double bottom = jsonData.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                boolean useContainer = right != -1 && bottom != -1;
                if (useContainer) {
                    FrameLayout container = new FrameLayout(activity);
                    container.setLeft(0);
                    container.setRight((int) (right * ScreenUtils.getScreenWidth()));
                    container.setTop(0);
                    container.setBottom((int) (bottom * ScreenUtils.getScreenHeight()));
                    adParams.setContainer(container);

                    oldAdComponent = ComponentManager.Companion.getInstance().getAdService().createContainerAd(activity, adParams, adEventListener);
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
                    viewsById.put(tag, oldAdComponent);
                    // This branch returns before refresh(), so a container ad is not refreshed on
                    // the call that creates it. Later calls for the tag find it in viewsById and
                    // reach refresh() below.
                    return oldAdComponent;
                }
            }

            oldAdComponent = ComponentManager.Companion.getInstance().getAdService().createAd(adParams, adEventListener);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            viewsById.put(tag, oldAdComponent);
        }

        // Reached both for a newly created plain ad and for any existing component, so repeated
        // loadAd calls reuse and refresh the same component.
        oldAdComponent.refresh();
        return oldAdComponent;
    }

    /**
     * 展示广告
     */
    public void showIfLoaded(JSONObject jsonData) throws JSONException {
        if (viewsById == null) {
            return;
        }
        String tag = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optInt without a default gives 0 when the field is absent, which selects the plain show
        // path below.
        int adContainerType = jsonData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Shows only when the component exists and its flag is exactly TRUE. A missing flag, or
        // one reset by loadAd, turns the call into a no-op.
        AdComponent adComponent = viewsById.get(tag);
        //cache存在, loaded成功
        if (adComponent != null && Boolean.TRUE.equals(loadedFlags.get(tag))) {
            HandlerUtils.runOnMainThread(() -> {
                showAdOnActivity(adContainerType, jsonData, adComponent);
            }, false);
        }
    }

    private void showAdOnActivity(int adContainerType, JSONObject jsonData, AdComponent adComponent) {
        if (destroyed) {
            return;
        }
        // The runnable may run after the stored Activity has left the top of the stack, so the
        // current top Activity is preferred and the stored one is used only when none is reported.
        Activity act = ActivityUtils.getTopActivity();
        //优先在栈顶Activity上展示
        if (act == null) act = activity;

        //展示有两种模式
        if (adContainerType == 1) {
            // Container type 1 hands the whole JSON to the ad service to place the ad; any other
            // value shows the component directly on the chosen Activity.
            ComponentManager.Companion.getInstance().getAdService().showInContainer(act, jsonData, adComponent);
        } else {
            adComponent.show(act);
        }
    }


    /**
     * 恢复广告
     */
    public boolean resumeAd(JSONObject jsonData) {
        // Returns false for null input, an empty tag or a tag with no component, and true only
        // after resume has been forwarded.
        if (jsonData == null) return false;
        String tag = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        AdComponent adComponent = viewsById.get(tag);
        if (adComponent == null) {
            return false;
        }
        adComponent.resume();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * 暂停广告
     *
     * @param jsonData 广告Json数据
     */
    public boolean pauseAd(JSONObject jsonData) {
        // Applies the same checks and return values as resumeAd, but forwards pause instead.
        if (jsonData == null) return false;
        String tag = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        AdComponent adComponent = viewsById.get(tag);
        if (adComponent == null) {
            return false;
        }
        adComponent.pause();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * Only sets the flag. Components, flags and pending tasks stay in their maps, and listener
     * callbacks still fire; only the two posted main-thread paths check it.
     */
    public void destroy() {
        destroyed = true;
    }


    /**
     * 场景标记, 广告关闭后置为true
     */
    private static boolean sceneActive = false;
    /**
     * 标记上一次展示广告的时间
     */
    private static long lastShowTime = 0;

    public static boolean isSceneActive() {
        return sceneActive;
    }

    /**
     * Static, so every manager instance shares the value; the method returns the value just
     * stored.
     */
    public static boolean setSceneActive(boolean sceneActive) {
        ActivityAdManager.sceneActive = sceneActive;
        return ActivityAdManager.sceneActive;
    }

    public static long getLastShowTime() {
        return lastShowTime;
    }

    /**
     * Follows the same pattern as setSceneActive; onAdShown passes System.currentTimeMillis here.
     */
    public static long setLastShowTime(long lastShowTime) {
        ActivityAdManager.lastShowTime = lastShowTime;
        return ActivityAdManager.lastShowTime;
    }
}
