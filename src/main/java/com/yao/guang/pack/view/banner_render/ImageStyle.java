package com.yao.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How a banner image is fitted: 1 keeps a 16:9 frame for tall images, anything else follows the image. */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
