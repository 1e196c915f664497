/*
 * Draws a stroked arc that starts at the top and grows clockwise into a full circle, driven by a
 * linear ValueAnimator, as a countdown ring. animateSweep builds, starts and stores the animator,
 * and the other public methods act on that stored instance. Each frame sets sweepAngle and
 * invalidates, and onDraw draws it inside the arcBounds set by onLayout, so nothing is drawn
 * before the first layout. The cancelled flag is set by cancelAnimation and cleared by
 * animateSweep, and while it is set the repeat and end callbacks are skipped.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.answer.R
import unnamed.DimensionHelper
import unnamed.StringDecoder

class TimeOutProgressBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    /**
     * Arc length in degrees, from 0 to 360.
     */
    private var sweepAngle = 0f

    private var cancelled = false

    private val strokeWidth = DimensionHelper.getDimension(R.dimen.gz_dp_4)

    private val emptyIntArray = intArrayOf()
    private var arcBounds: RectF? = null

    private var animator: ValueAnimator? = null

    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            val colorStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            color = Color.parseColor(colorStr)
        }
    }

    private val arcPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@TimeOutProgressBarView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            val colorStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            color = Color.parseColor(colorStr)
        }
    }

    /**
     * 动画
     */
    fun animateSweep(seconds: Int, count: Int, repeat: (() -> Unit)? = null, end: (() -> Unit)? = null) {
        cancelled = false
        val animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                // Uses the fraction of the current cycle, so each repeat restarts at 0; a fraction
                // of 0.25 gives 90 degrees.
                sweepAngle = it.animatedFraction * 360
                invalidate()
            }
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // ValueAnimator.cancel() also delivers onAnimationEnd, so this check keeps end
                    // from running after cancelAnimation.
                    if (cancelled) return
                    end?.invoke()
                }

                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (cancelled) return
                    repeat?.invoke()
                }
            })
        }

        // A negative count gives one 300 ms sweep with the default repeat count; otherwise count
        // extra cycles run, so seconds 5 and count 2 give three 5-second sweeps, two repeat calls
        // and one end call.
        val duration = if (count < 0) {
            300L
        } else {
            animator.repeatCount = count
            seconds * 1000L
        }

        animator.setDuration(duration).start()
        this.animator = animator
    }

    fun incrementRepeatCount() {
        animator?.repeatCount = (animator?.repeatCount ?: 0) + 1
    }

    fun decrementRepeatCount() {
        // Clamped at 0 so the count never reaches ValueAnimator.INFINITE (-1).
        var newValue = (animator?.repeatCount ?: 0) - 1
        if (newValue < 0) {
            newValue = 0
        }

        animator?.repeatCount = newValue
    }

    fun startAnimator() {
        // Restarts the stored animator from the beginning but leaves cancelled unchanged, so its
        // callbacks stay skipped after cancelAnimation.
        animator?.start()
    }

    fun resetSweep() {
        // Does not stop the animator; a running animation overwrites this on its next frame.
        sweepAngle = 0f
        invalidate()
    }

    fun pauseAnimator() {
        animator?.pause()
    }

    fun resumeAnimator() {
        animator?.resume()
    }

    fun cancelAnimation() {
        cancelled = true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas ?: return
        arcBounds?.let {
            // -90 starts at twelve o'clock and a positive sweep runs clockwise; useCenter false
            // draws only the stroke.
            canvas.drawArc(it, -90f, sweepAngle, false, arcPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        centerX = width / 2f
        centerY = height / 2f
        radius = width / 2f

        // Inset by half the stroke so it is not clipped; width 100 with stroke 8 gives bounds from
        // 4 to 96.
        arcBounds = RectF(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2)
    }
}
