/*
 * Draws a stroked rectangle around the view, with a vertical gradient that is rebuilt at each draw
 * from the current style and colour lists. Setters store their values and invalidate, so the next
 * draw picks them up. In style 3 with both lists set, the top list's colours are followed by the
 * bottom list's; otherwise the plain colour array is used.
 */
package com.yao.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The coloured frame drawn around a marquee-style ad: one pair of colours, or (style 3) a gradient
 * from the first list of colours at the top to the second at the bottom.
 */
public class AdMarqueeView extends View {

    private static final int MULTI_COLOR_STYLE = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style;
    /**
     * Default frame colours, used until setColors is called and in any style other than 3.
     */
    private int[] colors = {0xFFFFCC00, 0xFFFF8800};
    private int[] topColors;
    private int[] bottomColors;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp turned into pixels, for example 12 px at density 3.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setMultiColors(int[] topColors, int[] bottomColors) {
        this.topColors = topColors;
        this.bottomColors = bottomColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] shaderColors = colors;
        // Style 3 takes effect only when both lists are set; if either is null, the plain colours
        // are drawn instead.
        if (style == MULTI_COLOR_STYLE && topColors != null && bottomColors != null) {
            // For example, top {a, b} and bottom {c} give {a, b, c}, spread evenly from y 0 to the
            // view height because positions are null.
            shaderColors = new int[topColors.length + bottomColors.length];
            System.arraycopy(topColors, 0, shaderColors, 0, topColors.length);
            System.arraycopy(bottomColors, 0, shaderColors, topColors.length, bottomColors.length);
        }
        if (shaderColors.length > 1) {
            paint.setShader(new LinearGradient(0, 0, 0, getHeight(), shaderColors, null, Shader.TileMode.CLAMP));
        } else if (shaderColors.length == 1) {
            paint.setShader(null);
            paint.setColor(shaderColors[0]);
        }
        // A stroke is centred on its path, so insetting by half its width keeps the whole frame
        // inside the view; a 12 px stroke insets 6 px.
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
