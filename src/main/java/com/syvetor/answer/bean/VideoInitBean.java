/*
 * Carries the startup settings of a video and answer session as parsed from JSON: ad start and
 * interval counters, ad icon URLs, a timeout, answer and challenge totals, a game type and an
 * embedded exam group. Every field is public and mutable and is filled by fastjson through its
 * JSONField name, with @Keep preserving the fields for that reflection. Fields whose keys are
 * missing keep Java defaults: 0 for numbers, false for booleans and null for strings and the
 * nested group. toString lists all twenty fields in its own order, not declaration order.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import unnamed.StringDecoder;

@Keep
public class VideoInitBean {

    @JSONField(name = "height")
    public int height;
    @JSONField(name = "canSkipReward")
    public boolean canSkipReward;


    @JSONField(name = "answerBottom")
    public int answerBottom;
    @JSONField(name = "answerAdInterval")
    public int answerAdInterval;
    @JSONField(name = "questionViewTip")
    public String questionViewTip;

    @JSONField(name = "adVideoStart")
    public int adVideoStart;
    @JSONField(name = "adVideoInterval")
    public int adVideoInterval;
    @JSONField(name = "adIconUrl")
    public String adIconUrl; //广告icon

    @JSONField(name = "adBoxIconUrl")
    public String adBoxIconUrl;

    /**
     * The only long field, so only this one holds JSON numbers beyond the int range.
     */
    @JSONField(name = "answerTimeoutSec")
    public long answerTimeoutSec;
    @JSONField(name = "correctTotal")
    public int correctTotal;

    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;

    /**
     * A missing key leaves this false, which is indistinguishable from an explicit false.
     */
    @JSONField(name = "active")
    public boolean active;

    @JSONField(name = "challengeExamTotal")
    public int challengeExamTotal;


    /**
     * Parsed with ExamGroupDto's own annotated fields, and null when the JSON has no such object.
     */
    @JSONField(name = "examGroupInfo")
    public ExamGroupDto examGroupInfo;

    /**
     * The game types are plain int constants rather than an enum, so gameType can hold any value
     * and a value outside 0 to 3 matches none of them.
     */
    public static final int GAME_TYPE_EXCITATION = 0;
    public static final int GAME_TYPE_TREASURE_BOX = 1;

    public static final int GAME_TYPE_EXCITATION_TREASURE_BOX = 2;

    public static final int GAME_TYPE_CHALLENGE = 3;
    /**
     * Defaults to 0 when the key is absent, which equals GAME_TYPE_EXCITATION, so a missing type
     * reads the same as that type.
     */
    @JSONField(name = "gameType")
    public int gameType;

    @JSONField(name = "adVideoIntervalTime")
    public int adVideoIntervalTime;

    @JSONField(name = "adBoxStart")
    public int adBoxStart;
    @JSONField(name = "adBoxInterval")
    public int adBoxInterval;

    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;

    @Override
    public String toString() {
        // Fields are not picked up automatically, so a new field appears here only if it is added
        // by hand. The nested group prints through ExamGroupDto.toString, and a null group prints
        // as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + height +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerExamTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerAdInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerTimeoutSec +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + challengeExamTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + examGroupInfo +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + canSkipReward +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawGuide +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + questionViewTip + '\'' +
                '}';
    }
}
