/*
 * Changes how a TextView draws its text by editing the view's own TextPaint: fake bold on or off,
 * fill-and-stroke thickness, or strike-through. setTextStroke does the stroke work, clamping
 * negative widths to zero. The fixed-width helpers 1 to 4 delegate to it, and setFillAndStroke
 * repeats it inline with width 0. Each method times itself and prints only above a fixed
 * threshold, which does not change the result.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

public class TextStyleUtils {

    /**
     * 设置加粗
     */
    public static void setBold(TextView textView) {
long startTime = System.currentTimeMillis();
        // Edits the paint the view already owns, so the change applies to this TextView only and
        // persists until changed again.
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(true);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598343L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    /**
     * 取消加粗
     */
    public static void clearBold(TextView textView) {
long startTime = System.currentTimeMillis();
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(false);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598343L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public static void setStrokeWidth1(TextView textView) {
long startTime = System.currentTimeMillis();
        setTextStroke(textView, 1);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598343L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public static void setFillAndStroke(TextView textView) {
long startTime = System.currentTimeMillis();
        TextPaint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Same result as setTextStroke(textView, 0): the fill-and-stroke style with no extra
        // stroke width.
        paint.setStrokeWidth(0);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598343L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public static void setStrokeWidth4(TextView textView) {
long startTime = System.currentTimeMillis();
        setTextStroke(textView, 4);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598343L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public static void setStrokeWidth2(TextView textView) {
long startTime = System.currentTimeMillis();
        setTextStroke(textView, 2);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598343L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public static void setStrikeThrough(TextView textView) {
long startTime = System.currentTimeMillis();
        TextPaint paint = textView.getPaint();
        // setFlags replaces the whole flag set rather than adding to it. Any flag not listed here,
        // such as the fake-bold flag set by setBold, is cleared. Calling this after setBold
        // removes the bold.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598343L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public static void setStrokeWidth3(TextView textView) {
long startTime = System.currentTimeMillis();
        setTextStroke(textView, 3);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598343L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public static void setTextStroke(TextView textView, int strokeWidth) {
long startTime = System.currentTimeMillis();
        // Negative widths are clamped, so -3 becomes 0. Positive values pass through unchanged as
        // the paint's stroke width.
        strokeWidth = (strokeWidth < 0) ? 0 : strokeWidth;
        TextPaint paint = textView.getPaint();
        // Fill-and-stroke draws the glyph outline on top of the fill, so a larger width makes the
        // text look heavier.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598343L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }
}
