package com.yao.guang.pack.bean;

/**
 * One entry of the privacy config the app ships in its assets: the category the SDK asks for, the
 * category to show, and its description.
 */
public class PrivacyConfigBean {
    public String categoryIn;
    /**
     * The category shown to the user in place of categoryIn.
     */
    public String categoryOut;
    public String content;
}
