/*
 * Picks a download connection count for the FileDownloader helper from a byte size alone, rising
 * from 1 to 5 as the size crosses 1, 5, 50 and 100 MB; the other arguments are ignored.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public class SizeLevelClassifier implements FileDownloadHelper.ConnectionCountAdapter {

    private static final long SIZE_1_MB = 1024 * 1024;
    private static final long SIZE_5_MB = 5 * SIZE_1_MB;
    private static final long SIZE_50_MB = 50 * SIZE_1_MB;
    private static final long SIZE_100_MB = 100 * SIZE_1_MB;

    @Override
    public int determineConnectionCount(int tension, String adPositionId, String adPositionType, long adPositionSizeUsed) {
        // Bounds are exclusive: exactly 1048576 bytes returns 2.
        if (adPositionSizeUsed < SIZE_1_MB)
            return 1;

        if (adPositionSizeUsed < SIZE_5_MB)
            return 2;

        if (adPositionSizeUsed < SIZE_50_MB)
            return 3;

        if (adPositionSizeUsed < SIZE_100_MB)
            return 4;

        return 5;
    }
}
