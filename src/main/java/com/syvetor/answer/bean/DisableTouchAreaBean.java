package com.syvetor.answer.bean;

import androidx.annotation.Keep;

/**
 * A screen area in dp (x, y, width, height) whose touches the page does not take.
 */
@Keep
public class DisableTouchAreaBean {
    /**
     * All four default to 0, so an area without a width or height covers nothing.
     */
    private int x;
    private int y;
    private int w;
    private int h;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }
}
