package unnamed;

import java.io.File;

public class BaseFileAdapter extends BaseDiskCache {
    public BaseFileAdapter(File file) {
        super(file);
    }

    public BaseFileAdapter(File file, File file2) {
        super(file, file2);
    }

    public BaseFileAdapter(File file, File file2, FileNameGenerator fileNameGenerator) {
        super(file, file2, fileNameGenerator);
    }
}
