package com.syvetor.basis.componentprovider

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ad.AdCodes
import com.syvetor.basis.componentprovider.ad.IAdService
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.push.IPushService

/**
 * The app's registry of components: one object per service or provider that the SDK asks for
 * (`ComponentManager.Companion.getInstance().getX()`).
 */
class ComponentManager private constructor() {

    /** The main business service: the ARouter provider at its route, null while none is registered. */
    fun getMainProvider(): IMainBusinessService? =
        ARouter.getInstance().build(MAIN_BUSINESS_SERVICE).navigation() as IMainBusinessService?

    /** The ad service: the ad core's ARouter provider, null while none is registered. */
    fun getAdService(): IAdService? = ARouter.getInstance().navigation(IAdService::class.java)

    /** The push service: its ARouter provider (PushService). */
    fun getPushService(): IPushService? = ARouter.getInstance().navigation(IPushService::class.java)

    /**
     * Each lazy member is built on first request and then reused; lazy's default lock keeps
     * concurrent first calls to one instance.
     */
    private val codes by lazy { AdCodes() }

    /** The result codes of the ad components. */
    fun getAdCodes(): AdCodes = codes

    /**
     * The same build-once rule applies to every provider below.
     */
    private val deviceIds by lazy { DeviceIdService() }
    private val ids by lazy { IdService() }
    private val app by lazy { AppProvider() }
    private val settings by lazy { SettingProvider() }
    private val component by lazy { ComponentProvider() }
    private val users by lazy { UserService() }
    private val analytics by lazy { AnalyticsService() }
    private val results by lazy { ResultProvider() }
    private val statuses by lazy { StatusProvider() }
    private val location by lazy { LocationService() }
    private val actions by lazy { ActionProvider() }

    /** Encodes device ids and hands out the MSA ids. */
    fun getDeviceIdService(): DeviceIdService = deviceIds

    /** The device ids sent with requests. */
    fun getIdProvider(): IdService = ids

    /** The host app's own facts (channel). */
    fun getAppProvider(): AppProvider = app

    /** Settings the server may push. */
    fun getSettingProvider(): SettingProvider = settings

    /** The SDK component as a whole. */
    fun getProvider(): ComponentProvider = component

    /** The signed-in user. */
    fun getUserService(): UserService = users

    /** Where forwarded SDK events are tracked. */
    fun getAnalyticsService(): AnalyticsService = analytics

    /** Hears the ad gate's outcome. */
    fun getResultProvider(): ResultProvider = results

    /** Told when the ad gate's state changes. */
    fun getStatusProvider(): StatusProvider = statuses

    /** Where the user is (city). */
    fun getLocationService(): LocationService = location

    private val update by lazy { UpdateService() }

    /** The app update check. */
    fun getUpdateService(): UpdateService = update

    /** Runs the web page's component actions. */
    fun getActionProvider(): ActionProvider = actions

    private val stats by lazy { StatService() }
    private val account by lazy { AccountService() }
    private val startup by lazy { StartupService() }
    private val device by lazy { DeviceService() }

    /** The app's open and activation events. */
    fun getStatService(): StatService = stats

    /** The user's account (config, token, channel). */
    fun getAccountService(): AccountService = account

    /** The app's launch. */
    fun getStartupService(): StartupService = startup

    /** The device's ids. */
    fun getDeviceService(): DeviceService = device

    companion object {
        private const val MAIN_BUSINESS_SERVICE = "/main_business/service/main"
        /**
         * Lazy and synchronized, so every caller gets this one manager.
         */
        private val holder by lazy { ComponentManager() }

        @JvmStatic
        fun getInstance(): ComponentManager = holder
    }
}
