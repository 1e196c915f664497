package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.yao.guang.adcore.global.AdSourceType

class AdHolderWrapper(params: AdParams) : AdComponent(params) {

    private val adController: AdController

    init {
        val textHolder = TextHolder2(params.placement)
        val config = RequestConfig()
        params.container?.let { config.container = it }
        params.viewFactoryConfig?.let { factoryConfig ->
            config.listener = { index, context, group, renderer ->
                createAdViewA(factoryConfig, index, context, group, renderer)
            }
        }
        try {
            config.hidden = params.hidden
        } catch (e: Throwable) {
        }
        val callback = AdCallbackAdapter(params, this)
        adController = AdController(params.slotParams, textHolder, config, callback)
    }

    override fun getAdInfo(): Placeholder {
        val info = Placeholder()
        val loader = adController.adLoader
        if (loader != null) {
            info.tag = loader.Il1lI()?.text
            info.requestId = loader.il1l1lili()
            info.price = loader.i1ii1iI()
            info.enabled = loader.i1IIiIliiI()
        }
        val sourceInfo = adController.adInfo
        if (sourceInfo != null) {
            info.sceneId = sourceInfo.sceneId
            val type = sourceInfo.sourceType
            if (type != null) {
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

    override fun showAdAsync() {
        AdStateManager.getInstance().runForPlacement(
            params.placement
        ) { this.showAdOrFallbackDelayed(this) }
    }

    override fun showAdWithActivity(activity: Activity?, adParams: AdParams) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.placement +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardVideoShown()
        val config = RequestConfig()
        adParams.container?.let { config.container = it }
        adParams.viewFactoryConfig?.let { factoryConfig ->
            config.listener = { index, context, group, renderer ->
                createAdViewB(factoryConfig, index, context, group, renderer)
            }
        }
        try {
            config.hidden = adParams.hidden
        } catch (e: Throwable) {
        }
        adController.showAd(activity, config)
    }

    override fun destroyAd() {
        adController.destroy()
    }

    override fun pauseWithActivity(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.placement +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardVideoShown()
        adController.attach(activity)
    }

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

    override fun isAdReady(): Boolean {
        val loader = adController.adLoader
        return loader?.IlliIiiII() ?: false
    }

    override fun reloadAd() {
        adController.release()
    }

    override fun loadAdAsync() {
        AdStateManager.getInstance().runForPlacement(
            params.placement
        ) { this.showAdOrFallback(this) }
    }

    private fun clearRewardVideoShown() {
        val type = getAdInfo().sourceType
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            AdStateManager.getInstance().setRewardVideoShown(false)
        }
    }

    private fun markRewardVideoShown() {
        val type = getAdInfo().sourceType
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            AdStateManager.getInstance().setRewardVideoShown(true)
        }
    }

    private fun showAdOrFallbackDelayed(holder: AdHolderWrapper) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + holder.params.placement
        if (ComponentManager.iIiil1.iIiil1().ii1l1().i1Illliii(holder.params.placement)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val branchMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + holder.params.placement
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

    private fun showAdOrFallback(holder: AdHolderWrapper) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + holder.params.placement
        if (ComponentManager.iIiil1.iIiil1().ii1l1().i1Illliii(holder.params.placement)) {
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

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.placement +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AdStateManager.getInstance().markAdFinished(params.placement)
            params.eventListener?.onAdLoaded()
        }

        override fun onAdShown() {
            params.eventListener?.onAdShown()
        }

        override fun onAdRendered() {
            runClearRewardVideo(holder)
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.placement +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AdStateManager.getInstance().markAdFinished(params.placement)
            params.eventListener?.onAdFailed(msg)
        }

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

        override fun setProbability(error: AdError3?) {
            // 空实现
        }

        override fun setPayload(error: AdError3?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.placement +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (if (error == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error)
            params.eventListener?.let { listener ->
                val codeName = CodeName()
                codeName.message = error?.message
                codeName.code = error?.code!!
                listener.onAdError(codeName)
            }
        }

        override fun setPosition(position: AdPosition?) {
            params.eventListener?.onAdRendered()
        }

        override fun onAdClicked() {
            params.eventListener?.onAdClicked()
        }

        override fun onAdClosed() {
            runClearRewardVideo(holder)
            params.eventListener?.onAdClosed()
        }

        override fun onSkippedVideo() {
            params.eventListener?.onSkippedVideo()
        }

        override fun onAdReward() {
            params.eventListener?.onAdReward()
        }
    }

    companion object {

        private fun createAdViewA(
            config: AdViewFactoryConfig, index: Int, context: Context,
            group: ViewGroup, renderer: NativeAdRenderer?
        ): NativeAdLayout {
            val controller = BannerController(context, group, config)
            return controller.renderer
        }

        private fun createAdViewB(
            config: AdViewFactoryConfig, index: Int, context: Context,
            group: ViewGroup, renderer: NativeAdRenderer?
        ): NativeAdLayout {
            val controller = BannerController(context, group, config)
            return controller.renderer
        }

        fun runClearRewardVideo(holder: AdHolderWrapper) {
            holder.clearRewardVideoShown()
        }

        fun runMarkRewardVideo(holder: AdHolderWrapper) {
            holder.markRewardVideoShown()
        }
    }
}
