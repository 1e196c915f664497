/*
 * Hosts a web page with a native answer video layered over it, and decides which touches reach
 * that video. initVideo takes the web side's init data, binds it to the shared
 * AnswerVideoController and preloads the first exam video. It then builds the video view at once,
 * or stores the data in pendingInit until initView has found the layout; lock and videoReady make
 * sure exactly one of the two builds it. The AnswerWebListener methods pass web commands on to
 * videoController. dispatchTouchEvent copies each gesture to the video unless it starts inside one
 * of the dp rectangles from setDisableTouchAreas.
 */
package com.syvetor.answer.web

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.video.AnswerVideoView
import com.syvetor.answer.video.ChallengeAnswerVideoView
import com.syvetor.web.view.QuanWebView

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

import unnamed.AnswerVideoController
import unnamed.IAnswerVideoView
import unnamed.AnswerWebListener
import unnamed.AppDensityUtils
import unnamed.DownloadCacheManager
import unnamed.PhraseBank
import unnamed.StringDecoder
import unnamed.WebCallbackClient
import unnamed.WebLoadParams
import unnamed.WithdrawGuideManager

/**
 * Both constructors go straight to QuanWebView; all video state starts empty and is filled by
 * initView and initVideo.
 */
class VideoQuanWebView : QuanWebView, AnswerWebListener {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Null until createVideoView runs, so every forwarding method below does nothing before then.
     */
    private var videoController: IAnswerVideoView? = null
    private var containerLayout: FrameLayout? = null
    private var answerView: ViewGroup? = null

    // 待初始化的视频参数（视图就绪前收到时暂存）
    private var pendingInit: VideoInitBean? = null
    // 保存触摸区域数据
    private var disableTouchAreas: List<DisableTouchAreaBean> = mutableListOf()

    // 触摸控制
    private var touchCheckEnabled = false
    /**
     * Set once per check: true means the current gesture is also given to the video view.
     */
    private var touchBlocked = false
    /**
     * Besides showing or hiding the video, this gates touch forwarding: while false, no touch is
     * given to the video.
     */
    private var videoEnabled = false

    // initView 完成标志
    private val videoReady = AtomicBoolean(false)
    /**
     * Guards videoReady together with pendingInit so initView and initVideo cannot both build a
     * view, and cannot both skip it.
     */
    private val lock = Any()

    private var hostFragment: Fragment? = null

    fun setHostFragment(fragment: Fragment?) {
        hostFragment = fragment
    }

    override fun initView() {
        containerLayout = findViewById(R.id.container_fl)
        // 在 super.initView() 之前先设 VISIBLE
        containerLayout?.visibility = View.VISIBLE
        super.initView()
        answerView = findViewById(R.id.answer_a_view)
        // 保持隐藏
        answerView?.visibility = View.GONE

        // If initVideo came first it left its bean here, so the view is built now and the slot is
        // cleared.
        synchronized(lock) {
            videoReady.set(true)
            val pending = pendingInit
            if (pending != null) {
                createVideoView(pending, getWebView())
                pendingInit = null
            }
        }
    }

    /**
     * The container is handed over only when the web interface is a VideoWebInterface; other
     * interfaces are left as they are.
     */
    override fun setup(params: WebLoadParams?, client: WebCallbackClient?) {
        super.setup(params, client)
        // 把 container 注入 VideoWebInterface
        (webInterface as? VideoWebInterface)?.setContainer(this)
    }

    /**
     * Returns the content container's height and width in dp as JSON; a side not yet laid out
     * reports 0, and a null container or JSON failure yields an empty string.
     */
    override fun getContainerSize(): String {
        return contentContainer?.let { v ->
            val h = v.height
            val w = v.width
            try {
                val r = JSONObject()
                r.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (h > 0) AppDensityUtils.px2dp(h) else 0)
                r.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (w > 0) AppDensityUtils.px2dp(w) else 0)
                r.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } ?: ""
    }

    override fun initVideo(initBean: VideoInitBean?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (initBean?.let { JsonUtils.formatJson(JSON.toJSONString(it)) } ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // A null bean stops here, after the logging-style string work and before any shared state
        // is touched.
        if (initBean == null) return

        AnswerVideoController.getInstance().bindVideoInit(initBean)

        WithdrawGuideManager.setup(initBean.withdrawGuide)

        // 短语库覆盖（examGroupInfo.commonUrls）
        initBean.examGroupInfo?.commonUrls?.let { PhraseBank.getInstance().setOverrides(it) }

        applyExamGroup(initBean)

        // When the layout or WebView is not ready, the bean waits; a later call before initView
        // replaces the earlier one.
        synchronized(lock) {
            if (videoReady.get() && (getWebView() != null)) {
                createVideoView(initBean, getWebView())
            } else {
                pendingInit = initBean
            }
        }
    }

    private fun applyExamGroup(initBean: VideoInitBean) {
        val group = initBean.examGroupInfo
        if (group != null) {
            val exams = group.exams
            if (exams != null && exams.isNotEmpty()) {
                // Only the first exam's video is preloaded; a blank playUrl skips it and a missing
                // id falls back to 0.
                val url = exams[0]?.playUrl ?: ""
                val id = exams[0]?.examId ?: 0
                if (url.isNotEmpty()) DownloadCacheManager.getInstance().preload(url, id)
            }
        }
        // These run even when there is no exam group.
        PhraseBank.getInstance().promoteOneFromEachGroup()
        PhraseBank.getInstance().promoteOneFromDE()
    }

    private fun createVideoView(initBean: VideoInitBean, webView: WebView) {
        // gameType 3 selects the challenge variant; every other value gets the standard view.
        if (initBean.gameType == 3) {
            videoController = ChallengeAnswerVideoView(context, webView, initBean)
        } else {
            videoController = AnswerVideoView(context, webView, initBean)
        }
        // 高度按 bean.height（dp）转 px；宽度撑满
        val heightDp = initBean.height
        // A height of 0 or less fills the parent; otherwise, at density 3, a height of 200 dp
        // becomes 600 px.
        val heightPx = if (heightDp > 0) AppDensityUtils.dp2px(heightDp.toFloat()) else ViewGroup.LayoutParams.MATCH_PARENT
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            heightPx
        )
        containerLayout?.addView(videoController as View, layoutParams)
        videoEnabled = true
    }

    // ---- AnswerWebListener 实现 ----

    override fun setDisableTouchAreas(list: List<DisableTouchAreaBean>) {
            // Arms a one-shot re-check: the next MOVE re-tests its point against the new areas.
            disableTouchAreas = list
            touchCheckEnabled = true
    }

    override fun getSelectionBoxes(): List<DisableTouchAreaBean> = videoController?.touchAreas ?: emptyList()

    override fun getViewGroup(): ViewGroup? = answerView

    /**
     * Goes through setVideoMuted to updateNextEnabled; no mute state is kept here.
     */
    override fun setVideoCanAnswer(it: Boolean ) {
        setVideoMuted(it)
    }

    fun setVideoMuted(ismute: Boolean ) {
        videoController?.updateNextEnabled(ismute)
    }

    override fun setVideoShow(it: Boolean) {
        setVideoEnabled(it)
    }

    fun setVideoEnabled(enabled: Boolean) {
        videoEnabled = enabled
        videoController?.setVideoShow(enabled)
    }

    override fun setGuideAnswer(soundEnable: Boolean) {
        videoController?.updateFingerAnimation(soundEnable)
    }

    override fun resetAnswer() {
        videoController?.retry()
    }

    override fun onPageSelect(result: AnswerWebCallbackBean?) {
        videoController?.onWebCallback(result)
    }

    /**
     * Unlike initVideo, this only rebinds, preloads and updates an existing view; with no view yet
     * nothing is shown.
     */
    override fun setNewChallenge(initBean: VideoInitBean?) {
        if (initBean == null) return
        AnswerVideoController.getInstance().bindVideoInit(initBean)
        val group = initBean.examGroupInfo
        if (group != null) {
            val exams = group.exams
            if (exams != null && exams.isNotEmpty()) {
                val url = exams[0]?.playUrl ?: ""
                val id = exams[0]?.examId ?: 0
                if (url.isNotEmpty()) DownloadCacheManager.getInstance().preload(url, id)
            }
        }
        videoController?.setVideoInit(initBean)
    }

    override fun onHostDestroy() {
        super.onHostDestroy()
    }

    /**
     * 重写 dispatchTouchEvent，处理触摸区域逻辑
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Raw screen coordinates are compared with the area rectangles after a dp-to-px
        // conversion, with no offset for this view's position.
        val x = ev.rawX
        val y = ev.rawY

        if (ev.action == MotionEvent.ACTION_DOWN) {
            checkTouchInDisabledArea(x, y)
        }

        // Runs only when new areas arrived mid-gesture; if the point now falls inside one, the
        // video gets a synthetic CANCEL so it drops the gesture.
        if (touchCheckEnabled && ev.action == MotionEvent.ACTION_MOVE) {
            checkTouchInDisabledArea(x, y)
            if (!touchBlocked) {
                val time = SystemClock.uptimeMillis()
                val motionEvent = MotionEvent.obtain(
                    ev.downTime, time, MotionEvent.ACTION_CANCEL, x, y, 0
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (videoController != null) {
                    videoController!!.passTouchEvent(motionEvent)
                }
            }
        }

        // The web page always gets the event too; the video only sees it as a copy.
        if (videoController != null && touchBlocked) {
            videoController!!.passTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 检查触摸点是否在可点击或禁用的区域内
     */
    private fun checkTouchInDisabledArea(x: Float, y: Float) {
        // Any check consumes the re-check armed by setDisableTouchAreas.
        if (touchCheckEnabled) {
            touchCheckEnabled = false
        }

        touchBlocked = false
        // With no video, or video disabled, touches are never forwarded.
        if (videoController == null || !videoEnabled) return
        touchBlocked = true
        for (area in disableTouchAreas) {
            // Bounds are strict: for an area x=10, w=100 at density 2, the span is 20 to 220 px,
            // and rawX 20 counts as outside.
            val startX = AppDensityUtils.dp2px(area.x.toFloat()).toFloat()
            val endX = startX + AppDensityUtils.dp2px(area.w.toFloat())
            val startY = AppDensityUtils.dp2px(area.y.toFloat()).toFloat()
            val endY = startY + AppDensityUtils.dp2px(area.h.toFloat())
            if (x > startX && x < endX && y > startY && y < endY) {
                touchBlocked = false
                return
            }
        }
    }

    // ============== 生命周期 ==============

    override fun onHostResume() {
        // The video is resumed after the web page, and paused after it below.
        super.onHostResume()
        videoController?.onResume()
    }

    override fun onHostPause() {
        super.onHostPause()
        videoController?.onPause()
    }
}
