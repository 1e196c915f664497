package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Puts a file into an intent as its data: a content URI from the app's FileProvider
 * (authority: package name + ".fileprovider") on Android 7+, else a file URI.
 */
public class FileUriHelper {

    public static void attachFileUri(Context context, Intent intent, String type, File file, boolean writable) {
        Uri uri;
        // From Android 7, a file URI handed to another app throws FileUriExposedException. So a
        // content URI with a read grant is used, and a write grant is added only when writable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writable) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
    }
}
