/*
 * An answer-option text view with a stroke that shows one of three looks: default, correct or
 * wrong. Each look is a text color, a stroke color and a background drawable, and all of them are
 * resolved once when the view is built. Inflation ends in the default look, onAnswerClick switches
 * to correct or wrong, and resetAnswerState goes back to default. Two 80 ms animators, each
 * created on first use, scale the view up on press and back down on release, and each one cancels
 * the other before it starts.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.answer.R
import unnamed.StringDecoder

/**
 * @desc 描边按钮 - 点击选中
 */
class SelectionStrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomStrokeTextView(context, attrs, defStyleAttr) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    //未选中描边文字颜色
    private val defaultStrokeTextColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    //选中正确文字描边颜色
    private val correctStrokeTextColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    //选中错误文字描边颜色
    private val wrongStrokeTextColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    //未选中文字默认颜色
    private val defaultTextColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    //选中正确时文字颜色
    private val correctTextColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    //选中错误时文字颜色
    private val wrongTextColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    //正确背景
    private val correctDrawable =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg)

    //错误背景
    private val wrongDrawable = AppCompatResources.getDrawable(
        context, R.drawable.gz_answer_selection_wrong_bg
    )

    //默认背景
    private val defaultDrawable =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg)

    /**
     * The default look is applied after inflation, so it replaces any text color or background set
     * in the layout XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        resetAnswerState()
    }

    /**
     * The animator is built once and then reused. The animated value runs from 0 to 1 and maps to
     * a scale from 1.0 to 1.2, so a value of 0.5 gives a scale of 1.1.
     */
    private fun startTouchDownAnimator() {
        if (touchDownAnimator == null) {
            touchDownAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80)
            touchDownAnimator?.addUpdateListener {
                scaleX = (it.animatedValue as Float) * 0.2f + 1f
                scaleY = (it.animatedValue as Float) * 0.2f + 1f
            }
        }
        // The release animator is stopped first, so two listeners never write scaleX and scaleY in
        // the same frame.
        if (touchUpAnimator != null && touchUpAnimator!!.isRunning) {
            touchUpAnimator!!.cancel()
        }

        // A press animation that is still running is cancelled and started again, so the scale
        // goes back to 1.0 for one frame and then grows.
        touchDownAnimator?.let { animator ->
            if (animator.isRunning) {
                animator.cancel()
            }
            animator.start()
        }
    }


    private fun startTouchUpAnimator() {

        if (touchUpAnimator == null) {
            touchUpAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(80)
            touchUpAnimator!!.addUpdateListener {
                // The first frame of a 1-to-0 animation reports exactly 1f, so this captures the
                // scale the press actually reached, which may be short of 1.2 if the press was cut
                // off.
                if (it.animatedValue as Float == 1f) {
                    touchUpStartScaleX = scaleX
                    touchUpStartScaleY = scaleY
                    // debug text, built but not printed
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$touchUpStartScaleX${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$touchUpStartScaleY"
                }
                // This eases from the captured scale down to 1.0. For example, a start of 1.1 with
                // a value of 0.5 gives a scale of 1.05.
                scaleX = (touchUpStartScaleX - 1f) * (it.animatedValue as Float) + 1f
                scaleY = (touchUpStartScaleY - 1f) * (it.animatedValue as Float) + 1f
                // debug text, built but not printed
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$touchUpStartScaleX${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(it.animatedValue as Float)}"
            }
        }

        // Cancelling the press animation here keeps the scale from changing before the first
        // release frame captures it.
        if (touchDownAnimator != null && touchDownAnimator!!.isRunning) {
            touchDownAnimator!!.cancel()
        }


        touchUpAnimator?.let { animator ->
            if (animator.isRunning) {
                animator.cancel()
            }
            animator.start()
        }
    }

    private var touchDownAnimator: ValueAnimator? = null

    private var touchUpAnimator: ValueAnimator? = null

    /**
     * These hold the scale at the moment the current release animation began.
     */
    private var touchUpStartScaleX = 0f
    private var touchUpStartScaleY = 0f

    private var isStartTouchUpAnimatorInOneTouch = false

    /**
     * 做答案Click处理
     * @param isCorrect Boolean
     */
    fun onAnswerClick(isCorrect: Boolean) {
        // No state is kept. Each call replaces all three visual properties, so a later call or
        // resetAnswerState simply overrides this one.
        if (isCorrect) {
            setTextColor(correctTextColor)
            setBorderStrokeColor(correctStrokeTextColor)
            background = correctDrawable
        } else {
            setTextColor(wrongTextColor)
            setBorderStrokeColor(wrongStrokeTextColor)
            background = wrongDrawable
        }
    }

    /**
     * 重置答案状态
     */
    fun resetAnswerState() {
        setTextColor(defaultTextColor)
        setBorderStrokeColor(defaultStrokeTextColor)
        background = defaultDrawable
    }

}
