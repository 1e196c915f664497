/*
 * Bitmap and Drawable helpers that decode images from file paths with power-of-two downsampling
 * and EXIF rotation, build rounded, center-cropped or badge-overlaid bitmaps, draw a bitmap into a
 * rectangle by tiling, stretching, fitting inside or center-cropping, and turn a Uri into a
 * filesystem path. drawDrawableInRect dispatches on the MODE_ constants to the draw helpers, and
 * drawBitmapTile falls back to drawBitmapStretch when one tile does not fit.
 * decodeBitmapWithOrientation chains getExifRotation, decodeSampledBitmapFromPath and
 * rotateBitmap. resolveFilePath calls getPathFromUri, which relies on the authority checks and
 * getDataColumn. The class keeps no state, and each drawBitmap helper wraps its canvas transforms
 * in save and restore so the caller's canvas is left unchanged.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtils {
    /**
     * These are the mode values drawDrawableInRect accepts. Any other value draws nothing for a
     * BitmapDrawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * Returns a same-size ARGB_8888 copy whose corners have radius roundPx. A null input returns
     * null.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        if (bitmap == null) {
            return null;
        }

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent so everything outside the rounded rect stays
        // transparent after compositing.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps source pixels only where the opaque mask was drawn, so the mask must be
        // drawn before this step. The mask's color is irrelevant; only its alpha counts.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * 根据路径获取图片并返回Bitmap用于显示
     *
     * @param imagePath 图片fullpath
     * @param width     width
     * @param height    height
     */
    public static Bitmap decodeSampledBitmapFromPath(String imagePath, int width, int height) {
        // Decodes twice: a bounds-only pass reads the image size, then a real decode runs with a
        // power-of-two inSampleSize. Returns null if the file cannot be opened or read.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            File file = new File(imagePath);
            FileInputStream fs = new FileInputStream(file);

            // First decode with inJustDecodeBounds=true to check dimensions
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are allocated. The stream is consumed, so the second pass opens a new one.
            BitmapFactory.decodeStream(fs, null, options);
            fs.close();

            // Calculate inSampleSize
            options.inSampleSize = 1;
            // Doubles the sample size while one more halving still leaves both sides at least the
            // requested size. Example: a 4000x3000 image with a 1000x700 target goes 1, 2, 4 and
            // stops because 4000/4/2=500<1000, giving about 1000x750.
            while (options.outWidth / options.inSampleSize / 2 >= width && options.outHeight / options.inSampleSize / 2 >= height) {
                options.inSampleSize *= 2;
            }

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;

            fs = new FileInputStream(file);

            // inSampleSize takes effect only on this decode, now that inJustDecodeBounds is
            // cleared.
            Bitmap bitmap = BitmapFactory.decodeStream(fs, null, options);
            fs.close();
            return bitmap;

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Builds a width x height bitmap: source is scaled uniformly to cover it, center-cropped and
     * masked to corner radius r. A null source returns null. The source pixels are never rescaled
     * here; a centered source rectangle is chosen and drawBitmap scales it into the output.
     */
    public static Bitmap cropCenterRounded(Bitmap source, float r, int width, int height) {
        if (source == null) {
            return source;
        }

        int bWidth = source.getWidth();
        int bHeight = source.getHeight();
        Rect sourceRect = new Rect(0, 0, bWidth, bHeight);

        // When the sizes already match, sourceRect stays the whole bitmap and maps one-to-one onto
        // the output.
        if (bWidth != width || bHeight != height) {
            // Cover scale: first fit the height, and if that leaves the width short, fit the width
            // instead. Example: a 400x200 source into 100x100 gives 100/200=0.5, and 400*0.5=200
            // is not short of 100, so 0.5 stays.
            float scaleX = 1.0f * height / bHeight;
            if (bWidth * scaleX < width) {
                scaleX = 1.0f * width / bWidth;
            }

            if (1.0f * bWidth * scaleX - width > 0 || 1.0f * bHeight * scaleX - height > 0) {
                int wS = 0;
                int hS = 0;

                // Source pixels to trim horizontally: the output width maps back to width/scale
                // source pixels. In the example, 400-100/0.5=200, so 100 is trimmed from each side
                // and the source rect becomes 100..300 by 0..200.
                int tmpW = (int) (bWidth - width / scaleX);
                if (tmpW > 0) {
                    wS = tmpW / 2;
                }

                int tmpH = (int) (bHeight - height / scaleX);
                if (tmpH > 0) {
                    hS = tmpH / 2;
                }

                sourceRect.set(wS, hS, bWidth - wS, bHeight - hS);
            }
        }

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, r, r, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, sourceRect, rect, paint);

        return output;
    }


    /**
     * Draws sourceB over the top-left corner of sourceA into a bitmap sized to sourceA's intrinsic
     * size; parts of sourceB beyond that are cut off. sourceA needs a positive intrinsic size,
     * since createBitmap rejects zero or negative dimensions. Both drawables keep the bounds set
     * here.
     */
    public static Drawable combineDrawables(Context context, Drawable sourceA, Drawable sourceB) {
        int heightA = sourceA.getIntrinsicHeight();
        int widthA = sourceA.getIntrinsicWidth();
        Bitmap rBitmap = Bitmap.createBitmap(widthA, heightA, Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(rBitmap);
        int heightB = sourceB.getIntrinsicHeight();
        int widthB = sourceB.getIntrinsicWidth();
        sourceA.setBounds(0, 0, widthA, heightA);
        sourceA.draw(myCanvas);
        sourceB.setBounds(0, 0, widthB, heightB);
        sourceB.draw(myCanvas);

        // Setting the target density makes the returned drawable scale its bitmap for the device
        // display rather than the default density.
        BitmapDrawable d = new BitmapDrawable(rBitmap);
        d.setTargetDensity(context.getResources().getDisplayMetrics());

        return d;
    }

    /**
     * Fits the bitmap inside l,t,r,b and keeps its aspect ratio. If it already fits, it is
     * centered at natural size; otherwise it is scaled down uniformly and centered along the axis
     * with space left over.
     */
    public static void drawBitmapContain(Canvas canvas, Bitmap bitmap, int l, int t, int r, int b, Paint paint) {
        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();

        int width = r - l;
        int height = b - t;

        canvas.save();

        if (bWidth <= width && bHeight <= height) {
            // 居中放置,不进行缩放
            canvas.translate(l + (width - bWidth) / 2, t + (height - bHeight) / 2);
        } else if (width * bHeight > height * bWidth) {
            // 根据高度缩放

            float scaleH = 1.0f * height / bHeight;

            // This branch is reached when the target is relatively wider than the bitmap. The
            // cross-multiplied test avoids float division. Height limits the scale, and dW is
            // split between left and right.
            int dW = width - (int) (bWidth * scaleH); // 左右剩余的长度

            canvas.translate(l + dW / 2, t + (height - (int) (bHeight * scaleH)) / 2);
            // Translate comes before scale, so the offsets are in target pixels while the bitmap
            // is drawn in its own units at 0,0.
            canvas.scale(scaleH, scaleH);
        } else {
            // Otherwise width limits the scale. Example: a 200x100 bitmap in a 100x100 box scales
            // by 0.5 to 100x50, so dH is 50 and the bitmap is drawn 25 px below t.
            float scaleW = 1.0f * width / bWidth;
            int dH = height - (int) (bHeight * scaleW);
            canvas.translate(l + (width - (int) (bWidth * scaleW)) / 2, t + dH / 2);
            canvas.scale(scaleW, scaleW);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);

        canvas.restore();
    }

    /**
     * Scales each axis on its own so the bitmap fills l,t,r,b exactly, which distorts the aspect
     * ratio when the shapes differ.
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int l, int t, int r, int b, Paint paint) {
        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();

        int width = r - l;
        int height = b - t;

        float scaleW = (float) width / bWidth;

        float scaleH = (float) height / bHeight;

        canvas.save();

        canvas.translate(l, t);

        canvas.scale(scaleW, scaleH);

        canvas.drawBitmap(bitmap, 0, 0, paint);

        canvas.restore();
    }

    /**
     * Repeats the bitmap across the rectangle with a REPEAT shader, but only when one copy fits in
     * both dimensions; otherwise the bitmap is stretched. Tiles start at l,t because the shader is
     * anchored at the translated canvas origin.
     */
    public static void drawBitmapTile(Canvas canvas, Bitmap bitmap, int l, int t, int r, int b, Paint paint) {
        int bWidth = bitmap.getWidth();

        int width = r - l;

        if (bWidth <= width) {
            int bHeight = bitmap.getHeight();

            int height = b - t;

            if (bHeight <= height) {
                Rect clipRect = new Rect(0, 0, width, height);

                BitmapShader bs = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // The paint's previous shader is restored after drawing, so the caller's paint
                // ends up as it was.
                Shader oldShader = paint.getShader();
                paint.setShader(bs);

                canvas.save();

                canvas.translate(l, t);

                canvas.drawRect(clipRect, paint);

                paint.setShader(oldShader);

                canvas.restore();

                return;
            }
        }

        // stretch
        drawBitmapStretch(canvas, bitmap, l, t, r, b, paint);
    }

    /**
     * Scales the bitmap uniformly to cover l,t,r,b, centers it and clips the overflow. A null
     * bitmap draws nothing.
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int l, int t, int r, int b, Paint paint) {

        if (bitmap == null) {
            return;
        }

        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();

        int width = r - l;
        int height = b - t;

        canvas.save();

        // The clip is set in target coordinates before any transform and is undone by restore, so
        // the overflow is hidden only during this call.
        canvas.clipRect(l, t, r, b);

        // The bitmap is relatively wider than the target, so fitting the height makes the width
        // overflow and dW goes negative. Example: 200x100 into 100x100 scales by 1.0, dW is -100,
        // and drawing starts at l-50.
        if (width * bHeight < height * bWidth) {
            // 根据高度裁剪

            float scaleH = 1.0f * height / bHeight;

            int dW = width - (int) (bWidth * scaleH); // 左右需要移出的长度

            canvas.translate(l + dW / 2, t + (height - (int) (bHeight * scaleH)) / 2);
            canvas.scale(scaleH, scaleH);
        } else {
            // Otherwise the bitmap is relatively taller, so fitting the width makes dH negative
            // and shifts the bitmap up by half the excess height.
            float scaleW = 1.0f * width / bWidth;
            int dH = height - (int) (bHeight * scaleW);
            canvas.translate(l + (width - (int) (bWidth * scaleW)) / 2, t + dH / 2);
            canvas.scale(scaleW, scaleW);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);

        canvas.restore();
    }

    /**
     * Sets matrix to map a bWidth x bHeight image onto l,t,r,b. Each axis is scaled on its own and
     * enlarged by 1%, so the image slightly overshoots the target. Example: 100x50 into a 200x100
     * rect gives a scale of 2.02 on both axes.
     */
    public static void setTranslateScale(Matrix matrix, int bWidth, int bHeight, int l, int t, int r, int b) {
        matrix.setTranslate(l, t);

        int width = r - l;
        int height = b - t;

        // 计算需要缩放的系数
        float scaleX = (float) (width * 1.01 / bWidth);

        float scaleY = (float) (height * 1.01 / bHeight);

        // preScale makes points scale first and then translate, so the image origin lands at l,t.
        matrix.preScale(scaleX, scaleY);
    }

    /**
     * Only BitmapDrawable and NinePatchDrawable are drawn; other drawable types, and missing or
     * recycled bitmaps, draw nothing. For bitmaps, mode picks the helper, and MODE_CENTER means
     * fit inside, not crop.
     */
    public static void drawDrawableInRect(Canvas canvas, Drawable d, int mode, int l, int t, int r, int b, Paint paint) {
        if (d instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();

            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        drawBitmapTile(canvas, bitmap, l, t, r, b, paint);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretch(canvas, bitmap, l, t, r, b, paint);
                        break;
                    case MODE_CENTER:
                        drawBitmapContain(canvas, bitmap, l, t, r, b, paint);
                        break;
                    default:
                        break;
                }
            }
        } else if (d instanceof NinePatchDrawable) {
            // draw
            d.setBounds(l, t, r, b);
            // A nine-patch stretches itself to its bounds, so mode is ignored here, and the new
            // bounds stay on the drawable.
            d.draw(canvas);
        }

    }

    /**
     * Works like combineDrawables but puts sourceB in the top-right corner, inset by dp(5) from
     * the top and right edges. Example: a 100 px wide base, a 20 px badge and a dp(5) of 10 px
     * place the badge at x=70, y=10.
     */
    public static Drawable combineDrawablesWithBadge(Context context, Drawable sourceA, Drawable sourceB) { // 右上角
        int heightA = sourceA.getIntrinsicHeight();
        int widthA = sourceA.getIntrinsicWidth();
        Bitmap rBitmap = Bitmap.createBitmap(widthA, heightA, Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(rBitmap);
        int heightB = sourceB.getIntrinsicHeight();
        int widthB = sourceB.getIntrinsicWidth();


        sourceA.setBounds(0, 0, widthA, heightA);
        sourceA.draw(myCanvas);

        myCanvas.save();

        myCanvas.translate(widthA - widthB - AppDensityUtils.dp(5.0F), AppDensityUtils.dp(5.0F));
        sourceB.setBounds(0, 0, widthB, heightB);
        sourceB.draw(myCanvas);

        myCanvas.restore();

        BitmapDrawable d = new BitmapDrawable(rBitmap);
        d.setTargetDensity(context.getResources().getDisplayMetrics());

        return d;
    }

    /**
     * Returns source scaled uniformly to cover width x height and center-cropped to exactly that
     * size. A null source, or one already at that size, is returned as is.
     */
    public static Bitmap centerCropBitmap(Bitmap source, int width, int height) {
        if (source == null) {
            return source;
        }

        int bWidth = source.getWidth();
        int bHeight = source.getHeight();


        if (bWidth == width && bHeight == height) {
            return source;
        }
        Matrix matrix = new Matrix();
        // 求出缩放系数

        float scaleX = 1.0f * height / bHeight;
        if (bWidth * scaleX < width) {
            scaleX = 1.0f * width / bWidth;
        }

        float scaleY = scaleX;

        matrix.postScale(scaleX, scaleY);

        // If the scaled image overflows either side, the whole source is scaled first and a
        // centered width x height window is cut from it. Example: 400x200 to 100x100 scales by 0.5
        // to 200x100; tmpW is 100, so the window starts at x=50.
        if (1.0f * bWidth * scaleX - width > 0 || 1.0f * bHeight * scaleX - height > 0) {

            Bitmap result = Bitmap.createBitmap(source, 0, 0, bWidth, bHeight, matrix, true);

            int wS = 0;
            int hS = 0;

            int tmpW = (int) (1.0f * bWidth * scaleX - width);
            if (tmpW > 0) {
                wS = tmpW / 2;
            }

            int tmpH = (int) (1.0f * bHeight * scaleX - height);
            if (tmpH > 0) {
                hS = tmpH / 2;
            }

            return Bitmap.createBitmap(result, wS, hS, width, height);
        }

        // Reached when the scaled size matches the target exactly. Example: 50x50 to 100x100
        // scales by 2 to 100x100, so no crop is needed.
        return Bitmap.createBitmap(source, 0, 0, bWidth, bHeight, matrix, true);
    }


    /**
     * Each of these four checks compares the Uri's authority with its own decoded constant.
     * getPathFromUri uses them to choose a branch.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * When this returns true, getPathFromUri returns the Uri's last path segment instead of
     * querying.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Queries uri with the given selection and returns the string from the first row's decoded
     * column. Returns null when there is no cursor or no row. The finally block closes the cursor
     * on every path, including the early return.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] projection = {};
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the decoded column is missing from the result.
                // The exception reaches the caller after the cursor is closed.
                int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Resolves a Uri to a path by kind. Document Uris are dispatched on authority: storage,
     * downloads or media. Other Uris are matched on two decoded schemes; one is resolved by a
     * resolver query and the other by the Uri's own path. Anything unmatched returns null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(Context context, Uri uri) {
        // The DocumentsContract calls below need KITKAT, hence the runtime guard alongside the
        // annotation.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a decoded separator: split[0] is the type and
                // split[1] the rest, so the id must contain the separator.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // Only this decoded type, compared case-insensitively, gives a path under external
                // storage. Other types fall through to the final null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The downloads id is parsed as a long and appended to a decoded base Uri. A
                // non-numeric id throws NumberFormatException.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                return getDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                Uri _uri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    _uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    _uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    _uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The type picks the images, video or audio table, and the rest of the id becomes
                // the only selection argument.
                final String[] selectionArgs = new String[]{split[1]};

                return getDataColumn(context, _uri, selection, selectionArgs);
            }
        } // MediaStore (and general)
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For this scheme, the authority check returns the last path segment directly; any
            // other authority goes through a resolver query.
            if (isGooglePhotosUri(uri))
                return uri.getLastPathSegment();

            return getDataColumn(context, uri, null, null);
        }

        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For the second scheme, the path is taken straight from the Uri with no query.
            return uri.getPath();
        }

        return null;
    }


    /**
     * Rotates the bitmap clockwise by orientation degrees with filtering. For 90 or 270 the
     * result's width and height swap, because createBitmap sizes it to the rotated bounds.
     */
    public static Bitmap rotateBitmap(int orientation, Bitmap bitmap) {
        Bitmap bmp;
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return bmp;
    }

    /**
     * On KITKAT and later this defers to getPathFromUri. On older versions it checks a prefix of
     * the Uri string, then reads the path from the first row of a resolver query.
     */
    public static String resolveFilePath(Context context, Uri uri){
        String filePath = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 解析返回的图片文件URI
            filePath = BitmapUtils.getPathFromUri(context, uri);
        } else {
            if (uri != null) {
                String uriStr = uri.toString();
                // Drops the first ten characters of the Uri string before the prefix check, so the
                // string must be at least that long.
                String authority = uriStr.substring(10, uriStr.length());
                // A matching prefix makes the method return null without querying.
                if (authority.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return null;
                }
            }
            String[] projection = {};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                filePath = cursor.getString(
                        cursor.getColumnIndex(projection[0]));
                cursor.close();
            }
        }
        return filePath;
    }


    /**
     * Reads the EXIF angle first, then decodes a downsampled bitmap and rotates it only when the
     * angle is non-zero. Any exception, including a null decode result reaching rotateBitmap,
     * returns null.
     */
    public static Bitmap decodeBitmapWithOrientation(String path, int width, int height) {
        try {
            int orientation = getExifRotation(path);
            final Bitmap bitmap = decodeSampledBitmapFromPath(path, width, height);
            if (orientation == 0) {
                return bitmap;
            }
            return rotateBitmap(orientation, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Converts the EXIF orientation tag, read under a decoded attribute name, to degrees. The
     * three rotate values give 90, 180 and 270. A missing tag, a mirrored or other value, or a
     * read failure gives 0.
     */
    public static int getExifRotation(String path) {
        ExifInterface exifInterface;
        int orientation = 0;
        try {
            exifInterface = new ExifInterface(path);
            int exifOrientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The angle is logged at error level on every call, whatever it is.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + orientation);
        return orientation;
    }
}
