/*
 * Answers the host's main-screen hooks for the answer module, registered with ARouter under the
 * main business service path; most hooks are empty or return fixed values. Module config results
 * fill three test-group fields on UserGroupTestManager, permission requests go through
 * AnswerCheckPermissionActivity, and loadMainFragment builds a routed fragment from the config's
 * web or level URL, chosen by AppPrefs, and hands it to the listener. The only state it keeps is
 * permissionRequested, set by markPermissionRequested and cleared in onMainDestroy.
 */
package com.syvetor.answer.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.debug.AnswerDebug
import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import com.syvetor.answer.util.UserGroupTestManager
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.yao.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.HostAppConstants
import unnamed.ChannelStore
import unnamed.AppPrefs
import unnamed.AppUtils3
import unnamed.AppDebugConfig
import unnamed.BusinessServiceInfo
import unnamed.ConfigInfo
import unnamed.FlagHolder2
import unnamed.MainLifecycleObserver
import unnamed.MainPageConfig
import unnamed.PermissionRequestListener
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.UsageStats
import unnamed.WindowUtils

@Route(path = "/main_business/service/main")
class AnswerMainBusinessService : SensorMainBusinessService() {
    /**
     * Set only through markPermissionRequested and reset in onMainDestroy, so it lasts for one
     * main-screen lifetime.
     */
    private var permissionRequested = false
    /**
     * Hides the status bar after WindowUtils applies full screen; the clear hook below only
     * touches the status bar, showing it and making it transparent.
     */
    override fun setFullScreenForActivity(activity: Activity) {
        WindowUtils.applyFullScreen(activity)
        BarUtils.setStatusBarVisibility(activity, false)
    }

    override fun clearFullScreenForActivity(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun getLevelDebugModelInfo(): DebugModel? {
        return AnswerDebug.createDebugModel()
    }

    override fun getSigned(): String {
        return ""
    }

    override fun initSensorInfo(info: ConfigInfo?) {
    }

    override fun getMainFragment(config: MainPageConfig?): LayoutBaseFragment?= null

    override fun getServiceInfo(): BusinessServiceInfo?=null

    override fun init(context: Context?) {
    }

    override fun interceptLaunchActivity(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun mergeSdkConfig(json: JSONObject?) {
    }

    /**
     * Nested lookups: a missing json or missing inner object leaves the three test groups
     * untouched, while a present object with a missing key sets that group to the empty default.
     */
    override fun doRequestModuleConfigResult(json: JSONObject?) {
        json?.let {
            val data = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            data?.let {
                UserGroupTestManager.instance.testGroupA = data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.instance.testGroupB = data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.instance.testGroupC = data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            }
        }
    }

    override fun interceptRequestSaveLogConfig(): Boolean = false

    override fun doRequestSaveLogConfigResult(json: JSONObject?) {
    }

    override fun onCusActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onCreateMain() {

    }

    override fun onAppStart(activity: Activity?) {

    }

    override fun getCustomSwitch(): Boolean?=null

    override fun markPermissionRequested() {
        permissionRequested = true
    }

    override fun needRequestPermission(): Boolean = false

    /**
     * When permissions are still needed, the listener hears that the request started and is passed
     * on wrapped in a PermissionCallback; otherwise it is told at once that permission is granted.
     * A null listener is allowed, since every call uses ?.
     */
    override fun requestPermission(ii: PermissionRequestListener?) {
        val isPermission = AnswerCheckPermissionActivity.needRequestPermission(AppUtils3.getApplication())
        if(isPermission){
            ii?.onRequestStart()
            AnswerCheckPermissionActivity.requestPermission(PermissionCallback(ii))
        }else{
            ii?.onPermissionGranted()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

    }

    override fun isHitUrl(hitUrl: String?): Boolean {
        return false
    }

    override fun isEnableForSecondStart(): Boolean = false

    override fun onAppExit() {
    }

    override fun isSdkDebug(): Boolean = false

    override fun onMainCreate(activity: Activity?, savedInstanceState: Bundle?) {
    }

    override fun isCanLackActive(): Boolean = true

    override fun isCanPrivacyScreenshot(): Boolean = false

    override fun onMainReady() {
    }

    override fun getExtraSwitch(): Boolean? {
        return null
    }

    override fun setVisibilityCallbacks(activity: Activity?, show: Runnable?, hide: Runnable?) {
    }

    /**
     * pendingValue is cleared only when loaded stats exist with totalCount above zero; the load
     * runs before recordUsage, so it sees the stats as they stood before this stop.
     */
    override fun onMainStop(activity: Activity?) {
        UsageStats.load()?.let {
            if (it.totalCount > 0) {
                FlagHolder2.pendingValue = false
            }
        }
        UsageStats.recordUsage()
    }

    /**
     * True only when the AppPrefs flag is set and both the host error message prefix and the
     * channel match decoded constants; with the flag unset neither is read.
     */
    override fun isSpecialChannel(): Boolean {
        val appPrefs = AppPrefs.getInstance()
        return if (appPrefs.isFlagSet()) {
            val errorMessage = HostAppConstants.errorMessage
            errorMessage.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelStore.getChannel(
                AppUtils3.getApplication()
            )
        } else false
    }

    override fun onMainDestroy() {
        // The superclass cleanup runs before the flag is reset, so a later main screen can record
        // a fresh permission request.
        super.onMainDestroy()
        permissionRequested = false
    }

    override fun getLifecycleObserver(): MainLifecycleObserver? = null

    override fun onMainResume(activity: Activity?) {

    }

    override fun getResultCallback(): ResultCallback<Boolean>? {
        return null
    }

    override fun onNewIntent(activity: Activity?, intent: Intent?) {

    }

    override fun onSwitchChanged(open: Boolean) {

    }

    /**
     * Each branch builds an ARouter request from a decoded path and keys, passing a URL string and
     * a true flag; a null config or null URL field gives an empty string.
     */
    override fun loadMainFragment(
        activity: Activity?,
        config: MainPageConfig?,
        listener: IMainBusinessService.OnFragmentLoadedListener?
    ) {
        val prefs = AppPrefs.getInstance()
        if (prefs.isEnabledAndNotBlocked()) {
            var fragmentUrl = if (config != null) config.webUrl ?: "" else ""
            // In debug builds a non-empty URL from AnswerDebug replaces the config URL; an empty
            // one keeps it.
            if (AppDebugConfig.isDebug()) {
                val customUrl = AnswerDebug.getAnswerWebUrl()
                if (customUrl.isNotEmpty()) {
                    fragmentUrl = customUrl
                }
            }
            val fragment: Any? = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragmentUrl)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()

            // Only a LayoutBaseFragment reaches the listener; a null or other result leaves it
            // uncalled, so the host gets no callback.
            if (fragment is LayoutBaseFragment) {
                listener?.onFragmentLoaded(fragment)
            }

        } else {
            // Used when AppPrefs is not enabled-and-unblocked: the level URL replaces the web URL
            // and no debug override applies.
            var fragmentUrl = if (config != null) (config.levelUrl ?: "") else ""
            val fragment: Any? = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragmentUrl)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()

            if (fragment is LayoutBaseFragment) {
                listener?.onFragmentLoaded(fragment)
            }

        }
    }

}
