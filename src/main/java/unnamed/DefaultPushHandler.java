package unnamed;

import android.content.Context;

/**
 * The last link of the push-message handling ({@link PushMessageHandler#handleMessage}): when no
 * receiver of the host took the message, the app is opened at its launcher activity.
 */
public final class DefaultPushHandler {

    private DefaultPushHandler() {
    }

    public static boolean runHandlerChain(Context context, String message) {
        // The message text is unused: the app's own package is launched, and the launch result is
        // returned.
        return AppLauncher.launchPackage(context, context.getPackageName());
    }
}
