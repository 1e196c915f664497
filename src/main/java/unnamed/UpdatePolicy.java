package unnamed;

/**
 * When the update flow shows its dialogs (UpdateBuilder.getConfig()): the update dialog for a
 * found version, the download progress dialog, and whether a downloaded file installs without the
 * install dialog.
 */
public abstract class UpdatePolicy {

    /** Show the update dialog for this version (SafeCallbackProxy). */
    public abstract boolean shouldShowDialog(UpdateInfo updateInfo);

    /** Install the downloaded file without the install dialog (DownloadCallbackDelegate.showFile). */
    public abstract boolean isDialogEnabled();

    /** Show the download progress dialog (DownloadCallbackDelegate). */
    public abstract boolean isDebugEnabled();
}
