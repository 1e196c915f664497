/*
 * Builds a non-cancelable install prompt from the UpdateInfo held in the inherited listener field.
 * Whether the update is forced decides which buttons appear and how the positive button closes the
 * dialog. In the forced case the positive button clears the platform dialog's showing flag by
 * reflection. Otherwise it dismisses through DialogUtils. Every button click is also passed to
 * SensorsDataAutoTrackHelper.trackDialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

/**
 * 安装确认对话框
 * 当安装包下载完成后提示用户确认安装
 */
public class InstallConfirmDialog extends InstallCreator {

    /**
     * 清除弹窗的显示标记
     *
     * @param dialog   目标弹窗
     * @param dialogInterface 接口引用
     */
    public static void dismissDialog(InstallConfirmDialog dialog, DialogInterface dialogInterface) {
        // Static bridge so the anonymous click listener can reach the private flag-clearing
        // method.
        dialog.clearShowingFlag(dialogInterface);
    }

    /**
     * 获取内部配置信息
     *
     * @param dialog 目标弹窗
     * @return 更新信息对象
     */
    public static UpdateInfo getConfig(InstallConfirmDialog dialog) {
        // Returns the inherited listener field, which is typed as UpdateInfo and holds the
        // update's version, content and forced/ignore settings.
        return dialog.listener;
    }

    /**
     * 清除弹窗的显示状态标记
     *
     * @param dialogInterface 弹窗接口
     */
    private void clearShowingFlag(DialogInterface dialogInterface) {
        // The field is looked up on the direct superclass of the runtime class. Any failure, such
        // as a superclass without mShowing, is swallowed, and the flag is left unchanged.
        try {
            // 通过反射获取 Dialog 的 mShowing 字段
            Field field = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialogInterface, Boolean.FALSE);
        } catch (Exception e) {
        }
    }

    /**
     * Each call builds a new AlertDialog; the optional buttons are added only when the flags below
     * allow them.
     */
    @Override
    public Dialog createDialog(Activity activity) {
        String message = String.format("", listener.getVersionName(), listener.getUpdateContent());

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("安装包已就绪，是否安装？")
                .setMessage(message)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // A forced update does not go through DialogUtils; it only clears the
                        // showing flag.
                        if (getConfig(InstallConfirmDialog.this).isForced()) {
                            dismissDialog(InstallConfirmDialog.this, dialog);
                        } else {
                            DialogUtils.dismissDialog((Dialog) dialog);
                        }
                        // reportShow runs after either branch, so the positive click is reported
                        // whether or not the update is forced.
                        reportShow();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });

        // 强制更新时不显示中间按钮
        if (!listener.isForced() && listener.isIgnore()) {
            // The neutral button needs both conditions: the update is not forced and ignoring is
            // allowed.
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    onAdShown();
                    DialogUtils.dismissDialog((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }

        // 强制更新时不显示拒绝按钮
        if (!listener.isForced()) {
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    // onAdClicked runs before the dialog is dismissed.
                    onAdClicked();
                    DialogUtils.dismissDialog((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }

        AlertDialog dialog = builder.create();
        // With no back-key or outside-touch cancel, only a button closes the dialog. When the
        // update is forced, the positive button is the only one.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}
