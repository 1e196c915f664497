package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * What the quiz page hands back after an answer: the totals and the next exams.
 */
@Keep
public class AnswerWebCallbackBean {
    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;
    @JSONField(name = "correctTotal")
    public int correctTotal;
    @JSONField(name = "currChallengeCorrect")
    public int currChallengeCorrect;
    @JSONField(name = "isTheLastExam")
    public boolean isTheLastExam;
    /**
     * Null when the JSON has no "exams" key.
     */
    @JSONField(name = "exams")
    public List<ExamGroupDto.Exam> exams;
}
