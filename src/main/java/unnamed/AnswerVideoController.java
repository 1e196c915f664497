/*
 * Holds one shared set of quiz settings and counters, and decides from them when the answer ad,
 * box ad and video ad are due. bindVideoInit seeds the state from a VideoInitBean, and the setters
 * then update the counters as play goes on. shouldShowBoxAd records the correct total at which a
 * box ad fired, and isBoxAdHit later compares against that total. Most methods read the bean
 * directly, so it must be bound before they are called.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.answer.bean.VideoInitBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AnswerVideoController {

    private VideoInitBean data;

    private AnswerVideoController() {
    }

    private static AnswerVideoController sInstance;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static AnswerVideoController getInstance() {
        if (sInstance == null) {
            synchronized (AnswerVideoController.class) {
                if (sInstance == null) {
                    sInstance = new AnswerVideoController();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns an empty string until bindVideoInit has bound a bean.
     */
    public String getAdBoxIconUrl() {
        if (data != null) {
            return data.adBoxIconUrl;
        }
        return "";
    }

    public String getAdIconUrl() {
        if (data != null) {
            return data.adIconUrl;
        }
        return "";
    }

    public boolean isGameTypeOne() {
        return data.gameType == 1;
    }

    public boolean isGameTypeTwo() {
        return data.gameType == 2;
    }

    public boolean isGameTypeZero() {
        return data.gameType == 0;
    }

    public long getAnswerTimeoutSec() {
        return answerTimeoutSec;
    }

    public boolean canSkipReward() {
        return data.canSkipReward;
    }

    /**
     * These counters are seeded by bindVideoInit and then changed through the setters,
     * independently of the bound bean.
     */
    private int answerAdInterval;
    private long answerTimeoutSec;
    private int answerExamTotal;
    private int correctTotal;
    private int challengeExamTotal;
    private int challengeCorrectCount;

    /**
     * lastAdBoxCorrectTotal is reset to 0 so that isBoxAdHit stays false until the next box ad.
     * challengeCorrectCount starts at 1 rather than coming from the bean.
     */
    public void bindVideoInit(VideoInitBean bean) {
        this.data = bean;
        answerExamTotal = bean.answerExamTotal;
        correctTotal = bean.correctTotal;
        lastAdBoxCorrectTotal = 0;
        challengeCorrectCount = 1;
        answerTimeoutSec = bean.answerTimeoutSec;
        answerAdInterval = bean.answerAdInterval;
        challengeExamTotal = bean.challengeExamTotal;
    }

    public void setAnswerExamTotal(int answerExamTotal) {
        this.answerExamTotal = answerExamTotal;

    }

    public void setChallengeCorrectCount(int challengeCorrectCount) {
        this.challengeCorrectCount = challengeCorrectCount;

    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    /**
     * For example, an answerExamTotal of 4 gives 5.
     */
    public int getNextExamIndex() {
        return answerExamTotal + 1;
    }

    public int getChallengeCorrectCount() {
        return challengeCorrectCount;
    }

    public Integer getGameType() {
        return data.gameType;
    }

    public boolean shouldShowAnswerAd() {
        //避免出现除0
        if (answerAdInterval == 0) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // The check on answerAdInterval above prevents a modulo by zero. With an interval of 3,
        // counts of 3, 6 and 9 return true, while 1, 2 and 4 return false.
        boolean result = challengeCorrectCount >= answerAdInterval && challengeCorrectCount % answerAdInterval == 0;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + challengeCorrectCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + answerAdInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        return result;
    }

    public boolean isBoxAdHit(int boxCorrectTotal) {
        // A hit means box ads are enabled and the total equals the one last recorded by
        // shouldShowBoxAd, with both totals nonzero. For example, if 7 was recorded, 7 hits and 8
        // does not.
        boolean hit = data.adBoxInterval != 0
                && boxCorrectTotal != 0
                && lastAdBoxCorrectTotal != 0
                && boxCorrectTotal == lastAdBoxCorrectTotal;
        return hit;
    }

    /**
     * Makes one part of the tip text clickable. The span starts at the first occurrence of that
     * part in the tip.
     */
    public void bindGiveUpRewardTip(TextView giveUpRewardTipTv, Runnable action) {
        if (giveUpRewardTipTv == null) {
            return;
        }
        String tip = StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableString text = new SpannableString(tip);

        String res = StringDecoder.decode(new byte[]{}, new byte[]{});
        int index1 = tip.indexOf(res);
        int end = index1 + StringDecoder.decode(new byte[]{}, new byte[]{}).length();
        text.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                if (action != null) {
                    action.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colours and underlines only the span, so the rest of the tip keeps the
                // TextView's own styling.
                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                ds.setUnderlineText(true);
            }
        }, index1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        giveUpRewardTipTv.setText(text);
        // Without LinkMovementMethod, taps on a ClickableSpan are not delivered to onClick.
        giveUpRewardTipTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Holds the correct total at which a box ad last fired or was skipped by the cooldown. A value
     * of 0 means none since binding.
     */
    private int lastAdBoxCorrectTotal;

    // 是否弹宝箱广告
    public boolean shouldShowBoxAd() {
        // Each call works from a snapshot of correctTotal, so the comparisons below and the later
        // logging all use the same value.
        int correctTotal = this.correctTotal;
        //避免出现除0
        if (data.adBoxInterval == 0) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // With adBoxStart 5 and adBoxInterval 3, a total of 7 gives (7-5+1)%3 = 0, so the ad is
        // due. Totals of 10 and 13 are also due, while 6 is not. A total equal to adBoxStart is
        // never due.
        boolean result = correctTotal > data.adBoxStart
                && (correctTotal - data.adBoxStart + 1) % data.adBoxInterval == 0;
        if (result) {
            // Repeated calls at the same total return false, so one total shows the box ad at most
            // once.
            if (lastAdBoxCorrectTotal == correctTotal) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            long lastShowTime = ActivityAdManager.getLastShowTime();
            long currentTimeMillis = System.currentTimeMillis();
            long lastInterval = currentTimeMillis - lastShowTime;
            // This applies a cooldown in seconds. With adVideoIntervalTime 30 and 12000 ms since
            // the last show, the ad is skipped. A lastShowTime of 0 or less means no ad has been
            // shown, so no cooldown applies.
            boolean isIntervalOk = lastShowTime > 0L && lastInterval < data.adVideoIntervalTime * 1000L;
            if (isIntervalOk) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + (lastInterval / 1000L) + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{});
                // The total is recorded even when the ad is skipped, so this total is not offered
                // again.
                lastAdBoxCorrectTotal = this.correctTotal;
                return false;
            }
            // Recording the total lets isBoxAdHit match it afterwards.
            lastAdBoxCorrectTotal = this.correctTotal;
        }
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + data.adBoxStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.adBoxInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        return result;
    }

    public boolean shouldShowAdVideo() {
        //避免除0
        if (data.adVideoInterval == 0) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        // This uses the same start and interval formula as the box ad, with the video fields. With
        // adVideoStart 2 and adVideoInterval 4, totals of 5 and 9 are due. There is no per-total
        // dedupe and no cooldown here, so repeated calls at one total all return true.
        boolean result = correctTotal > data.adVideoStart
                && (correctTotal - data.adVideoStart + 1) % data.adVideoInterval == 0;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + data.adVideoStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.adVideoInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        return result;
    }
}
