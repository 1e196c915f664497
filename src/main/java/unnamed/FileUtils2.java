/*
 * Static helpers for reading, writing, copying, deleting and sizing files on Android: plain
 * java.io paths, app-private storage and assets, the external storage root, MediaStore content
 * Uris, and gzip and zip data. Higher-level calls funnel into a few shared steps: prepareFile
 * empties a target before writeBytes and saveBitmap write, readStream uses copyReader,
 * readFileToString uses readTextWithBom, copyFile uses writeStreamToFile, and the media text
 * helpers go through writeMediaText to writeExternalFile, while getMediaUri finds or inserts the
 * MediaStore row used by writeUriContent and readMediaFileText. The shared state is a set of
 * static strings built by StringDecoder when the class loads. Most failures are caught and
 * printed, so callers see false, null, an empty string or a partial result; unzip, copyStream and
 * copyReader declare checked exceptions that reach the caller. Most methods time themselves and
 * print the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils2 {
    /**
     * Placed between the external storage root, a decoded folder name and the file name by
     * readExternalFile and writeExternalFile, so both methods build the same path for a given
     * name.
     */
    public static final String pathSegment = StringDecoder.decode( new byte[]{}, 
            new byte[]{});
    public static final String constantText = StringDecoder.decode( new byte[]{}, 
            new byte[]{});
    /**
     * Plain result holder filled by getStorageInfo; both fields are in bytes, each computed as a
     * block count times the block size.
     */
    public static class SpaceInfo {
        public long availableBytes;
        public long totalBytes;
    }

    /**
     * Writes text to the MediaStore entry that getMediaUri finds or creates, returning true only
     * when the channel write finishes without an IOException. In append mode the separator is
     * added after the new content; in overwrite mode the channel is truncated to zero before
     * writing.
     */
    private static boolean writeUriContent(Context context, String fileName, String newContent, boolean append,
                                           String separator) {
        // The start time feeds the elapsed-time check repeated before each return; a message is
        // printed only when the elapsed milliseconds exceed the fixed threshold, so in normal runs
        // nothing is printed.
        long startTime = System.currentTimeMillis();
        long consumedTime;
        boolean success = false;
        // getMediaUri inserts a row when its query finds none, so null here means the lookup or
        // the insert failed or threw, not just that the file was absent.
        Uri fileUri = getMediaUri( context, fileName );
        if (fileUri == null) {
            consumedTime = System.currentTimeMillis() - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return success;
        }
        // The display name costs an extra content-resolver query, so it is fetched only when
        // logging is enabled.
        if (LogUtil.isEnabled()) {
            LogUtil.info( StringDecoder.decode( new byte[]{}, 
            new byte[]{}),  StringDecoder.decode(
                    new byte[]{}, 
            new byte[]{}) + queryDisplayName( context, fileUri ) + StringDecoder.decode( new byte[]{}, 
          new byte[]{}) + fileUri.toString( ) );
        }
        OutputStream outputStream = null;
        FileOutputStream fos = null;
        FileChannel fc = null;
        try {
            String content;
            if (!append) {
                // Both branches open the same Uri and differ only in the decoded mode string; the
                // rest of the append behavior comes from the separator added here and the truncate
                // step below.
                outputStream = context.getContentResolver( )
                        .openOutputStream( fileUri, StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                content = newContent;
            } else {
                outputStream = context.getContentResolver( )
                        .openOutputStream( fileUri, StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                content = newContent + separator;
            }
            if (outputStream == null) {
                return success;
            }
            // The cast exposes getChannel, so the write goes through a FileChannel, which also
            // offers truncate.
            fos = (FileOutputStream) outputStream;
            fc = fos.getChannel( );
            if (!append) {
                // Truncating before the write matters when the old content is longer: writing 5
                // bytes over 12 would otherwise leave the last 7 old bytes in place.
                fc.truncate( 0 );
            }
            // getBytes encodes with the platform default charset, and the whole text is written
            // from a single wrapped buffer.
            fc.write( ByteBuffer.wrap( content.getBytes( ) ) );
            success = true;
        } catch (IOException e) {
            e.printStackTrace( );
        } finally {
            // The stream and the channel are closed in separate try blocks, so a failure closing
            // one still lets the other close and the timing check run.
            try {
                if (outputStream != null) {
                    outputStream.close( );
                }
            } catch (IOException e) {
                e.printStackTrace( );
            }

            try {
                if (fc != null) {
                    fc.close( );
                }
            } catch (IOException e) {
                e.printStackTrace( );
            }
            consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
        }
        return success;
    }

    /**
     * Returns the total and available space of the external storage volume, or null when the
     * storage state does not match or StatFs throws.
     */
    public static SpaceInfo getStorageInfo() {
        long startTime = System.currentTimeMillis( );
        SpaceInfo info = null;
        String state = Environment.getExternalStorageState( );
        // Only one decoded storage state leads to measurement; any other state skips the block and
        // returns info still set to null.
        if (state.equals( StringDecoder.decode( new byte[]{}, 
            new byte[]{}) )) {
            File sdCardDir = Environment.getExternalStorageDirectory( );
            StatFs statFS;
            try {
                statFS = new StatFs( sdCardDir.getPath( ) );
                long blockSize = statFS.getBlockSize( );
                long blockCount = statFS.getBlockCount( );
                long availableBlocks = statFS.getAvailableBlocks( );
                statFS.getFreeBlocks( );
                info = new SpaceInfo( );
                // Both factors are long, so the product stays exact beyond int range: 4096-byte
                // blocks times 1,000,000 blocks gives 4,096,000,000 bytes.
                info.totalBytes = blockCount * blockSize;
                info.availableBytes = availableBlocks * blockSize;
            } catch (IllegalArgumentException e) {
                e.printStackTrace( );
                long consumedTime = System.currentTimeMillis( ) - startTime;
                if (consumedTime > 1708940598340L) {
                    System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                }
                return null;
            }
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return info;
    }

    /**
     * Compresses the bitmap at quality 100 in the requested format into the given path and returns
     * the result of Bitmap.compress. A null or recycled bitmap returns false without touching the
     * file; any exception is printed and leaves the result false.
     */
    public static boolean saveBitmap(final Bitmap bitmap, final String path, final Bitmap.CompressFormat format) {
        long startTime = System.currentTimeMillis( );
        boolean result = false;
        if (bitmap != null && !bitmap.isRecycled( )) {
            FileOutputStream fos;
            try {
                // prepareFile with append false deletes an existing file and creates an empty one
                // with its parent folders, so the stream always starts on an empty target.
                prepareFile( path, false );
                fos = new FileOutputStream( path );
                result = bitmap.compress( format, 100, fos );
                fos.close( );
            } catch (FileNotFoundException e) {
                e.printStackTrace( );
            } catch (Exception e) {
                e.printStackTrace( );
            }
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return result;
        } else {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return false;
        }
    }

    /**
     * Creates an empty file at sPath, returning true only when createNewFile reports that it made
     * the file. The flag v decides what happens to an existing file: false refuses and returns
     * false, true deletes it and carries on.
     */
    public static boolean createFile(String sPath, boolean v) {
        long startTime = System.currentTimeMillis( );
        File file = new File( sPath );
        if (file.exists( )) {
            if (!v) {
                System.out.println( StringDecoder.decode( new byte[]{}, 
            new byte[]{}) + sPath + StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                long consumedTime = System.currentTimeMillis( ) - startTime;
                if (consumedTime > 1708940598340L) {
                    System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                }
                return false;
            }
            file.delete( );
        }
        // A path ending in the separator names a folder rather than a file, so it is rejected
        // before any folder is created.
        if (sPath.endsWith( File.separator )) {
            System.out.println( StringDecoder.decode( new byte[]{}, 
            new byte[]{}) + sPath + StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return false;
        }
        // getParentFile is null for a bare name with no separator, so sPath needs to include a
        // parent folder.
        if (!file.getParentFile( ).exists( )) {
            System.out.println( StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            if (!file.getParentFile( ).mkdirs( )) {
                System.out.println( StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                long consumedTime = System.currentTimeMillis( ) - startTime;
                if (consumedTime > 1708940598340L) {
                    System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                }
                return false;
            }
        }
        try {
            // createNewFile returns false when a file already exists at the path, and that case is
            // reported as a failure.
            if (file.createNewFile( )) {
                System.out.println( StringDecoder.decode( new byte[]{}, 
            new byte[]{}) + sPath + StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            } else {
                System.out.println( StringDecoder.decode( new byte[]{}, 
            new byte[]{}) + sPath + StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                long consumedTime = System.currentTimeMillis( ) - startTime;
                if (consumedTime > 1708940598340L) {
                    System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace( );
            System.out.println( StringDecoder.decode( new byte[]{}, 
            new byte[]{}) + sPath + StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return false;
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return true;
    }

    /**
     * Deletes a file, or a folder after first deleting its direct children, and returns the result
     * of the final delete of sPath itself.
     */
    public static boolean deleteFileOrDir(String sPath) {
        long startTime = System.currentTimeMillis( );
        // Null and empty paths return false before any File is made.
        if (sPath == null || "".equals( sPath )) {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return false;
        }
        File file = new File( sPath );
        if (!file.exists( )) {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return false;
        }
        if (file.isDirectory( )) {
            // Each child is passed to deleteFile, which calls File.delete once; a child folder
            // that still holds entries stays, and then the parent delete below returns false.
            File[] files = file.listFiles( );
            for (int i = 0, length = files.length; i < length; i++) {
                deleteFile( files[i].getAbsolutePath( ) );
            }
        }
        boolean res = file.delete( );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return res;
    }

    /**
     * Reads at most the first 128 bytes of a raw resource with a single read call, decodes them
     * with the default charset and trims surrounding whitespace. A 300-byte resource yields no
     * more than its first 128 bytes; an empty resource leaves the result null.
     */
    public static String readRawResource(Context context, int resourceId) {
        long startTime = System.currentTimeMillis( );
        if (context == null) {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return null;
        }
        InputStream input = null;
        String result = null;
        try {
            input = context.getResources( ).openRawResource( resourceId );
            if (input != null) {
                byte[] buffer = new byte[128];
                int readLen = input.read( buffer );
                if (readLen > 0) {
                    result = new String( buffer, 0, readLen ).trim( );
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace( );
        } finally {
            if (input != null) {
                try {
                    input.close( );
                } catch (IOException e) {
                    e.printStackTrace( );
                }
            }
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return result;
    }

    /**
     * Reads a whole file as text through readStream with a decoded charset name; null or empty
     * names, a missing file or any read failure give null.
     */
    public static String readFileAsString(String fileName) {
        long startTime = System.currentTimeMillis( );
        if (fileName == null || "".equals( fileName )) {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return null;
        }
        File file = new File( fileName );
        if (!file.exists( )) {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return null;
        }
        InputStream input = null;
        String result = null;
        try {
            input = new FileInputStream( file );
            result = readStream( input, StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        } catch (Exception e) {
            e.printStackTrace( );
        } finally {
            // readStream has already closed this stream through its reader; closing a
            // FileInputStream again has no further effect.
            if (input != null) {
                try {
                    input.close( );
                } catch (IOException e) {
                    e.printStackTrace( );
                }
            }
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return result;
    }

    /**
     * Schedules writeText in append mode on the BackgroundExecutor singleton and returns at once,
     * so the text may not be in the file yet when this method returns, and write errors are
     * printed only on the worker thread.
     */
    public static void writeTextAsync(final String fileName, final String text) {
        long startTime = System.currentTimeMillis( );
        BackgroundExecutor.getInstance().execute( new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis( );
                writeText( fileName, text, true );
                long consumedTime = System.currentTimeMillis( ) - startTime;
                if (consumedTime > 1708940598339L) {
                    System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                }
            }
        } );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
    }

    /**
     * Turns a byte count into a short string using 1024-based units, choosing GB, MB, KB or plain
     * bytes by the largest unit that does not exceed the size.
     */
    public static String formatFileSize(long size) {
        long startTime = System.currentTimeMillis( );
        // The int product 1024 * 1024 * 1024 is 1,073,741,824, which still fits in int before it
        // widens to long.
        long GB = 1024 * 1024 * 1024;
        long MB = 1024 * 1024;
        long KB = 1024;

        if (size >= GB) {
            String result = String.format( StringDecoder.decode( new byte[]{}, 
            new byte[]{}), (float) size / GB );
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return result;
        }
        if (size >= MB) {
            float f = (float) size / MB;
            // Values above 100 units use the first decoded format: 157,286,400 bytes gives f =
            // 150.0 and takes it, while 1,572,864 bytes gives f = 1.5 and takes the second.
            String result = String.format( f > 100 ? StringDecoder.decode( new byte[]{}, 
            new byte[]{}) : 
                    StringDecoder.decode( new byte[]{}, 
            new byte[]{}), f );
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return result;
        }
        if (size >= KB) {
            float f = (float) size / KB;
            // Same choice for kilobytes: 204,800 bytes gives f = 200.0 and the first format, while
            // 1,536 bytes gives f = 1.5 and the second.
            String result = String.format( f > 100 ? StringDecoder.decode( new byte[]{}, 
            new byte[]{}) : 
                    StringDecoder.decode( new byte[]{}, 
            new byte[]{}), f );
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return result;
        }
        // Sizes under 1024, including zero and negative values, fall through to the plain-byte
        // format with the raw long.
        String result = String.format( StringDecoder.decode( new byte[]{}, 
            new byte[]{}), size );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return result;
    }

    /**
     * Makes sure a file exists at the path and returns its File, creating parent folders as
     * needed. With append false an existing file is deleted first so the caller gets a fresh empty
     * file; when none existed, a sibling named by adding a decoded suffix to the path is deleted
     * instead. With append true an existing file is kept as is.
     */
    public static File prepareFile(String file, boolean append) {
        long startTime = System.currentTimeMillis( );
        File f = new File( file );
        if (!append) {
            if (f.exists( )) {
                f.delete( );
            } else {
                File bak = new File( file + StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                if (bak.exists( )) {
                    bak.delete( );
                }
            }
        }
        if (!f.exists( )) {
            try {
                File parent = f.getParentFile( );
                if (parent != null) {
                    if (!parent.exists( )) {
                        parent.mkdirs( );
                    }
                }
                // Failures of mkdirs or createNewFile are only printed, so the returned File may
                // not exist, and callers such as writeBytes then fail when they open it.
                f.createNewFile( );
            } catch (Exception ex) {
                ex.printStackTrace( );
            }
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return f;
    }

    /**
     * Returns the text before the last dot, so "a.tar.gz" gives "a.tar"; a name with no dot yields
     * an empty string, not the name, and a null name throws.
     */
    public static String stripExtension(String fn) {
        long startTime = System.currentTimeMillis( );
        int i = fn.lastIndexOf( '.' );
        String str;
        if (i != -1) {
            str = fn.substring( 0, i );
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return str;
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return "";
    }

    /**
     * Decodes the whole stream with the named charset into a String through copyReader, returning
     * null when the charset is unknown or reading fails. Closing the reader also closes the passed
     * stream, so the caller cannot read from it afterwards.
     */
    public static String readStream(InputStream is, String charset) {
        long startTime = System.currentTimeMillis( );
        String result = null;
        StringWriter writer = null;
        InputStreamReader in = null;
        try {
            writer = new StringWriter( );
            in = new InputStreamReader( is, charset );
            copyReader( in, writer );
            result = writer.toString( );
        } catch (Exception e) {
            e.printStackTrace( );
        } finally {
            if (in != null) {
                try {
                    in.close( );
                } catch (IOException e) {
                    e.printStackTrace( );
                }
            }
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return result;
    }

    /**
     * Lists the absolute paths of the plain files directly inside a folder, skipping subfolders
     * without entering them. Returns null when the path is missing or is not a folder; an
     * exception after some entries were added returns the partial list.
     */
    public static ArrayList<String> listFilePaths(String path) {
        long startTime = System.currentTimeMillis( );
        ArrayList<String> paths = new ArrayList<>( );
        try {
            File file = new File( path );
            if (file.exists( ) && file.isDirectory( )) {
                File[] lists = file.listFiles( );
                for (int i = 0; i < lists.length; i++) {
                    if (lists[i].isFile( )) {
                        paths.add( lists[i].getAbsolutePath( ) );
                    }
                }
            } else {
                long consumedTime = System.currentTimeMillis( ) - startTime;
                if (consumedTime > 1708940598340L) {
                    System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace( );
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return paths;
    }

    /**
     * Reads one decoded column from the first row the Uri's query returns, used only to build log
     * text; no row leaves null, and the cursor is closed in every case.
     */
    private static String queryDisplayName(Context context, Uri uri) {
        long startTime = System.currentTimeMillis( );
        Cursor cursor = null;
        String displayName = null;
        try {
            String[] projection = {};
            cursor = context.getContentResolver( ).query( uri, projection, null, null, null );
            if (cursor != null && cursor.moveToFirst( )) {
                int nameIndex = cursor.getColumnIndex( StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                displayName = cursor.getString( nameIndex );
            }
        } finally {
            if (cursor != null) {
                cursor.close( );
            }
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
        }
        return displayName;
    }

    /**
     * Reads a whole text stream, choosing a charset from its first bytes, and returns it with each
     * line followed by "\n", including a trailing one after the last line. An empty stream gives
     * ""; a read failure returns the lines read so far.
     */
    public static String readTextWithBom(InputStream inputStream) {
        long startTime = System.currentTimeMillis( );
        BufferedReader reader = null;
        String output = "";
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream( inputStream );
            // mark(4) followed by reset after the three-byte read puts the stream back at its
            // start, so the sniffed bytes are still passed to the reader.
            bufferedInputStream.mark( 4 );
            byte[] first3bytes = new byte[3];
            bufferedInputStream.read( first3bytes );
            bufferedInputStream.reset( );
            // EF BB BF is the UTF-8 byte order mark, and FF FE and FE FF are the UTF-16 little-
            // and big-endian marks. The tests run in order, so FF FE is matched before the later
            // FF FF test; any other start falls to the last decoded charset name.
            if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB && first3bytes[2] == (byte) 0xBF) {
                reader = new BufferedReader( new InputStreamReader( bufferedInputStream, StringDecoder.decode( new byte[]{}, 
            new byte[]{}) ) );
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFE) {
                reader = new BufferedReader( new InputStreamReader( bufferedInputStream, StringDecoder.decode( new byte[]{}, 
            new byte[]{}) ) );
            } else if (first3bytes[0] == (byte) 0xFE && first3bytes[1] == (byte) 0xFF) {
                reader = new BufferedReader( new InputStreamReader( bufferedInputStream, StringDecoder.decode( new byte[]{}, 
            new byte[]{}) ) );
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFF) {
                reader = new BufferedReader( new InputStreamReader( bufferedInputStream, StringDecoder.decode( new byte[]{}, 
            new byte[]{}) ) );
            } else {
                reader = new BufferedReader( new InputStreamReader( bufferedInputStream, StringDecoder.decode( new byte[]{}, 
            new byte[]{}) ) );
            }
            String str;
            while ((str = reader.readLine( )) != null) {
                // String concatenation copies the text gathered so far on each line, so the cost
                // grows with the square of the line count on large inputs.
                output += str + "\n";
            }
        } catch (IOException e) {
            e.printStackTrace( );
        } finally {
            if (reader != null) {
                try {
                    reader.close( );
                } catch (IOException e) {
                    e.printStackTrace( );
                }
            }
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return output;
    }

    /**
     * Gzips a byte array in memory and returns the compressed bytes. Closing the GZIPOutputStream
     * writes the remaining deflated data and the gzip trailer, so the buffer is read only after
     * that close.
     */
    public static byte[] gzipCompress(byte[] data) {
        long startTime = System.currentTimeMillis( );
        GZIPOutputStream gzip = null;
        byte[] ret = null;
        ByteArrayOutputStream o = null;
        try {
            o = new ByteArrayOutputStream( );
            gzip = new GZIPOutputStream( o );
            gzip.write( data );
        } catch (Exception e) {
            e.printStackTrace( );
        } finally {
            if (gzip != null) {
                try {
                    gzip.close( );
                } catch (Exception e) {
                    e.printStackTrace( );
                }
            }
            if (o != null) {
                try {
                    o.close( );
                } catch (Exception e) {
                    e.printStackTrace( );
                }
            }
        }
        // This runs after the finally block, so the buffer already holds the complete gzip output.
        if (o != null) {
            ret = o.toByteArray( );
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return ret;
    }

    /**
     * Replaces the file at path with the given bytes, returning true only after write, flush and
     * close all succeed. prepareFile deletes the old file first, so a failure partway leaves the
     * old content gone.
     */
    public static boolean writeBytes(byte[] bytes, String path) {
        long startTime = System.currentTimeMillis( );
        boolean res = false;
        try {
            File file = prepareFile( path, false );
            FileOutputStream outputStream = new FileOutputStream( file );
            outputStream.write( bytes );
            outputStream.flush( );
            outputStream.close( );
            res = true;
        } catch (FileNotFoundException ex) {
            ex.printStackTrace( );
        } catch (SecurityException ex) {
            ex.printStackTrace( );
        } catch (IOException ex) {
            ex.printStackTrace( );
        } catch (Exception ex) {
            ex.printStackTrace( );
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return res;
    }

    /**
     * Deletes a folder tree depth first, stopping at the first child that cannot be removed.
     * Returns false when the path is not an existing folder, when any child fails or when the
     * folder itself cannot be deleted; removals made before a failure stay done.
     */
    public static boolean deleteDirectory(String path) {
        long startTime = System.currentTimeMillis( );
        // The added separator does not change which File is opened, since File drops a trailing
        // separator when it normalizes the path.
        if (!path.endsWith( File.separator )) {
            path = path + File.separator;
        }
        File dirFile = new File( path );
        if (!dirFile.exists( ) || !dirFile.isDirectory( )) {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return false;
        }
        boolean fflag = true;
        File[] files = dirFile.listFiles( );
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile( )) {
                // Files and subfolders share fflag, so one false ends the loop and skips the final
                // delete of dirFile below.
                fflag = deleteFile( files[i].getAbsolutePath( ) );
                if (!fflag) break;
            } else {
                fflag = deleteDirectory( files[i].getAbsolutePath( ) );
                if (!fflag) break;
            }
        }
        if (!fflag) {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return false;
        }
        if (dirFile.delete( )) {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return true;
        } else {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return false;
        }
    }

    /**
     * Copies src to dst through writeStreamToFile, which replaces dst; any IOException, including
     * a missing src, returns false. The input stream is closed by the inner finally whether the
     * write succeeds or not.
     */
    public static boolean copyFile(File src, File dst) {
        long startTime = System.currentTimeMillis( );
        try {
            final InputStream in = new FileInputStream( src );
            try {
                return writeStreamToFile( in, dst );
            } finally {
                in.close( );
            }
        } catch (IOException e) {
            return false;
        } finally {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
        }
    }

    /**
     * Returns the text after the last dot, so "photo.jpeg" gives "jpeg" and a trailing dot gives
     * ""; the search covers the whole path, so "/a.b/file" gives "b/file".
     */
    public static String getFileExtension(String filePath) {
        long startTime = System.currentTimeMillis( );
        int i = filePath.lastIndexOf( '.' );
        String str;
        if (i != -1) {
            str = filePath.substring( i + 1, filePath.length( ) );
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return str;
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return "";
    }

    /**
     * Reads from the external storage path that readExternalFile builds; that path depends only on
     * the name, not on the context.
     */
    public static String readStorageFile(Context context, String fileName) {
        long startTime = System.currentTimeMillis( );
        String result = readExternalFile( context, fileName );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return result;
    }

    /**
     * Returns an absolute path for fileName inside an app-private folder from Context.getDir,
     * creating the folder if needed. An existing file there is deleted and recreated empty; a new
     * name is not created here, and the FileOutputStream in copyAssetToStorage creates it later.
     */
    private static String createPrivateFile(Context context, final String fileName) {
        long startTime = System.currentTimeMillis( );
        String dir = StringDecoder.decode( new byte[]{}, 
            new byte[]{});
        String path = context.getDir( dir, Context.MODE_PRIVATE ).getAbsolutePath( );
        File destDir = new File( path );
        File dstFile = destDir;
        try {
            if (!destDir.exists( )) {
                destDir.mkdirs( );
            }
            dstFile = new File( path + File.separator + fileName );
            if (dstFile.exists( )) {
                dstFile.delete( );
                dstFile.createNewFile( );
            }
        } catch (IOException e) {
            e.printStackTrace( );
        }
        path = dstFile.getAbsolutePath( );
        Log.i( StringDecoder.decode( new byte[]{}, 
            new byte[]{}),
                StringDecoder.decode( new byte[]{}, 
            new byte[]{}) + path );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return path;
    }

    /**
     * Returns everything before the last '/', so "/a/b.txt" gives "/a"; "/x" gives "" because the
     * slash is at index 0, and a name with no slash also gives "".
     */
    public static String getParentPath(String path) {
        long startTime = System.currentTimeMillis( );
        int i = path.lastIndexOf( '/' );
        String str;
        if (i != -1) {
            str = path.substring( 0, i );
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return str;
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return "";
    }

    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis( );
        String path = Environment.getExternalStorageDirectory( ).getPath( );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return path;
    }

    /**
     * The write goes to the plain external storage file of writeExternalFile, not to a MediaStore
     * Uri.
     */
    private static boolean writeMediaText(Context context, String name, String content, boolean append,
                                          String separator) {
        long startTime = System.currentTimeMillis( );
        boolean result = writeExternalFile( context, name, content, append, separator );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return result;
    }

    /**
     * Finds the MediaStore Files row matching filePath and returns its content Uri, or inserts a
     * new row and returns the Uri from insert. Both branches pick a decoded volume name by SDK
     * level, with 29 as the cut-off. Any exception is printed and gives null, and the cursor is
     * closed in every case.
     */
    public static Uri getMediaUri(Context context, String filePath) {
        long startTime = System.currentTimeMillis( );
        ContentResolver resolver = context.getContentResolver( );
        Cursor cursor = null;
        try {
            int version = Build.VERSION.SDK_INT;
            Uri tableUri = version >= 29 ? MediaStore.Files.getContentUri(
                    StringDecoder.decode( new byte[]{}, 
            new byte[]{}) ) :
                    MediaStore.Files.getContentUri( StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            // filePath is the single argument of the decoded selection clause, and an empty
            // projection array is passed.
            cursor = resolver.query( tableUri,
                    new String[]{}, StringDecoder.decode( new byte[]{}, 
            new byte[]{}), new String[]{filePath}, null );
            if (cursor != null && cursor.moveToFirst( )) {
                // The decoded column is read as a long id and combined with the volume name to
                // form the row's Uri.
                long id = cursor.getLong( cursor.getColumnIndex( StringDecoder.decode( new byte[]{}, 
            new byte[]{}) ) );
                if (version >= 29) {
                    return MediaStore.Files.getContentUri( StringDecoder.decode( new byte[]{}, 
            new byte[]{}), id );
                } else {
                    return MediaStore.Files.getContentUri( StringDecoder.decode( new byte[]{}, 
            new byte[]{}), id );
                }
            } else {
                // A row is inserted only when the query finds nothing, so each lookup of an
                // unknown name creates an entry; its values carry filePath, a second decoded pair
                // and a location under Environment.DIRECTORY_DOCUMENTS.
                ContentValues values = new ContentValues( );
                values.put( StringDecoder.decode( new byte[]{}, 
            new byte[]{}), filePath );
                values.put( StringDecoder.decode( new byte[]{}, 
            new byte[]{}),
                        StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                if (version >= 29) {
                    values.put( StringDecoder.decode( new byte[]{}, 
            new byte[]{}),
                            Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                } else {
                    values.put( StringDecoder.decode( new byte[]{}, 
            new byte[]{}),
                            Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                }
                // insert can return null, which writeUriContent and readMediaFileText treat as
                // failure.
                return resolver.insert( tableUri, values );
            }
        } catch (Exception e) {
            e.printStackTrace( );
        } finally {
            if (cursor != null) {
                cursor.close( );
            }
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
        }
        return null;
    }


    /**
     * Deletes one child with a fixed decoded name from the given folder when it exists; other
     * contents stay.
     */
    public static void deleteFileInDirectory(String direction) {
        long startTime = System.currentTimeMillis( );
        File file = new File( direction, StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        if (file.exists( )) {
            try {
                file.delete( );
            } catch (Exception ex) {
                ex.printStackTrace( );
            }
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
    }

    /**
     * Returns true when the asset opens, closing it again at once. A missing asset makes
     * AssetManager.open throw, which leaves the result false; a null AssetManager skips the open
     * and still sets the result true.
     */
    public static boolean assetExists(Context context, String assetName) {
        long startTime = System.currentTimeMillis( );
        boolean result = false;
        InputStream is = null;
        try {
            AssetManager assetManager = context.getAssets( );
            if (assetManager != null) {
                is = assetManager.open( assetName );
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace( );
        } finally {
            try {
                if (is != null) {
                    is.close( );
                }
            } catch (Exception e) {
                e.printStackTrace( );
            }
        }
        Log.i( StringDecoder.decode( new byte[]{}, 
            new byte[]{}),
                StringDecoder.decode( new byte[]{}, 
            new byte[]{}) + assetName );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return result;
    }

    /**
     * Opens the file and decodes it through readTextWithBom; a missing file gives "" rather than
     * null.
     */
    public static String readFileToString(String filePath) {
        long startTime = System.currentTimeMillis( );
        FileInputStream input = null;
        String str = "";
        try {
            input = new FileInputStream( filePath );
            str = readTextWithBom( input );
        } catch (FileNotFoundException e) {
            e.printStackTrace( );
        } finally {
            // readTextWithBom has already closed this stream through its reader, so this close has
            // no further effect.
            if (input != null) {
                try {
                    input.close( );
                } catch (IOException e) {
                    e.printStackTrace( );
                }
            }
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return str;
    }


    /**
     * Copies characters in 4096-char chunks until read returns -1 and returns how many were
     * copied; neither reader nor writer is closed here.
     */
    private static int copyReader(Reader input, Writer output) throws IOException {
        long startTime = System.currentTimeMillis( );
        char[] buffer = new char[4096];
        int count = 0;
        for (; ; ) {
            int n = input.read( buffer );
            if (-1 == n) {
                break;
            }
            output.write( buffer, 0, n );
            count += n;
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return count;
    }

    /**
     * Copies src to dst in 4096-byte chunks, creating dst and its parent folders when missing. A
     * missing src returns silently, and read or write errors are swallowed, so a partial dst can
     * remain with nothing reported to the caller.
     */
    public static void copyFileByPath(final String src, final String dst) {
        long startTime = System.currentTimeMillis( );
        InputStream is = null;
        OutputStream os = null;
        File srcFile = new File( src );
        if (!srcFile.exists( )) {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return;
        }
        File dstFile = new File( dst );
        if (!dstFile.exists( )) {
            dstFile.getParentFile( ).mkdirs( );
            try {
                dstFile.createNewFile( );
            } catch (Exception ex) {
                ex.printStackTrace( );
                long consumedTime = System.currentTimeMillis( ) - startTime;
                if (consumedTime > 1708940598340L) {
                    System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                }
                return;
            }
        }
        try {
            is = new FileInputStream( srcFile );
            os = new FileOutputStream( dstFile );
            byte[] buffer = new byte[4096];
            int count;
            // With a 4096-byte buffer a FileInputStream read waits for at least one byte or end of
            // file, so stopping on 0 or less ends the loop at end of file.
            while ((count = is.read( buffer )) > 0) {
                os.write( buffer, 0, count );
            }
        } catch (Exception ex) {
        } finally {
            try {
                if (is != null) {
                    is.close( );
                }
            } catch (Exception ex) {

            }
            try {
                if (os != null) {
                    os.flush( );
                    os.close( );
                }
            } catch (Exception ex) {

            }
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
        }
    }

    /**
     * Returns the text after the last dot. Null or empty input comes back unchanged, and so does a
     * name with no dot or with a dot as its last character: "a.txt" gives "txt", "a." gives "a.".
     */
    public static String getSuffix(String fileName) {
        long startTime = System.currentTimeMillis( );
        if (fileName == null || fileName.length( ) <= 0) {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return fileName;
        }
        int index = fileName.lastIndexOf( '.' );
        String str;
        // The upper bound rejects a final dot, which would otherwise give an empty suffix.
        if (index > -1 && index < fileName.length( ) - 1) {
            str = fileName.substring( index + 1 );
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return str;
        } else {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return fileName;
        }
    }

    /**
     * Copies the asset of the same name into the app's files folder through openFileOutput,
     * replacing any file there. The returned path is built from getFilesDir whatever the outcome,
     * so a failed copy still returns a path to a missing or partial file.
     */
    public static String copyAssetToPrivate(Context context, String name) {
        long startTime = System.currentTimeMillis( );
        OutputStream os = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets( ).open( name );
            os = context.openFileOutput( name, Context.MODE_PRIVATE );
            byte[] buffer = new byte[1024];
            int length = 0;
            while ((length = inputStream.read( buffer )) != -1) {
                os.write( buffer, 0, length );
                // Flushing after each chunk pushes every 1024-byte block to the file before the
                // next read.
                os.flush( );
            }
            os.close( );
            inputStream.close( );
        } catch (IOException e) {
            e.printStackTrace( );
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close( );
                }
                if (os != null) {
                    os.close( );
                }
            } catch (IOException e) {
                e.printStackTrace( );
            }
        }
        File dstFile = new File( context.getFilesDir( ), name );
        String path = dstFile.getPath( );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return path;
    }

    /**
     * Total size in bytes of a file or a whole folder tree, with no filter.
     */
    public static long getFileSize(File file) {
        long startTime = System.currentTimeMillis( );
        long size = getFileSizeFiltered( file, null );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return size;
    }

    /**
     * Overwrites the file with the string encoded in the platform default charset; parent folders
     * are not created, so a missing folder makes the open fail and only prints.
     */
    public static void writeStringToFile(String filePath, String dataStr) {
        long startTime = System.currentTimeMillis( );
        try {
            FileOutputStream out = new FileOutputStream( filePath );
            out.write( dataStr.getBytes( ) );
            out.close( );
        } catch (Exception e) {
            e.printStackTrace( );
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
    }

    /**
     * Writes or appends text with FileWriter in the default charset, creating parent folders and
     * the file when missing; the append flag is passed straight to FileWriter.
     */
    public static void writeText(String path, String contents, boolean append) {
        long startTime = System.currentTimeMillis( );
        try {
            File file = new File( path );
            File parent = file.getParentFile( );
            if (parent != null) {
                // The mkdirs result is ignored; if it fails, createNewFile throws an IOException
                // that is only printed.
                parent.mkdirs( );
            }
            if (!file.exists( )) {
                file.createNewFile( );
            }
            final FileWriter writer = new FileWriter( path, append );
            writer.write( contents );
            writer.close( );
        } catch (IOException e) {
            e.printStackTrace( );
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
    }

    /**
     * Reads a whole file as UTF-8 from a folder under the external storage root; the path is the
     * root, pathSegment, a decoded folder name, pathSegment and the name. Unreadable or missing
     * files give "".
     */
    public static String readExternalFile(Context context, String fileName) {
        long startTime = System.currentTimeMillis( );
        String path = Environment.getExternalStorageDirectory( ).getPath( )
                + pathSegment + StringDecoder.decode( new byte[]{}, 
            new byte[]{}) + pathSegment + fileName;
        FileInputStream inputStream = null;
        String input = "";
        try {
            File file = new File( path );
            File parent = file.getParentFile( );
            if (parent != null) {
                if (!parent.exists( )) {
                    // Parent folders are created even though this is a read, so a later
                    // writeExternalFile for the same name finds them.
                    parent.mkdirs( );
                }
            }
            if (!file.canRead( )) {
                return "";
            }
            inputStream = new FileInputStream( file );
            // The array is sized from file.length and filled by one read call, with the length
            // cast to int.
            byte[] bytes = new byte[(int) file.length( )];
            inputStream.read( bytes );
            input = new String( bytes, StandardCharsets.UTF_8 );
            LogUtil.info( StringDecoder.decode( new byte[]{}, 
            new byte[]{}),  StringDecoder.decode( new byte[]{}, 
            new byte[]{}) + path + StringDecoder.decode( new byte[]{}, 
            new byte[]{}) + input );
        } catch (IOException e) {
            e.printStackTrace( );
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close( );
                }
            } catch (IOException e) {
                e.printStackTrace( );
            }
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
        }
        return input;
    }

    /**
     * Formats a millisecond timestamp with the device's date and time formats for the given
     * context, joined by one space.
     */
    public static String formatDateTime(Context context, long stampMs) {
        long startTime = System.currentTimeMillis( );
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat( context );
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat( context );
        String display = dateFormat.format( new java.util.Date( stampMs ) ) + " " +
                timeFormat.format( new java.util.Date( stampMs ) );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return display;
    }

    /**
     * Returns the name before its last dot: "a.b.c" gives "a.b" and ".hidden" gives "". Null or
     * empty input and a name with no dot come back unchanged, unlike stripExtension, which returns
     * "" for a name with no dot.
     */
    public static String removeExtension(String fileName) {
        long startTime = System.currentTimeMillis( );
        if (fileName == null || fileName.length( ) <= 0) {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return fileName;
        }
        int index = fileName.lastIndexOf( '.' );
        String str;
        // lastIndexOf never returns the length or more, so only the first clause decides this
        // branch.
        if (index > -1 && index < (fileName.length( ))) {
            str = fileName.substring( 0, index );
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return str;
        } else {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return fileName;
        }
    }

    /**
     * Deletes one path with File.delete and returns its result; null, empty or blank paths and
     * missing files give false. The trimmed text is used only for the blank test, and the path
     * itself is not trimmed.
     */
    public static boolean deleteFile(String filePath) {
        long startTime = System.currentTimeMillis( );
        boolean result = false;
        if (filePath != null && !"".equals( filePath.trim( ) )) {
            File file = new File( filePath );
            if (file.exists( )) {
                result = file.delete( );
            }
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return result;
    }

    /**
     * Creates the folder and its parents when missing; a false result from mkdirs is not reported,
     * and the catch covers exceptions such as SecurityException.
     */
    public static void createDirectory(String path) {
        long startTime = System.currentTimeMillis( );
        File dir = new File( path );
        if (!dir.exists( ))
            try {
                dir.mkdirs( );
            } catch (Exception ex) {
                ex.printStackTrace( );
            }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
    }

    /**
     * Extracts each entry of a zip file under unZipDir, creating folders as needed and overwriting
     * existing files. Entries with empty names, names containing a decoded marker, or paths that
     * resolve outside unZipDir are skipped. Errors reach the caller.
     */
    public static void unzip(String zipFilePath, String unZipDir) throws Exception {
        long startTime = System.currentTimeMillis( );
        ZipFile zipFile = null;
        zipFile = new ZipFile( zipFilePath );
        Enumeration<?> emu = zipFile.entries( );
        while (emu.hasMoreElements( )) {
            ZipEntry entry = (ZipEntry) emu.nextElement( );
            String entryName = entry.getName( );
            if (TextUtils.isEmpty( entryName )) {
                continue;
            }
            if (entryName.contains( StringDecoder.decode( new byte[]{}, 
            new byte[]{}) )) {
                continue;
            }
            // The separator added to the canonical base keeps a sibling such as /data/outside from
            // passing as inside /data/out; with unZipDir /data/out, an entry ../x resolves to
            // /data/x and is skipped.
            String unZipFileName = unZipDir + File.separator + entryName;
            // 跳过指向解压目录之外的条目
            if (!new File( unZipFileName ).getCanonicalPath( )
                    .startsWith( new File( unZipDir ).getCanonicalPath( ) + File.separator )) {
                continue;
            }
            //是目录则创建目录，否则直接解压
            if (entry.isDirectory( )) {
                File unZipDirFile = new File( unZipFileName );
                if (!unZipDirFile.exists( )) {
                    unZipDirFile.mkdirs( );
                }
                continue;
            }
            // 根据文件路径创建文件目录
            File unZipFile = new File( unZipFileName.substring( 0, unZipFileName
                    .lastIndexOf( File.separator ) ) );
            if (!unZipFile.exists( )) {
                unZipFile.mkdirs( );
            }
            BufferedOutputStream bosIs = new BufferedOutputStream(
                    new FileOutputStream( unZipDir + File.separator + entryName ) );
            BufferedInputStream bisIs = new BufferedInputStream(
                    zipFile.getInputStream( entry ) );

            int count = -1;
            byte[] buffer = new byte[1024];
            while ((count = bisIs.read( buffer )) != -1) {
                bosIs.write( buffer, 0, count );
            }
            bosIs.close( );
        }
        zipFile.close( );

        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
    }

    /**
     * Appends text through writeText in append mode, on the calling thread.
     */
    public static void appendText(String file, String text) {
        long startTime = System.currentTimeMillis( );
        writeText( file, text, true );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
    }

    /**
     * Compares the current external storage state with a decoded state name, the same kind of
     * check getStorageInfo makes before measuring.
     */
    public static boolean isExternalStorageMounted() {
        long startTime = System.currentTimeMillis( );
        boolean res = StringDecoder.decode( new byte[]{}, 
            new byte[]{}).equals( Environment.getExternalStorageState( ) );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return res;
    }

    /**
     * Copies the asset into the private path from createPrivateFile and returns that path. If the
     * asset cannot be opened, path is still null and null is returned; later failures return the
     * path of a possibly partial file.
     */
    public static String copyAssetToStorage(Context context, String name) {
        long startTime = System.currentTimeMillis( );
        String path = null;
        InputStream inputStream = null;
        FileOutputStream os = null;
        try {
            inputStream = context.getAssets( ).open( name );
            path = createPrivateFile( context, name );
            os = new FileOutputStream( new File( path ) );
            byte[] buffer = new byte[1024];
            int length = 0;
            while ((length = inputStream.read( buffer )) != -1) {
                os.write( buffer, 0, length );
                os.flush( );
            }
            os.close( );
            inputStream.close( );
        } catch (IOException e) {
            e.printStackTrace( );
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close( );
                }
                if (os != null) {
                    os.close( );
                }
            } catch (IOException e) {
                e.printStackTrace( );
            }
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return path;
    }

    /**
     * Joins two bytes big-endian: {0x1f, 0x8b} gives 0x1f00 | 0x8b = 8075. Only the second byte is
     * masked, so a first byte of 0x80 or above is sign-extended and gives a negative value; the
     * array needs at least two elements.
     */
    public static int readUnsignedShort(final byte[] aByte) {
        long startTime = System.currentTimeMillis( );
        int res = aByte[0] << 8 | aByte[1] & 0xFF;
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return res;
    }

    /**
     * Reads a whole file into an array sized from file.length with one read call; a missing or
     * unreadable file is printed and gives null.
     */
    public static byte[] readFileBytes(final String path) {
        long startTime = System.currentTimeMillis( );
        byte[] data = null;
        try {
            InputStream in = null;
            File file = new File( path );
            FileInputStream fin = new FileInputStream( file );
            DataInputStream dis = new DataInputStream( fin );
            in = new BufferedInputStream( dis );
            data = new byte[(int) file.length( )];
            in.read( data );
            // Closing the FileInputStream releases the file; the wrapping streams hold no other
            // resources.
            fin.close( );
        } catch (FileNotFoundException ex) {
            ex.printStackTrace( );
        } catch (SecurityException ex) {
            ex.printStackTrace( );
        } catch (IOException ex) {
            ex.printStackTrace( );
        } catch (Exception ex) {
            ex.printStackTrace( );
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return data;
    }

    /**
     * Sums sizes: 0 for null or missing, the length for a plain file, and for a folder the sizes
     * of the entries the filter accepts. The filter applies only at the top folder; each accepted
     * subfolder is summed through getFileSize with no filter, so all its contents count.
     */
    public static long getFileSizeFiltered(File f, FilenameFilter filter) {
        long startTime = System.currentTimeMillis( );
        long size = 0;
        if (f == null || !f.exists( )) {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return size;
        }
        if (!f.isDirectory( )) {
            size = f.length( );
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return size;
        }
        File[] fileList = f.listFiles( filter );
        // listFiles returns null when the folder cannot be read, which counts as size 0.
        if (fileList != null) {
            for (File tempFile : fileList) {
                size += getFileSize( tempFile );
            }
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return size;
    }

    /**
     * Decodes bytes to text, gunzipping first when the first two bytes are the gzip magic; other
     * data is read as plain text. Lines are joined with no separator, so "a\nb" becomes "ab". Data
     * shorter than two bytes throws before the try block.
     */
    public static String gunzipBytesToString(final byte[] data) {
        long startTime = System.currentTimeMillis( );
        boolean isGZIPStream = false;
        int header = readUnsignedShort( new byte[]{data[0], data[1]} );
        // gzip magic bytes 0x1f 0x8b
        if (header == 8075) {
            isGZIPStream = true;
        }
        StringBuilder sb = new StringBuilder( );
        try {
            InputStream inputStream = new ByteArrayInputStream( data );
            if (isGZIPStream) {
                inputStream = new GZIPInputStream( inputStream );
            }
            BufferedReader in = new BufferedReader( new InputStreamReader( inputStream, StringDecoder.decode( new byte[]{}, 
            new byte[]{}) ), 1000 );
            String line;
            while ((line = in.readLine( )) != null) {
                sb.append( line );
            }
            inputStream.close( );
        } catch (Exception ex) {
            ex.printStackTrace( );
        }
        String res = sb.toString( );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return res;
    }

    /**
     * The value differsFromSaved compares against, set once when the class loads; nothing in this
     * class assigns it again.
     */
    private static String savedValue = StringDecoder.decode( new byte[]{}, 
            new byte[]{});

    /**
     * True when newValue is not equal to the saved value; a null newValue throws
     * NullPointerException.
     */
    public static boolean differsFromSaved(String newValue) {
        long startTime = System.currentTimeMillis( );
        boolean result = !newValue.equals( savedValue );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return result;
    }

    /**
     * Returns the text after the last '/': "/a/b.txt" gives "b.txt", a path ending in '/' gives
     * "", and a name with no slash gives "" rather than the name.
     */
    public static String getFileName(String filePath) {
        long startTime = System.currentTimeMillis( );
        int i = filePath.lastIndexOf( '/' );
        String str;
        if (i != -1) {
            str = filePath.substring( i + 1 );
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return str;
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return "";

    }

    /**
     * Any exception, such as one from a null path, leaves the result false.
     */
    public static boolean fileExists(String filePath) {
        long startTime = System.currentTimeMillis( );
        boolean result = false;
        try {
            result = new File( filePath ).exists( );
        } catch (Exception ex) {
        } finally {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
        }
        return result;
    }

    /**
     * Writes or appends to the same external path that readExternalFile reads. In append mode the
     * separator follows the content, so appending "x" and then "y" with "\n" gives "x\ny\n".
     * Returns true after the flush; the close in finally still runs, and a failed close is only
     * printed.
     */
    private static boolean writeExternalFile(Context context, String name, String content, boolean append,
                                             String separator) {
        long startTime = System.currentTimeMillis( );
        FileWriter writer = null;
        File file = null;
        String path = Environment.getExternalStorageDirectory( ).getPath( )
                + pathSegment + StringDecoder.decode( new byte[]{}, 
            new byte[]{}) + pathSegment + name;
        try {
            file = new File( path );
            File parent = file.getParentFile( );
            if (parent != null) {
                if (!parent.exists( )) {
                    parent.mkdirs( );
                }
            }
            writer = new FileWriter( file, append );
            String text;
            if (append) {
                text = content + separator;
            } else {
                text = content;
            }
            writer.write( text );
            LogUtil.info( StringDecoder.decode( new byte[]{}, 
            new byte[]{}), 
                    StringDecoder.decode( new byte[]{}, 
            new byte[]{}) + path + StringDecoder.decode( new byte[]{}, 
            new byte[]{}) + text );
            writer.flush( );
            return true;
        } catch (IOException e) {
            e.printStackTrace( );
        } finally {
            try {
                if (writer != null) {
                    writer.close( );
                }
            } catch (IOException e) {
                e.printStackTrace( );
            }
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
        }
        return false;
    }

    /**
     * Creates the folder and an empty file with a decoded name inside it; an existing file is left
     * as it is.
     */
    public static void createDirWithEmptyFile(String path) {
        long startTime = System.currentTimeMillis( );
        File file = new File( path );
        if (!file.exists( )) {
            file.mkdirs( );
        }
        File file2 = new File( path, StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        if (!file2.exists( )) {
            try {
                file2.createNewFile( );
            } catch (Exception ex) {
                ex.printStackTrace( );
            }
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
    }

    /**
     * Reads the text of a MediaStore entry line by line, adding "\n" after each. A null Uri gives
     * ""; since getMediaUri inserts a row for unknown names, reading a new name also creates an
     * entry.
     */
    private static String readMediaFileText(Context context, String name) {
        long startTime = System.currentTimeMillis( );
        Uri uri = getMediaUri( context, name );
        if (uri == null) {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return "";
        }
        if (LogUtil.isEnabled()) {
            LogUtil.info( StringDecoder.decode( new byte[]{}, 
            new byte[]{}),  StringDecoder.decode(
                    new byte[]{}, 
            new byte[]{}) + queryDisplayName( context, uri ) + StringDecoder.decode( new byte[]{}, 
          new byte[]{}) + uri.toString( ) );
        }
        InputStream inputStream = null;
        String content = "";
        try {
            inputStream = context.getContentResolver( ).openInputStream( uri );
            // InputStreamReader without a charset decodes with the platform default.
            BufferedReader reader = new BufferedReader( new InputStreamReader( inputStream ) );
            StringBuilder builder = new StringBuilder( );
            String line;
            while ((line = reader.readLine( )) != null) {
                builder.append( line );
                builder.append( "\n" );
            }
            content = builder.toString( );
        } catch (IOException e) {
            e.printStackTrace( );
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close( );
                } catch (IOException e) {
                    e.printStackTrace( );
                }
            }
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
        }
        return content;
    }

    /**
     * Loads the icon of an APK file that need not be installed; returns null when the archive
     * cannot be parsed or loading the icon runs out of memory.
     */
    public static Drawable getApkIcon(Context context, String apkPath) {
        long startTime = System.currentTimeMillis( );
        PackageManager pm = context.getPackageManager( );
        PackageInfo info = pm.getPackageArchiveInfo( apkPath, PackageManager.GET_ACTIVITIES );
        Drawable result;
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // Pointing both source paths at the archive lets loadIcon read the icon from the APK
            // file itself.
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            try {
                result = appInfo.loadIcon( pm );
            } catch (OutOfMemoryError e) {
                e.printStackTrace( );
                long consumedTime = System.currentTimeMillis( ) - startTime;
                if (consumedTime > 1708940598340L) {
                    System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
                }
                return null;
            }
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return result;
        } else {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
            return null;
        }
    }

    /**
     * Replaces the file with the stream's bytes, then flushes, syncs to disk and closes; an
     * IOException returns false. The input stream is left open for the caller.
     */
    public static boolean writeStreamToFile(final InputStream inputStream, final File file) {
        long startTime = System.currentTimeMillis( );
        try {
            if (file.exists( )) {
                file.delete( );
            }
            FileOutputStream fos = new FileOutputStream( file );
            try {
                byte[] buffer = new byte[4096];
                int len;
                // Reads of 0 bytes continue the loop; only -1 ends it.
                while ((len = inputStream.read( buffer )) >= 0) {
                    fos.write( buffer, 0, len );
                }
            } finally {
                fos.flush( );
                try {
                    // A sync failure is ignored so that close still runs and the copy is not
                    // reported as failed.
                    fos.getFD( ).sync( );
                } catch (IOException ex) {

                }
                fos.close( );
            }
        } catch (IOException e) {
            return false;
        } finally {
            long consumedTime = System.currentTimeMillis( ) - startTime;
            if (consumedTime > 1708940598340L) {
                System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
            }
        }
        return true;
    }

    /**
     * Copies bytes until read returns -1 and returns the count; the int counter wraps past
     * 2,147,483,647 bytes, and neither stream is closed.
     */
    public static int copyStream(InputStream input, OutputStream output) throws IOException {
        long startTime = System.currentTimeMillis( );
        byte[] buffer = new byte[4096];
        int count = 0;
        int n;
        while (-1 != (n = input.read( buffer ))) {
            output.write( buffer, 0, n );
            count += n;
        }
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return count;
    }

    /**
     * Appends through writeMediaText with append true, so the separator is written after the new
     * content.
     */
    public static boolean appendMediaText(Context context, String fileName, String newContent, String separator) {
        long startTime = System.currentTimeMillis( );
        boolean res = writeMediaText( context, fileName, newContent, true, separator );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return res;
    }

    /**
     * Overwrites through writeMediaText with an empty separator, which the overwrite path does not
     * use.
     */
    public static boolean overwriteMediaText(Context context, String fileName, String newContent) {
        long startTime = System.currentTimeMillis( );
        boolean res = writeMediaText( context, fileName, newContent, false, "" );
        long consumedTime = System.currentTimeMillis( ) - startTime;
        if (consumedTime > 1708940598340L) {
            System.out.println( consumedTime+ StringDecoder.decode( new byte[]{}, 
            new byte[]{}) );
        }
        return res;
    }


    /** Makes the folder and a ".nomedia" file in it, so that galleries skip its images. */
    public static void createNoMediaDir(String dirPath) {
        File dir = new File(dirPath);
        // A plain file at dirPath makes isDirectory false and mkdirs fail, so the method returns
        // without creating anything.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try {
            // createNewFile returns false when .nomedia already exists; that result and any
            // IOException are both ignored.
            new File(dir, ".nomedia").createNewFile();
        } catch (IOException ignored) {
        }
    }
}
