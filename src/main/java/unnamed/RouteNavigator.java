/*
 * Wraps ARouter navigation for the app. String URLs are parsed into Uris and routed with a
 * callback whose onLost path reports unresolved routes to Sensors analytics. Exceptions thrown
 * while building or navigating are printed and shown as a toast on the main thread. Fragment
 * lookup and the fixed-path navigation with extras call ARouter directly, without that handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteNavigator {
    /**
     * An empty or null URL returns without navigating; onArrival does nothing, and any exception
     * from parsing, building or navigation is caught below.
     */
    public static void navigateToUrl(final String url, final Context context) {
        AppDebugConfig.isDebug();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(url)).navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    onRouteLost(postcard);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Debug builds show the exception message, others a generic one.
            if (AppDebugConfig.isDebug()) {
                // The toast is posted through HandlerUtils to the main thread rather than shown
                // from the calling thread.
                HandlerUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AppToastUtils.showToast(context, e.getMessage());
                    }
                }, false);
            } else {
                HandlerUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AppToastUtils.showToast(context,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, false);
            }
        }
    }

    /**
     * Same flow as navigateToUrl, but with enter and exit animation resources applied through
     * withTransition and the activity passed as the navigation context.
     */
    public static void navigateWithTransition(final String url, final Activity activity, final int enterAnim, final int exitAnim) {
        AppDebugConfig.isDebug();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(url))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(activity, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            onRouteLost(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // The toast is given the activity's application context rather than the activity
            // itself.
            final Context appContext = activity.getApplicationContext();
            if (AppDebugConfig.isDebug()) {
                HandlerUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AppToastUtils.showToast(appContext, e.getMessage());
                    }
                }, false);
            } else {
                HandlerUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AppToastUtils.showToast(appContext,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, false);
            }
        }
    }

    /**
     * Shared by the lost-route callbacks of both navigation methods.
     */
    public static void onRouteLost(Postcard postcard) {
        trackRoute(postcard);
    }

    public static Fragment getFragment(String path) {
        // Builds from a path string rather than a Uri; navigation() without a context returns the
        // route's target object, which is cast to Fragment, so a route to any other type throws
        // ClassCastException.
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    // Reports unresolved routes to analytics outside debug builds.
    private static void trackRoute(Postcard postcard) {
        // Tracking sends nothing in debug builds or when the postcard carries no Uri.
        Uri uri = postcard.getUri();
        if (AppDebugConfig.isDebug()) {
            return;
        }

        if (uri != null) {
            try {
                JSONObject obtainJsonObject = new JSONObject();
                // The event properties are the full Uri string and one fixed value; a
                // JSONException is only printed.
                obtainJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
                obtainJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), obtainJsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Navigates to one fixed path, passing value, a true flag and key as extras in that order; no
     * context is supplied and exceptions are not caught here.
     */
    public static void navigateWithArgs(String key, String value) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), value)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), key)
                .navigation();
    }
}
