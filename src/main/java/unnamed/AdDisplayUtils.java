package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Utility class for common ad display operations. */
public class AdDisplayUtils {

  private static final long secondsPerMinute = 60;
  private static final long secondsPerHour = 60 * secondsPerMinute;
  private static final long secondsPerDay = 24 * secondsPerHour;
  private static final long secondsPerMonth = 30 * secondsPerDay;
  private static final long secondsPerYear = 365 * secondsPerDay;

  /**
   * Checks if a native ad is a valid app ad.
   *
   * @param ad the native ad to check
   * @return true if the ad is a valid app ad, false otherwise
   */
  public static boolean isValidAppAd(NativeResponse ad) {
    return ad.getAdActionType() == 2
        && !TextUtils.isEmpty(ad.getAppVersion())
        && !TextUtils.isEmpty(ad.getPublisher())
        && !TextUtils.isEmpty(ad.getAppPermissionLink())
        && !TextUtils.isEmpty(ad.getAppPrivacyLink());
  }

  /**
   * Formats a time string into a human-readable format.
   *
   * @param update the time string to format
   * @return the formatted time string
   */
  public static String formatTimeAgo(String update) {
    String formatTime = update;
    try {
      SimpleDateFormat updateTime =
          new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}), Locale.US);
      Date date = updateTime.parse(update);
      if (date == null) {
        return formatTime;
      }

      long timestamp = date.getTime();
      long timeNow = System.currentTimeMillis();
      if (timeNow < timestamp) {
        return formatTime;
      }
      long seconds = (timeNow - timestamp) / 1000;
      if (seconds < secondsPerMinute) {
        formatTime = StringDecoder.decode(new byte[] {}, new byte[] {});
      } else if (seconds < secondsPerHour) {
        formatTime = (int) (seconds / secondsPerMinute) + StringDecoder.decode(new byte[] {}, new byte[] {});
      } else if (seconds < secondsPerDay) {
        formatTime = (int) (seconds / secondsPerHour) + StringDecoder.decode(new byte[] {}, new byte[] {});
      } else if (seconds < secondsPerMonth) {
        formatTime = (int) (seconds / secondsPerDay) + StringDecoder.decode(new byte[] {}, new byte[] {});
      } else if (seconds < secondsPerYear) {
        formatTime = (int) (seconds / secondsPerMonth) + StringDecoder.decode(new byte[] {}, new byte[] {});
      } else {
        formatTime = (int) (seconds / secondsPerYear) + StringDecoder.decode(new byte[] {}, new byte[] {});
      }
    } catch (Throwable ignore) {
    }
    return formatTime;
  }

  /**
   * 格式化数量
   *
   * @param num 数量
   * @return 格式化后的数量
   */
  public static String formatCount(int num) {
    StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[] {}, new byte[] {}));
    if (num < 0) {
      sb.append(0);
      return sb.toString();
    }
    if (num < 10000) {
      sb.append(num);
      return sb.toString();
    }
    int wan = num / 10000;
    sb.append(wan);
    num = num % 10000;
    if (num > 0) {
      sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
      sb.append(num / 1000);
    }
    sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return sb.toString();
  }
}
