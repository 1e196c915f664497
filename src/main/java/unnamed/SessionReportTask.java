/*
 * Reports one session statistic as a Runnable. When run with a non-negative taskId, it packs
 * taskId and retryCount into a JSONObject, logs both through LogUtil and passes the object to
 * AppEventTracker's shared instance. Both values are fixed at construction, so the task reports
 * the same data each time it runs.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionReportTask implements Runnable {
    private final long taskId;
    private final int retryCount;

    public SessionReportTask(long taskId, int retryCount) {
        this.taskId = taskId;
        this.retryCount = retryCount;
    }

    private void reportStats() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // If a put throws JSONException, the exception is printed and the event is neither logged
        // nor tracked, because both calls follow the puts inside the same try.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), taskId);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), retryCount);
            LogUtil.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + taskId + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + retryCount);
            AppEventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598124L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // A negative taskId turns run into a no-op apart from the timing lines, while zero still
        // reports.
        if (taskId >= 0) {
            reportStats();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598124L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
