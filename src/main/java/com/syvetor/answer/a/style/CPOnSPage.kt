/*
 * Shows an ad inside an overlay whose inner container is sized to 77% of the screen. show can
 * place a caller view into customView and attach this overlay to the given container. It then asks
 * the ad service from ComponentManager for an ad rendered into flContainer, sets its delay and
 * refreshes it. The created AdComponent is kept here and also handed to the Callback2. showPreview
 * requests an ad into a detached layout.
 */
package com.syvetor.answer.a.style

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.answer.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.AdComponent
import unnamed.AdComponentListener
import unnamed.AdParams
import unnamed.ViewUtils

class CPOnSPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * These lazy lookups need the layout inflated in init, and the !! throws if an id is missing
     * from it.
     */
    private val flContainer by lazy { findViewById<ViewGroup>(R.id.fl_container)!! }

    private val customView by lazy {
        findViewById<ViewGroup>(R.id.custom_view)!!
    }

    private val closeView by lazy {
        findViewById<View>(R.id.iv_close)!!
    }

    private var controller: AdComponent? = null
    private var shown = false

    init {
        View.inflate(context, R.layout.gz_cp_on_s_page_1, this)
        // The ad container takes 77% of the screen in each direction
        val p1 = ScreenUtils.getScreenWidth() * 0.77
        val p2 = ScreenUtils.getScreenHeight() * 0.77
        flContainer.layoutParams.apply {
            width = p1.toInt()
            height = p2.toInt()
        }
    }

    /**
     * Any exception from ViewUtils.remove is swallowed, so dismissing repeatedly raises nothing to
     * the caller.
     */
    private fun dismissQuietly() {
        try {
            ViewUtils.remove(this)
        } catch (e: Exception) {
        }
    }

    fun show(container: ViewGroup, content: View?, adCode: String, delay: Long, listener: Callback2?) {
        // INVISIBLE rather than GONE keeps the button's layout space while it is hidden.
        closeView.visibility = View.INVISIBLE
        closeView.setOnClickListener {
            dismissQuietly()
            listener?.onAdClosed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The overlay is attached to container only when content is given. Without content the ad
        // still targets flContainer, but this view is not added anywhere. Failures in this block
        // are ignored.
        if (content != null) {
            try {
                customView.removeAllViews()
                customView.addView(content)
                ViewUtils.remove(this)
                // Clears the ad slot without requesting a layout pass.
                flContainer.removeAllViewsInLayout()
                container.visibility = View.VISIBLE
                container.addView(this)
            } catch (e: Exception) {
            }
        }
        val params = AdParams().apply {
            this.context = container.context
            this.placement = adCode
            this.container = flContainer
        }
        // If no ad service is available, nothing is refreshed and the listener's controller is set
        // to null. The stored controller is replaced only when creation succeeds.
        val controller = ComponentManager.getInstance().getAdService()
            ?.createAd(params, ListenerProxy(listener, this))
            ?.also { this.controller = it }
        listener?.controller = controller
        controller?.delay = delay
        controller?.refresh()
    }

    fun dismiss() {
        dismissQuietly()
    }

    open class Callback2 : AdComponentListener() {

        var controller: AdComponent? = null

        open fun onEnd() {}
    }

    companion object {

        fun showPreview(container: ViewGroup, adCode: String) {
            val params = AdParams().also {
                it.context = container.context
                it.placement = adCode
            }
            val frameLayout = FrameLayout(container.context)
            frameLayout.left = 0
            // The FrameLayout is never attached, so its bounds are set by hand to the 77% size.
            // The created ad is refreshed and then not kept.
            frameLayout.right = (ScreenUtils.getScreenWidth() * 0.77).toInt()
            frameLayout.top = 0
            frameLayout.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            params.container = frameLayout
            ComponentManager.getInstance().getAdService()?.createAd(params, object : AdComponentListener() {})?.refresh()
        }
    }


}
