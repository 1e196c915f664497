package unnamed;

import android.graphics.drawable.GradientDrawable;

/**
 * 圆角 Drawable 构造工具
 * <p>
 * Builds shape drawables with uniform corner radii, either filled or outlined.
 */
public class RoundedDrawableFactory {

    /**
     * 创建圆角 Drawable
     *
     * @param radius      圆角半径 (像素)
     * @param strokeColor 边框/填充颜色
     * @param fillInterior 是否填充内部 (true: 实心, false: 空心边框)
     * @param strokeWidth 边框宽度 (仅 fillInterior=false 时生效)
     * @return 配置好的 GradientDrawable
     */
    public static GradientDrawable createRoundedDrawable(int radius, int strokeColor,
                                                          boolean fillInterior, int strokeWidth) {
        long startTime = System.currentTimeMillis();

        // 构建四角圆角半径 (每个角两个值：水平和垂直方向)
        float[] cornerRadii = new float[]{
                radius, radius, radius, radius,
                radius, radius, radius, radius
        };

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(cornerRadii);
        drawable.setColor(fillInterior ? strokeColor : 0);
        drawable.setStroke(fillInterior ? 0 : strokeWidth, strokeColor);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }
}
