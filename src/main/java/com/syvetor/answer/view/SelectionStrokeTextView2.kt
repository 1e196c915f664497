/*
 * A FrameLayout that shows one answer option and, on request, reveals the share of picks as a
 * percentage bar with feedback effects. onFinishInflate must run first: it inflates the child
 * layout and finds the children, and every later call reaches them through safe calls, so calls
 * made before it do nothing. setAnswer stores the text and correctness that showResult later
 * reads. showResult runs animateProgress and, through the end listener, chains colour, icon,
 * Lottie, light-slip or shake effects. The percentages come from one random seed held in the
 * companion object, which every instance shares.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.airbnb.lottie.LottieAnimationView
import com.syvetor.answer.R
import com.syvetor.answer.bean.DisableTouchAreaBean

import kotlin.jvm.JvmOverloads

import unnamed.DensityUtils
import unnamed.StringDecoder

class SelectionStrokeTextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each colour is parsed once at construction; Color.parseColor throws if the decoded text is
     * not a colour, so construction would then fail.
     */
    private val defaultTextColor = Color.parseColor(
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    )
    private val highlightTextColor = Color.parseColor(
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    )
    private val secondaryTextColor = Color.parseColor(
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    )
    private val percentTextColor = Color.parseColor(
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    )
    private val correctTextColor = Color.parseColor(
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    )
    private val wrongTextColor = Color.parseColor(
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    )

    /**
     * These drawables are loaded once per view and reused on every result, so the backgrounds and
     * progress drawables are not reloaded.
     */
    private val correctBackground =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg2)
    private val wrongBackground =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg2)
    private val defaultBackground =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg2)

    private val correctProgressDrawable =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_correct_bg)
    private val wrongProgressDrawable =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_wrong_bg)

    /**
     * The child views stay null until onFinishInflate finds them in the inflated layout.
     */
    private var answerTextView: TextView? = null
    private var percentTextView: TextView? = null
    private var rootView: View? = null
    private var correctIconView: ImageView? = null
    private var wrongIconView: ImageView? = null
    private var backLottieView: LottieAnimationView? = null
    private var frontLottieView: LottieAnimationView? = null
    private var lightSlipLottieView: LottieAnimationView? = null
    private var progressBar: ProgressBar? = null

    private var isAnimating = false
    private var scaleUpAnimator: ValueAnimator? = null
    private var scaleDownAnimator: ValueAnimator? = null
    private var shakeAnimator: Animator? = null
    private var iconScaleAnimation: Animation? = null

    /**
     * Holds the scale captured when the scale-down animation begins, so it can ease back to 1 from
     * wherever the scale-up stopped.
     */
    private var savedScaleX = 0f
    private var savedScaleY = 0f
    private var isCorrect = false

    private var endListener: Animator.AnimatorListener? = null
    /**
     * Created on first use and reused; animateProgress detaches whichever listener is attached
     * before adding the next one.
     */
    private var correctListener: Animator.AnimatorListener? = null
    private var wrongListener: Animator.AnimatorListener? = null

    /**
     * The same bean is filled in and returned by every getTouchArea call, so a caller that keeps
     * it sees later updates.
     */
    private val touchAreaBean = DisableTouchAreaBean()

    /**
     * Reused buffer for getLocationInWindow, so no new array is made per call.
     */
    private val locationBuffer = IntArray(2)

    private var colorAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null

    /**
     * Android calls this only after inflating the view from XML; if the view is built in code,
     * every child reference stays null.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // 初始化
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_answer_selection_view, this, true)
        this.rootView = rootView.findViewById(R.id.answer_root_view)
        progressBar = rootView.findViewById(R.id.progress_bar)
        // A max of 1000 makes progress values tenths of a percent: 853 is shown as 85.3%.
        progressBar?.max = MAX_PROGRESS
        answerTextView = rootView.findViewById(R.id.answer_text_tv)
        correctIconView = rootView.findViewById(R.id.answer_result_correct_iv)
        wrongIconView = rootView.findViewById(R.id.answer_result_wrong_iv)
        percentTextView = rootView.findViewById(R.id.select_percent_tv)
        backLottieView = rootView.findViewById(R.id.lottie_animation_view_back)
        frontLottieView = rootView.findViewById(R.id.lottie_animation_view_front)
        lightSlipLottieView = rootView.findViewById(R.id.lottie_animation_view_light_slip)
        resetViews()
    }

    /**
     * Restores only the resting look; running animators, Lottie playback and the view's scale are
     * left as they are.
     */
    fun resetViews() {
        rootView?.background = defaultBackground
        correctIconView?.visibility = GONE
        wrongIconView?.visibility = GONE
        answerTextView?.setTextColor(defaultTextColor)
        percentTextView?.visibility = GONE
        progressBar?.visibility = GONE
    }

    @SuppressLint("")
    fun setAnswer(answer: String, answerCorrect: Boolean) {
        answerTextView?.text = answer
        isCorrect = answerCorrect
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + answer +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + answerCorrect
    }

    /**
     * Returns an empty string before inflation or when the text is null.
     */
    fun getAnswerText(): String {
        return  answerTextView?.text?.toString() ?: ""
    }

    /**
     * Forwards to the inflated root, so taps register there; a listener set before inflation is
     * dropped because rootView is still null.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        rootView?.setOnClickListener(l)
    }

    @SuppressLint("")
    fun showResult(isResultCaller: Boolean) {
        when {
            isResultCaller -> {
                if (isCorrect) {
                    rootView?.background = correctBackground
                    percentTextView?.text = "${getSeed() / 10.0}%"
                    percentTextView?.setTextColor(percentTextColor)
                    percentTextView?.visibility = VISIBLE
                    progressBar?.apply {
                        progressDrawable = correctProgressDrawable
                        // Both progress values start at 0 because the animation drives
                        // secondaryProgress and the end listener sets progress.
                        secondaryProgress = 0
                        progress = 0
                        visibility = VISIBLE
                        if (correctListener == null)
                            correctListener = CorrectProgressListener(this, this@SelectionStrokeTextView2)
                        animateProgress(getSeed(), correctListener!!)
                    }
                } else {
                    rootView?.background = wrongBackground
                    percentTextView?.text = "${getOffset() / 10.0}%"
                    percentTextView?.setTextColor(defaultTextColor)
                    percentTextView?.visibility = VISIBLE
                    progressBar?.apply {
                        progressDrawable = wrongProgressDrawable
                        secondaryProgress = 0
                        progress = 0
                        visibility = VISIBLE
                        if (wrongListener == null)
                            wrongListener = object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    percentTextView?.setTextColor(wrongTextColor)
                                    // The bar keeps the same floor of 150 used for the animation
                                    // target, so its final fill matches where the animation ended.
                                    progress = getOffset().coerceAtLeast(150)
                                    showIcon(false)
                                    startShake()
                                }
                            }

                        animateProgress(getOffset().coerceAtLeast(150), wrongListener!!)
                    }
                }
            }

            else -> {
                // The text uses the correct or wrong percentage, but the bar always takes the
                // wrong drawable and the percent colour.
                percentTextView?.text = "${if (isCorrect) getSeed() / 10.0 else getOffset() / 10.0}%"
                percentTextView?.setTextColor(percentTextColor)
                percentTextView?.visibility = VISIBLE
                progressBar?.apply {
                    progress = 0
                    progressDrawable = wrongProgressDrawable
                    visibility = VISIBLE
                    animateProgress(if (isCorrect) getSeed() else getOffset())// 仅仅是显示进度条动画，并没有设置正确错误状态
                }
            }
        }
    }

    /**
     * The parameter shadows the isCorrect field; one ScaleAnimation is shared by both icons and
     * grows from 0 to full size around the centre.
     */
    private fun showIcon(isCorrect: Boolean) {
        if (iconScaleAnimation == null) {
            iconScaleAnimation = ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 500
                interpolator = OvershootInterpolator(2f)
            }
        }

        if (isCorrect) {
            correctIconView?.visibility = VISIBLE
            wrongIconView?.visibility = GONE
            correctIconView?.startAnimation(iconScaleAnimation)
        } else {
            correctIconView?.visibility = GONE
            wrongIconView?.visibility = VISIBLE
            wrongIconView?.startAnimation(iconScaleAnimation)
        }

    }

    /**
     * Scales the whole view from 1 up to 1.2 over 80 ms; a running scale-down is cancelled first
     * so the two never write scale at the same time.
     */
    private fun startScaleUpAnimation() {
        if (scaleUpAnimator == null) {
            scaleUpAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80).apply {
                addUpdateListener {
                    scaleX = 1f + 0.2f * (it.animatedValue as Float)
                    scaleY = 1f + 0.2f * (it.animatedValue as Float)
                }
            }
        }

        scaleDownAnimator?.apply {
            if (isRunning) cancel()
        }

        scaleUpAnimator?.apply {
            if (isRunning) cancel()
            start()
        }
    }

    /**
     * Eases the scale back to 1 from the value captured on the start frame (value exactly 1f).
     * Example: cut off at 1.1, a frame at value 0.5 gives 1 + 0.1 × 0.5 = 1.05.
     */
    private fun startScaleDownAnimation() {
        if (scaleDownAnimator == null) {
            scaleDownAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                setDuration(80)
                addUpdateListener {
                    if (it.animatedValue as Float == 1f) {
                        savedScaleX = scaleX
                        savedScaleY = scaleY
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + savedScaleX +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + savedScaleY
                    }
                    scaleX = 1f + (savedScaleX - 1f) * (it.animatedValue as Float)
                    scaleY = 1f + (savedScaleY - 1f) * (it.animatedValue as Float)
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + savedScaleX +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (it.animatedValue as Float)
                }
            }
        }

        // Cancelling the scale-up first stops it from overwriting the scale this animation writes.
        scaleUpAnimator?.apply {
            if (isRunning) cancel()
        }

        scaleDownAnimator?.apply {
            if (isRunning) cancel()
            start()
        }
    }

    /**
     * Fades the answer text from the default to the highlight colour over 160 ms. The end listener
     * is attached once at creation, so every run ends by colouring the percentage, popping the
     * correct icon and playing both Lottie layers.
     */
    private fun startColorAnimation() {
        if (colorAnimator == null) {
            colorAnimator = ValueAnimator.ofArgb(defaultTextColor, highlightTextColor).apply {
                duration = 160
                interpolator = LinearInterpolator()
                addUpdateListener {
                    answerTextView?.setTextColor(it.animatedValue as Int)
                }

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        percentTextView?.setTextColor(correctTextColor)
                        showIcon(true)
                        playLottieAnimations()
                    }
                })
            }
        }
        colorAnimator?.start()
    }

    private fun playLightSlip() {
        lightSlipLottieView?.playAnimation()
    }

    /**
     * The back and front Lottie views play together to form one layered effect.
     */
    private fun playLottieAnimations() {
        backLottieView?.playAnimation()
        frontLottieView?.playAnimation()
    }

    /**
     * Stops the same two layers that playLottieAnimations starts.
     */
    private fun cancelLottieAnimations() {
        backLottieView?.cancelAnimation()
        frontLottieView?.cancelAnimation()
    }

    /**
     * The animator is bound to the rootView present on first use. Its keyframes swing between -5
     * and 5 and end at 0, so the property returns to 0 after 500 ms.
     */
    private fun startShake() {
        rootView?.let {
            if (shakeAnimator == null)
                shakeAnimator = ObjectAnimator.ofFloat(
                    it,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    -5f, 5f, -5f, 5f, -5f, 5f, 0f
                ).apply {
                    duration = 500
                    interpolator = LinearInterpolator()
                }
            shakeAnimator?.start()
        }
    }

    /**
     * One shared animator drives secondaryProgress toward targetProgress over 500 ms. The
     * overshoot can briefly pass the target, and ProgressBar clamps values to its max.
     */
    private fun animateProgress(targetProgress: Int, listener: Animator.AnimatorListener? = null) {
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator().apply {
                duration = 500
                interpolator = OvershootInterpolator(1f)
                addUpdateListener {
                    progressBar?.secondaryProgress = it.animatedValue as Int
                }
            }
        }
        progressAnimator?.apply {
            // cancel runs before removeAllListeners, so a running animation's current listener
            // still gets onAnimationEnd (its end effects fire) before the new listener takes over.
            cancel()
            removeAllListeners()
            listener?.let {
                addListener(it)
            }
            setIntValues(targetProgress)
            start()
        }
    }

    /**
     * Reports the inflated root's window position and size converted with DensityUtils.pxToDp;
     * before inflation the bean is returned with its earlier values.
     */
    fun getTouchArea(): DisableTouchAreaBean {
        rootView?.let {
            it.getLocationInWindow(locationBuffer)
            touchAreaBean.apply {
                setX(DensityUtils.pxToDp(locationBuffer[0].toFloat()))
                setY(DensityUtils.pxToDp(locationBuffer[1].toFloat()))
                setW(DensityUtils.pxToDp(it.width.toFloat()))
                setH(DensityUtils.pxToDp(it.height.toFloat()))
            }
        }

        return touchAreaBean
    }

    /**
     * Nested class with no reference to an outer instance, so the view is passed in; it reads the
     * shared seed, so the bar ends at the same value the percentage text shows.
     */
    private class CorrectProgressListener(
        private val progressBar: ProgressBar,
        private val view: SelectionStrokeTextView2
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            progressBar.progress = getSeed()
            view.startColorAnimation()
            view.playLightSlip()
        }
    }

    /**
     * The state is held once per process, so every option on screen takes its numbers from the
     * same seed, and a correct share and a wrong share add up to 1000 (853 + 147).
     */
    companion object Extensions {
        /**
         * 0 means no seed has been drawn yet; getSeed draws one on first use.
         */
        private var seed_ = 0
        private var offset_ = 0
        const val MAX_PROGRESS = 1000
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Kotlin's IntRange.random includes both ends, so results run from 800 to 900.
         */
        private fun randomOffset(): Int {
            return (800..900).random()
        }

        /**
         * Recomputed from the seed on each call; coerceAtLeast keeps the result at 0 or above.
         */
        private fun getOffset(): Int {
            offset_ = (MAX_PROGRESS - getSeed()).coerceAtLeast(0)
            val tag = TAG
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + offset_
            return offset_
        }

        private fun getSeed(): Int {
            if (seed_ == 0) {
                seed_ = randomOffset().coerceAtLeast(0)
            }
            val tag = TAG
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + seed_
            return seed_
        }

        /**
         * Draws a new seed_, which getSeed returns and getOffset derives from; views already
         * showing a result keep their text until showResult runs again.
         */
        fun randomizeOffset() {
            seed_ = randomOffset().coerceAtLeast(0)
        }
    }

}
