/*
 * Static helpers that turn a string into compressed bytes and back, in two formats: raw or
 * zlib-wrapped deflate via Deflater and Inflater, and a single-entry ZIP archive. deflateString
 * pairs with decompressString, which must use the same nowrap value, and zipString pairs with
 * unzipString. Text is encoded and decoded with CHARSET in both directions. Null or empty input
 * gives null, and a caught exception is printed and gives null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class CompressUtils {

    public static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 解压缩字符串为原始字符串
    public static String decompressString(byte[] input, int offset, boolean nowrap) {
        if (input == null) return null;
        String result = null;
        try {
            Inflater inflater = new Inflater(nowrap);
            inflater.setInput(input);
            // 固定大小的解压缓冲区
            byte[] outPutBytes = new byte[2955];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Output is drained in fixed-size chunks until the stream reports it is finished.
            while (!inflater.finished()) {
                // 获得解压之后数据的长度
                int resultLength = inflater.inflate(outPutBytes);
                // Without this break, truncated input or a stream that needs a preset dictionary
                // would keep returning zero bytes and the loop would never end; whatever was
                // inflated so far is returned instead.
                if (resultLength == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(outPutBytes, 0, resultLength);
            }
            // 解压结束，释放资源
            inflater.end();
            result = new String(out.toByteArray(), CHARSET);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static byte[] zipString(String input) {
        // Null and empty strings both return null rather than an empty archive.
        if (TextUtils.isEmpty(input)) return null;
        ByteArrayOutputStream bos = null;
        ZipOutputStream zos = null;
        try {
            bos = new ByteArrayOutputStream();
            zos = new ZipOutputStream(bos);
            final ZipEntry entry = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
            zos.putNextEntry(entry);
            zos.write(input.getBytes(CHARSET));
            zos.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing the ZipOutputStream finishes the archive and writes its central directory,
            // so the bytes are read from bos only after this close.
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bos.toByteArray();
    }

    /**
     * Level takes the standard Deflater levels, 0 to 9 or -1 for the default. Nowrap true produces
     * raw deflate data without the zlib header and checksum.
     */
    public static byte[] deflateString(String input, int level, boolean nowrap) {
        if (TextUtils.isEmpty(input)) return null;
        try {
            byte[] inputByte = input.getBytes(CHARSET);
            int length = inputByte.length;
            Deflater compresser = new Deflater(level, nowrap);
            compresser.setInput(input.getBytes(CHARSET));
            compresser.finish();
            // 创建压缩之后的数组字节
            byte[] output = new byte[length
                    + 10
                    + new Double(Math.ceil(length * 0.25f)).intValue()];
            // A single deflate call fills the buffer, and copyOf then trims it to the number of
            // bytes actually produced.
            int compressedDataLength = compresser.deflate(output);
            compresser.end();
            return Arrays.copyOf(output, compressedDataLength);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String unzipString(byte[] content) {
        if (content == null) return null;
        ZipInputStream zip = null;
        ByteArrayInputStream bai = null;
        ByteArrayOutputStream out = null;
        String tmp_str = null;
        try {
            out = new ByteArrayOutputStream();
            bai = new ByteArrayInputStream(content);
            zip = new ZipInputStream(bai);
            // Only the first entry is read. If the archive has no entry, read returns -1 at once
            // and the result is an empty string.
            zip.getNextEntry();
            byte[] buf = new byte[1024];
            int len;
            while ((len = zip.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            tmp_str = new String(out.toString(CHARSET));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bai != null) {
                try {
                    bai.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return tmp_str;
    }

}
