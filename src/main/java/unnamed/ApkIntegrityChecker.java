/*
 * Checks a downloaded APK file against its update entry: by MD5 hash when the callback supplies
 * one, by version code otherwise. file and callback come from FileTask. process turns any failure
 * into false. cleanup deletes the file and rethrows the failure.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkIntegrityChecker extends FileTask {
    private void verifyMd5() throws Exception {
        // computeMd5 returns an empty string when reading fails. That never equals the non-empty
        // expected hash, so an unreadable file is reported as a mismatch.
        String md5 = computeMd5(file);

        if (!callback.getMd5().equalsIgnoreCase(md5)) {
            throw new RuntimeException(String.format("The md5 not matched between apk and update entity. apk is %s but update is %s", md5, callback.getMd5()));
        }
    }

    private String toHexString(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        // Each byte is masked to 0–255 and padded to two hex digits: 0x0A becomes "0a", then "0A"
        // after upper-casing. A 16-byte MD5 always gives 32 characters.
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            if (v < 16) {
                stringBuffer.append("0");
            }
            stringBuffer.append(Integer.toHexString(v));
        }
        // Upper-casing does not affect the check, because verifyMd5 compares with
        // equalsIgnoreCase.
        return stringBuffer.toString().toUpperCase();
    }

    // Uses the md5 when the update entity has one, otherwise the version code.
    private void verifyApk() throws Exception {
        if (!TextUtils.isEmpty(callback.getMd5())) {
            verifyMd5();
        } else {
            verifyVersionCode();
        }
    }

    // Returns an empty string when hashing fails.
    private String computeMd5(File file) throws IOException {
        String md5 = "";
        InputStream inputStream = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            inputStream = new FileInputStream(file);
            // The file is read in 8 KB chunks, so a large APK is never held in memory at once.
            // Only the len bytes actually read are hashed.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            md5 = toHexString(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed even after a failure. An IOException thrown by close itself
            // still reaches the caller.
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return md5;
    }

      private void verifyVersionCode() {
        Context context = ActivityStackTracker.getInstance().getAppContext();
        PackageManager packageManager = context.getPackageManager();
        // getPackageArchiveInfo returns null when the archive cannot be parsed. info.versionCode
        // then throws NullPointerException, which process and cleanup handle like a mismatch.
        PackageInfo info = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), 1);
        if (info.versionCode != callback.getVersionCode()) {
            throw new IllegalStateException(String.format("The version code not matched between apk and update entity. apk is %s but update is %s", info.versionCode, callback.getVersionCode()));
        }
    }

      @Override
    public boolean process() {
        try {
            verifyApk();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

      // Deletes the file when verification fails.
      @Override
    public void cleanup() throws Exception {
        try {
            verifyApk();
        } catch (Exception e) {
            // The file is deleted first, and then the same exception is rethrown, so the caller
            // still sees why verification failed.
            file.delete();
            throw e;
        }
    }
}
