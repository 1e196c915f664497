/*
 * Static helpers over PackageManager and ActivityManager that launch apps and activities, read the
 * version, label and icon of installed packages, check this app's tasks and processes, and post a
 * short-lived notification. The methods keep no shared state, and most of them catch exceptions
 * and return a default such as false, 0, null or an empty string. System service names, a file
 * path and a reflective target are decoded at run time through StringDecoder. getProcessName
 * chains several lookups and falls back to getCurrentProcessNameByReflection when the process list
 * is null.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class PackageUtils {
    /**
     * 通过包名打开App
     *
     * @param context     上下文
     * @param packageName 包名
	 * @return true:启动成功
     */
    public static boolean launchApp(Context context, String packageName) {
		boolean isSuccess = false;
		try{
			// getLaunchIntentForPackage returns null when the package has no launch entry or is
			// not installed; if startActivity then throws, isSuccess stays false.
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
    		context.startActivity(intent);
			isSuccess = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return isSuccess;
    }
    
    public static void showNotification(@DrawableRes int iconResId, Context context, String title,String text) {
        try {
			NotificationManager notificationManager = (NotificationManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
			// The single-argument Builder takes no channel id, and the notification is posted
			// under the app_name tag with id 65670.
			Notification notification = new NotificationCompat.Builder(context)
				.setSmallIcon(iconResId)
				.setContentTitle(title)
				.setContentText(text)
				.setPriority(Notification.PRIORITY_HIGH)
				.setAutoCancel(true)
				.build();
			String TAG = context.getString(R.string.app_name);
			int HH = 65670;
			notificationManager.notify(TAG, HH, notification);
        	// Reports the same notify call to the Sensors Data push tracker, passing the same tag,
        	// id and notification.
        	PushAutoTrackHelper.onNotify(notificationManager, TAG, HH, notification);

			// 2秒后取消通知
			new Thread(new Runnable(){
				@Override
				public void run(){
					try{
						Thread.sleep(2000);
					}catch(InterruptedException e){
						e.printStackTrace();
					}
					notificationManager.cancel(context.getString(R.string.app_name), 65670);
				}
			}).start();
        } catch (Exception e) {
                
        }
	}
    
	/**
	 * 获取应用程序的 VersionCode
	 * 
	 * @param context
	 * @param packageName 应用程序包名
	 * @return 应用程序 VersionCode
	 */
	public static int getVersionCode(Context context, String packageName) {   
		int versionCode = 0;
		try {    
			// If the package is not found, the exception leaves the initial 0, so 0 is returned.
			versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;   
		} catch (Exception e) {    
			e.printStackTrace(); 
		}  
		return versionCode; 
	}
	
	/**
	 * 将（自己）app推到前台显示
	 * @param context 上下文
	 */
	public static void bringAppToFront(Context context){
		ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
		// Scans up to 50 tasks and moves to the front the first one whose top activity belongs to
		// this app; if none match, nothing happens.
		List<RunningTaskInfo> lists = am.getRunningTasks(50);
		for (RunningTaskInfo taskInfo : lists) {
			if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
				am.moveTaskToFront(taskInfo.id, 0);
				break;
			}
		}
	}
	
	/**
	 * 获取应用程序名称
	 * 查不到名字,返回null
	 */
	public static String getAppLabel(Context context, String packageName){
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
			// Any failure, including an unknown package name, falls through to return null.
			return info.loadLabel(pm).toString();
		} catch (Exception e) {
		}
		return null;
	}
    
    
    public static boolean startActivitySafely(Context context,Intent targetIntent){
		boolean isStart = false;
		try{
			// NEW_TASK is added only for non-Activity contexts, and it is added to the caller's
			// own Intent, so the flag stays on that Intent after the call returns.
			if(!(context instanceof Activity)){
				targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(targetIntent);
			isStart = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return isStart;
	}
	
	public static String getTopActivityClassName(Context context){
		ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[] {},new byte[] {} ));
        List<RunningTaskInfo> rtis = am.getRunningTasks(10);
        int index = 0;
        String packName = context.getPackageName();
        // Prefers the first task whose top or base activity is in this package; if none is found,
        // index falls back to 0, the first returned task, which may belong to another app.
        if (rtis != null && !rtis.isEmpty()) {
            if ((index = getIndexSelf(rtis, packName)) < 0) {
                index = 0;
            }
            return rtis.get(index).topActivity.getClassName();
        }
        return null;
	}
	
	private static int getIndexSelf(List<RunningTaskInfo> rtis, String packName) {
        int count = rtis.size();
        for (int i=0; i<count; i++) {
            RunningTaskInfo rti = rtis.get(i);
            // A match on baseActivity also counts, so a task this app started that now shows
            // another app's activity is still chosen.
            if (rti.topActivity.getPackageName().equals(packName) || rti.baseActivity.getPackageName().equals(packName)) {
                return i;
            }
        }
        return -1;
    }
	/**
	 * 判断应用程序进程是否在前台
	 * true-在前台，false-不在前台
	 */
	public static boolean isAppInForeground(Context context){
		boolean isLive = false;
		ActivityManager am = (ActivityManager)context.getSystemService(StringDecoder.decode(new byte[] {},new byte[] {} ));
		List<RunningAppProcessInfo> list = am.getRunningAppProcesses();
        // The loop does not stop at a match; the result is true if any process named like this
        // app's process is at foreground importance.
        for (RunningAppProcessInfo info : list) {
            if (info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(context.getApplicationInfo().processName)) {
               isLive = true;
            }
        }
		
		return isLive;
	}
	
	 /**
     * 获取应用程序图标
     */
    public static Drawable getAppIcon(Context context,String packName) {
		// A null context or an empty package name returns null without calling PackageManager.
		if (context != null && !TextUtils.isEmpty(packName)) {
			PackageManager pm = context.getPackageManager();
			try {
				ApplicationInfo appinfo = pm.getApplicationInfo(packName, 0);
				return appinfo.loadIcon(pm);
			} catch (Exception e) {
			}
		}
		return null;
    }
	
	public static String getProcessName(Context context) {
		// On API 28 and above, Application.getProcessName answers directly; an empty result falls
		// through to the file lookup.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {// Android9.0+:getProcessName方法实在Application中
			String processName = Application.getProcessName();
			if (!TextUtils.isEmpty(processName)) {
				return processName;
			}
		}

		try {
			// Builds a file path from a decoded prefix, this process's pid and a decoded suffix,
			// and takes the file's first line, trimmed, as the name.
			String cmd = StringDecoder.decode(new byte[] {}, new byte[] {});
		    cmd += android.os.Process.myPid();
		    cmd += StringDecoder.decode(new byte[] {}, new byte[] {});
		    BufferedReader reader = new BufferedReader(new FileReader(new File(cmd)));
		    // readLine returns null on an empty file, so trim throws and the catch passes control
		    // to the next lookup.
		    String processName = reader.readLine().trim();
		    reader.close();
			if (!TextUtils.isEmpty(processName)) {
				return processName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		int pid = android.os.Process.myPid();
		ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
		List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		// Returns the entry whose pid equals ours; the reflection fallback runs only when the list
		// itself is null, so a non-null list without our pid gives null.
		if (processes != null) {
			for (RunningAppProcessInfo ai : processes) {
				if (ai.pid == pid) {
					return ai.processName;
				}
			}
		} else{
			return getCurrentProcessNameByReflection();
		}
		return null;
	}
	public static String getCurrentProcessNameByReflection() {
		String processName = null;
		try {
			// Loads a class by decoded name without initialising it and invokes a decoded
			// no-argument static method on it; any Throwable, or a result that is not a String,
			// yields null.
			Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}), false, Application.class.getClassLoader());
			Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
			method.setAccessible(true);
			Object returnObject = method.invoke(null);
			if (returnObject instanceof String) {
				processName = (String) returnObject;
			}
		} catch (Throwable e) {
		}
		return processName;
	}
	/**
     * 判断一个app是否安装
     */
    public static boolean isPackageInstalled(Context context,String packageName){
		// A package counts as installed only when getPackageInfo returns info; any exception
		// leaves info null, which gives false.
		if(context!=null&&!TextUtils.isEmpty(packageName))
		{
			PackageInfo info = null;
			try {
				info = context.getPackageManager().getPackageInfo(packageName, 0);
			} catch (Exception e) {
			}
			if (info != null) {
				return true;
			}
		}
		return false;
    }
    
	/**
	 * 判断指定路径的文件能否解析为安装包
	 * @param context
	 * @param cacheFilePath
	 * @return
	 */
	public static Boolean isArchiveValid(Context context , String cacheFilePath) {// 判断安装包的可行性
	    String packageName = "";
	    try {
	        PackageManager packageManager = context.getPackageManager();
	        // The archive counts as valid when it parses and yields a non-empty package name; a
	        // null PackageInfo or any exception keeps packageName empty.
	        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(cacheFilePath, PackageManager.GET_ACTIVITIES);
	        if (packageArchiveInfo != null) {
	            packageName = packageArchiveInfo.applicationInfo.packageName;
	        }
	    } catch (Exception e) {
	    }
	    return !TextUtils.isEmpty(packageName);
	}
	/**
	 * 最近使用的应用
	 * @param context
	 * @return
	 */
	public static boolean isAppInRecentTasks(Context context){
		boolean isLive = false;
		ActivityManager am = (ActivityManager)context.getSystemService(StringDecoder.decode(new byte[] {},new byte[] {} ));
		List<RunningTaskInfo> list  = am.getRunningTasks(50);
		// Unlike bringAppToFront, this loop checks every returned task (up to 50), looks only at
		// top activities, and returns true if any of them match.
		for (RunningTaskInfo taskInfo : list) {
			if (taskInfo.topActivity.getPackageName().equals(context.getPackageName()))
			   isLive = true;
        }
		return isLive;
	}

	/**
	 * 获取应用程序的 VersionName
	 * @param context
	 * @param packageName 应用程序包名
	 * @return 应用程序 VersionName
	 */
	public static String getVersionName(Context context, String packageName) {
		// Starts as an empty string, so a failed lookup returns "" rather than null.
		String versionName = "";
		try {
		versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}
}
