package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The page's request to show the in-page ad card: its title, description and progress time.
 */
@Keep
public class ShowSplashInnerABean {
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "desc")
    public String desc;
    /**
     * In milliseconds; 0 when the JSON leaves it out, just as title and desc stay null.
     */
    @JSONField(name = "progressTimeMillis")
    public long progressTimeMillis;
}
