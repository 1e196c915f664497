/*
 * Shows a download's progress in a modal horizontal ProgressDialog and, on failure, asks the user
 * whether to download again. createAd shows the dialog and returns the UpdateDownloadCallback that
 * drives it. onFailed dismisses the dialog and opens the prompt on the top activity. The prompt's
 * buttons either retry through show2 or, depending on the update info's forced flag, exit the app
 * or only close the prompt. The static helpers wrap the instance members that the anonymous
 * listeners call.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class RedownloadDialog extends DownloadCreator {

    private void showRedownloadPrompt() {
        new AlertDialog.Builder(ActivityStackTracker.getInstance().getTopActivity())
                .setCancelable(!getTaskInfo(this).isForced()).setTitle("").setMessage("是否重新下载？")
                .setNeutralButton(getTaskInfo(this).isForced() ? "" : "", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public final void onClick(DialogInterface dialog, int which) {
                        // When the update is forced, the neutral button exits the app; otherwise
                        // it only closes the prompt.
                        if (getTaskInfo(RedownloadDialog.this).isForced()) {
                            ActivityStackTracker.getInstance().exitApp();
                        } else {
                            dialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public final void onClick(DialogInterface dialog, int which) {
                        retryDownload(RedownloadDialog.this);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).show();
    }

    public static void retryDownload(RedownloadDialog taskManager) {
        taskManager.show2();
    }

    public static UpdateInfo getTaskInfo(RedownloadDialog taskManager) {
        return taskManager.adConfig;
    }

    public static void showPromptFor(RedownloadDialog taskManager) {
        taskManager.showRedownloadPrompt();
    }

    @Override
    public UpdateDownloadCallback createAd(UpdateInfo updateInfo, Activity activity) {
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setProgressStyle(1);
        pd.setMax(100);
        pd.setProgress(0);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        DialogUtils.showDialog(pd);

        return new UpdateDownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Percent of totalSize; for example, 512 of 2048 gives 25. A zero total gives
                // float infinity, or NaN when both sizes are 0, which the int cast turns into
                // Integer.MAX_VALUE or 0.
                pd.setProgress((int) (1.0F * (float) currentSize / (float) totalSize * 100f));
            }

            @Override
            public void onComplete(File file) {
                DialogUtils.dismissDialog(pd);
            }

            @Override
            public void onFailed(Throwable e) {
                DialogUtils.dismissDialog(pd);
                showPromptFor(RedownloadDialog.this);
            }
        };
    }
}
