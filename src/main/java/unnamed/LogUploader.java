/*
 * upload copies its arguments into a form and runs a task on BackgroundExecutor. The task posts
 * the form with HttpFormPoster to the URL from DeviceInfoHelper.getModeCode. It then calls the
 * callback from inside that task with a status code, error text, the app's version name and the OS
 * release.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** Posts the app's log upload form (key, channel, device, user) in the background and hands the answer to the caller. */
public final class LogUploader {

    public interface UploadCallback {
        Map<String, String> onResult(int code, String result, String appVersion, String osVersion);
    }

    private LogUploader() {
    }

    public static void upload(final Context context, String debugKey, String channel, String model, String gender,
                              String userId, boolean debug, final UploadCallback callback) {
        final Map<String, String> form = new HashMap<>();
        form.put("debugKey", debugKey);
        form.put("channel", channel);
        form.put("model", model);
        form.put("gender", gender);
        form.put("userId", userId);
        form.put("debug", String.valueOf(debug));
        BackgroundExecutor.executeInBackground(new Runnable() {
            @Override
            public void run() {
                // Code 0 with empty text means the post did not throw. Any exception, including a
                // malformed URL, gives -1 and the exception's text.
                int code = 0;
                String result = "";
                try {
                    HttpFormPoster.post(form, new URL(DeviceInfoHelper.getModeCode()));
                } catch (Exception e) {
                    code = -1;
                    result = String.valueOf(e);
                }
                // The version lookup runs after the post, whatever the post's outcome.
                String appVersion = PackageUtils.getVersionName(context, context.getPackageName());
                callback.onResult(code, result, appVersion, Build.VERSION.RELEASE);
            }
        });
    }
}
