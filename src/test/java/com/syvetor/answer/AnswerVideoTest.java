/*
 * Robolectric tests for the answer video feature. They build answer data with a shared helper,
 * bind it to the singleton controller, and check how the views and the controller behave. One test
 * expects view construction to fail inside Color.parseColor, and its stack-walking check is reused
 * by AnswerWebTest. Other tests drive a countdown ring with the main looper's idle time and check
 * the controller's ad spacing rules. The last test swaps RxJava's schedulers for a test clock to
 * show that the timers of a detached view stay silent. The controller is a singleton, so the tests
 * that read its state bind it first.
 */
package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.InflateException;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syvetor.answer.bean.ExamGroupDto;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.video.AnswerVideoView;
import com.syvetor.answer.video.BaseAnswerVideoView;
import com.syvetor.answer.video.ChallengeAnswerVideoView;
import com.syvetor.answer.view.TimeOutProgressBarView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.ActivityAdManager;
import unnamed.AnswerVideoController;

@RunWith(RobolectricTestRunner.class)
public class AnswerVideoTest {

    /**
     * JUnit 4 creates a new instance for each test, so every test gets its own set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds two copies of the same exam, each with one correct and one wrong answer, and a
     * ten-second answer timeout. Only the game type varies between callers.
     */
    private static VideoInitBean examGroup(int gameType) {
        ExamGroupDto.ExamAnswer right = new ExamGroupDto.ExamAnswer();
        right.answerName = "right";
        right.isCorrect = true;
        ExamGroupDto.ExamAnswer wrong = new ExamGroupDto.ExamAnswer();
        wrong.answerName = "wrong";
        ExamGroupDto.Exam exam = new ExamGroupDto.Exam();
        exam.examId = 1;
        exam.question = "q";
        exam.playUrl = "https://cdn.example/answer-view-1.mp4";
        exam.answerVos = Arrays.asList(right, wrong);
        VideoInitBean bean = new VideoInitBean();
        bean.gameType = gameType;
        bean.answerTimeoutSec = 10;
        bean.examGroupInfo = new ExamGroupDto();
        bean.examGroupInfo.exams = Arrays.asList(exam, exam);
        return bean;
    }

    /** Jobs 2-4: the page's video init makes the two-choice view (game types 0-2) or the challenge view (3). */
    @Test
    public void answerViewsStopOnTheirButtonsHiddenColours() {
        // Tries one game type for each view class: excitation for the two-choice view and
        // challenge for the challenge view.
        for (int gameType : new int[]{VideoInitBean.GAME_TYPE_EXCITATION, VideoInitBean.GAME_TYPE_CHALLENGE}) {
            VideoInitBean bean = examGroup(gameType);
            AnswerVideoController.getInstance().bindVideoInit(bean);
            WebView page = new WebView(activity);
            try {
                if (gameType == VideoInitBean.GAME_TYPE_CHALLENGE) {
                    new ChallengeAnswerVideoView(activity, page, bean);
                } else {
                    new AnswerVideoView(activity, page, bean);
                }
                // Reached only if the constructor returns normally, which this test treats as a
                // failure.
                fail("made the view of game type " + gameType);
            } catch (InflateException expected) {
                // the answer buttons' colours are Color.parseColor of hidden (empty) strings
                assertTrue(failsInParseColor(expected));
            }
        }
    }

    /**
     * Walks the exception and then each cause in turn, scanning every stack frame for
     * android.graphics.Color.parseColor. A chain that never passed through that method gives
     * false.
     */
    static boolean failsInParseColor(Throwable failure) {
        for (Throwable t = failure; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                if (frame.getClassName().equals("android.graphics.Color") && frame.getMethodName().equals("parseColor")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The challenge's timeout ring: a countdown cancelled while it runs does not report its end, the next one does. */
    @Test
    public void cancelledTimeoutRingDoesNotEndButTheNextCountdownDoes() {
        TimeOutProgressBarView ring = new TimeOutProgressBarView(activity);
        // The count lives in a one-element array so that the lambda can change it.
        int[] ends = {0};
        Function0<Unit> end = () -> {
            ends[0]++;
            return Unit.INSTANCE;
        };
        ring.animateSweep(1, 0, null, end);
        // The countdown is cancelled straight after it starts, before the looper runs anything, so
        // the count must still be zero.
        ring.cancelAnimation();
        assertEquals(0, ends[0]);

        ring.animateSweep(1, 0, null, end);
        // Idling the looper for 1100 ms lets the second countdown finish. A count of exactly one
        // also shows that the cancelled countdown never fired later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1, ends[0]);
    }

    @Test
    public void challengeAdComesEveryIntervalOfCorrectAnswers() {
        VideoInitBean bean = examGroup(VideoInitBean.GAME_TYPE_CHALLENGE);
        bean.answerAdInterval = 3;
        AnswerVideoController controller = AnswerVideoController.getInstance();
        controller.bindVideoInit(bean);
        // With an interval of 3, the counts 3 and 6 are multiples and ask for an ad, while 4 does
        // not.
        controller.setChallengeCorrectCount(3);
        assertTrue(controller.shouldShowAnswerAd());
        controller.setChallengeCorrectCount(4);
        assertFalse(controller.shouldShowAnswerAd());
        controller.setChallengeCorrectCount(6);
        assertTrue(controller.shouldShowAnswerAd());
    }

    @Test
    public void boxAdWaitsForTheVideoAdIntervalSinceTheLastAdShown() {
        VideoInitBean bean = examGroup(VideoInitBean.GAME_TYPE_TREASURE_BOX);
        bean.adBoxStart = 2;
        bean.adBoxInterval = 2;
        bean.adVideoIntervalTime = 60;
        AnswerVideoController controller = AnswerVideoController.getInstance();
        controller.bindVideoInit(bean);
        // A last show time of zero places the previous ad far enough back for the 60-second video
        // ad interval to have passed.
        ActivityAdManager.setLastShowTime(0);
        controller.setCorrectTotal(3);
        assertTrue(controller.shouldShowBoxAd());
        // the same total asks once
        assertFalse(controller.shouldShowBoxAd());
        // Confirms that a total of 3 counts as a box hit when the start is 2 and the interval is
        // 2.
        assertTrue(controller.isBoxAdHit(3));

        // With the last show set to now, the 60-second gap has not passed, so a total of 5 gets no
        // ad. The total itself is still stored.
        ActivityAdManager.setLastShowTime(System.currentTimeMillis());
        controller.setCorrectTotal(5);
        assertFalse(controller.shouldShowBoxAd());
        assertEquals(5, controller.getCorrectTotal());
    }

    /** A view taken off the screen while its answer timeout and idle auto-play timer run hears neither later. */
    @Test
    public void detachedViewsAnswerTimeoutAndIdleTimerDoNotFire() {
        TestScheduler clock = new TestScheduler();
        // The computation scheduler becomes the test clock, so timers move only with
        // advanceTimeBy. Work on the io and main schedulers runs at once on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Every media source reports a length of 1000 ms, so the player can prepare under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        try {
            List<Boolean> fingers = new ArrayList<>();
            // An anonymous subclass skips exam binding and records the argument of every finger
            // animation call.
            BaseAnswerVideoView view = new BaseAnswerVideoView(activity, new WebView(activity), examGroup(VideoInitBean.GAME_TYPE_EXCITATION)) {
                @Override public void bindExam(ExamGroupDto.Exam exam, boolean predownload) { }
                @Override public void updateFingerAnimation(boolean isSelectionPage) { fingers.add(isSelectionPage); }
            };
            ViewGroup screen = activity.findViewById(android.R.id.content);
            screen.addView(view);
            view.playCurrentExam(); // starts the answer timeout
            view.startIdleTimer();
            view.setState(0);
            // Removing the view detaches it before the clock is advanced.
            screen.removeView(view);

            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            // An empty list shows that no timer reached the finger animation after the detach.
            assertEquals(List.of(), fingers);
            assertEquals(0, view.getState()); // the idle timer would have played the exam again
        } finally {
            // Restores the default scheduler handlers so that later tests get real schedulers.
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
        }
    }
}
