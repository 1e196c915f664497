package unnamed;

/** Checks a page-requested package download: a valid package already on disk is used as is, an invalid download is dropped. */
public class ApkArchiveChecker extends FileTask {

    @Override
    public boolean process() {
        return PackageUtils.isArchiveValid(AppUtils3.getApplication(), file.getAbsolutePath());
    }

    @Override
    public void cleanup() throws Exception {
        // Runs the check again; an invalid file is deleted and the throw marks the task failed.
        if (!process()) {
            file.delete();
            throw new IllegalStateException("downloaded file is not a valid package: " + file);
        }
    }
}
