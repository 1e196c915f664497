/*
 * Draws text with an outline by keeping a second TextView whose paint strokes the glyph edges in
 * the stroke color. The second view gets the same attributes, text, layout params, measure specs
 * and bounds as this view. It is drawn first, and this view's normal fill is drawn over it, so
 * only the outer part of the stroke shows.
 */
package com.syvetor.answer.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.syvetor.answer.R

open class CustomStrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mStrokeWidth: Float = 0F
    /**
     * 获取描边文本颜色
     */
    var mStrokeColor: Int = Color.WHITE

    var borderText: TextView? = null

    init {
        if (attrs != null) {
            val a: TypedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CustomStrokeTextView
            )

            mStrokeColor = a.getColor(
                R.styleable.CustomStrokeTextView_customStrokeColor,
                Color.WHITE
            )
            // The default width of 0 gives a hairline stroke when no width attribute is set.
            mStrokeWidth =
                a.getFloat(R.styleable.CustomStrokeTextView_customStrokeWidth, 0f)
            a.recycle()
        }

        // Built from the same attrs and style, so its text size and typeface match this view.
        borderText = TextView(context, attrs, defStyleAttr)
        //描边的话画笔风格Paint.Style.STROKE
        val paint = borderText!!.paint
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = mStrokeWidth

        borderText!!.setTextColor(mStrokeColor)
        borderText!!.gravity = this.gravity
    }

    /**
     * Order matters: stroke first, then the fill on top. The reverse would cover the fill with the
     * outline.
     */
    override fun onDraw(canvas: Canvas) { 
        borderText?.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) { 
        super.onLayout(changed, left, top, right, bottom)
        borderText?.layout(left, top, right, bottom)
    }

    /**
     * The superclass constructor calls setText before borderText exists, where the ?. skips it.
     * Syncing the text here catches that first text and any other mismatch.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text = borderText!!.text
        if (text == null || text != this.text) {
            borderText?.text = this.text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borderText?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Changes only the outline view's color; mStrokeColor keeps its old value.
     */
    fun setBorderStrokeColor(strokeColor: Int){
        borderText?.setTextColor(strokeColor)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderText?.layoutParams = params
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        borderText?.setText(text,type)
    }
}
