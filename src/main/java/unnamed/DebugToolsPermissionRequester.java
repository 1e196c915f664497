/*
 * Requests a single encoded permission and, once it is granted, adds a debug entry to the shared
 * debug menu. A denial gives user feedback instead. The activity passed to the constructor is the
 * one the callbacks use for the debug item, the alert and the toast. A static helper maps the
 * stored id to a decoded status label.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugToolsPermissionRequester {

    /**
     * The callbacks read this through the static getActivity, so it must be set before
     * requestDebugPermission runs.
     */
    private Activity activity;

    public DebugToolsPermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads the stored id with ServerRequestParams.getStoredId(true) and checks it against four
     * candidates in order: three decoded strings and HostAppConstants.adHideLabel. The first match
     * returns its paired decoded label.
     */
    public static String selectStatusString() {
        String storedId = ServerRequestParams.getStoredId(true);
        if (
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        .equals(storedId)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (
                HostAppConstants.adHideLabel.equals(storedId)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        .equals(storedId)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        .equals(storedId)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        // When no candidate equals the stored id, an empty string is returned rather than null.
        return "";
    }

    /**
     * Static accessor that the anonymous FullCallback uses to reach the enclosing instance's
     * activity.
     */
    public static Activity getActivity(DebugToolsPermissionRequester i) {
        return i.activity;
    }


    public void requestDebugPermission() {
        PermissionUtils.permission(
                StringDecoder.decode(new byte[]{},
                        new byte[]{})).rationale((activity, request) -> {
                    // The rationale handler goes straight to request.again(true) without showing
                    // any explanation.
                    request.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Builds a DebugModel holding the InformationEdit item for the stored
                        // activity and adds it to the DebugMenu singleton. It then calls
                        // notifyChanged so the menu shows the new entry.
                        DebugMenu
                                .getInstance(AppUtils3.getApplication())
                                .add(
                                        DebugModel.newDebugModel(AppUtils3.getApplication(),
                                                        StringDecoder.decode(new byte[]{},
                                                                new byte[]{}))
                                                .appendItem(
                                                        InformationEdit.getDebugItem(getActivity(DebugToolsPermissionRequester.this))))
                                .notifyChanged();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The alert appears only when at least one permission is denied forever.
                        // The toast below is shown on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils3.showAlertDialog(getActivity(DebugToolsPermissionRequester.this), StringDecoder.decode(new byte[]{},
                                    new byte[]{}), false);
                        }
                        AppToastUtils.showToast(getActivity(DebugToolsPermissionRequester.this),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }
}
