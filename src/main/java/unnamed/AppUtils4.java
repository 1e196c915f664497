/*
 * Static helpers over Android's PackageManager, Context and Intent APIs: they read facts about
 * installed packages (icon, label, version, install time, the list of non-system apps), build and
 * start intents for apps, files, URIs and fixed actions, and find the current process name. Each
 * method notes the wall-clock time on entry and, before its normal returns, prints the elapsed
 * milliseconds with a StringDecoder.decode suffix only when that value exceeds a fixed limit.
 * Action names, URIs, MIME types, class and method names all come from StringDecoder.decode at
 * call time. Most launch helpers go through startActivitySafely, which turns a failed start into
 * false instead of an exception. The only shared state is the cached first install time.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless apart from one static cache, so every method can be called without creating an
 * instance.
 */
public class AppUtils4 {

    /**
     * Cache for getFirstInstallTime, shared by all callers in the process. The value 0 also means
     * "not loaded yet", so a failed lookup leaves it at 0 and the next call tries again.
     */
    private static long firstInstallTime = 0;

    /**
     * 리플렉션으로 클래스의 정적 메서드를 호출하여 그 결과가 문자열이면 반환합니다.
     */
    public static String getReflectedString() {
        // Start of the elapsed-time measurement that is checked just before returning.
        long startTime = System.currentTimeMillis();
        String result = null;
        try {
            // Passing false as the initialize argument loads the class without running its static
            // initializers. The class is looked up through the loader that loaded Application.
            Class<?> applicationClass = Class.forName(
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }),
                    false,
                    Application.class.getClassLoader()
            );

            // getDeclaredMethod with no parameter types matches only a no-argument method declared
            // on this exact class, not one it inherits.
            Method declaredMethod = applicationClass.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    })
            );

            // Required so that a non-public method can still be invoked; without it invoke throws
            // IllegalAccessException, which the catch below would turn into null.
            declaredMethod.setAccessible(true);

            // The null receiver only works for a static method; for an instance method invoke
            // throws NullPointerException, and that also ends in null.
            Object obj = declaredMethod.invoke(null);
            // Any non-String result, including a null return, is reported as null, so callers see
            // a single "no value" case.
            if (obj instanceof String) {
                result = (String) obj;
            } else {
                result = null;
            }
        } catch (Throwable e) {
            result = null;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // Timing check: the elapsed milliseconds are printed with a StringDecoder.decode suffix
        // only when they exceed this fixed limit; otherwise nothing is printed. The same check
        // ends every method below.
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return result;
    }

    /**
     * 외부 저장소 상태가 일치하면 외부 저장소 경로를, 아니면 null을 반환합니다.
     * @return String
     */
    public static String getExternalStoragePath() {

        long startTime = System.currentTimeMillis();

        String result;
        // The state string is compared against one expected state; every other state, including
        // unknown ones, leads to null.
        String mounted = Environment.getExternalStorageState();
        // The comparison ignores case, so the expected string matches regardless of letter case.
        if (mounted.equalsIgnoreCase(StringDecoder.decode(new byte[]{

        }, new byte[]{

        }))) {
            // File.toString gives the directory's path as a string; the method does not check
            // whether that path can be written.
            result = Environment.getExternalStorageDirectory().toString();
        } else {
            result = null;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }

        return result;
    }

    /**
     * Returns null when either argument is null; otherwise it asks ApplicationInfo to load the
     * icon through this context's PackageManager.
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo appInfo) {

        long startTime = System.currentTimeMillis();

        if (context == null || appInfo == null) {

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();

        // Any exception from loadIcon reaches the caller, because this method has no try block.
        Drawable result = appInfo.loadIcon(packageManager);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }

        return result;
    }

    /**
     * Returns null for null arguments. Otherwise the result is the package's launch intent, which
     * is null when the package is not installed or declares no launcher entry.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {

        long startTime = System.currentTimeMillis();

        if (packageName == null || context == null) {

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return null;
        }

        PackageManager packageManager = context.getPackageManager();
        Intent result = packageManager.getLaunchIntentForPackage(packageName);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return result;
    }

    /**
     * Builds a URI from a StringDecoder.decode prefix plus this app's own package name and starts
     * it if any activity can handle it. If none can, it retries once with a second prefix. When
     * neither resolves, nothing happens, and the caller cannot tell which case occurred.
     */
    public static void openOwnPackagePage(Context context) {

        long startTime = System.currentTimeMillis();

        Uri uri = Uri.parse(
                StringDecoder.decode(new byte[]{

                }, new byte[]{

                })
                        + context.getPackageName()
        );
        Intent intent = new Intent(
                StringDecoder.decode(new byte[]{

                }, new byte[]{

                })
        );
        intent.setData(uri);
        // NEW_TASK lets the activity start from a non-Activity context such as the Application;
        // without it such a start throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking resolveActivity first avoids ActivityNotFoundException; a null result means no
        // installed activity matches this action and data.
        boolean hasResolveActivityApp1 = intent.resolveActivity(context.getPackageManager()) != null;
        if (hasResolveActivityApp1) {
            startActivitySafely(context, intent);
        } else {
            // setData replaces only the URI. The action from the constructor stays the same, so
            // the second try differs from the first only in its prefix.
            intent.setData(Uri.parse(
                    StringDecoder.decode(new byte[]{

                    }, new byte[]{

                    })
                            + context.getPackageName()));
            // setFlags replaces the whole flag set, and here it writes back the same single flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            boolean hasResolveActivityApp2 = intent.resolveActivity(context.getPackageManager()) != null;
            if (hasResolveActivityApp2) {
                startActivitySafely(context, intent);
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     * 지정된 패키지가 기기에 설치되어 있는지 확인합니다.
     * @param context 현재 애플리케이션의 Context.
     * @param packageName 확인할 패키지 이름.
     * @return 설치 여부
     */
    public static boolean isPackageInstalled(Context context, String packageName) {

        // Returns false for null arguments. Otherwise true exactly when getPackageInfo returns an
        // object for the name.
        long startTime = System.currentTimeMillis();

        if (context == null || packageName == null) {

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks for no extra details, only whether the package exists. An unknown name
            // throws NameNotFoundException; the empty catch swallows it, packageInfo stays null
            // and the result is false.
            packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(packageName, 0);
        } catch (Exception e) {}
        boolean result = packageInfo != null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return result;
    }

    /**
     * 설치된 사용자 앱(시스템 앱 제외)의 패키지 이름 목록을 반환합니다.
     * @param context context
     * @return List<String>
     */
    public static List<String> getUserPackageNames(Context context){

        // Returns null, not an empty list, when context is null, so callers must check both cases.
        long startTime = System.currentTimeMillis();

        if(context == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return null;
        }
        // Flags 0 lists packages without extra details. The order of the result follows the order
        // of this list.
        List<PackageInfo> packageInfos = context
                .getPackageManager()
                .getInstalledPackages(0);

        List<String> result = new ArrayList<>();

        for (PackageInfo packageInfo : packageInfos) {
            // Each package's application flags are read so that system apps can be dropped.
            int flags = packageInfo.applicationInfo.flags;
            // Keeps a package only when the FLAG_SYSTEM bit is clear. For example, flags 0x1 give
            // 0x1 & FLAG_SYSTEM != 0, so the package is skipped, while flags 0x44 give 0, so its
            // name is added.
            if ((flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                result.add(packageInfo.packageName);
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return result;
    }

    /**
     * 애플리케이션이 처음 설치된 시간을 반환합니다.
     */
    public static long getFirstInstallTime(Context context) {

        // Returns the cached value at once when it is non-zero, and then context is not used at
        // all. On the first call, context must be non-null, because getPackageManager is called
        // outside the try block.
        long startTime = System.currentTimeMillis();

        if (firstInstallTime != 0) {

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return firstInstallTime;
        }

        // Lookups always use this app's own package name, so the cached value describes the
        // calling app only.
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Logs both install times through LogUtil.debugLong under a tag and labels taken from
            // StringDecoder.decode, before the value is cached.
            LogUtil.debugLong(
                    StringDecoder.decode(new byte[]{

                    }, new byte[]{

                    }),
                    StringDecoder.decode(new byte[]{

                    }, new byte[]{

                    }) + packageInfo.firstInstallTime +
                            StringDecoder.decode(new byte[]{

                            }, new byte[]{

                            }) + packageInfo.lastUpdateTime
            );
            // Stores the time in the shared cache. PackageInfo reports it in milliseconds since
            // the epoch.
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (Exception e){
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return firstInstallTime;
    }

    /**
     * Returns "" on any failure, including a null context or an unknown package, because the
     * NullPointerException or NameNotFoundException is caught below.
     */
    public static String getAppLabel(Context context, String packageName){

        long startTime = System.currentTimeMillis();

        String result = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // getApplicationLabel returns a CharSequence; toString flattens any styling into plain
            // text.
            result = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e){
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return result;
    }

    /**
     * 고정된 액션의 인텐트로 액티비티를 실행한다. 실패 시 예외가 그대로 전달된다.
     *
     * @param context 현재 실행 중인 컨텍스트
     */
    public static void startActionActivity(Context context){

        long startTime = System.currentTimeMillis();


        // An intent for a fixed action taken from StringDecoder.decode, with no data or target
        // component.
        Intent settingsIntent = new Intent(
                StringDecoder.decode(new byte[]{

                }, new byte[]{

                })
        );
        // addFlags ORs NEW_TASK into the flags so the start also works from a non-Activity
        // context.
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Any exception reaches the caller unchanged, for example ActivityNotFoundException when
        // nothing handles the action, and then the timing check below is skipped.
        context.startActivity(settingsIntent);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     * 현재 프로세스의 이름을 반환합니다.
     *
     * @param context 현재 실행 중인 컨텍스트
     * @return 현재 프로세스 이름 또는 null
     */
    public static String getProcessName(Context context){

        // Tries up to three lookups in order and stops at the first that gives a name: the
        // framework API on API 28 and above, then a file whose path contains the pid, then the
        // running-process list. Reflection through getReflectedString runs only when that list is
        // null.
        long startTime = System.currentTimeMillis();

        // Android 9.0(Pie) 이상
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            // A null or empty name from the framework does not end the method; it moves on to the
            // file lookup.
            if (!TextUtils.isEmpty(processName)) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if(duration > ((long) 1708940598344L)) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{

                    }, new byte[]{

                    }));
                }
                return processName;
            }
        }
        // pid로 만든 경로의 파일에서 프로세스 이름 조회
        try {
            // The path is prefix + pid + suffix. For pid 1234 the file opened is prefix + "1234" +
            // suffix.
            String prefix = StringDecoder.decode(new byte[]{

            }, new byte[]{

            });
            int pid = android.os.Process.myPid();
            String suffix = StringDecoder.decode(new byte[]{

            }, new byte[]{

            });

            BufferedReader reader = new BufferedReader(
                    new FileReader(new File(prefix + pid + suffix))
            );

            // Only the first line is read and trimmed. An empty file makes readLine return null,
            // so trim throws NullPointerException, which the catch below handles.
            String processName = reader.readLine().trim();
            reader.close();

            // An empty name after trimming also falls through to the ActivityManager lookup.
            if (!TextUtils.isEmpty(processName)) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if(duration > ((long) 1708940598344L)) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{

                    }, new byte[]{

                    }));
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 파일 읽기 실패 시 ActivityManager 이용
        int pid = android.os.Process.myPid();
        // The service name comes from StringDecoder.decode; the cast assumes the returned service
        // is an ActivityManager.
        ActivityManager am = (ActivityManager) context.getSystemService(
                StringDecoder.decode(new byte[]{

                }, new byte[]{

                })
        );
        // The list can be null. The code handles null and a non-null list differently.
        List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
        // With a non-null list, the name of the entry whose pid matches is returned. If no entry
        // matches, null is returned here and the reflection fallback is not tried.
        if (procs != null) {
            for (ActivityManager.RunningAppProcessInfo proc : procs) {
                if (proc.pid == pid) {

                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if(duration > ((long) 1708940598344L)) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{

                        }, new byte[]{

                        }));
                    }
                    return proc.processName;
                }
            }

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return null;
        }
        // Reached only when getRunningAppProcesses returned null.
        String reflectedString = getReflectedString();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return reflectedString;
    }

    /**
     * Returns true when startActivity did not throw, which means only that the request was
     * accepted, not that the target showed anything. Any Exception, such as
     * ActivityNotFoundException or SecurityException, is printed and gives false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {

        long startTime = System.currentTimeMillis();

        try {
            context.startActivity(intent);

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return true;
        } catch (Exception e){
            e.printStackTrace();

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return false;
        }
    }

    /**
     * 파일에 대한 {@link Intent} 생성함수. 액티비티는 실행하지 않음
     * @param context context
     * @param file 인텐트에 담을 파일
     * @return 파일이 없거나 context가 null이면 데이터 없는 인텐트
     */
    public static Intent createFileIntent(Context context, File file) {

        // Always returns a non-null intent with the action and flags set. Data and type are
        // attached only when context is non-null and file is an existing regular file. The file
        // argument must not be null, because file.exists() is called on it.
        long startTime = System.currentTimeMillis();

        Intent intent = new Intent(
                StringDecoder.decode(new byte[]{

                }, new byte[]{

                })
        );
        // The read grant lets the receiving app open the content URI. NEW_TASK lets the intent
        // start from an application context, as launchFile does.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // A missing file or a directory gives an intent without data. Callers that start it anyway
        // depend on some activity accepting the bare action.
        if (context == null || !file.exists() || !file.isFile()) {

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return intent;
        }
        // The MIME type comes from StringDecoder.decode and is the same for every file, whatever
        // its extension.
        String type = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        Uri uri;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo.targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
            // The authority is the package name plus a suffix from StringDecoder.decode. It must
            // match a provider declared in the manifest whose paths cover this file, otherwise
            // getUriForFile throws IllegalArgumentException, which is not caught here.
            uri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + StringDecoder.decode(new byte[]{

                    }, new byte[]{

                    }),
                    file
            );
        } else {
            uri = Uri.fromFile(file);
        }
        // setDataAndType sets both values together; calling setData and then setType separately
        // would clear the first value.
        intent.setDataAndType(uri, type);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return intent;
    }

    /**
     * 애플리케이션의 아이콘 리소스 ID를 반환합니다.
     * @param context context
     * @param pkgName 패키지의 이름
     * @return 패키지 이름으로 해당 패키지의 아이콘 리소스 ID 반환
     */
    public static int getAppIconResId(Context context, String pkgName) {

        // The returned id refers to the target package's own resources, not this app's, so it must
        // be resolved against that package's Resources. The value 0 covers null arguments, lookup
        // failures and out-of-memory errors, and it is also what ApplicationInfo holds when no
        // icon is declared.
        long startTime = System.currentTimeMillis();

        if (context == null || pkgName == null) {

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return 0;
        }

        ApplicationInfo appInfo = null;

        try {
            appInfo = context.getPackageManager().getApplicationInfo(pkgName, 0);

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return appInfo.icon;
        } catch (Exception e) {
            // An ordinary exception, such as an unknown package, is printed and falls through to
            // the final return of 0.
            e.printStackTrace();
        } catch (OutOfMemoryError oome) {

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return 0;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return 0;
    }

    /**
     * Returns "" for null arguments and when loadLabel gives null, so callers always get a
     * non-null String.
     */
    public static String getAppName(Context context, ApplicationInfo appInfo) {

        long startTime = System.currentTimeMillis();

        if (context == null || appInfo == null) {

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return "";
        }

        PackageManager packageManager = context.getPackageManager();

        CharSequence charSequence = appInfo.loadLabel(packageManager);

        String result = charSequence == null ? "" : charSequence.toString();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return result;
    }

    /**
     * 고정된 액션의 인텐트로 액티비티를 실행한다. 실패 시 예외를 삼킨다.
     * @param context 액티비티를 실행하는 컨텍스트
     */
    public static void startActionActivitySafely(Context context) {

        // Starts the same kind of fixed-action intent as startActionActivity, but through
        // startActivitySafely. A failure is printed and swallowed, and the boolean result is
        // dropped, so the caller cannot detect it.
        long startTime = System.currentTimeMillis();

        Intent settingsIntent = new Intent(
                StringDecoder.decode(new byte[]{

                }, new byte[]{

                })
        );
        // On a fresh intent, setFlags with one flag has the same effect as the addFlags used in
        // startActionActivity.
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, settingsIntent);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     * 패키지 이름으로 버전 이름을 반환합니다.
     * @param context context
     * @param pkgName   패키지 이름
     * @return 패키지 이름으로 버전 이름 반환
     */
    public static String getVersionName(Context context, String pkgName){

        // Returns "" only when the lookup throws, for example for an unknown package or a null
        // context. When the package declares no version name, the field itself is null and null is
        // returned.
        long startTime = System.currentTimeMillis();

        String versionName = "";
        try {

            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(pkgName, 0);

            versionName = packageInfo.versionName;
        } catch (Exception e){
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return versionName;
    }

    /**
     * 고정된 URI를 처리할 수 있는 액티비티가 있는지 여부를 반환합니다.
     * @param context 앱의 컨텍스트
     * @return 처리 가능한 액티비티 존재 여부
     */
    public static boolean isIntentResolvable(Context context){

        // Only checks whether a handler exists and never starts anything. The action and the URI
        // both come from StringDecoder.decode, and context must be non-null because it is used
        // outside any try block.
        long startTime = System.currentTimeMillis();

        Uri marketUri = Uri.parse(
                StringDecoder.decode(new byte[]{

                }, new byte[]{

                })
        );

        Intent intent = new Intent(
                StringDecoder.decode(new byte[]{

                }, new byte[]{

                }),
                marketUri
        );

        // A non-null resolveActivity result means at least one installed activity accepts this
        // action and URI.
        boolean isResolvable = intent.resolveActivity(context.getPackageManager()) != null;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return isResolvable;
    }

    /**
     * 권한이 있으면 액티비티를 실행하고, 없으면 Activity인 경우 권한을 요청합니다.
     * @param context 현재 실행 중인 컨텍스트
     */
    public static void requestPermissionIfNeeded(Context context){

        // When the permission from StringDecoder.decode is granted, it starts a fixed-action
        // activity, and start failures reach the caller. When it is not granted and context is an
        // Activity, it asks the user. With any other context and no grant, nothing happens.
        long startTime = System.currentTimeMillis();

        String permission =
                StringDecoder.decode(new byte[]{

                }, new byte[]{

                });
        int status = ContextCompat.checkSelfPermission(context, permission);
        if (status == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(
                    StringDecoder.decode(new byte[]{

                    }, new byte[]{

                    })
            );
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Unlike startActivitySafely, this call lets ActivityNotFoundException reach the
            // caller.
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            // The request is asynchronous. The answer arrives in the Activity's
            // onRequestPermissionsResult with request code 1001, and this method does not wait for
            // it.
            ActivityCompat.requestPermissions(
                    (Activity) context,
                    new String[] {permission},
                    1001
            );
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     * 지정된 컴포넌트에 해당하는 액티비티가 존재하는지 확인합니다.
     * @param context 현재 실행 중인 컨텍스트
     * @param targetPackage 확인할 컴포넌트
     */
    public static boolean isActivityAvailable(Context context, ComponentName targetPackage){

        // Returns true when the explicit component resolves to at least one activity. It returns
        // false for null arguments, for no match, or when the query throws.
        long startTime = System.currentTimeMillis();

        if(context == null || targetPackage == null){
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // An intent with only a component set is an explicit intent, so the query matches that
            // single activity rather than searching by action.
            Intent intent = new Intent();
            intent.setComponent(targetPackage);
            // queryIntentActivities returns an empty list when nothing matches. The null check
            // also covers a null result.
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if(duration > ((long) 1708940598344L)) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{

                    }, new byte[]{

                    }));
                }
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return false;
    }

    /**
     * 전달된 URI로 인텐트를 만들어 액티비티를 실행합니다.
     * @param context   현재 실행 중인 컨텍스트
     * @param url       오픈하고자 하는 URL
     * @return 실행 성공 시 true, 실패 시 false
     */
    public static boolean openUri(Context context, String url){

        // Returns false for a null url. Otherwise it returns true only when startActivity did not
        // throw; a null context is also caught here, as a NullPointerException, and gives false.
        long startTime = System.currentTimeMillis();

        if(url == null){

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return false;
        }
        boolean isOpen = false;
        // Uri.parse does not check the text; a malformed url turns into an intent that may have no
        // handler, and that shows up as a caught start failure.
        Uri uri = Uri.parse(url);
        if(uri != null) {
            Intent intent = new Intent(
                    StringDecoder.decode(new byte[]{

                    }, new byte[]{

                    }),
                    uri
            );
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                isOpen = true;
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return isOpen;
    }

    /**
     * 지정된 패키지의 버전 코드를 반환합니다.
     * @param context context
     * @param pkgName pkgName
     * @return 존재하지 않는 경우 0
     */
    public static int getVersionCode(Context context, String pkgName) {

        // Returns 0 when the lookup throws, which covers an unknown package and a null context. A
        // package whose version code really is 0 looks the same as a failure.
        long startTime = System.currentTimeMillis();

        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return versionCode;
    }

    /**
     * 파일에 대한 인텐트를 만들어 실행한다.
     * @param context 현재 컨텍스트
     * @param file 인텐트에 담을 파일
     * @return 실행 성공, 실패 여부 반환
     */
    public static boolean launchFile(Context context, File file) {

        // Builds the intent with createFileIntent and starts it from the application context. This
        // works because createFileIntent always sets NEW_TASK. When the file is missing, the
        // data-less intent is still started. context must be non-null.
        long startTime = System.currentTimeMillis();

        Intent intent = AppUtils4.createFileIntent(context, file);
        boolean started = AppUtils4.startActivitySafely(context.getApplicationContext(), intent);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return started;
    }

    /**
     * 지정된 패키지의 앱을 실행합니다.
     * @param context 현재 컨텍스트
     * @param appPackage 실행할 패키지명
     */
    public static boolean launchApp(Context context, String appPackage){

        // Returns true only when startActivity did not throw. For a package with no launch intent,
        // getLaunchIntentForPackage gives null, and the failed start with null is caught and
        // reported as false.
        long startTime = System.currentTimeMillis();

        boolean isOpen = false;

        try {

            Intent appIntent = context.getPackageManager().getLaunchIntentForPackage(appPackage);
            context.startActivity(appIntent);
            isOpen = true;
        } catch (Exception e){
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return isOpen;
    }

    /**
     * 패키지 명으로 만든 URI를 열고, 처리할 액티비티가 없으면 다른 URI로 다시 시도한다.
     * @param context 현재 실행 중인 컨텍스트
     * @param packageName 패키지 명
     */
    public static void openPackagePage(Context context, String packageName){

        // Same two-step pattern as openOwnPackagePage, but with a caller-given package name. A
        // null name is joined into the URI as the text "null" rather than rejected.
        long startTime = System.currentTimeMillis();

        Uri uri = Uri.parse(
                StringDecoder.decode(new byte[]{

                }, new byte[]{

                })
                        + packageName
        );

        Intent intent = new Intent(
                StringDecoder.decode(new byte[]{

                }, new byte[]{

                })
        );
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Resolving before starting means a missing handler leads to the second URI instead of an
        // exception.
        boolean hasResolveActivityApp1 = intent.resolveActivity(context.getPackageManager()) != null;

        if (hasResolveActivityApp1) {
            startActivitySafely(context, intent);
        } else {
            // Only the data is swapped for the second prefix; the action stays the same.
            intent.setData(
                    Uri.parse(
                            StringDecoder.decode(new byte[]{

                            }, new byte[]{

                            })
                                    + packageName
                    )
            );

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            boolean hasResolveActivityApp2 = intent.resolveActivity(context.getPackageManager()) != null;

            if (hasResolveActivityApp2) {
                startActivitySafely(context, intent);
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     * 지정된 컴포넌트명의 아이콘을 반환합니다.
     * @param context context
     * @param componentName 컴포넌트명
     * @return 존재하지 않는 경우 null
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {

        // Returns null for null arguments, an unknown component (NameNotFoundException is caught)
        // or an out-of-memory error. Otherwise it returns the activity's own icon through
        // PackageManager.getActivityIcon.
        long startTime = System.currentTimeMillis();

        if(context == null || componentName == null) {

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return null;
        }
        Drawable drawable = null;
        try {
            drawable = context.getPackageManager().getActivityIcon(componentName);

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return drawable;
        } catch (Exception e) {
            // Ordinary exceptions are printed and fall through to the final null return.
            e.printStackTrace();
        } catch (OutOfMemoryError oome) {

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return null;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return null;
    }

    /**
     * 애플리케이션의 아이콘 Drawable를 반환합니다.
     * @param context context
     * @param packageName 패키지의 이름
     * @return 패키지 이름으로 해당 패키지의 아이콘 Drawable를 반환합니다.
     */
    public static Drawable getPackageIcon(Context context, String packageName){

        // Returns the application-level icon, which can differ from a single activity's icon as
        // returned by getActivityIcon2. It returns null for null arguments, an unknown package or
        // an out-of-memory error.
        long startTime = System.currentTimeMillis();

        if (context == null || packageName == null) {

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return null;
        }
        Drawable icon = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // loadIcon runs inside the try, so an exception or out-of-memory error while loading
            // the drawable also ends in null.
            icon = applicationInfo.loadIcon(packageManager);

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError oome) {

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > ((long) 1708940598344L)) {
                System.out.println(duration + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return null;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > ((long) 1708940598344L)) {
            System.out.println(duration + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return null;
    }


}
