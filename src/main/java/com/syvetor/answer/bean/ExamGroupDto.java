/*
 * Holds one exam group as parsed by fastjson: a map of shared URLs and a list of exams, each with
 * a question, media URLs and answer options flagged as correct or not. The JSONField names bind
 * each JSON key to its field, and @Keep stops shrinking from stripping or renaming the fields that
 * reflection-based binding needs. The toString methods join decoded labels with field values into
 * a text form, and nested objects print through their own toString.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

@Keep
public class ExamGroupDto {
    /**
     * Keys absent from the JSON leave this null, so readers must not assume the map exists.
     */
    @JSONField(name = "commonUrls")
    public Map<String, String> commonUrls;
    @JSONField(name = "exams")
    public List<Exam> exams;

    /**
     * Static nested so fastjson can build it without an enclosing ExamGroupDto instance.
     */
    public static class Exam {
        @JSONField(name = "examId")
        public int examId;
        @JSONField(name = "question")
        public String question;
        @JSONField(name = "playUrl")
        public String playUrl;
        /**
         * Options keep the order of the JSON array.
         */
        @JSONField(name = "answerVos")
        public List<ExamAnswer> answerVos;
        @JSONField(name = "coverUrl")
        public String coverUrl;

        @Override
        public String toString() {
            // Concatenating a null field yields the text null rather than throwing, and each
            // answer prints through ExamAnswer.toString.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + answerVos +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + examId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + question + '\'' +
                    '}';
        }
    }

    public static class ExamAnswer {
        @JSONField(name = "answerName")
        public String answerName;
        /**
         * The JSON key is correct while the field is isCorrect, so the annotation alone carries
         * the binding and must stay if the field is renamed.
         */
        @JSONField(name = "correct")
        public boolean isCorrect;

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + answerName + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + isCorrect +
                    '}';
        }
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + commonUrls +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + exams +
                '}';
    }
}
