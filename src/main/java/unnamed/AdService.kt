package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ad.IAdService
import org.json.JSONObject

/**
 * The ad core's ad service (ARouter provider of [IAdService]): it starts the SDK through [AppBootstrap]
 * with the config [AdManager] builds from the start's options; each host ad is an [AdHolderWrapper]
 * on the core's AdController; the service keeps the last ad of each placement to tell whether
 * it is ready.
 */
@Route(path = "/ad_business/service/main")
class AdService : IAdService {

    /**
     * Holds the last ad created for each placement. A later createAd for the same placement
     * replaces it, and a null placement is a valid key.
     */
    private val ads = HashMap<String?, AdComponent>()

    /**
     * Nothing to set up here; the SDK is started by the Application overloads below.
     */
    override fun init(context: Context?) {
    }

    override fun setRestrictedMode(application: Application, restricted: Boolean) =
        AppBootstrap.initCore(application, restricted)

    /**
     * Only hands the built config to AppBootstrap; starting the SDK is left to init.
     */
    override fun preInit(application: Application, options: AdOptions) =
        AppBootstrap.setConfig(AdManager.getInstance().buildRequest(options))

    override fun init(application: Application, options: AdOptions) =
        AppBootstrap.init(application, AdManager.getInstance().buildRequest(options))

    override fun setTestDeviceId(deviceId: String?) {
        AppBootstrap.putText(deviceId)
    }

    override fun getSDKVersionCode(): Int = AppBootstrap.getSdkVersionCode()

    override fun getSDKVersionName(): String =
        ModuleRegistry.getRegistered(ApplicationContextKey::class.java)?.sdkVersionName ?: ""

    /**
     * The listener is stored on params, replacing any listener already there, before the wrapper
     * is built from them.
     */
    override fun createAd(params: AdParams, listener: AdComponentListener?): AdComponent {
        params.eventListener = listener
        return AdHolderWrapper(params).also { ads[params.placement] = it }
    }

    /**
     * Keeps whatever listener params already carry.
     */
    override fun createFeedAd(params: AdParams): AdComponent = createAd(params, params.eventListener)

    override fun createContainerAd(activity: Activity, params: AdParams, listener: AdComponentListener?): AdComponent {
        params.context = activity
        return createAd(params, listener)
    }

    /**
     * False when no ad was ever created for the placement.
     */
    override fun isUnitReady(placement: String?): Boolean = ads[placement]?.isAdReady == true

    /** Puts the ad's container on the activity's screen (once) and shows the ad in it. */
    override fun showInContainer(activity: Activity, data: JSONObject?, ad: AdComponent) {
        // Adding a view that already has a parent throws IllegalStateException, so the container
        // is attached only once. If the content view is missing, the ad is still shown.
        val container = ad.params.container
        if (container != null && container.parent == null) {
            activity.findViewById<ViewGroup>(android.R.id.content)?.addView(container)
        }
        ad.show(activity)
    }
}
