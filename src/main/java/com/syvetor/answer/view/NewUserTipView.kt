/*
 * A frame that inflates the new-user tip layout into itself, and declares a listener contract for
 * the tip's show, click and dismiss events.
 */
package com.syvetor.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syvetor.answer.R
import unnamed.StringDecoder

class NewUserTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {
    companion object {
        /**
         * Decoded once when the class loads and exposed as a static field for Java callers.
         */
        @JvmField
        val PREF_KEY : String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    }

    private var tipView: View? = null

    init {
        // With attachToRoot true, inflate returns the root, so tipView refers to this frame, not
        // to the inflated child.
        tipView = LayoutInflater.from(context).inflate(R.layout.gz_answer_new_user_tip, this, true)
    }

    interface OnTipActionListener {
        fun onShow()
        fun onClick(tipView: View)
        fun onDismiss(selfView: View)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
