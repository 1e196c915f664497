/*
 * Declares two parallel sets of callbacks for the storage permission flow, which a concrete screen
 * must implement. Each set has a check, a rationale that receives the pending Task, a denial and a
 * never-ask-again case. The system's permission result is handed to StoragePermissions so it can
 * call the matching one back.
 */
package com.syvetor.basis.permission;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.StoragePermissions;
import unnamed.Task;

/**
 * An activity that needs the storage and phone-state permissions: StoragePermissions asks for
 * them and calls back here with the outcome.
 */
public abstract class MustCheckPermissionActivity extends AppCompatActivity {

    public abstract void checkStorageNeedPermission();

    public abstract void onStorageShowRationale(Task request);

    public abstract void onStorageDenied();

    public abstract void onStorageNeverAskAgain();

    public abstract void checkStorageNotPhoneStateNeedPermission();

    public abstract void onStorageNotPhoneStateShowRationale(Task request);

    public abstract void onStorageNotPhoneStateDenied();

    public abstract void onStorageNotPhoneStateNeverAskAgain();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results are passed on; the permission names array is
        // not.
        StoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
