/*
 * Reports events by building a small JSON object from an event name and either a boolean or a
 * number, then passing it to AppBootstrap.trackEvent under a decoded event key. reportCombined
 * writes a LogUtil line before calling reportFlag, and reportValueOnly forwards only the duration
 * to reportValue. Each method measures its own run time with System.currentTimeMillis and prints
 * the elapsed milliseconds only when they exceed a fixed long constant.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class BlackBoxEventReporter {
	
	/**
	 * 1.布尔值
	 */
	public static void reportFlag(String event, boolean result) {
    	final long startTime = System.currentTimeMillis();
		JSONObject prop = new JSONObject();
		// A JSONException from put is only printed, so trackEvent still runs with whatever keys
		// were set before the failure.
		try {
			prop.put(StringDecoder.decode(new byte[] {}, new byte[] {}), event);
			prop.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AppBootstrap.trackEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), prop);
    	final long endTime = System.currentTimeMillis();
    	long costTime = endTime - startTime;
    	// Elapsed time is the difference between two wall-clock readings taken around the work, so
    	// it depends on the system clock.
    	if(costTime > 1708940598208L) {
    		System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    	}
	}
	
	/**
	 * 2.具体值
	 */
	public static void reportValue(String event, long number) {
    	final long startTime = System.currentTimeMillis();
		JSONObject prop = new JSONObject();
		try {
			prop.put(StringDecoder.decode(new byte[] {}, new byte[] {}), event);
			// The number goes in as a long, so a duration such as 1500 is stored as the JSON
			// number 1500.
			prop.put(StringDecoder.decode(new byte[] {}, new byte[] {}), number);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AppBootstrap.trackEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), prop);
    	final long endTime = System.currentTimeMillis();
    	long costTime = endTime - startTime;
    	if(costTime > 1708940598208L) {
    		System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    	}
	}
	
	
	public static String getStatusText(int status) {
    	final long startTime = System.currentTimeMillis();
		// Status 1 selects the first decoded text, and every other value, including 0 and
		// negatives, selects the second.
		String statusText = ( status == 1 )? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {});
    	final long endTime = System.currentTimeMillis();
    	long costTime = endTime - startTime;
    	if(costTime > 1708940598208L) {
    		System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    	}
		return statusText;
	}
	
	/**
	 * 3.只上报数值
	 */
	public static void reportValueOnly(boolean result, long duration, int retryCount) {
    	final long startTime = System.currentTimeMillis();
		// Passes duration as the number, which reportValue wraps in JSON and sends through
		// trackEvent.
		reportValue(StringDecoder.decode(new byte[] {}, new byte[] {}), duration);
    	final long endTime = System.currentTimeMillis();
    	long costTime = endTime - startTime;
    	if(costTime > 1708940598208L) {
    		System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    	}
	}
	
	/**
	 * 记录日志并上报结果
	 */
	public static void reportCombined(boolean result, int status, long duration) {
    	final long startTime = System.currentTimeMillis();
		//1，记录日志
		LogUtil.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + result + StringDecoder.decode(new byte[] {}, new byte[] {}) + status + StringDecoder.decode(new byte[] {}, new byte[] {}) + duration);
		//2，上报结果
		reportFlag(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
    	final long endTime = System.currentTimeMillis();
    	long costTime = endTime - startTime;
    	if(costTime > 1708940598208L) {
    		System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    	}
	}
	
}
