/*
 * Opens the system screen for this app's notification settings and reports whether notifications
 * are enabled. openAppNotificationSettings picks the intent by device model first and then by SDK
 * level. areNotificationsEnabled2 uses NotificationManagerCompat on API 24 and up, a reflective
 * AppOpsManager query on API 19 to 23, and returns true below 19. isSpecialModel drives the first
 * choice.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationSettingsHelper {

    /**
     * Name of the method looked up on AppOpsManager by reflection; it must take (int, int, String)
     * and return an Integer.
     */
    private static final String OP_METHOD_NAME = StringDecoder.decode(new byte[]{}, new byte[]{} ) ;

    /**
     * Name of the field read from AppOpsManager to get the operation code that is passed as the
     * first argument.
     */
    private static final String OP_FIELD_NAME = StringDecoder.decode(new byte[]{}, new byte[]{} ) ;

    public static void openAppNotificationSettings(Context context) {
        long start = System.currentTimeMillis();
        
        
        Intent intent = new Intent();
        // The context may be an Application or a Service, and those can only start an activity
        // into a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check comes before every SDK check, so a matching device always gets the
        // data-URI form whatever its API level.
        if (isSpecialModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{} ) );
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{} ) , context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{} ) );
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{} ) , context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{} ) , context.getApplicationInfo().uid);
        } else if(Build.VERSION.SDK_INT >21 ){
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{} ) );
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{} ) , context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{} ) , context.getApplicationInfo().uid);
        } else {
            // API 21 and below fall back to a data URI built from the package name.
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{} ) );
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{} ) , context.getPackageName(), null));
        }
        // Throws if no activity handles the intent, and nothing here catches it.
        context.startActivity(intent);
        
        long l = System.currentTimeMillis() - start;
        if(l > 1708940598117L){
            System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
        }
    }

    /**
     * 判断通知是否开启，API 19 以下视为开启
     *
     * @param context Context
     * @return true 开启通知
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        long start = System.currentTimeMillis();

        int version = Build.VERSION.SDK_INT;
        if (version >= 19) {
            // API 24 and up defer to NotificationManagerCompat.
            if (version >= 24) {
                NotificationManagerCompat manager2 = NotificationManagerCompat.from(context);
                boolean b = manager2.areNotificationsEnabled();
                long l = System.currentTimeMillis() - start;
                if(l > 1708940598117L){
                    System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
                }
                return b;
            } else {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{} ) );
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                Class<?> appOpsClass;
                int isEnableNotificationInteger;
                try {
                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    // The lookup uses the exact parameter types int, int and String; a mismatch
                    // throws and lands in the catch below.
                    Method checkOpNoThrowMethod = appOpsClass.getMethod(OP_METHOD_NAME, Integer.TYPE, Integer.TYPE,
                            String.class);
                    Field opField = appOpsClass.getDeclaredField(OP_FIELD_NAME);
                    int opValue = (Integer) opField.get(Integer.class);
                    // Called with the op code, the app uid and the package name; only a result of
                    // 0 counts as enabled, and any other mode reads as disabled.
                    isEnableNotificationInteger = (Integer) checkOpNoThrowMethod.invoke(appOps, opValue, uid, pkg);
                    boolean b = isEnableNotificationInteger == 0;
                    long l = System.currentTimeMillis() - start;
                    if(l > 1708940598117L){
                        System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
                    }
                    return b;
                } catch (Exception e) {
                    e.printStackTrace();
                    long l = System.currentTimeMillis() - start;
                    if(l > 1708940598117L){
                        System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
                    }
                    return false;
                }
            }
        } else {
            long l = System.currentTimeMillis() - start;
            if(l > 1708940598117L){
                System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
            }
            return true;
        }
    }

    /**
     * 用于判断是否是特殊的机型
     */
    public static boolean isSpecialModel() {
        long start = System.currentTimeMillis();
        
        // This is an exact, case-sensitive match against Build.MODEL, so any other spelling of the
        // model is not treated as special.
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{} ) .equals(Build.MODEL);
        long l = System.currentTimeMillis() - start;
        if(l > 1708940598117L){
            System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
        }
        return b;
    }
}
