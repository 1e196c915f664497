/*
 * Shows a title, a description and a progress bar that fills over a set duration. bindBean sets
 * the HTML text and rebuilds the animator only when needed. Window attach starts the animation
 * from zero, and detach cancels it. The animator is the only state shared across rebinds, so
 * rebinding with the same duration does not restart the fill.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AttrRes
import com.syvetor.answer.R
import com.syvetor.answer.bean.ShowSplashInnerABean

class AnswerAView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var titleView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var descView: TextView? = null
    private var progressAnimator: ValueAnimator? = null
    private var durationMillis: Long = 5000

    init {
        LayoutInflater.from(context).inflate(R.layout.gz_answer_a_layout, this, true)
        titleView = findViewById(R.id.title_tv)
        progressBar = findViewById(R.id.progress_bar)
        descView = findViewById(R.id.desc_tv)
        // The bar runs on a 0–1000 scale, which gives smoother steps than 0–100. The animator
        // animates integers up to this max.
        progressBar?.max = 1000
    }

    private fun startAnimation() {
        // Cancelling first means every start plays again from 0, not from wherever the bar
        // stopped.
        progressAnimator?.cancel()
        progressAnimator?.start()
    }

    fun bindBean(bean: ShowSplashInnerABean) {
        titleView?.text = Html.fromHtml(bean.title ?: "")
        descView?.text = Html.fromHtml(bean.desc ?: "")

        var needReset = false
        // A zero or negative time keeps the current duration. For example, 3000 against the
        // default 5000 rebuilds the animator, but a second bind with 3000 does not.
        if (bean.progressTimeMillis > 0 && durationMillis != bean.progressTimeMillis) {
            durationMillis = bean.progressTimeMillis
            needReset = true
        }

        if (progressAnimator == null || needReset) {
            progressAnimator?.cancel()
            progressAnimator = ValueAnimator.ofInt(0, progressBar?.max ?: 1000).setDuration(durationMillis)
            progressAnimator?.addUpdateListener { a ->
                progressBar?.progress = a.animatedValue as Int
            }
            progressAnimator?.interpolator = DecelerateInterpolator()
            // When not yet attached, onAttachedToWindow starts the new animator later.
            if (isAttachedToWindow) startAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator?.cancel()
    }
}
