package unnamed;

import android.view.ViewGroup;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.util.List;

/**
 * The answer page's host view as the JS bridge drives it: the page's video data and answers in,
 * the answer video's size and answer boxes out.
 */
public interface AnswerWebListener {

    /** The view the page's ad overlay goes into. */
    ViewGroup getViewGroup();

    /** The video container's height and width in dp, as JSON. */
    String getContainerSize();

    /** The answer boxes' areas on the screen. */
    List<DisableTouchAreaBean> getSelectionBoxes();

    void initVideo(VideoInitBean initBean);

    void setNewChallenge(VideoInitBean initBean);

    void onPageSelect(AnswerWebCallbackBean result);

    void resetAnswer();

    void setVideoShow(boolean show);

    /**
     * Whether the video takes an answer now; initVideo and setNewChallenge both start from the
     * page's VideoInitBean.
     */
    void setVideoCanAnswer(boolean canAnswer);

    void setGuideAnswer(boolean guide);

    /**
     * Replaces the areas set earlier with the list the page sends.
     */
    void setDisableTouchAreas(List<DisableTouchAreaBean> areas);
}
