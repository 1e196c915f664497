package com.yao.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How a banner video is fitted: 0 resizes the container, 1 resizes the video view. */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
