package unnamed

import android.view.MotionEvent
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean

/**
 * An answer video view as the quiz page drives it: page data in, host life, touch areas.
 */
interface IAnswerVideoView {

    /** the areas whose touches go to the video view rather than the page */
    val touchAreas: MutableList<DisableTouchAreaBean>
        get() = listDisableTouchAreas().toMutableList()

    fun passTouchEvent(event: MotionEvent)

    fun onVideoInit(initBean: VideoInitBean?)

    fun onWebCallback(initBean: AnswerWebCallbackBean?)

    fun updateNextEnabled(enabled: Boolean)

    fun onPause()

    fun onResume()

    fun setAutoPlayEnabled(b: Boolean)

    /**
     * touchAreas builds a fresh mutable copy of this list on each read, so changes to that copy do
     * not reach the view.
     */
    fun listDisableTouchAreas(): List<DisableTouchAreaBean>

    /**
     * The methods from here on have empty defaults, so a view implements only those it reacts to.
     */
    fun updateFingerAnimation(isSelectionPage: Boolean) {}

    fun onVisibilityChanged(visible: Boolean) {}

    fun setVideoShow(show: Boolean) {}

    fun setVideoInit(bean: VideoInitBean?) {}

    fun retry() {}

    fun onPlayStateChanged(isPlaying: Boolean) {}
}
