/*
 * Adapts an AdController to the AdComponent interface, building a RequestConfig from AdParams at
 * construction and again for each show call, and turning loader and source data into an
 * AdInfoResult. Controller callbacks reach the caller through the nested AdCallbackAdapter, which
 * forwards them to params.eventListener and releases the placement in AdStateManager on load or
 * failure. Async load and show requests are submitted per placement to AdStateManager, then
 * checked against the ad service's unit readiness and AdFrequencyManager before reloading or
 * posting a listener callback to the main thread. The reward-video flag in AdStateManager is
 * cleared before show, pause and resume and on render or close, and set on timeout.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.yao.guang.adcore.global.AdSourceType

class AdHolderWrapper(params: AdParams) : AdComponent(params) {

    /**
     * Created once in init and never reassigned; every lifecycle method delegates to it.
     */
    private val adController: AdController

    init {
        // The placement string is wrapped as the position id the controller keeps for its whole
        // lifetime.
        val textHolder = AdPositionId(params.placement)
        val config = RequestConfig()
        // Only non-null values overwrite the defaults of the fresh RequestConfig.
        params.container?.let { config.container = it }
        // With a view factory config, each native ad view is built by createAdViewA through a
        // BannerController; without one, the listener stays unset.
        params.viewFactoryConfig?.let { factoryConfig ->
            config.listener = ViewHolderFactory { index, context, group, renderer ->
                createAdViewA(factoryConfig, index, context, group, renderer)
            }
        }
        // Any Throwable from setting the hidden flag is swallowed, so construction still goes on
        // to create the controller.
        try {
            config.isHidden = params.isHidden
        } catch (e: Throwable) {
        }
        // The adapter holds this instance so that its callbacks can clear or set the reward-video
        // flag through it.
        val callback = AdCallbackAdapter(params, this)
        adController = AdController(params.context, textHolder, config, callback)
    }

    /**
     * Loader fields and source-info fields are filled independently; if either object is null, its
     * fields keep AdInfoResult's defaults.
     */
    override fun getAdInfo(): AdInfoResult {
        val info = AdInfoResult()
        val loader = adController.adLoader
        if (loader != null) {
            info.sourceName = loader.source?.text
            info.sourceId = loader.sourceId
            info.ecpm = loader.ecpm
            // isEnabled carries the loader's bidding flag.
            info.isEnabled = loader.isBidding
        }
        val sourceInfo = adController.adInfo
        if (sourceInfo != null) {
            info.sceneId = sourceInfo.sceneId
            val type = sourceInfo.sourceType
            if (type != null) {
                // Each AdSourceType maps to the AInfoAdSourceType of the same name; a null type
                // leaves sourceType unset, which the reward-video helpers treat as not a reward
                // video.
                info.sourceType = when (type) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
            }
        }
        return info
    }

    /**
     * Submits showAdOrFallbackDelayed to AdStateManager keyed by this placement; the adapter
     * releases that placement again on load or failure.
     */
    override fun showAdAsync() {
        AdStateManager.getInstance().submit(
            params.placement
        ) { this.showAdOrFallbackDelayed(this) }
    }

    /**
     * Builds a new RequestConfig from the adParams argument rather than the constructor's params,
     * so container, view factory and hidden flag can differ for each show; views here come from
     * createAdViewB.
     */
    override fun showAdWithActivity(activity: Activity?, adParams: AdParams) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.placement +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Runs before the controller shows anything, so a reward-video source has the flag
        // switched off first.
        clearRewardVideoShown()
        val config = RequestConfig()
        adParams.container?.let { config.container = it }
        adParams.viewFactoryConfig?.let { factoryConfig ->
            config.listener = ViewHolderFactory { index, context, group, renderer ->
                createAdViewB(factoryConfig, index, context, group, renderer)
            }
        }
        try {
            config.isHidden = adParams.isHidden
        } catch (e: Throwable) {
        }
        adController.showAd(activity, config)
    }

    override fun destroyAd() {
        adController.destroy()
    }

    /**
     * Clears the reward-video flag, then hands the activity to the controller's attach.
     */
    override fun pauseWithActivity(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.placement +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardVideoShown()
        adController.attach(activity)
    }

    /**
     * Clears the reward-video flag, then asks the controller to preload with the given activity.
     */
    override fun resumeWithActivity(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.placement +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardVideoShown()
        adController.preloadAd(activity)
    }

    override fun resumeAd() {
        adController.resume()
    }

    override fun pauseAd() {
        adController.pause()
    }

    /**
     * A missing loader counts as not ready.
     */
    override fun isAdReady(): Boolean {
        val loader = adController.adLoader
        return loader?.isReady ?: false
    }

    override fun reloadAd() {
        adController.release()
    }

    /**
     * Same submission as showAdAsync, but it runs showAdOrFallback, whose disallowed branch forces
     * a load instead of a reload.
     */
    override fun loadAdAsync() {
        AdStateManager.getInstance().submit(
            params.placement
        ) { this.showAdOrFallback(this) }
    }

    /**
     * Reads the source type through getAdInfo on every call, so the check follows the controller's
     * current source; any other type, or null, leaves the flag unchanged.
     */
    private fun clearRewardVideoShown() {
        val type = getAdInfo().sourceType
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            AdStateManager.getInstance().setEnabled(false)
        }
    }

    /**
     * Counterpart of clearRewardVideoShown that switches the flag on, again only for reward-video
     * sources.
     */
    private fun markRewardVideoShown() {
        val type = getAdInfo().sourceType
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            AdStateManager.getInstance().setEnabled(true)
        }
    }

    /**
     * Decides in order: if the ad service reports the placement ready, a listener callback is
     * posted; otherwise, if AdFrequencyManager disallows the placement, the controller reloads and
     * no callback is sent; otherwise an error callback is posted. The !! throws if getAdService
     * returns null.
     */
    private fun showAdOrFallbackDelayed(holder: AdHolderWrapper) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + holder.params.placement
        if (ComponentManager.getInstance().getAdService()!!.isUnitReady(holder.params.placement)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val branchMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + holder.params.placement
            // Listener calls are posted to the main thread instead of being made on the calling
            // thread.
            HandlerUtils.postToMain { holder.notifyListenerLoaded(holder) }
            return
        }
        if (!AdFrequencyManager.getInstance().isPlacementAllowed(holder.params.placement)) {
            holder.adController.reload()
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val branchMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + holder.params.placement
        HandlerUtils.postToMain { holder.notifyListenerError(holder) }
    }

    /**
     * Same decision order as showAdOrFallbackDelayed, but the disallowed branch calls loadAdForced
     * and the posted callbacks are notifyListenerClosed and notifyListenerShown.
     */
    private fun showAdOrFallback(holder: AdHolderWrapper) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + holder.params.placement
        if (ComponentManager.getInstance().getAdService()!!.isUnitReady(holder.params.placement)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val branchMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + holder.params.placement
            HandlerUtils.postToMain { holder.notifyListenerClosed(holder) }
            return
        }
        if (!AdFrequencyManager.getInstance().isPlacementAllowed(holder.params.placement)) {
            holder.adController.loadAdForced()
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val branchMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + holder.params.placement
        HandlerUtils.postToMain { holder.notifyListenerShown(holder) }
    }

    /**
     * Like the other three notify methods, this reports through onAdFailed; a null listener makes
     * the call do nothing.
     */
    private fun notifyListenerLoaded(holder: AdHolderWrapper) {
        holder.params.eventListener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifyListenerError(holder: AdHolderWrapper) {
        holder.params.eventListener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifyListenerClosed(holder: AdHolderWrapper) {
        holder.params.eventListener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifyListenerShown(holder: AdHolderWrapper) {
        holder.params.eventListener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    // --- 内部类 ---

    // 将广告策略回调转发给 AdParams 中的事件监听器
    class AdCallbackAdapter(
        val params: AdParams,
        val holder: AdHolderWrapper
    ) : AdStrategyListener {

        /**
         * Releases the placement in AdStateManager, as onAdFailed also does, before forwarding to
         * the listener.
         */
        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.placement +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AdStateManager.getInstance().release(params.placement)
            params.eventListener?.onAdLoaded()
        }

        override fun onAdShown() {
            params.eventListener?.onAdShown()
        }

        /**
         * Rendering does not reach the event listener here; it only clears the reward-video flag,
         * while the listener's onAdRendered is driven by setPosition.
         */
        override fun onAdRendered() {
            runClearRewardVideo(holder)
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.placement +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AdStateManager.getInstance().release(params.placement)
            params.eventListener?.onAdFailed(msg)
        }

        /**
         * Timeout sets the reward-video flag, unlike render and close, which clear it, and it does
         * not release the placement.
         */
        override fun onAdTimeout() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.placement +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            runMarkRewardVideo(holder)
            params.eventListener?.onAdTimeout()
        }

        override fun onAdRetry() {
            params.eventListener?.onAdRetry()
        }

        override fun setProbability(error: AdErrorInfo?) {
            // 空实现
        }

        /**
         * A null error still yields a CodeName, with a null name and code 0.
         */
        override fun setPayload(error: AdErrorInfo?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.placement +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (if (error == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error)
            params.eventListener?.let { listener ->
                val codeName = CodeName()
                codeName.name = error?.label
                codeName.code = error?.id ?: 0
                listener.onCodeResult(codeName)
            }
        }

        /**
         * The placeholder argument is ignored; the call only triggers onAdRendered.
         */
        override fun setPosition(position: Placeholder?) {
            params.eventListener?.onAdRendered()
        }

        override fun onAdClicked() {
            params.eventListener?.onAdClicked()
        }

        /**
         * The flag is cleared before forwarding, so the listener runs after it is already off.
         */
        override fun onAdClosed() {
            runClearRewardVideo(holder)
            params.eventListener?.onAdClosed()
        }

        /**
         * The strategy's skipped-video event maps to the listener's onAdSkipped.
         */
        override fun onSkippedVideo() {
            params.eventListener?.onAdSkipped()
        }

        override fun onAdReward() {
            params.eventListener?.onAdReward()
        }
    }

    companion object {

        /**
         * Both factories ignore index and renderer and return the layout of a new BannerController
         * over the given group; A serves the construction-time config and B the per-show config.
         */
        private fun createAdViewA(
            config: AdViewFactoryConfig, index: Int, context: Context,
            group: ViewGroup, renderer: NativeAd<*>?
        ): NativeAdLayout {
            val controller = BannerController(context, group, config)
            return controller.renderer
        }

        private fun createAdViewB(
            config: AdViewFactoryConfig, index: Int, context: Context,
            group: ViewGroup, renderer: NativeAd<*>?
        ): NativeAdLayout {
            val controller = BannerController(context, group, config)
            return controller.renderer
        }

        /**
         * Lets adapter callbacks reach the holder's private flag helpers.
         */
        fun runClearRewardVideo(holder: AdHolderWrapper) {
            holder.clearRewardVideoShown()
        }

        fun runMarkRewardVideo(holder: AdHolderWrapper) {
            holder.markRewardVideoShown()
        }
    }
}
