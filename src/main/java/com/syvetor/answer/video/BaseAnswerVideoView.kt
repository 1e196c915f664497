/*
 * Plays question videos inside a FrameLayout and moves through a queue of exams in step with an
 * answer WebView. The constructor builds the player and a cover image and fills examQueue.
 * playExam starts a clip and records a state, and when the player reports completion,
 * dispatchState uses that state to choose what comes next. Advancing is a two-sided handshake: a
 * finished video and onWebCallback each set a flag under lock, and whichever arrives second calls
 * advanceExam. advanceExam shifts currentExam and nextExam, binds and plays the new exam, and
 * preloads the one after it. Two RxJava timers, a 30-second answer timeout and a 60-second idle
 * replay, run alongside and are disposed on detach.
 */
package com.syvetor.answer.video

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AnswerVideoController
import unnamed.IAnswerVideoView
import unnamed.AppDebugConfig
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.AbstractPlayer
import unnamed.DownloadCacheManager
import unnamed.ExamWebBridge
import unnamed.PhraseBank
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import unnamed.StringDecoder
import xyz.doikki.videoplayer.render.TextureRenderViewFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.MyVideoView

/**
 * 答题视频播放视图基类。
 *
 * 职责：
 * - 播放题目视频，并根据播放状态 + WebView 回调推进题目。
 * - 管理题目队列，解析视频初始化数据，预缓存下一题。
 * - 维护答题超时定时器与自动播放定时器。
 * - 提供需要禁用触摸的区域列表。
 */
abstract class BaseAnswerVideoView : FrameLayout, IAnswerVideoView, MyVideoView.OnPlayerEventListener, BaseVideoView.OnStateChangeListener {

    /**
     * Values for state: playExam stores one, and dispatchState reads it when playback reaches
     * completion.
     */
    companion object {
        const val STATE_NEXT_EXAM: Int = 1
        const val STATE_RETRY: Int = 2
        const val STATE_PLAYING: Int = 3
        const val STATE_WAIT_ANSWER: Int = 4
        const val STATE_COMPLETED: Int = 5
        /**
         * Passed to setScreenScaleType in initPlayerViews rather than used as a state value.
         */
        const val PLAYER_TYPE_CONFIG: Int = 6        // 播放器配置参数
        const val STATE_SHOW_WEB_QUESTION: Int = 7
    }

    /** 播放完成后是否启动自动播放定时器 */
    var autoAdvance: Boolean = true

    /** 视频播放控制 */
    var videoView: MyVideoView<AbstractPlayer>? = null

    /** 视频加载前显示的封面 */
    var coverImage: ImageView? = null

    /** 当前正在播放的题目信息（含 playUrl、examId 等） */
    var currentExam: ExamGroupDto.Exam? = null

    /** 前一题的信息 */
    var previousExam: ExamGroupDto.Exam? = null

    /** 是否已作答；已作答时答题超时不再触发 */
    var answered: Boolean = false
    /** 传给前端的交互标志 */
    var interactive: Boolean = false

    /** 同步 videoReady 与 webCallbackReceived 的锁 */
    val lock: Any = Any()

    /** 答题超时倒计时 */
    private var timeoutSubscription: Disposable? = null
    /** 是否启用答题超时定时器 */
    var timeoutEnabled: Boolean = true
    /**
     * Created once on first use and subscribed again for every timeout, so each subscription
     * starts a fresh 30-second countdown.
     */
    private var timeoutObservable: Observable<Long>? = null

    /** 下一个视频的信息 */
    var nextExam: ExamGroupDto.Exam? = null

    /** 为 true 时，视频开始播放即被暂停 */
    var paused: Boolean = false
    /** 传给前端的状态标志 */
    var finishPending: Boolean = false

    /** 本次用户的题目队列，初始化拉取题目信息，后续会根据 Web 回调更新 */
    val examQueue: LinkedBlockingQueue<ExamGroupDto.Exam> = LinkedBlockingQueue<ExamGroupDto.Exam>()
    /** 自动播放定时器 */
    private var idleTimerObservable: Observable<Long>? = null
    /** 60 秒后自动播放当前视频 */
    private var idleSubscription: Disposable? = null

    var nextEnabled: Boolean = true

    /** 简介：视频播放完成后状态流转 */
    var state: Int = 0

    /** 是否自动播放 */
    var autoPlay: Boolean = true
        private set

    /** 是否是最后一题 */
    var lastExam: Boolean = false

    /** 答题页面的 WebView */
    var webView: WebView? = null

    /** 当前视频是否已播放完成 */
    var videoReady: AtomicBoolean = AtomicBoolean(false)

    /** 是否已收到 Web 端回调 */
    var webCallbackReceived: AtomicBoolean = AtomicBoolean(false)

    /**
     * Cleared together with the other handshake flags in advanceExam.
     */
    var nextReady: AtomicBoolean = AtomicBoolean(false)

    /** 禁用某些区域控件的点击事件 */
    var disableTouchAreas: ArrayList<DisableTouchAreaBean> = ArrayList<DisableTouchAreaBean>(2)

    /** 传给前端的上限值 */
    val maxCount: Int = 5

    /**
     * Builds the player views, then loads the first exam group with predownload true; no clip is
     * played until playCurrentExam or advanceExam calls playExam.
     */
    constructor(context: Context, webView: WebView, initBean: VideoInitBean) : super(context) {
        this.webView = webView
        initPlayerViews()
        loadExamGroup(initBean, true)
    }

    /**
     * 启动答题超时定时器：用户停留超过 30 秒未答题则自动触发逻辑
     */
    private fun startAnswerTimeout() {
        if (timeoutObservable == null) {
            timeoutObservable = Observable.timer(30, TimeUnit.SECONDS)
        }
    
        // Disposing the previous subscription first keeps at most one countdown alive, so a
        // repeated call restarts the 30 seconds instead of adding a second timeout.
        timeoutSubscription?.dispose()
        // The timer runs on the io scheduler but delivers onAnswerTimeout on the main thread,
        // where view state can be touched.
        timeoutSubscription = timeoutObservable!!
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(Consumer { l -> this.onAnswerTimeout(l) })
    }

    /**
     * 超时回调实现
     */
    private fun onAnswerTimeout(l: Long) {
        // The emitted tick value l is ignored; only the answered and autoPlay flags decide whether
        // the finger animation is started.
        if (!answered && autoPlay) {
            this.updateFingerAnimation(true)
        }
    }

    /**
     * 初始化播放器配置、视频视图与封面
     */
    private fun initPlayerViews() {
        // The configuration is installed through the static VideoViewManager.setConfig before
        // MyVideoView is constructed in the next step.
        val sdkConfig = VideoViewConfig.newBuilder()
                            .setLogEnabled(AppDebugConfig.isDebug())
                            .setPlayerFactory(AndroidMediaPlayerFactory.create())
                            .setRenderViewFactory(TextureRenderViewFactory.create())
                            .build()
        VideoViewManager.setConfig(sdkConfig)

        videoView = MyVideoView<AbstractPlayer>(getContext())
        videoView!!.setScreenScaleType(PLAYER_TYPE_CONFIG)
        videoView!!.setLooping(false)
        // This view receives both player events and state changes; onPlayStateChanged is what
        // drives cover hiding and dispatchState.
        videoView!!.setOnPlayerEventListener(this)
        videoView!!.addOnStateChangeListener(this)

        val videoParams: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(videoView, videoParams)

        // The cover is added after the video view, so it sits above it in the FrameLayout until
        // hideCover runs.
        coverImage = ImageView(getContext())
        coverImage!!.setScaleType(ImageView.ScaleType.CENTER_CROP)
        coverImage!!.setImageResource(R.drawable.gz_answer_defult_video_cover)
        val coverParams: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(coverImage, coverParams)
    }

    /**
     * 视频播放完成后按 state 分发：
     *
     * STATE_PLAYING / STATE_WAIT_ANSWER — 标记视频已播放完成；若 Web 回调
     * 也已到达，则切换到下一题。
     *
     * STATE_NEXT_EXAM — 播放 PhraseBank 提供的视频；开启 autoAdvance 时
     * 启动自动播放定时器。
     *
     * STATE_RETRY — 播放 PhraseBank 提供的视频。
     *
     * STATE_SHOW_WEB_QUESTION — 把当前题目数据推送给前端。
     */
    private fun dispatchState() {
        // Runs only when the player reports state 5 (completed), using the state recorded by the
        // most recent playExam call.
        when (state) {
            STATE_PLAYING -> {
                // The lock makes setting videoReady and checking webCallbackReceived one step,
                // mirroring onWebCallback, so exactly one of the two sides calls advanceExam even
                // if both finish at the same moment.
                synchronized(lock) {
                    videoReady.set(true)
                    if (webCallbackReceived.get()) {
                        advanceExam()
                    }
                }
            }
    
            STATE_WAIT_ANSWER -> {
                synchronized(lock) {
                    videoReady.set(true)
                    if (webCallbackReceived.get()) {
                        advanceExam()
                    }
                }
            }
    
            // After a question clip ends, a PhraseBank clip is played with STATE_RETRY, so its
            // completion lands in the branch below and keeps picking further clips until playExam
            // is called with another state; with autoAdvance, the idle timer replays the current
            // exam after 60 seconds.
            STATE_NEXT_EXAM -> {
                playExam(PhraseBank.getInstance().pickRandomGroupC(), STATE_RETRY)
                if (autoAdvance) {
                    startIdleTimer()
                }
            }

            STATE_RETRY -> {
               playExam(PhraseBank.getInstance().pickRandomGroupC(), STATE_RETRY)
            }

            STATE_SHOW_WEB_QUESTION -> {
                // maxCount is passed for both count arguments.
                ExamWebBridge.pushExamData(webView, currentExam, maxCount, maxCount,
                    nextEnabled, interactive, finishPending, true)
           
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            else -> {}
        }
    }

    private fun showCover() {
        coverImage?.setVisibility(View.VISIBLE)
    }

    private fun hideCover() {
        coverImage?.setVisibility(View.GONE)
    }

    /**
     * 播放视频控制：
     * 与当前地址相同时继续播放，否则显示封面并按缓存路径播放；
     *
     * @param currentUrl 视频地址
     * @param state 前端状态，关联前端上送的状态
     * @param preBean 题目信息
     */
    fun playExam(currentUrl: String, state: Int, preBean: ExamGroupDto.Exam? = null) {
        // Compared before anything else: if the player already holds this URL, the clip is
        // replayed and the cover is not shown.
        val hasPlayUrl = videoView?.playUrl == currentUrl
        // Stored before playback so that dispatchState takes the right branch when this clip
        // completes.
        this.state = state
        // Question clips get their local path through cancelAndGetPath, and other clips through
        // getFilePath; both calls receive the remote URL.
        val urlPath = if (state == STATE_NEXT_EXAM)
            DownloadCacheManager.getInstance().cancelAndGetPath(currentUrl)
        else DownloadCacheManager.getInstance().getFilePath(currentUrl)

        if (hasPlayUrl) {
            videoView?.replay(true)
        } else {
            showCover()
            // The cover stays visible until the player reports state 3, where hideCover is posted.
            videoView?.play(urlPath, currentUrl)
        }

        // Only question clips push group data to the WebView and start the 30-second answer
        // timeout; PhraseBank clips do neither.
        if (state == STATE_NEXT_EXAM) {
            ExamWebBridge.pushGroupData(webView, preBean, interactive)
            if (timeoutEnabled) {
                startAnswerTimeout()
            }
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val fullUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + urlPath

    }

    /**
     * 开启自动播放时开始播放
     */
    open fun playIfAutoPlay() {
        // Starts the existing player without changing state or source; does nothing when auto play
        // is off.
        if (autoPlay) {
            videoView?.start()
        }
    }

    fun cancelAnswerTimeout() {
        timeoutSubscription?.dispose()
    }

    /** 清除已作答与视频完成标记 */
    fun resetAnswerState() {
        // webCallbackReceived is left as is, so a web callback that already arrived still counts
        // toward the next advance.
        answered = false
        videoReady.set(false)
    }

    fun cancelIdleTimer() {
        idleSubscription?.dispose()
    }

    /**
     * 加载新一轮题目视频播放信息
     */
    fun loadExamGroup(initBean: VideoInitBean, predownload: Boolean) {
        // A missing or empty exam list leaves the existing queue intact; a non-empty one replaces
        // the queue entirely.
        val examGroupInfo = initBean.examGroupInfo
        if (examGroupInfo != null) {
            val first = examGroupInfo.exams
            if (!first.isNullOrEmpty()) {
                examQueue.clear()
                examQueue.addAll(first)
            }
        }

        // Example: exams [A, B, C] give currentExam A and nextExam B, leave [C] queued, and
        // preload B. If the queue is empty, currentExam and nextExam keep their old values.
        val current = examQueue.poll()
        if (current != null) {
            currentExam = current
        }
        val next = examQueue.poll()
        if (next != null) {
            nextExam = next
            if (!next.playUrl.isNullOrEmpty()) {
                DownloadCacheManager.getInstance().preload(next.playUrl, next.examId)
            }
        }

        if (predownload) {
            PhraseBank.getInstance().promoteAllPending()
        }
    }

    /**
     * Replays the current exam as a question clip; this is what the idle timer calls. It returns
     * silently when there is no exam or no URL.
     */
    fun playCurrentExam() {
        val current = currentExam ?: return
        val path = current.playUrl
        if (path.isNullOrEmpty()) {
            return
        }
        playExam(path, STATE_NEXT_EXAM, current)
    }

    /** 60 秒后自动播放当前视频 */
    fun startIdleTimer() {
        if (idleTimerObservable == null) {
            idleTimerObservable = Observable.timer(60, TimeUnit.SECONDS)
        }

        // Disposing first means a repeated call restarts the 60 seconds rather than stacking
        // replays; pausePlayer and cancelIdleTimer stop it.
        idleSubscription?.dispose()

        idleSubscription = idleTimerObservable!!
                               .subscribeOn(Schedulers.io())
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(Consumer { l -> this.playCurrentExam() })
    }

    /**
     * Cancels the idle timer so that playCurrentExam does not restart a paused player; the answer
     * timeout keeps running.
     */
    open fun pausePlayer() {
        cancelIdleTimer()
        videoView?.pause()
    }

    /** 切换到下一题；在视频播放完成且收到 Web 回调后调用 */
    open fun advanceExam() {
        // All handshake flags are cleared first, so the next advance again needs both a completed
        // clip and a fresh web callback.
        videoReady.set(false)
        webCallbackReceived.set(false)
        nextReady.set(false)
        answered = false

        previousExam = currentExam

        // nextExam is normally already filled by loadExamGroup or the previous advance; this poll
        // covers the case where it is empty.
        if (nextExam == null) {
            nextExam = examQueue.poll()
        }

        // Example: current A, next B and queue [C] become previous A, current B, next C and an
        // empty queue. With nothing left, currentExam becomes null, and no exam is bound or
        // played.
        currentExam = nextExam
        nextExam = examQueue.poll()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (if (currentExam == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(currentExam)))

        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (if (nextExam == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(nextExam)))

        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(JSON.toJSONString(examQueue))

        val current = currentExam
        if (current != null) {
            // bindExam runs even when auto play is off, so the subclass sees the new exam while
            // playback waits.
            bindExam(current, false)

            val currUrl = current.playUrl
            if (!currUrl.isNullOrEmpty() && autoPlay) {
                playExam(currUrl, STATE_NEXT_EXAM, current)
            }
        }

        // Starts preloading the following exam's URL while the current one plays.
        val next = nextExam
        if (next != null) {
            val nextUrl = next.playUrl
            if (!nextUrl.isNullOrEmpty()) {
                DownloadCacheManager.getInstance().preload(nextUrl, next.examId)
            }
        }
    }

    /** 切换到新题目时调用 */
    abstract fun bindExam(exam: ExamGroupDto.Exam, predownload: Boolean)

    /** 直接交给 FrameLayout 分发触摸事件 */
    override fun passTouchEvent(event: MotionEvent) {
        // Calls the inherited FrameLayout dispatchTouchEvent directly, skipping any override of
        // dispatchTouchEvent in this class or its subclasses.
        super.dispatchTouchEvent(event)
    }

    override fun onVideoInit(initBean: VideoInitBean?) {
        // 不需要实现
    }

    override fun onVideoPrepared() {
    }

    /**
     * A null callback is ignored entirely and does not count toward the handshake.
     */
    override fun onWebCallback(initBean: AnswerWebCallbackBean?) {
        if (initBean == null) {
            return
        }

        AnswerVideoController.getInstance().setAnswerExamTotal(initBean.answerExamTotal)
        AnswerVideoController.getInstance().correctTotal = initBean.correctTotal
        AnswerVideoController.getInstance().challengeCorrectCount = initBean.currChallengeCorrect
        lastExam = initBean.isTheLastExam

        val newExam = initBean.exams
        if (!newExam.isNullOrEmpty()) {
            // Null entries are skipped. The queue is unbounded, so offer always succeeds, and new
            // exams go behind any exams already queued.
            for (exam in newExam) {
                exam?.let { examQueue.offer(it) }
            }
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (if (initBean.exams == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(initBean.exams)))

        // Uses the same lock as dispatchState: whichever of the web callback and the video
        // completion arrives second triggers advanceExam.
        synchronized(lock) {
            webCallbackReceived.set(true)
            if (videoReady.get()) {
                advanceExam()
            }
        }
    }

    override fun updateNextEnabled(enabled: Boolean) {
        nextEnabled = enabled
    }

    /**
     * Only records the flag. A clip that is already playing keeps playing; a clip is paused only
     * when it reaches state 3 while the flag is set.
     */
    override fun onPause() {
        paused = true
    }

    override fun onResume() {
        paused = false
    }

    override fun onPlayerStateChanged(s: Int) {
        // 不需要实现
    }

    override fun onVideoCompletion() {

    }

    override fun onPlayStateChanged(playState: Int) {
        // -1：播放出错；3：开始播放；5：播放完成
        when (playState) {
            -1 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            3 -> {
                // A clip that starts while paused is paused at once, which also cancels the idle
                // timer, and the cover stays visible.
                if (paused) {
                    pausePlayer()
                } else {
                    // Posted to the view's message queue, so the cover is hidden after the current
                    // player callback returns.
                    post(Runnable { hideCover() })
                }
            }

            5 -> dispatchState()

            else -> {}
        }
    }

    open override fun setAutoPlayEnabled(b: Boolean) {
        autoPlay = b
    }

    /**
     * Returns the field itself, not a copy, so later changes to the list's contents are visible to
     * callers.
     */
    open override fun listDisableTouchAreas(): List<DisableTouchAreaBean> {
        return disableTouchAreas
    }

    /**
     * Disposes both timers and releases the player. webView is then nulled, so any later push to
     * ExamWebBridge from this view receives null.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timeoutSubscription?.dispose()
        idleSubscription?.dispose()
        videoView?.release()
        webView = null
    }
}
