/*
 * Runs a full-screen permission step that asks for storage access, and on older Android versions
 * also phone-state access, then reports the outcome to a caller. A caller passes a callback to
 * requestPermission, which stores it in a static field and starts this activity. onCreate either
 * rejects at once, if a denial was saved in the last day, or shows the statement layout and hands
 * the request to the generated dispatcher. The dispatcher routes the system result to one of the
 * annotated handlers. Every path ends in finish, which reports a launch stage, and then calls the
 * stored callback.
 */
package com.syvetor.answer.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.answer.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AppPrefs;
import unnamed.AppUtils3;
import unnamed.PrefsStore;
import unnamed.ScreenOrientationFixer;
import unnamed.StringDecoder;
import permissions.dispatcher.PermissionRequest;
import unnamed.LaunchStageReporter;

/**
 * Makes PermissionsDispatcher generate AnswerCheckPermissionActivityPermissionsDispatcher, whose
 * WithPermissionCheck methods and result forwarding tie the annotated methods below to the system
 * request.
 */
@RuntimePermissions
public class AnswerCheckPermissionActivity extends AppCompatActivity {

    /**
     * Static so requestPermission can set it before the activity exists; a second call replaces
     * the earlier callback.
     */
    public static AnswerPermissionCallback mAnswerPermissionCallback;

    /**
     * Each run of the activity calls at most one of these, after finish has been called.
     */
    public interface AnswerPermissionCallback {
        void onRejected();

        void onAllowed();
    }

    // A denial is remembered for one day.
    private static boolean hasDenied() {
        // With no stored value the default of 0 makes the elapsed time huge, so the result is
        // false.
        long last = PrefsStore.getUserPrefs(AppUtils3.getApplication())
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0l);
        // The window is 24 × 3600 × 1000 = 86,400,000 ms; a denial saved 23 hours ago gives
        // 82,800,000, which is below it, so this returns true.
        return System.currentTimeMillis() - last < 24 * 3600 * 1000l;
    }

    /**
     * Only the two Denied handlers call this; the NeverAskAgain handlers do not, so they never
     * start the one-day block.
     */
    private static void saveDenied() {
        PrefsStore pref = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        pref.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        pref.apply();
    }

    public static boolean hasPhoneStatePermission() {
        // The returned value is the grant check alone; onStorageDenied and onStorageNeverAskAgain
        // report it.
        boolean phoneState = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = prefix
                + phoneState;
        return phoneState;
    }

    public static boolean hasStoragePermission() {
        // Checks both storage permissions in one call, so a partial grant counts as missing.
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static boolean isNotNeedImeiPermission() {
        // This is false only below Android 10 (API 29) when AppPrefs holds its default value. For
        // example, API 28 with the default gives false, so phone state is also requested. On API
        // 29 and above it is always true.
        boolean ret = !(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && AppPrefs.getInstance().isDefaultValue());
        if (ret) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return ret;
    }

    public static boolean hasPermission(Context context) {
        // The permission set checked here matches the set onCreate requests, chosen by the same
        // test.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean needRequestPermission(Context context) {
        // This is true only when the permissions are missing and no denial was saved in the last
        // day; a denial saved two hours earlier makes it false.
        return !hasPermission(context) && !hasDenied();
    }

    /**
     * Starts the activity from the application context, with the callback already in place for
     * whichever handler fires.
     */
    public static void requestPermission(AnswerPermissionCallback callback) {
        mAnswerPermissionCallback = callback;
        ActivityUtils.startActivity(new Intent(AppUtils3.getApplication(), AnswerCheckPermissionActivity.class));
    }

    @Override
    public void finish() {
        // This runs on every exit, including the immediate reject in onCreate.
        LaunchStageReporter.reportStage3(true);
        super.finish();
        // Called after super.finish to drop the closing animation.
        overridePendingTransition(0, 0);
    }


    /**
     * Finishes first, so the callback runs while the activity is already closing; a null callback
     * just closes it.
     */
    public void allowAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onAllowed();
        }
    }


    public void rejectAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onRejected();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate.
        ScreenOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // A denial within the last day skips both the layout and the system prompt.
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.permission_statement);

            TextView title = findViewById(R.id.title);
            if (null != title) {
                // Only the title is null-checked; the two permission rows are assumed to exist in
                // the layout.
                title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            TextView storagePermission = (TextView) findViewById(R.id.permission_storage);
            SpannableString span5 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Bolds characters 0 to 5, so the text must have at least five characters, or setSpan
            // throws.
            span5.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            storagePermission.setText(span5);
            TextView storagePermission2 = (TextView) findViewById(R.id.permission_phonestate);
            SpannableString span6 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The bold span here covers the first eight characters.
            span6.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            storagePermission2.setText(span6);

            // With phone state not needed, its row is hidden and only storage is requested. Stage
            // 2_2 is reported only on the three-permission path.
            if (isNotNeedImeiPermission()) {
                storagePermission2.setVisibility(View.GONE);
                AnswerCheckPermissionActivityPermissionsDispatcher.checkStorageNotPhoneStateNeedPermissionWithPermissionCheck(this);
                LaunchStageReporter.reportStage2_1();
            } else {
                AnswerCheckPermissionActivityPermissionsDispatcher.checkStorageNeedPermissionWithPermissionCheck(this);
                LaunchStageReporter.reportStage2_1();
                LaunchStageReporter.reportStage2_2();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the generated dispatcher choose the granted, denied or never-ask handler for this
        // request code.
        AnswerCheckPermissionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @NeedsPermission(value = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        // Reached only when both storage permissions are granted.
        LaunchStageReporter.reportFlaggedStage2_1(true);
        allowAndFinish();
    }

    @NeedsPermission(value = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        LaunchStageReporter.reportFlaggedStage2_1(true);
        LaunchStageReporter.reportFlaggedStage2_2(true);
        allowAndFinish();
    }

    @OnShowRationale(value = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        // Continues straight to the system prompt, with no extra rationale beyond the layout
        // already shown.
        request.proceed();
    }

    @OnPermissionDenied(value = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        // Saving the denial makes hasDenied true for the next day, which blocks re-prompting.
        saveDenied();
        LaunchStageReporter.reportFlaggedStage2_1(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain(value = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        // Unlike the denied case, no timestamp is saved, so a later launch shows the screen again.
        LaunchStageReporter.reportFlaggedStage2_1(false);
        rejectAndFinish();
    }

    @OnShowRationale(value = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied(value = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        saveDenied();
        // A denial may still leave some permissions granted, so each group's actual state is
        // reported rather than false.
        LaunchStageReporter.reportFlaggedStage2_1(hasStoragePermission());
        LaunchStageReporter.reportFlaggedStage2_2(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain(value = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        // The same per-group state is reported here, but without saving a denial.
        LaunchStageReporter.reportFlaggedStage2_1(hasStoragePermission());
        LaunchStageReporter.reportFlaggedStage2_2(hasPhoneStatePermission());
        rejectAndFinish();
    }
}
