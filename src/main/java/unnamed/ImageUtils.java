/*
 * Android image helpers that decode files with downsampling and EXIF rotation, resize, crop and
 * round bitmaps, combine drawables, draw a bitmap into a canvas rectangle under several fit modes,
 * resolve a content or document Uri to a file path, and encode PNG bytes. All methods are static
 * and keep no shared state; they either return a new result or draw into the caller's Canvas, and
 * canvas save/restore pairs return the caller's canvas to its prior state. decodeRotatedFile
 * chains getExifRotation, decodeSampledBitmap and rotateBitmap. drawWithMode dispatches on the
 * MODE_ constants to drawTiled, drawStretched or drawCenterInside. getLegacyFilePath and
 * getFilePath route through the authority predicates and queryDataColumn, and most failures come
 * back as a null result rather than an exception.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * Tag for the Log.i messages that resizeBitmap writes on null input and on scaling failure.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * When the bitmap fits inside the region, repeat it at its original size
     * to fill the region. Otherwise, stretch the image to fill the region.
     */
    public static final int MODE_TILE = 0;

    /**
     * Stretch the image to fill the asset
     */
    public static final int MODE_STRETCH = 1;

    /**
     * Preserve the aspect ratio while fitting the image inside the asset.
     */
    public static final int MODE_FIT = 2;

    /**
     * Resizes a bitmap to the given pixel dimensions. The aspect ratio is not preserved.
     *
     * @param bitmap        original bitmap
     * @param widthPercent  The final image width in pixels
     * @param heightPercent The final image height in pixels
     * @return the bitmap itself if it already has the requested size, a re-sized
     * version, or null if the bitmap is null or scaling failed.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int widthPercent, int heightPercent) {

        long enterTime = System.currentTimeMillis();
        Bitmap scaledBitmap = null;
        if (bitmap == null) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long dwellTime = System.currentTimeMillis() - enterTime;
            if (dwellTime > 1708940598118L)
                System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // Returns the same instance, not a copy, when the size already matches, so a caller that
        // recycles the source after resizing must first check whether the result is the same
        // object.
        if (widthPercent == bitmap.getWidth() && heightPercent == bitmap.getHeight()) {
            long dwellTime = System.currentTimeMillis() - enterTime;
            if (dwellTime > 1708940598118L)
                System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bitmap;
        }

        // Create the bitmap at the specified pixel dimensions
        try {
            // Filtering is on, so downscaling blends neighbouring pixels instead of picking the
            // nearest one; for example, 400x300 to 100x100 squeezes the width by 4 and the height
            // by 3.
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, widthPercent, heightPercent, true);
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is caught along with other failures, so a request too large for the
            // heap yields a log line and a null result instead of crashing the caller.
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return scaledBitmap;
    }

    /**
     * Scales both sides by the same ratio through resizeBitmap, truncating each product toward
     * zero: a 101x75 bitmap at ratio 0.5 becomes 50x37. The bitmap must be non-null because its
     * width is read before resizeBitmap's own null check, and a ratio of exactly 1 returns the
     * same instance.
     */
    public static Bitmap scaleBitmapByRatio(Bitmap bitmap, float ratio) {
        long enterTime = System.currentTimeMillis();
        bitmap = resizeBitmap(bitmap, (int) (bitmap.getWidth() * ratio), (int) (bitmap.getHeight() * ratio));
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bitmap;
    }

    /**
     * Replaces the matrix contents with a mapping of a bitmapWidth x bitmapHeight bitmap onto the
     * box from (newMinX, newMinY) to (newMaxX, newMaxY). Because preScale runs before the
     * translation, points are scaled in bitmap space and then moved to the box corner. Both
     * factors carry an extra 1.01, so the image runs 1% past the far edges: a 100-wide bitmap
     * mapped into 0..200 gets scale 2.02 and reaches x = 202.
     */
    public static void setScaleMatrix(
            Matrix matrix, int bitmapWidth, int bitmapHeight,
            int newMinX, int newMinY, int newMaxX, int newMaxY) {
        long enterTime = System.currentTimeMillis();
        matrix.setTranslate(newMinX, newMinY);
        matrix.preScale(
            (float) ((newMaxX - newMinX) * 1.01 / bitmapWidth),
            (float) ((newMaxY - newMinY) * 1.01 / bitmapHeight));
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a new ARGB_8888 bitmap of the input's size with its corners rounded to cornerRadius
     * and made transparent; the input is left untouched, and null input yields null.
     */
    public static Bitmap toRoundedCorners(Bitmap input, float cornerRadius) {
        long enterTime = System.currentTimeMillis();
        if (input == null) {
            long dwellTime = System.currentTimeMillis() - enterTime;
            if (dwellTime > 1708940598118L)
                System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, input.getWidth(), input.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The round rect acts as a mask, and only its opacity matters: SRC_IN below keeps bitmap
        // pixels only where this mask has alpha, so the corners outside the curve stay
        // transparent.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // Order matters here: drawing the bitmap before the mask, or without this xfermode, would
        // paint the full rectangle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(input, rect, rect, paint);
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return output;
    }

    /**
     * Get bitmap from file, rotated according to its EXIF orientation.
     *
     * @param filestr       path of the image file
     * @param widthPercent  minimum wanted width in pixels
     * @param heightPercent minimum wanted height in pixels
     * @return Bitmap, or null on failure
     */
    public static Bitmap decodeRotatedFile(String filestr, int widthPercent, int heightPercent) {
        long enterTime = System.currentTimeMillis();
        try {
            // The orientation is read before decoding. Any exception in the three steps is caught
            // below and becomes a null result, including the one raised when a null bitmap reaches
            // rotateBitmap.
            int rotationAngle = ImageUtils.getExifRotation(filestr);
            Bitmap bitmap = decodeSampledBitmap(filestr, widthPercent, heightPercent);
            // Only a nonzero angle costs an extra rotated copy; getExifRotation returns 0 for any
            // orientation it does not map.
            if (rotationAngle != 0) {
                bitmap = rotateBitmap(rotationAngle, bitmap);
            }
            long dwellTime = System.currentTimeMillis() - enterTime;
            if (dwellTime > 1708940598118L)
                System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Rotates about the origin and lets createBitmap fit the output to the rotated bounds, so 90
     * or 270 degrees swaps the sides (a 400x300 source becomes 300x400) and other angles grow to
     * the bounding box. srcBitmap must be non-null and is not recycled here.
     */
    public static Bitmap rotateBitmap(int rotation, Bitmap srcBitmap) {
        long enterTime = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap rotateBMP = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rotateBMP;
    }

    /**
     * Get rotation of an image from its EXIF data.
     *
     * @param realPathFromURI path of the image file
     * @return rotation in degrees
     */
    public static int getExifRotation(String realPathFromURI) {
        long enterTime = System.currentTimeMillis();
        int rotate = 0;
        try {
            // A missing or unreadable file raises IOException, which is caught, so the method
            // reports 0 degrees instead of failing.
            ExifInterface exif = new ExifInterface(realPathFromURI);
            // The attribute is read as an int with ORIENTATION_NORMAL as the default, so an image
            // without the tag also maps to 0.
            int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);

            // Only the four plain rotations are mapped. Mirrored orientations and any other value
            // fall through with rotate still 0, so no mirroring is ever applied.
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    rotate = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The angle is logged through LogUtil on every call, whether or not reading the file
        // succeeded.
        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotate);
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rotate;
    }

    /**
     * Decode and sample down an image file.
     *
     * @param filestr   path of the image file
     * @param reqWidth  minimum wanted width in pixels
     * @param reqHeight minimum wanted height in pixels
     * @return Bitmap, or null if the file was not found
     */
    public static Bitmap decodeSampledBitmap(String filestr, int reqWidth, int reqHeight) {
        long enterTime = System.currentTimeMillis();
        Bitmap bitmap;
        try {
            File f = new File(filestr);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only fills outWidth and outHeight and allocates no pixels, so the
            // sample size can be chosen before paying for the full decode.
            options.inJustDecodeBounds = true;
            FileInputStream fs = new FileInputStream(f);
            BitmapFactory.decodeStream(fs, null, options);
            fs.close();

            int inSampleSize = 1;
            // Doubles the power-of-two sample size while one more halving would still leave both
            // sides at or above the request. Example: a 4000x3000 file with a 1000x700 request
            // goes to 2 (2000 and 1500 after halving), then to 4 (1000 and 750 still meet it),
            // then stops because 500 is below 1000, giving a 1000x750 bitmap. If the bounds pass
            // could not read the image, outWidth is -1 and, for a positive request, the size stays
            // 1.
            while ((options.outWidth / inSampleSize) / 2 >= reqWidth && (options.outHeight / inSampleSize) / 2 >= reqHeight) {
                inSampleSize *= 2;
            }
            // Fresh Options turn inJustDecodeBounds off for the real decode. The file is reopened
            // because the first stream has already been read and closed.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            fs = new FileInputStream(f);
            // decodeStream returns null for data it cannot decode, and that null is returned as
            // is; only an IOException, such as a missing file, takes the catch path.
            bitmap = BitmapFactory.decodeStream(fs, null, options);
            fs.close();
        } catch (IOException e) {
            e.printStackTrace();
            long dwellTime = System.currentTimeMillis() - enterTime;
            if (dwellTime > 1708940598118L)
                System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bitmap;
    }

    /**
     * Convenience method to query some field of a URI.
     *
     * @param context   The context.
     * @param uri       The URI to query.
     * @param selection (Optional) Optional WHERE clause to add.
     * @param selectionArgs (Optional) The arguments to selection, if any ?s are
     *            present
     * @return String
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        long enterTime = System.currentTimeMillis();
        String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] projection = {};

        Cursor cursor = null;
        try {
            // Runs the query with the given selection and no sort order, then reads only the first
            // row's value in the column named by column.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // A null cursor or an empty result skips straight to the final return null.
            if (cursor != null && cursor.moveToFirst()) {
                // Query was valid.
                int index = cursor.getColumnIndexOrThrow(column);
                String str = cursor.getString(index);
                return str;
            }
        } finally {
            // Closing in finally releases the cursor on the early return as well as when
            // getColumnIndexOrThrow throws IllegalArgumentException for a column the result lacks;
            // that exception still reaches the caller.
            if (cursor != null)
                cursor.close();
            long dwellTime = System.currentTimeMillis() - enterTime;
            if (dwellTime > 1708940598118L)
                System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * On API 19 and above this just delegates to getFilePath; the query below runs only on older
     * releases.
     */
    public static String getLegacyFilePath(Context context, Uri uri) {
        long enterTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String filePath = getFilePath(context, uri);
            long dwellTime = System.currentTimeMillis() - enterTime;
            if (dwellTime > 1708940598118L)
                System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return filePath;
        }

        String res = null;

        if (uri != null) {
            String uriStr = uri.toString();
            // The Uri text after its first ten characters is compared with a fixed prefix, and a
            // match returns null without querying.
            if (uriStr.substring(10, uriStr.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long dwellTime = System.currentTimeMillis() - enterTime;
                if (dwellTime > 1708940598118L)
                    System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
        }

        String[] proj = {};
        // Queries the Uri as given with no selection; a null cursor leaves res null.
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            res = cursor.getString(column_index);
            cursor.close();

        }
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Get a file path for a URI.
     *
     * @param context The context.
     * @param uri     The URI to query.
     * @return path
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getFilePath(Context context, Uri uri) {
        long enterTime = System.currentTimeMillis();
        // Document Uris are resolved by authority first and all other Uris by scheme. A Uri that
        // matches no branch, or a document branch that finds no match, ends at the final return
        // null.
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // External storage document
            if (isExternalStorageDocument(uri)) {
                // The document id is split on a separator into a type and a remainder. Only a type
                // equal, ignoring case, to the fixed value becomes a path under the external
                // storage directory; other types fall out of the branch and return null.
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    String path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long dwellTime = System.currentTimeMillis() - enterTime;
                    if (dwellTime > 1708940598118L)
                        System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return path;
                }
            }
            // Document whose id is a numeric row id
            else if (isNumericIdDocument(uri)) {
                // The document id is parsed with Long.valueOf and appended to a fixed base Uri, so
                // a non-numeric id throws NumberFormatException out of this method.
                String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                String path = queryDataColumn(context, contentUri, null, null);
                long dwellTime = System.currentTimeMillis() - enterTime;
                if (dwellTime > 1708940598118L)
                    System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return path;
            }
            // Media document
            else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                String type = split[0];

                // The type prefix selects the images, video or audio external content table. An
                // unrecognised type leaves contentUri null, and that value is passed on to
                // queryDataColumn.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The part after the separator is bound as the only argument of the fixed
                // selection within the chosen table.
                final String[] selectionArgs = new String[]{split[1]};
                String path = queryDataColumn(context, contentUri, selection, selectionArgs);
                long dwellTime = System.currentTimeMillis() - enterTime;
                if (dwellTime > 1708940598118L)
                    System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return path;
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // The last path segment holds the path
            if (isLastSegmentPathUri(uri)) {
                // For this authority the last path segment is returned directly as the path, with
                // no query.
                String path = uri.getLastPathSegment();
                long dwellTime = System.currentTimeMillis() - enterTime;
                if (dwellTime > 1708940598118L)
                    System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return path;
            }
            // Other Uris with this scheme are resolved by a column query on the Uri itself.
            String path = queryDataColumn(context, uri, null, null);
            long dwellTime = System.currentTimeMillis() - enterTime;
            if (dwellTime > 1708940598118L)
                System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return path;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For the second scheme the Uri's own path component is the file path.
            String path = uri.getPath();
            long dwellTime = System.currentTimeMillis() - enterTime;
            if (dwellTime > 1708940598118L)
                System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return path;
        }
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri is an external storage document.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long enterTime = System.currentTimeMillis();
        // Calling equals on the constant means a null authority gives false instead of throwing;
        // the same holds for the three predicates below.
        boolean ans = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ans;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri is a document whose id is a numeric row id.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        long enterTime = System.currentTimeMillis();
        // getFilePath tests this only after isExternalStorageDocument, so a Uri that passes both
        // checks takes the earlier branch.
        boolean ans = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ans;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri is a media document.
     */
    public static boolean isMediaDocument(Uri uri) {
        long enterTime = System.currentTimeMillis();
        // Used by getFilePath only for document Uris; a match sends the id part to one of the
        // MediaStore tables.
        boolean ans = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ans;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri carries its path in the last path segment.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        long enterTime = System.currentTimeMillis();
        // Checked only inside getFilePath's scheme branch, never for document Uris.
        boolean ans = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ans;
    }

    public static Drawable overlayBadge(Context context, Drawable background, Drawable overlay) {
        long enterTime = System.currentTimeMillis();
        // w is filled from the intrinsic height and h from the intrinsic width, so createBitmap(h,
        // w) still makes a bitmap of the background's own width and height. A drawable with no
        // intrinsic size (-1) makes createBitmap throw.
        int w = background.getIntrinsicHeight();
        int h = background.getIntrinsicWidth();
        Bitmap bmp = Bitmap.createBitmap(h, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        int overlayHeight = overlay.getIntrinsicHeight();
        int overlayWidth = overlay.getIntrinsicWidth();

        // Setting bounds changes the passed drawables for the caller too; the background fills the
        // whole bitmap.
        background.setBounds(0, 0, h, w);
        background.draw(canvas);

        canvas.save();
        // Moves the origin so the overlay's top-right corner sits inset from the bitmap's
        // top-right by DensityUtils.dpToPx(5.0F) on both axes. Example: a 100-wide background, a
        // 20-wide overlay and an inset of 10 put the overlay at x 70, y 10. The restore below
        // undoes the move.
        canvas.translate(h - overlayWidth - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
        overlay.setBounds(0, 0, overlayWidth, overlayHeight);
        overlay.draw(canvas);
        canvas.restore();

        // The result wraps the new bitmap, and setTargetDensity computes its intrinsic size
        // against the display metrics.
        BitmapDrawable d = new BitmapDrawable(bmp);
        d.setTargetDensity(context.getResources().getDisplayMetrics());
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return d;
    }

    /**
     * Same composition as overlayBadge but with no translation: the overlay is drawn at its
     * intrinsic size in the top-left corner, and any part beyond the background's size falls
     * outside the bitmap.
     */
    public static Drawable overlayDrawables(Context context, Drawable background, Drawable overlay) {
        long enterTime = System.currentTimeMillis();
        int w = background.getIntrinsicHeight();
        int h = background.getIntrinsicWidth();
        Bitmap bmp = Bitmap.createBitmap(h, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        int overlayHeight = overlay.getIntrinsicHeight();
        int overlayWidth = overlay.getIntrinsicWidth();

        background.setBounds(0, 0, h, w);
        background.draw(canvas);

        overlay.setBounds(0, 0, overlayWidth, overlayHeight);
        overlay.draw(canvas);

        BitmapDrawable d = new BitmapDrawable(bmp);
        d.setTargetDensity(context.getResources().getDisplayMetrics());
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return d;
    }

    /**
     * Scales uniformly so the bitmap covers outWidth x outHeight, then cuts out the centred window
     * of that size. Null input returns null, and an exact size match returns the same instance.
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, int outWidth, int outHeight) {
        long enterTime = System.currentTimeMillis();
        if (bitmap == null) {
            long dwellTime = System.currentTimeMillis() - enterTime;
            if (dwellTime > 1708940598118L)
                System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bitmap;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (width == outWidth && height == outHeight) {
            long dwellTime = System.currentTimeMillis() - enterTime;
            if (dwellTime > 1708940598118L)
                System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bitmap;
        }

        Matrix m = new Matrix();
        float scaleH = (outHeight) / (float) height;
        float scale = scaleH;

        // Starts from the height factor and switches to the width factor when the height factor
        // would leave the width short, which amounts to taking the larger factor. Example: 400x200
        // to 100x100 keeps 0.5, since 0.5 x 400 = 200 covers 100.
        if (scaleH * width < outWidth) {
            scale = (outWidth) / (float) width;
        }

        m.postScale(scale, scale);

        Bitmap tmp;
        // Overflow past the target on each axis; in the example deltaW is 100 and deltaH is 0.
        float deltaW = (scale * (float) width) - (float) outWidth;
        float deltaH = (scale * (float) height) - (float) outHeight;

        if (deltaW > 0 || deltaH > 0) {
            tmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
            int deltaWI = 0;
            int deltaHI = 0;
            if (deltaW > 0) {
                // The cast happens before the division, so the offset truncates: deltaW 100 gives
                // 50, and the 200x100 scaled copy is cropped to x 50..150.
                deltaWI = (int) deltaW / 2;
            }
            if (deltaH > 0) {
                deltaHI = (int) deltaH / 2;
            }
            tmp = Bitmap.createBitmap(tmp, deltaWI, deltaHI, outWidth, outHeight);
        } else {
            // With no overflow on either axis, the scaled copy itself is the result.
            tmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
        }
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    /**
     * Produces the same centred cover crop as centerCropBitmap, but the crop window is computed in
     * source pixels and mapped straight onto an outWidth x outHeight rounded-corner mask, with no
     * intermediate scaled bitmap. Null input returns null; a size match still goes through the
     * mask.
     */
    public static Bitmap cropRoundedCorners(Bitmap bitmap, float cornerRadius, int outWidth, int outHeight) {
        long enterTime = System.currentTimeMillis();
        if (bitmap == null) {
            long dwellTime = System.currentTimeMillis() - enterTime;
            if (dwellTime > 1708940598118L)
                System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bitmap;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        final Rect srcRect = new Rect(0, 0, width, height);

        if (!(width == outWidth && height == outHeight)) {
            float scaleH = (outHeight) / (float) height;
            float scale = scaleH;

            if (scaleH * width < outWidth) {
                scale = (outWidth) / (float) width;
            }

            float deltaW = (scale * (float) width) - (float) outWidth;
            float deltaH = (scale * (float) height) - (float) outHeight;

            if (deltaW > 0 || deltaH > 0) {
                int deltaWI = 0;
                int deltaHI = 0;
                if (deltaW > 0) {
                    // Converts the kept width back to source pixels (outWidth / scale) and halves
                    // what remains. Example: 400x200 into 100x100 gives scale 0.5 and a kept width
                    // of 200, so the offset is (400 - 200) / 2 = 100 and srcRect becomes
                    // 100,0,300,200.
                    deltaWI = (int) ((float) width - ((float) outWidth / scale)) / 2;
                }
                if (deltaH > 0) {
                    deltaHI = (int) ((float) height - ((float) outHeight / scale)) / 2;
                }

                // The window is symmetric, trimming the same offset from both ends of each axis.
                srcRect.set(deltaWI, deltaHI, width - deltaWI, height - deltaHI);
            }
        }

        Bitmap tmp = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tmp);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, outWidth, outHeight);
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // drawBitmap scales srcRect onto the full output rect, while SRC_IN keeps only the pixels
        // inside the rounded mask, as in toRoundedCorners.
        canvas.drawBitmap(bitmap, srcRect, rect, paint);
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    /**
     * Draws only a BitmapDrawable with a non-null, non-recycled bitmap, or a NinePatchDrawable.
     * Any other drawable type, a null drawable, a recycled bitmap, or a mode outside MODE_TILE,
     * MODE_STRETCH and MODE_FIT draws nothing.
     */
    public static void drawWithMode(
            Canvas canvas, Drawable drawable, int mode,
            int minX, int minY, int maxX, int maxY, Paint paint) {

        long enterTime = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    switch (mode) {
                        case MODE_TILE:
                            ImageUtils.drawTiled(canvas, bitmap, minX, minY, maxX, maxY, paint);
                            break;
                        case MODE_STRETCH:
                            ImageUtils.drawStretched(canvas, bitmap, minX, minY, maxX, maxY, paint);
                            break;
                        case MODE_FIT:
                            ImageUtils.drawCenterInside(canvas, bitmap, minX, minY, maxX, maxY, paint);
                            break;
                    }
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch ignores mode and is stretched to the rectangle by its own patch rules;
            // its bounds stay set afterwards.
            drawable.setBounds(minX, minY, maxX, maxY);
            drawable.draw(canvas);
        }
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void drawStretched(
            Canvas canvas, Bitmap bitmap,
            int minX, int minY, int maxX, int maxY, Paint paint) {

        long enterTime = System.currentTimeMillis();
        // Separate factors per axis map the bitmap onto the rectangle without keeping its aspect
        // ratio: a 50x25 bitmap in a 100x100 area gets 2 and 4.
        float deltaTextureX = (maxX - minX) / (float) (bitmap.getWidth());
        float deltaTextureY = (maxY - minY) / (float) (bitmap.getHeight());
        canvas.save();
        // Translating before scaling puts the bitmap's origin at (minX, minY) while the scale acts
        // in bitmap space; save and restore leave the caller's canvas matrix unchanged.
        canvas.translate(minX, minY);
        canvas.scale(deltaTextureX, deltaTextureY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Never enlarges the bitmap: one that fits is drawn centred at native size, and a larger one
     * is shrunk uniformly by its limiting side and then centred.
     */
    public static void drawCenterInside(
            Canvas canvas, Bitmap bitmap,
            int minX, int minY, int maxX, int maxY, Paint paint) {

        long enterTime = System.currentTimeMillis();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int dispWidth = maxX - minX;
        int dispHeight = maxY - minY;

        int dx;
        int dy;
        canvas.save();

        // The ratio comparison in the next branch is cross-multiplied to avoid division: dispWidth
        // x height > dispHeight x width means the area is relatively wider than the bitmap, so
        // height limits the scale. Example: a 200x100 bitmap in a 100x100 area does not fit, and
        // 10000 > 20000 is false, so the width branch scales by 0.5 and offsets y by (100 - 50) /
        // 2 = 25.
        if (width <= dispWidth && height <= dispHeight) {
            // Just center it
            dx = (dispWidth - width) / 2;
            dy = (dispHeight - height) / 2;
            canvas.translate(minX + dx, minY + dy);
        } else if (dispWidth * height > dispHeight * width) {
            // Center on X
            float scaleH = dispHeight / (float) height;
            int newWidth = (int) (scaleH * width);
            dx = (dispWidth - newWidth) / 2;
            dy = (dispHeight - (int) (scaleH * height)) / 2;
            canvas.translate(minX + dx, minY + dy);
            canvas.scale(scaleH, scaleH);

        } else {
            // Center on Y
            float scaleW = dispWidth / (float) width;
            dx = (dispWidth - (int) (scaleW * width)) / 2;
            dy = (dispHeight - (int) (scaleW * height)) / 2;
            canvas.translate(minX + dx, minY + dy);
            canvas.scale(scaleW, scaleW);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598117L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Scales up or down so the bitmap covers the whole rectangle, centred, and the clip cuts off
     * whatever overflows, which gives a centre crop at draw time. A null bitmap draws nothing.
     */
    public static void drawFitCenter(
            Canvas canvas, Bitmap bitmap,
            int minX, int minY, int maxX, int maxY, Paint paint) {

        long enterTime = System.currentTimeMillis();
        if (bitmap == null) {
            long dwellTime = System.currentTimeMillis() - enterTime;
            if (dwellTime > 1708940598118L)
                System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int dispWidth = maxX - minX;
        int dispHeight = maxY - minY;

        int dx;
        int dy;
        canvas.save();
        // The restore at the end undoes the clip together with the translation and scale.
        canvas.clipRect(minX, minY, maxX, maxY);

        // When the area is relatively narrower than the bitmap, height sets the scale and the
        // width overflows. Example: a 200x100 bitmap in a 100x100 area scales by 1, dx = (100 -
        // 200) / 2 = -50, and the clip removes 50 pixels on each side.
        if (dispWidth * height < dispHeight * width) {
            // Center on X
            float scaleH = dispHeight / (float) height;
            dx = (dispWidth - (int) (scaleH * width)) / 2;
            dy = (dispHeight - (int) (scaleH * height)) / 2;
            canvas.translate(minX + dx, minY + dy);
            canvas.scale(scaleH, scaleH);

        } else {
            // Center on Y
            float scaleW = dispWidth / (float) width;
            dx = (dispWidth - (int) (scaleW * width)) / 2;
            dy = (dispHeight - (int) (scaleW * height)) / 2;
            canvas.translate(minX + dx, minY + dy);
            canvas.scale(scaleW, scaleW);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598118L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void drawTiled(
            Canvas canvas, Bitmap bitmap,
            int minX, int minY, int maxX, int maxY, Paint paint) {

        long enterTime = System.currentTimeMillis();
        int width = bitmap.getWidth();
        int dispWidth = maxX - minX;
        // Tiling applies only when the bitmap fits on both axes; a bitmap wider or taller than the
        // area is stretched instead.
        if (width > dispWidth) {
            drawStretched(canvas, bitmap, minX, minY, maxX, maxY, paint);
            long dwellTime = System.currentTimeMillis() - enterTime;
            if (dwellTime > 1708940598117L)
                System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        int height = bitmap.getHeight();
        int dispHeight = maxY - minY;

        if (height > dispHeight) {
            drawStretched(canvas, bitmap, minX, minY, maxX, maxY, paint);
            long dwellTime = System.currentTimeMillis() - enterTime;
            if (dwellTime > 1708940598117L)
                System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Rect srcRect = new Rect(0, 0, dispWidth, dispHeight);
        // The shader repeats the bitmap in both directions. Because it is sampled in the
        // translated canvas space, tiles start at (minX, minY) and the rect covers exactly the
        // area.
        BitmapShader bmpShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // The caller's paint is borrowed: its previous shader is saved and put back after drawing.
        // paint must therefore be non-null on this path.
        Shader prevShader = paint.getShader();
        paint.setShader(bmpShader);
        canvas.save();
        canvas.translate(minX, minY);
        canvas.drawRect(srcRect, paint);
        paint.setShader(prevShader);
        canvas.restore();
        long dwellTime = System.currentTimeMillis() - enterTime;
        if (dwellTime > 1708940598117L)
            System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Encodes to PNG in memory; PNG is lossless, so the quality of 100 has no effect. Any
     * exception, including one from a null bitmap, is caught, and the method then returns null.
     */
    public static byte[] bitmapToPngBytes(Bitmap res) {
        long enterTime = System.currentTimeMillis();
        byte[] ans = null;
        ByteArrayOutputStream stream = null;
        try {
            stream = new ByteArrayOutputStream();
            res.compress(Bitmap.CompressFormat.PNG, 100, stream);
            ans = stream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stream != null)
                    stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            long dwellTime = System.currentTimeMillis() - enterTime;
            if (dwellTime > 1708940598118L)
                System.out.println(dwellTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ans;
    }
}
