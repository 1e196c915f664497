/*
 * Drives two runtime-permission flows, one for the storage group and one for the phone-state
 * group, using PermissionUtils and reporting each outcome through callbacks on
 * MustCheckPermissionActivity. A request method does one of three things: it reports success at
 * once, hands the activity a Task so it can show a rationale, or asks the system with a request
 * code. The activity's permission-result callback must then be forwarded to
 * onRequestPermissionsResult, which uses that same code to sort the answer into granted, denied or
 * never-ask-again.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

public final class StoragePermissions {
    /**
     * Request codes tie each system request to its branch in onRequestPermissionsResult. The Task
     * classes repeat them as the literals 0 and 1, so changing these values means changing those
     * literals too.
     */
    private static final int REQUEST_CODE_STORAGE = 0;
    private static final int REQUEST_CODE_PHONE_STATE = 1;
    private static final String[] STORAGE_PERMISSIONS = {};
    private static final String[] PHONE_STATE_PERMISSIONS = {};

    private StoragePermissions() {
    }

    /**
     * A refusal counts as denied if a rationale should still be shown, and as never-ask-again
     * otherwise. Codes other than the two constants fall to default and do nothing.
     */
    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case (REQUEST_CODE_STORAGE):
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else {
                    if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                        activity.onStorageDenied();
                    } else {
                        activity.onStorageNeverAskAgain();
                    }
                }
                break;
            case (REQUEST_CODE_PHONE_STATE):
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_STATE_PERMISSIONS)) {
                        activity.onStorageNotPhoneStateDenied();
                    } else {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the field itself, not a copy, so a caller that writes into it changes the array
     * every later request uses.
     */
    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void requestStoragePermission(@NonNull MustCheckPermissionActivity activity) {
        String[] permissions = STORAGE_PERMISSIONS;
        // An existing grant short-circuits everything. The rationale path holds back the system
        // request until the activity calls execute or cancel on the Task.
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            activity.onStorageShowRationale(new StoragePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_STORAGE);
        }

    }

    public static void requestPhoneStatePermission(@NonNull MustCheckPermissionActivity activity) {
        String[] permissions = PHONE_STATE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            activity.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_PHONE_STATE);
        }
    }

    /**
     * Handed to the activity while a rationale is shown: execute asks the system for the storage
     * permissions, and cancel reports them denied.
     */
    public static final class StoragePermissionRequest implements Task {
        /**
         * Held weakly so a pending rationale does not keep the activity alive; once the activity
         * has been collected, execute and cancel do nothing.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void execute() {
            MustCheckPermissionActivity activity = this.activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, StoragePermissions.getStoragePermissions(), 0);
            }
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = this.activityRef.get();
            if (activity != null) {
                activity.onStorageDenied();
            }
        }
    }

    /**
     * Phone-state counterpart of StoragePermissionRequest, reporting through the not-phone-state
     * callbacks.
     */
    public static final class PhoneStatePermissionRequest implements Task {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void execute() {
            MustCheckPermissionActivity activity = this.activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, StoragePermissions.getPhoneStatePermissions(), 1);
            }
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = this.activityRef.get();
            if (activity != null) {
                activity.onStorageNotPhoneStateDenied();
            }
        }
    }
}
