/*
 * Maps animation progress through a cube-root curve centred on 0.5, so the value changes fastest
 * near the midpoint and flattens toward both ends; it replaces the parent's getInterpolation
 * entirely.
 */
package unnamed

import android.view.animation.AccelerateDecelerateInterpolator

class EaseInOutCubicInterpolator : AccelerateDecelerateInterpolator() {

    /**
     * For input 0.25 this gives 0.5 - 0.6312 * cbrt(0.25) ≈ 0.5 - 0.398 = 0.102. Inputs at or
     * below 0 return 0, inputs above 1 return 1, and exactly 0.5 returns 0.5.
     */
    override fun getInterpolation(input: Float): Float {

        val offset = 0.5f
        // Scales the cube-root term. At input 1 the result is 0.5 + 0.6312 * cbrt(0.5) ≈ 1.001,
        // which slightly overshoots 1.
        val extent = 0.6312

        // Cube-root curve around the midpoint; inputs outside (0, 1] are clamped to 0 or 1
        val result: Float = if (input <= 0) 0f else if (input < 0.5f) {
            offset + DecimalMath.multiply2(
                extent, DecimalMath.multiply2(-1.0, Math.pow(0.5 - input, DecimalMath.divide2(1.0, 3.0)))
            ).toFloat()
        } else if (input == 0.5f) 0.5f
        else if (0.5f < input && input <= 1.0f) offset + DecimalMath.multiply2(extent, Math.pow(input - 0.5, DecimalMath.divide2(1.0, 3.0))).toFloat()
        else 1f

        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val s1 = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + input + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + result
        
        return result
    }
}
