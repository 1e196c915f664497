/*
 * Runs a timed two-choice challenge question over a video, using two identical question panels
 * inflated from one layout and showing one at a time. isAltLayout picks the active panel. bindExam
 * fills a panel, startCountdown ticks that panel's timer once a second and submits a timeout when
 * it runs out, and a tap on a choice goes through submitAnswer, which marks the result, calls
 * playExam with a PhraseBank pick and later pushes the outcome to the web view. advanceExam slides
 * the other panel in, flips isAltLayout when the slide ends and restarts the countdown there.
 * setVideoInit and setVideoShow share a lock, two flags and a queue, so a show that arrives before
 * fresh data is bound waits until binding finishes.
 */
package com.syvetor.answer.video

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.manager.SoundPoolManager
import com.syvetor.answer.view.SelectionStrokeTextView2
import com.syvetor.answer.view.TimeOutProgressBarView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AnswerVideoController
import unnamed.EaseInOutCubicInterpolator
import unnamed.ExamWebBridge
import unnamed.HandlerUtils
import unnamed.PhraseBank
import unnamed.StringDecoder
import unnamed.TimeOutSoundRunnable

/**
 * Holds two copies of the same question panel and swaps between them, so the next question can be
 * filled in while the current one is still on screen.
 */
class ChallengeAnswerVideoView(
    context: Context,
    webView: WebView,
    videoInitBean: VideoInitBean
) : BaseAnswerVideoView(
    context, webView, videoInitBean
) {
    /**
     * Root of the inflated layout, set by initViews. Every lazy view lookup below goes through it,
     * so a lookup made before it is set stays null for the object's lifetime.
     */
    private var answerContainer: View? = null

    /**
     * Lazy lookups run once, on first access. The child lookups are scoped to their own container
     * because both panels reuse the same child IDs.
     */
    private val questionContainer: View? by lazy { answerContainer?.findViewById<View>(R.id.question_container) }

    private val questionNumCl: View? by lazy { questionContainer?.findViewById<View>(R.id.question_num_cl) }

    private val answerTimeoutProgressBar: TimeOutProgressBarView? by lazy { questionContainer?.findViewById<TimeOutProgressBarView>(R.id.answer_timeout_progress_bar) }

    private val timeOutSecondTv: TextView? by lazy { questionContainer?.findViewById<TextView>(R.id.time_out_second_tv) }

    private val questionContentBgV: View? by lazy { questionContainer?.findViewById<View>(R.id.question_content_bg_v) }

    private val questionContentView: TextView? by lazy { questionContainer?.findViewById<TextView>(R.id.question_content_stv) }

    private val selection1View: SelectionStrokeTextView2? by lazy { questionContainer?.findViewById<SelectionStrokeTextView2>(R.id.selection_1_stv) }

    private val selection2View: SelectionStrokeTextView2? by lazy { questionContainer?.findViewById<SelectionStrokeTextView2>(R.id.selection_2_stv) }

    private val selection1FingerLightIv: ImageView? by lazy { questionContainer?.findViewById<ImageView>(R.id.selection_1_finger_light_iv) }

    private val selection1FingerIv: ImageView? by lazy { questionContainer?.findViewById<ImageView>(R.id.selection_1_finger_iv) }

    private val selection2FingerLightIv: ImageView? by lazy { questionContainer?.findViewById<ImageView>(R.id.selection_2_finger_light_iv) }

    private val selection2FingerIv: ImageView? by lazy { questionContainer?.findViewById<ImageView>(R.id.selection_2_finger_iv) }

    /**
     * Second panel, looked up with the same child IDs as the first, scoped to
     * question_container_2.
     */
    private val questionContainer2: View? by lazy { answerContainer?.findViewById<View>(R.id.question_container_2) }

    private val questionNumCl2: View? by lazy { questionContainer2?.findViewById<View>(R.id.question_num_cl) }

    private val answerTimeoutProgressBar2: TimeOutProgressBarView? by lazy { questionContainer2?.findViewById<TimeOutProgressBarView>(R.id.answer_timeout_progress_bar) }

    private val timeOutSecondTv2: TextView? by lazy { questionContainer2?.findViewById<TextView>(R.id.time_out_second_tv) }

    private val questionContentBgV2: View? by lazy { questionContainer2?.findViewById<View>(R.id.question_content_bg_v) }

    private val questionContentView2: TextView? by lazy { questionContainer2?.findViewById<TextView>(R.id.question_content_stv) }

    private val selection1View2: SelectionStrokeTextView2? by lazy { questionContainer2?.findViewById<SelectionStrokeTextView2>(R.id.selection_1_stv) }

    private val selection2View2: SelectionStrokeTextView2? by lazy { questionContainer2?.findViewById<SelectionStrokeTextView2>(R.id.selection_2_stv) }

    private val selection1FingerLightIv2: ImageView? by lazy { questionContainer2?.findViewById<ImageView>(R.id.selection_1_finger_light_iv) }

    private val selection1FingerIv2: ImageView? by lazy { questionContainer2?.findViewById<ImageView>(R.id.selection_1_finger_iv) }

    private val selection2FingerLightIv2: ImageView? by lazy { questionContainer2?.findViewById<ImageView>(R.id.selection_2_finger_light_iv) }

    private val selection2FingerIv2: ImageView? by lazy { questionContainer2?.findViewById<ImageView>(R.id.selection_2_finger_iv) }

    /**
     * When true, the first panel (question_container) is the active one. When false, the second
     * panel is active. Binding, countdown, results, highlight and slide all branch on it.
     */
    private var isAltLayout = true

    /**
     * Set by setVideoInit. setVideoShow clears it with compareAndSet, so only the first show after
     * each init goes through the gated path.
     */
    private var pendingShow = AtomicBoolean(false)

    /**
     * False while setVideoInit is binding new data and true once binding has finished.
     * setVideoShow reads it under LOCK2 to decide whether to run now or queue.
     */
    private val dataReady = AtomicBoolean(false)

    /**
     * Play-and-countdown actions deferred by setVideoShow. setVideoInit runs and clears them
     * inside the same lock.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()

    /**
     * The single active countdown subscription. It is disposed before each new countdown and on
     * cancel, so only one timer drives the text at a time.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Built once, on the first startCountdown, with the timeout read at that moment. Each
     * subscription restarts it from tick 1 because interval observables are cold.
     */
    private var tickObservable: Observable<Long>? = null

    /**
     * The highlight splits this into two 150 ms halves, one for growing or fading in and one for
     * shrinking or fading out.
     */
    private val animDuration = 300L

    /**
     * Highlight animations are created on first use and reused. Their listeners read the
     * target-view fields when they fire, so those fields decide which panel's views are affected.
     */
    private var alphaView: View? = null
    private var alphaAnimation: Animation? = null
    private var fadeOutAnimation: Animation? = null

    private var scaleTargetView: View? = null
    private var scaleAnimation: Animation? = null
    private var scaleBackAnimation: Animation? = null

    /**
     * Slide animations are cached the same way. Their listeners check isAltLayout when they fire,
     * not when they are built.
     */
    private var slideInView: View? = null
    private var slideOutView: View? = null
    private var slideInAnimation: Animation? = null
    private var slideOutAnimation: Animation? = null

    private var highlightAnimatorSet: AnimatorSet? = null

    /**
     * Set by checkForeignActivity after a pause. onResume reads it to skip auto-play, then clears
     * it.
     */
    private var foreignActivity = false

    private var animatorSet: AnimatorSet? = null

    /**
     * Posted by playHighlightAnimation halfway through each pulse.
     */
    private val timeOutSoundRunnable: Runnable by lazy { TimeOutSoundRunnable }

    /**
     * Rebuilds the shared disableTouchAreas list from the first panel's two choices on each read.
     * If either view is missing, the previous contents are returned unchanged.
     */
    override val touchAreas: MutableList<DisableTouchAreaBean>
        get() {
            if (selection1View != null && selection2View != null) {
                disableTouchAreas.clear()
                disableTouchAreas.add(selection1View!!.getTouchArea())
                disableTouchAreas.add(selection2View!!.getTouchArea())
            }
            return disableTouchAreas
        }

    /**
     * initViews must run first so answerContainer exists before any lazy view is touched. The
     * current exam is then bound to the active panel.
     */
    init {
        initViews()

        autoAdvance = false

        timeoutEnabled = false

        currentExam?.let {
            bindExam(it, true)
        }

        SoundPoolManager.instance.loadSound()
    }

    /**
     * A show right after setVideoInit is gated. If data is ready it plays and starts the countdown
     * at once; otherwise it queues both, and setVideoInit runs them under the lock. Any later show
     * plays directly, and hiding only pauses the player.
     */
    override fun setVideoShow(show: Boolean) {
        super.setVideoShow(show)
        if (show) {
            if (pendingShow.compareAndSet(true, false)) {
                synchronized(LOCK2) {
                    if (dataReady.get()) {
                        playCurrentExam()
                        startCountdown()
                    } else {
                        pendingActions.add {
                            playCurrentExam()
                            startCountdown()
                        }
                    }
                }
            } else {
                playCurrentExam()
                startCountdown()
            }
        } else {
            pausePlayer()
        }
    }

    /**
     * Resets the gate before taking the lock, then loads and binds the new group. Queued actions
     * run before resetAnswerState and before dataReady turns true.
     */
    override fun setVideoInit(bean: VideoInitBean?) {
        super.setVideoInit(bean)
        if (bean != null) {
            pendingShow.set(true)
            dataReady.set(false)
            synchronized(LOCK2) {
                loadExamGroup(bean, false)
                AnswerVideoController.getInstance().bindVideoInit(bean)
                currentExam?.let { bindExam(it, true) }
                pendingActions.forEach { it.invoke() }
                pendingActions.clear()
                resetAnswerState()
                dataReady.set(true)
            }
        }
    }

    /**
     * Shared by setVideoShow and setVideoInit, so a queued action cannot be added while
     * setVideoInit is draining the queue.
     */
    private var LOCK2: Any = Any()

    /**
     * Clears the answer state and replays the current exam on the active panel with a fresh
     * countdown. Nothing happens past the reset if there is no current exam.
     */
    override fun retry() {
        super.retry()
        resetAnswerState()
        currentExam?.let {
            bindExam(it, true)
            playCurrentExam()
            startCountdown()
        }
    }

    /**
     * The superclass call runs first, then the panel swap starts. The new countdown begins only
     * when the slide-in ends.
     */
    override fun advanceExam() {
        super.advanceExam()
        playSlideTransition()
    }

    /**
     * Chooses the panel by comparing isInteractive with isAltLayout. true fills the active panel
     * and false fills the hidden one. The interactive flag is refreshed from the controller on
     * every bind and later sent with pushExamData.
     */
    override fun bindExam(exam: ExamGroupDto.Exam, isInteractive: Boolean) {
        interactive = AnswerVideoController.getInstance().shouldShowAnswerAd()
        // Shuffles the two choices. If random is 1, the first button gets answerVos[1] and the
        // second gets answerVos[0]. Only the first two answers are used, and with fewer than two
        // the buttons are reset but left without answers.
        val random = (0..1).random()
        SelectionStrokeTextView2.MAX_PROGRESS
        if (isAltLayout && isInteractive || !isAltLayout && !isInteractive) {
            timeOutSecondTv?.text = AnswerVideoController.getInstance().answerTimeoutSec.toString()
            questionContentView?.text = exam.question ?: ""
            selection1View?.resetViews()
            selection2View?.resetViews()
            val answerVOS = exam.answerVos
            if (answerVOS != null && answerVOS.size >= 2) {
                val answer0 = answerVOS[random]
                selection1View?.setAnswer(
                    answer0.answerName,
                    answer0.isCorrect
                )
                val answer1 = answerVOS[if (random == 0) 1 else 0]
                selection2View?.setAnswer(
                    answer1.answerName,
                    answer1.isCorrect
                )
            }
        } else {
            timeOutSecondTv2?.text = AnswerVideoController.getInstance().answerTimeoutSec.toString()
            questionContentView2?.text = exam.question ?: ""
            selection1View2?.resetViews()
            selection2View2?.resetViews()
            val answerVOS = exam.answerVos
            if (answerVOS != null && answerVOS.size >= 2) {
                val answer0 = answerVOS[random]
                selection1View2?.setAnswer(
                    answer0.answerName,
                    answer0.isCorrect
                )
                val answer1 = answerVOS[if (random == 0) 1 else 0]
                selection2View2?.setAnswer(
                    answer1.answerName,
                    answer1.isCorrect
                )
            }
        }
    }

    override fun onPlayStateChanged(isPlaying: Boolean) {
        // 挑战模式下不响应播放状态变化
    }

    /**
     * The check is delayed 500 ms so it sees whichever activity is on top by then rather than at
     * the moment of pausing.
     */
    override fun onPause() {
        super.onPause()
        HandlerUtils.postToMainDelayed({
            checkForeignActivity()
        }, 500L)
    }

    /**
     * If onResume runs before the delayed check from onPause, the flag that check sets is only
     * read on the following resume.
     */
    override fun onResume() {
        super.onResume()
        if (! foreignActivity) {
            playIfAutoPlay()
        }
        foreignActivity = false
    }

    // 记录顶部 Activity 的类名是否不以指定前缀开头
    private fun checkForeignActivity() {
        // With no top activity the flag keeps its previous value. A null canonical name, as for
        // anonymous or local classes, is compared as an empty string.
        val topActivity: Activity? = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            val canonicalName = topActivity.javaClass.canonicalName ?: ""
            if (!canonicalName.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    topActivity.javaClass.canonicalName
                foreignActivity = true
            } else {
                foreignActivity = false
            }
        }
    }

    /**
     * Subscribes on the io scheduler and delivers ticks on the main thread, so text updates happen
     * on the UI thread.
     */
    private fun startCountdown() {
        val sec = AnswerVideoController.getInstance().answerTimeoutSec
        if (tickObservable == null) {
            // Emits ticks 1 through sec, one second apart, with the first after one second. A
            // count of 0 emits nothing, and a negative count makes RxJava throw.
            tickObservable = Observable.intervalRange(1, sec, 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        timerDisposable?.dispose()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sec
        // With sec = 10, ticks 1 to 10 show 9 down to 0. Ticks 7, 8 and 9 (remaining 3, 2, 1)
        // trigger a highlight pulse, and tick 10 submits a timeout using maxCount as the index.
        // Because tickObservable is cached, a timeout changed after the first call changes sec
        // here but not the number of ticks.
        timerDisposable = tickObservable!!.subscribe { tick: Long ->
            val remaining = sec - tick

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tickMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remaining
            if (isAltLayout) {
                timeOutSecondTv?.text = remaining.toString()
            } else {
                timeOutSecondTv2?.text = remaining.toString()
            }

            if (tick >= sec) {
                submitAnswer(maxCount, "")
            } else if (remaining in 1..3) {
                playHighlightAnimation()
            }
        }

        if (isAltLayout) {
            answerTimeoutProgressBar?.animateSweep(sec.toInt(), 0)
        } else {
            answerTimeoutProgressBar2?.animateSweep(sec.toInt(), 0)
        }
    }

    /**
     * Stops the timer and pauses the active panel's progress bar at its current point.
     */
    private fun cancelCountdown() {
        timerDisposable?.dispose()
        if (isAltLayout) {
            answerTimeoutProgressBar?.pauseAnimator()
        } else {
            answerTimeoutProgressBar2?.pauseAnimator()
        }
    }

    /**
     * index is the button position (0 or 1), or maxCount for a timeout. Once answered is set,
     * later taps and ticks return at the top.
     */
    private fun submitAnswer(index: Int, answerText: String) {
        if (answered) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // The countdown is cancelled even when the method returns early below.
        cancelCountdown()
        val exam = currentExam ?: return
        val answerVOS = exam.answerVos
        if (answerVOS == null || answerVOS.isEmpty()) return

        // correctIndex ends up as the position in answerVos of the last answer whose name matches
        // the tapped text, and 0 if none match. correctAnswerText is the name of the last answer
        // marked correct. With random = 1, tapping the first button gives index 0 but correctIndex
        // 1.
        var correctIndex = 0
        var correctAnswerText = ""
        for (i in answerVOS.indices) {
            val a = answerVOS[i]
            if (a.answerName == answerText) {
                correctIndex = i
            }
            if (a.isCorrect == true) {
                correctAnswerText = a.answerName
            }
        }
        val isCorrect = correctAnswerText == answerText
        // In this branch the data is pushed with false and answered stays unset, so the question
        // can still be answered afterwards, though the countdown has stopped.
        if (!nextEnabled) {
            ExamWebBridge.pushExamData(webView, exam, correctIndex, index, false, interactive, finishPending)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        answered = true
        val selectionView = if (isAltLayout) selection1View else selection1View2
        val selectionView2 = if (isAltLayout) selection2View else selection2View2
        // A timeout marks both buttons false and returns without pushing data or setting
        // nextReady.
        if (index == maxCount) {
            playExam(PhraseBank.getInstance().pickRandomGroupF(), 7)
            selectionView?.showResult(false)
            selectionView2?.showResult(false)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        } else if (index == 0) {
            selectionView?.showResult(true)
            selectionView2?.showResult(false)
        } else {
            selectionView?.showResult(false)
            selectionView2?.showResult(true)
        }
        // The delayed pushes read currentExam when they run, not the exam captured above. A
        // correct answer is pushed after 800 ms and a wrong one after 2500 ms.
        if (isCorrect) {
            // 答对：延迟展示结果
            playExam(PhraseBank.getInstance().pickRandomGroupA(), 3)
            HandlerUtils.postToMainDelayed({
                ExamWebBridge.pushExamData(webView, currentExam, correctIndex, index, true, interactive, finishPending)
            }, 800L)
        } else {
            // 答错：延迟展示结果
            playExam(PhraseBank.getInstance().pickRandomGroupB(), 4)
            HandlerUtils.postToMainDelayed({
                ExamWebBridge.pushExamData(webView, currentExam, correctIndex, index, true, interactive, finishPending)
            }, 2500L)
        }
        // Set right away, before either delayed push has run.
        nextReady.set(true)
    }

    private fun initViews() {
        // Inflated without attaching and then added with MATCH_PARENT, so the panels fill this
        // view. The click listeners below are the first access to the lazy selection views.
        answerContainer =
            LayoutInflater.from(context).inflate(R.layout.gz_answer_challenge_selection_layout, this, false)
        addView(answerContainer, FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        ))
        // Both panels map their first button to index 0 and their second to index 1, passing the
        // button's current answer text.
        selection1View?.setOnClickListener {
            submitAnswer(0, selection1View?.getAnswerText() ?: "")
        }
        selection2View?.setOnClickListener {
            submitAnswer(1, selection2View?.getAnswerText() ?: "")
        }
        selection1View2?.setOnClickListener {
            submitAnswer(0, selection1View2?.getAnswerText() ?: "")
        }
        selection2View2?.setOnClickListener {
            submitAnswer(1, selection2View2?.getAnswerText() ?: "")
        }
    }

    /**
     * Each pulse grows the active timer text to 1.5x about its centre and back, and fades the
     * question background in and out, 150 ms each way. The whole pulse takes 300 ms, so it ends
     * before the next one-second tick.
     */
    private fun playHighlightAnimation() {
        scaleTargetView = if (isAltLayout) timeOutSecondTv else timeOutSecondTv2
        if (scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(
                1f, 1.5f, 1f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = animDuration / 2
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        if (scaleBackAnimation == null) {
                            scaleBackAnimation = ScaleAnimation(
                                1.5f, 1f, 1.5f, 1f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f
                            ).apply {
                                duration = animDuration / 2
                            }
                        }
                        // scaleTargetView is read here when the first half ends, so the shrink
                        // goes to whichever panel was targeted last.
                        scaleTargetView?.startAnimation(scaleBackAnimation)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                }
        }
        scaleTargetView?.startAnimation(scaleAnimation)

        alphaView = if (isAltLayout) questionContentBgV else questionContentBgV2
        if (alphaAnimation == null) {
            alphaAnimation = AlphaAnimation(0f, 1f).apply {
                duration = animDuration / 2
                // fillAfter keeps the final alpha after each half, and the fade-out end then hides
                // the background with GONE.
                fillAfter = true
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        alphaView?.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        if (fadeOutAnimation == null) {
                            fadeOutAnimation = AlphaAnimation(1f, 0f).apply {
                                duration = animDuration / 2
                                fillAfter = true
                                setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {
                                    }

                                    override fun onAnimationEnd(animation: Animation?) {
                                        alphaView?.visibility = View.GONE
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {}
                                })
                            }
                        }
                        alphaView?.startAnimation(fadeOutAnimation)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
        alphaView?.startAnimation(alphaAnimation)

        // The sound starts at the midpoint of the pulse, 150 ms after it begins.
        HandlerUtils.postToMainDelayed(timeOutSoundRunnable, animDuration / 2)
    }

    private fun playSlideTransition() {
        // When isAltLayout is true, the second panel slides in from one width to the right and the
        // first slides out one width to the left, both over 500 ms with a cubic ease.
        val container1 = if (isAltLayout) questionContainer2 else questionContainer
        val container2 = if (isAltLayout) questionContainer else questionContainer2
        slideInView = container1
        slideOutView = container2
        if (slideInAnimation == null) {
            slideInAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = 500
                interpolator = EaseInOutCubicInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    // isAltLayout has not flipped yet at this point, so this resets the timer text
                    // and progress bar of the incoming panel.
                    override fun onAnimationStart(animation: Animation?) {
                        if (isAltLayout) {
                            timeOutSecondTv2?.text =
                                AnswerVideoController.getInstance().answerTimeoutSec.toString()
                            answerTimeoutProgressBar2?.resetSweep()
                        } else {
                            timeOutSecondTv?.text = AnswerVideoController.getInstance().answerTimeoutSec.toString()
                            answerTimeoutProgressBar?.resetSweep()
                        }
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // The flip must come before startCountdown so the countdown and its text
                        // target the panel that has just arrived.
                        toggleLayout()
                        startCountdown()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
        if (slideOutAnimation == null) {
            slideOutAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = 500
                interpolator = EaseInOutCubicInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        // Hides the outgoing panel so only one panel stays visible.
                        slideOutView?.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
        // The incoming panel is made visible before its slide starts, so it appears as it moves
        // in.
        slideInView?.visibility = View.VISIBLE
        slideInView?.startAnimation(slideInAnimation)
        slideOutView?.startAnimation(slideOutAnimation)
    }

    /**
     * Flipped only when a slide-in ends, which makes the panel that slid in the active one.
     */
    private fun toggleLayout() {
        isAltLayout = ! isAltLayout
    }
}
