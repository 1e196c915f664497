/*
 * Requests one runtime permission and, once it is granted, builds the debug menu from several
 * DebugModel sources. Permission handling goes through blankj PermissionUtils: a rationale step, a
 * full grant/deny callback, and a full-screen theme for the request screen. On grant, the models
 * are added to the DebugMenu singleton in a fixed order, and the menu is then told to refresh. On
 * denial, the user sees a toast, and also a dialog when the first denied list is not empty.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 用于显示调试菜单的方法类
 * 处理调试菜单的权限请求、配置加载和显示
 */
public class DebugMenuLauncher {

    /**
     * 请求权限并显示调试菜单
     * 集成了权限请求、权限处理和调试菜单配置
     */
    public static void requestAndShowDebugMenu(Activity hostActivity) {
        // The permission name comes from StringDecoder, so the requested permission is decided
        // there and not in this file.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .rationale((shouldRequest1, shouldRequest2) -> {
                // Whenever a rationale is offered, the request is always repeated without asking
                // the user first.
                shouldRequest2.again(true);
            })
            .callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> granted) {
                    // These models are built from the host activity before the menu singleton is
                    // fetched, so a failure in any of them stops the menu from being populated at
                    // all.
                    DebugModel displayModel = InformationDisplay.getDebugModel(hostActivity);
                    DebugModel routeModel = new DebugCreateRoute().getDebugModel(hostActivity);
                    DebugModel jumpModel = new DebugCreateJump().getDebugModel(hostActivity);
                    DebugModel jumpAdModel = new DebugCreateJumpAd().getDebugModel(hostActivity);
                    DebugModel editModel = InformationEdit.getDebugModel(hostActivity);
                    // 权限请求成功，显示调试菜单
                    DebugModelManager debugModelManager = DebugMenu.getInstance(AppUtils3.getApplication())
                            .add(DebugModel.newDebugModel(AppUtils3.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .appendItem(InformationEdit.getDebugItem(hostActivity)))
                            .add(jumpAdModel)
                            .add(displayModel)
                            .add(routeModel)
                            .add(jumpModel)
                            .add(editModel)
                            .add(FunctionSwitch.getDebugModel());

                    // 添加组件配置的调试模型
                    DebugModel componentModel = ComponentManager.Companion.getInstance().getMainProvider().getLevelDebugModelInfo();
                    // The component provider's model is optional. When it is null it is skipped,
                    // and when present it is added after the fixed models.
                    if (componentModel != null) {
                        debugModelManager.add(componentModel);
                    }

                    // Called once, after every add, so the menu refreshes with the full set of
                    // models rather than after each one.
                    debugModelManager.notifyChanged();
                }

                @Override
                public void onDenied(List<String> permissionsToRequest, List<String> permissionsToRequest2) {
                    if (!permissionsToRequest.isEmpty()) {
                        // 权限被永久拒绝
                        AppUtils3.showAlertDialog(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    }
                    // The toast is shown on every denial, including when the dialog above was also
                    // shown.
                    AppToastUtils.showToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            })
            .theme(ScreenUtils::setFullScreen)
            .request();
    }
}
