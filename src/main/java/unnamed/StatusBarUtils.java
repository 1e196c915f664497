/*
 * Adjusts an Activity's status bar color and light or dark appearance using members looked up once
 * by reflection in the static initializer. setStatusBarColor prefers a resolved Activity method
 * taking an int. Failing that, it derives a boolean from the color's luminance and passes it to
 * the light-mode path. That path prefers a resolved Activity method taking a boolean and otherwise
 * edits window flags: a View flag constant plus a reflected LayoutParams int field from API 23 on,
 * and named fields of the LayoutParams object below it. A failed lookup leaves its static member
 * null or zero, and the branches that depend on it are skipped.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils {
  /**
   * Null when its lookup fails, and setStatusBarColor then falls back to the luminance path.
   */
  private static Method setStatusBarColorMethod;
  private static Method setLightModeMethod;
  private static Field windowFlagsField;
  /**
   * Stays 0 if its lookup fails. Setting or clearing 0 leaves the visibility bits unchanged, so
   * setSystemUiLightFlag then never writes.
   */
  private static int lightStatusBarFlag;

  /**
   * Writes only when the value differs, then calls setAttributes so the window applies the edited
   * params. Does nothing when the field was not resolved.
   */
  private static void setWindowFlag(Window window, int value) {
    LayoutParams attributes = window.getAttributes();
    if (windowFlagsField != null) {
      try {
        int current = windowFlagsField.getInt(attributes);
        if (current != value) {
          windowFlagsField.set(attributes, value);
          window.setAttributes(attributes);
        }
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    }

  }

  public static boolean isLuminanceBelow(int color, int threshold) {
    int luminance = calculateLuminance(color);
    return luminance < threshold;
  }

  private static void setSystemUiLightFlag(View view, boolean enable) {
    int visibility = view.getSystemUiVisibility();
    int updated;
    if (enable) {
      updated = visibility | lightStatusBarFlag;
    } else {
      updated = visibility & ~lightStatusBarFlag;
    }

    if (updated != visibility) {
      view.setSystemUiVisibility(updated);
    }

  }

  /**
   * Returns true only when it actually changed the target field; unchanged bits and every caught
   * failure give false. Example: flag 0x4 with current 0x1 gives 0x5 when enabling, and disabling
   * then restores 0x1. getDeclaredField looks only at the runtime class of params, not at its
   * superclasses.
   */
  private static boolean setReflectiveFlag(LayoutParams params, String flagName, boolean enable) {
    try {
      Field flagField = params.getClass().getDeclaredField(flagName);
      flagField.setAccessible(true);
      int flag = flagField.getInt(params);
      Field targetField = params.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
      targetField.setAccessible(true);
      int current = targetField.getInt(params);
      int updated;
      if (enable) {
        updated = flag | current;
      } else {
        updated = ~flag & current;
      }

      if (current != updated) {
        targetField.setInt(params, updated);
        return true;
      }

      return false;
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (Throwable e) {
      e.printStackTrace();
    }

    return false;
  }

  public static void setLightStatusBar(Activity activity, boolean light) {
    invokeLightStatusBar(activity, light, true);
  }

  /**
   * A resolved method always wins, and its invocation failures are printed without falling back.
   * The flag path runs only when no method was resolved and fallbackToFlags is true.
   */
  private static void invokeLightStatusBar(Activity activity, boolean light, boolean fallbackToFlags) {
    if (setLightModeMethod != null) {
      try {
        setLightModeMethod.invoke(activity, light);
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    } else if (fallbackToFlags) {
      applyLightStatusBarFlags(activity.getWindow(), light);
    }

  }

  public static void applyLightStatusBarFlags(Window window, boolean light) {
    if (Build.VERSION.SDK_INT < 23) {
      LayoutParams attributes = window.getAttributes();
      String flagName = StringDecoder.decode(new byte[]{}, new byte[]{});
      setReflectiveFlag(attributes, flagName, light);
    } else {
      View decorView = window.getDecorView();
      if (decorView != null) {
        setSystemUiLightFlag(decorView, light);
        // Resets the reflected attribute field to 0 after the View flag has been updated.
        setWindowFlag(window, 0);
      }
    }

  }

  public static void setStatusBarFlags(Window window, int value) {
    try {
      setWindowFlag(window, value);
      // From API 23 on, the light flag is always set, whatever value was passed.
      if (Build.VERSION.SDK_INT > 22) {
        setSystemUiLightFlag(window.getDecorView(), true);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public static void setStatusBarColor(Activity activity, int color) {
    if (setStatusBarColorMethod != null) {
      try {
        setStatusBarColorMethod.invoke(activity, color);
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    } else {
      // Example: pure blue (0x0000FF) has luminance 29, under 50, so the result is true; pure red
      // has 75, so it is false.
      boolean dark = isLuminanceBelow(color, 50);
      if (windowFlagsField != null) {
        // The flag fallback runs here only when the luminance test was true, and the color itself
        // is then written into the reflected attribute field.
        invokeLightStatusBar(activity, dark, dark);
        setStatusBarFlags(activity.getWindow(), color);
      } else {
        setLightStatusBar(activity, dark);
      }
    }

  }

  static {
    try {
      setStatusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }

    try {
      setLightModeMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TYPE);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }

    try {
      windowFlagsField = LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    }

    try {
      lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }

  }

  // Weighted sum of the red, green and blue channels, scaled down by 128.
  public static int calculateLuminance(int color) {
    // The weights 38, 75 and 15 sum to 128, so the result stays within 0 to 255: white gives 255
    // and black gives 0. The masks drop the alpha byte, and the shift applies after the additions.
    return ((16711680 & color) >> 16) * 38 + ((('\uff00' & color) >> 8) * 75 + (color & 255) * 15) >> 7;
  }

}
