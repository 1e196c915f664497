/*
 * getOrInsertDownload looks up a Downloads row by display name and folder and returns its content
 * URI. It inserts a new row with the given name, title, folder and MIME type only when no row
 * matches.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * The log files the SDK keeps under Download/ (Android 10+): finds one by name and folder in the
 * media store, or adds it.
 */
public final class MediaStoreHelper {

    private MediaStoreHelper() {
    }

    @RequiresApi(29)
    public static Uri getOrInsertDownload(String displayName, String title, String relativePath, String mimeType) {
        ContentResolver resolver = AppUtils3.getApplication().getContentResolver();
        Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.MediaColumns.DISPLAY_NAME + "=? AND " + MediaStore.MediaColumns.RELATIVE_PATH + "=?";
        // The same normalized folder is used in the query and in the insert. A row added here is
        // then found by the next lookup: "Download/logs" becomes "Download/logs/".
        String folder = relativePath.endsWith("/") ? relativePath : relativePath + "/";
        try (Cursor cursor = resolver.query(collection, new String[]{MediaStore.MediaColumns._ID}, selection,
                new String[]{displayName, folder}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is used. Its _ID is appended to the collection URI,
                // so row id 42 yields that URI with "/42" added.
                return Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0)));
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // ContentResolver.insert can return null when the row is not created, and that null is
        // passed to the caller.
        return resolver.insert(collection, values);
    }
}
