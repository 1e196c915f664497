package unnamed;

/** The default update dialog rules: show the update and download dialogs, and ask before installing. */
public class DefaultAdConfig extends AdConfig {

    @Override
    public boolean shouldShowDialog(UpdateInfo updateInfo) {
        return true;
    }

    @Override
    public boolean isDialogEnabled() {
        return false;
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }
}
