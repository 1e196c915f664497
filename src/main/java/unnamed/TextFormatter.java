/*
 * Static helpers that turn numbers and markup text into display strings and styled spans for
 * TextView. The numeric helpers either round to two decimals with half-up rounding or scale large
 * counts down before formatting. Both rounding helpers pass their result to trimTrailingZero.
 * setWrappedText strips markup with stripMarkup, then inserts explicit line breaks by measuring
 * each character with the view's paint. The span helpers color, resize or strike through parts of
 * the text, and skip styling when the text is shorter than two characters.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class TextFormatter {

    public static CharSequence formatDecimal(double d) {
        // new BigDecimal(double) keeps the exact binary value, so rounding acts on that value:
        // 1.005 is stored slightly below 1.005 and rounds to 1.0 before trimTrailingZero.
        BigDecimal b = new BigDecimal(d);
        double f = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return TextFormatter.trimTrailingZero(f);
    }

    public static boolean isNumeric(String str) {
        // The pattern is compiled on every call, and matches() requires the whole string to fit
        // it, not just a prefix.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pattern.matcher(str).matches();
    }


    public static void setWrappedText(TextView textView, String text, int width) {
        // Wrapping works on the markup-free text, while the width measurement below uses the
        // original text.
        String _text = TextFormatter.stripMarkup(text);
        Paint tp = textView.getPaint();
        // A zero width means the view is measured without constraints and its content width, minus
        // padding, is used.
        if (width == 0){
            textView. setText(text);
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(w, w);
            width = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }
        float pw = (float) width;
        // Widths that are still not positive fall back to the unwrapped original text.
        if ((int)pw <= 0 ){
            textView.setText(text);
            return;
        }
        // Carriage returns are removed, and each source line is wrapped on its own.
        String[] n = _text.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder();
        for (String line : n) {
            // Lines that fit are copied whole; longer lines are filled one character at a time.
            if (tp.measureText(line) <= pw) {
                sb.append(line);
            } else {
                float lineWidth = 0;
                for (int i = 0; i != line.length(); i++) {
                    char ch = line.charAt(i);
                    lineWidth += tp.measureText(String.valueOf(ch));
                    // When a character would overflow, a break is inserted, the width is reset and
                    // i steps back so the same character starts the next line; e.g. with width 10
                    // and characters 4 wide, abc becomes ab, newline, c.
                    if (lineWidth <= pw) {
                        sb.append(ch);
                    } else {
                        sb.append("\n");
                        lineWidth = 0;
                        --i;
                    }
                }
            }
            // Every source line gets a trailing newline here; the last one is removed below.
            sb.append("\n");
        }
        // stripMarkup trims the text, so it cannot end in a newline and this always drops the
        // final separator; for empty text the builder holds only that newline and ends up empty.
        if (!_text.endsWith("\n")) sb.deleteCharAt(sb.length() - 1);
        textView.setText(sb.toString());
    }

    public static String formatWan(String str) {
        try {
            int w = Integer.parseInt(str);
            // Values of 10000 and above are divided by 10000 before formatting, e.g. 25000 gives
            // 2.5. A non-integer string prints its stack trace and returns an empty string.
            if (w >= 10000) return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), ((double) w) / 10000);
            else return str;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
    public static CharSequence formatPrice(double p) {
        // Negative, zero and NaN prices all become 0, since NaN fails the greater-than test.
        if (!(p > 0)) p = 0;
        double _p = new BigDecimal(p).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return TextFormatter.trimTrailingZero(_p);
    }

    public static String formatCount(String str) {
        try {
            int w = Integer.parseInt(str);
            // Values of 1,000,000 and above are scaled by a million, and values from 10,000 to
            // 999,999 by ten thousand; e.g. 1,500,000 passes 1.5 and 25,000 passes 2.5 to the
            // format.
            if (w >= 1000000) return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), ((double) w) / 1000000);
            else if (w >= 10000) return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), ((double) w) / 10000);
            else return str;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public static String trimTrailingZero(double d) {
        String g = String.valueOf(d);
        boolean isMath = g.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the decimal text ends with the decoded suffix, the value is cast to int, which
        // drops the fraction toward zero.
        return isMath ? String.valueOf((int) d) : g;
    }

    public static String stripMarkup(String markup) {
        // Four fixed replacements run in order, then the last pattern removes any remaining
        // matches and the result is trimmed of outer whitespace.
        String m = markup.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        m = m.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        m = m.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        m = m.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .matcher(m)
                .replaceAll("")
                .trim();
    }

    public static SpannableStringBuilder concatWithColors(CharSequence left, int leftLength, int leftColor, int rightColor) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(left);
        if (left.length() > 1) {
            ForegroundColorSpan leftSpan = new ForegroundColorSpan(leftColor);
            ForegroundColorSpan rightSpan = new ForegroundColorSpan(rightColor);
            // leftLength must lie between 0 and the length of left, or setSpan throws; text of one
            // character or none gets no color.
            builder.setSpan(leftSpan, 0, leftLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(rightSpan, leftLength, left.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static CharSequence concatStrikethrough(CharSequence left, CharSequence right) {
        // String concatenation here drops any spans already on left or right; the strikethrough
        // covers only the right part.
        CharSequence r = "" + left + right;
        if (r.length() > 1) {
            SpannableString spannableString = new SpannableString(r);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, left.length() , r.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return r;
    }

    public static SpannableStringBuilder concatWithSizes(CharSequence left, int leftSize, CharSequence right, int rightSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(left)).append(SpannableString.valueOf(right));
        if (builder.length() > 1) {
            // The single-argument AbsoluteSizeSpan takes sizes in pixels.
            AbsoluteSizeSpan leftSizeSpan = new AbsoluteSizeSpan(leftSize);
            AbsoluteSizeSpan rightSizeSpan = new AbsoluteSizeSpan(rightSize);
            builder.setSpan(leftSizeSpan, 0, left.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(rightSizeSpan, left.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder sizeSpan(CharSequence left, int leftSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(left));
        // A one-character text gets no size span.
        if (builder.length() > 1) {
            AbsoluteSizeSpan leftSizeSpan = new AbsoluteSizeSpan(leftSize);
            builder.setSpan(leftSizeSpan, 0, left.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static void setWrappedTextAuto(TextView textView, String text) {
        // Passing width 0 makes setWrappedText measure the view itself.
        TextFormatter.setWrappedText(textView, text, 0);
    }
}
