/*
 * Builds an Intent that opens a settings screen chosen by the device manufacturer that
 * Build.MANUFACTURER reports, starts it, and then shows a toast. Every name it compares and every
 * target it launches comes from StringDecoder.decode at run time, so a branch's target is known
 * only once its string is decoded. If any step throws, the exception is logged and a second
 * Intent, built from a decoded action, is started instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class ManufacturerSettings {
    public static void openManufacturerSettings(Context context) {
        Intent intent = new Intent();
        try {
            // NEW_TASK is added because the given context may not be an Activity, and starting an
            // activity from a non-Activity context needs this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
            Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getManufacturer()); // 记录制造商信息

            // 按制造商选择要打开的设置页面
            ComponentName comp;
            // Branches are tested in order with exact, case-sensitive equals, so the first decoded
            // name that matches Build.MANUFACTURER wins; getManufacturer is read again for each
            // test.
            if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                comp = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // This branch selects the screen by action alone, and comp stays null so that
                // setComponent below leaves resolution to the system.
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                comp = null;
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // unflattenFromString parses a package/class string and returns null for a string
                // it cannot parse; setComponent(null) then clears the component.
                comp = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                comp = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                comp = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                comp = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                comp = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                comp = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Used for a manufacturer with no branch: the Intent gets a decoded action and a
                // URI built from a decoded scheme and this app's package name, so the screen it
                // opens is tied to this app.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
                comp = null;
            }
            // Called even when comp is null, so every branch reaches startActivity the same way.
            intent.setComponent(comp);
            context.startActivity(intent);
            // The toast shows only if startActivity returned without throwing.
            AppToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

        } catch (Exception e) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getLocalizedMessage()); // 获取异常信息
            // This fallback start sits outside the try, so if it throws too, the exception reaches
            // the caller.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})));

        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
