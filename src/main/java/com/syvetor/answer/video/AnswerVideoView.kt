/*
 * Shows a two-choice quiz over the video player of the base view and reacts to taps on those
 * choices. The constructor inflates the selection layout and then binds the current exam. bindExam
 * shuffles the answers, may place a tip, may start a finger guide, and puts a red pocket icon on
 * one choice. A tap goes through onClick to checkAnswer, which marks the choice, plays a phrase
 * and pushes the result to the web view, then sets nextReady. When the view is visible again and
 * both nextReady and webCallbackReceived are set, advanceExam moves on and slides the next
 * question in.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.syvetor.answer.R
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.view.CustomStrokeTextView
import com.syvetor.answer.view.SelectionStrokeTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import kotlin.random.Random

import unnamed.ExamWebBridge
import unnamed.PhraseBank
import unnamed.StringDecoder
import unnamed.UsageStats
import unnamed.WithdrawGuideManager
import unnamed.AnswerVideoController
import unnamed.DimenUtils

class AnswerVideoView(
    context: Context,
    webView: WebView,
    videoInitBean: VideoInitBean
) : BaseAnswerVideoView(context, webView, videoInitBean), View.OnClickListener {

    /**
     * Light half of the finger guide. startFingerAnimation loads it once from
     * R.animator.light_animator and then retargets it to whichever choice is guided.
     */
    private var lightAnimatorSet: AnimatorSet? = null

    /**
     * Error fallback for the Glide icon load. It is loaded on the first bind that shows a red
     * pocket and reused after that.
     */
    private var redPocketDrawable: Drawable? = null

    /**
     * Set by addSelectionLayout during init. The lazy lookups below read it on first access and
     * cache the result, so touching one before inflation would keep null for good.
     */
    private var selectionLayout: View? = null
    private var fingerAnimatorSet: AnimatorSet? = null

    private val questionContainer: View? by lazy {
        selectionLayout?.findViewById<View>(R.id.question_container)
    }
    private val questionNumView: CustomStrokeTextView? by lazy {
        selectionLayout?.findViewById<CustomStrokeTextView>(R.id.question_num_stv)
    }

    private val questionContentView: CustomStrokeTextView? by lazy {
        selectionLayout?.findViewById<CustomStrokeTextView>(R.id.question_content_stv)
    }

    private val questionContentTipTv: TextView? by lazy {
        selectionLayout?.findViewById<TextView>(R.id.question_content_tip_tv)
    }

    private val selection1View: SelectionStrokeTextView? by lazy {
        selectionLayout?.findViewById<SelectionStrokeTextView>(R.id.selection_1_stv)
    }

    private val selection2View: SelectionStrokeTextView? by lazy {
        selectionLayout?.findViewById<SelectionStrokeTextView>(R.id.selection_2_stv)
    }

    /**
     * Red pocket icons; each bind shows at most one of the two.
     */
    private val selection1RedPocketIv: ImageView? by lazy {
        selectionLayout?.findViewById<ImageView>(R.id.selection_1_red_pocket_iv)
    }
    private val selection2RedPocketIv: ImageView? by lazy {
        selectionLayout?.findViewById<ImageView>(R.id.selection_2_red_pocket_iv)
    }

    /**
     * Finger and light views per choice; they are visible only while a guide is running on that
     * choice.
     */
    private val selection1FingerLightIv: ImageView? by lazy {
        selectionLayout?.findViewById<ImageView>(R.id.selection_1_finger_light_iv)
    }
    private val selection1FingerIv: ImageView? by lazy {
        selectionLayout?.findViewById<ImageView>(R.id.selection_1_finger_iv)
    }

    private val selection2FingerLightIv: ImageView? by lazy {
        selectionLayout?.findViewById<ImageView>(R.id.selection_2_finger_light_iv)
    }
    private val selection2FingerIv: ImageView? by lazy {
        selectionLayout?.findViewById<ImageView>(R.id.selection_2_finger_iv)
    }

    /**
     * Built on the first advance and reused for every later slide.
     */
    private var slideAnimation: Animation? = null
    /**
     * An empty value means no tip is ever laid out, and bindExam hides the tip view.
     */
    private var questionViewTip: String = ""
    /**
     * Assumed width of one line of question text, used to guess where wrapped text ends.
     */
    private val maxLineWidth = DimenUtils.getPixelSize(R.dimen.gz_dp_274)
    private val marginStartPx = DimenUtils.getPixelSize(R.dimen.gz_dp_30)
    private val bottomMarginPx = DimenUtils.getPixelSize(R.dimen.gz_dp_2)
    /**
     * Mirrors the persisted UsageStats flag and turns true after the first correct answer. While
     * it is false, guided mode shows the tip on every page, not only the first.
     */
    private var answered2 = false

    /**
     * The layout must be inflated before bindExam runs, because bindExam reads the lazy views.
     */
    init {
        questionViewTip = videoInitBean.questionViewTip ?: ""
        answered2 = UsageStats.isFlagEnabled()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + answered2
        addSelectionLayout()
        autoAdvance = true
        currentExam?.let { bindExam(it, true) }
    }

    /**
     * Returns without doing anything when advancing is disabled, when the question is already
     * answered, or while either animator still runs, so a running guide is not restarted. On the
     * selection page it guides the choice whose shown text equals the correct answer's name. It
     * compares the displayed text because bindExam may have swapped the order.
     */
    override fun updateFingerAnimation(isSelectionPage: Boolean) {
        if (!nextEnabled || answered) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (fingerAnimatorSet?.isRunning == true || lightAnimatorSet?.isRunning == true) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (isSelectionPage) {
            val exam = currentExam ?: return
            val answerList = exam.answerVos
            if (answerList.isNullOrEmpty()) return

            // With no correct answer, the guide points at the first selection
            val correctAnswer = answerList.firstOrNull { it.isCorrect }
            val isSelection1 = correctAnswer == null ||
                (selection1View?.text?.toString() ?: "") == correctAnswer.answerName
            startFingerAnimation(if (isSelection1) 0 else 1)
        } else {
            // Away from the selection page, any pending guide is torn down.
            resetSelectionAnimation()
        }
    }

    /**
     * Acts only while finishPending is set and clears it, so each started guide is torn down once,
     * and its answer timeout is cancelled with it. All four finger views are hidden, not just the
     * one that was shown.
     */
    private fun resetSelectionAnimation() {
        if (finishPending) {
            finishPending = false
            cancelAnswerTimeout()
            if (fingerAnimatorSet?.isStarted == true || lightAnimatorSet?.isStarted == true) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                fingerAnimatorSet!!.cancel()
                lightAnimatorSet!!.cancel()

                selection1FingerLightIv?.visibility = View.GONE
                selection1FingerIv?.visibility = View.GONE
                selection2FingerLightIv?.visibility = View.GONE
                selection2FingerIv?.visibility = View.GONE

            }
        }
    }

    /**
     * After an answer, the view advances only once the web callback has also arrived; the check
     * runs under lock. Without an answer pending, it resumes the current exam, and a hidden view
     * pauses the player.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            if (nextReady.get()) {
                synchronized(lock) {
                    if (webCallbackReceived.get()) {
                        advanceExam()
                    }
                }
            } else {
                playCurrentExam()
            }
        } else {
            pausePlayer()
        }
    }

    /**
     * Moves the container from one full own width to the right back to its place over 500 ms, so
     * each new question slides in from the right.
     */
    private fun playSlideAnimation() {
        if (slideAnimation == null) {
            slideAnimation =
                TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 1f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f
                )
            slideAnimation!!.duration = 500
        }
        questionContainer?.startAnimation(slideAnimation)
    }

    override fun advanceExam() {
        super.advanceExam()
        playSlideAnimation()
    }

    /**
     * The shown number comes from the controller's next index. randomIndex picks which of the
     * first two answers goes on selection 1. For example, with randomIndex 1, selection 1 shows
     * answerList[1] and selection 2 shows answerList[0], and isSelection1Error is true when
     * answerList[1] is not correct. On the guided first page it is forced to 0, which keeps list
     * order. With fewer than two answers the choice texts stay unchanged and isSelection1Error
     * stays false.
     */
    override fun bindExam(exam: ExamGroupDto.Exam, isNext: Boolean) {
        val nextExamIndex = AnswerVideoController.getInstance().getNextExamIndex()
        questionNumView?.text = "${nextExamIndex}"
        questionContentView?.text = exam.question ?: ""
        var isSelection1Error = false
        val answerList = exam.answerVos
        if (answerList != null && answerList.size >= 2) {
            val randomIndex = if (WithdrawGuideManager.isGuideEnabled() && nextExamIndex == 1) 0 else Random.nextInt(2)
            //打乱答案顺序
            selection1View?.text = answerList[randomIndex].answerName
            selection2View?.text = answerList[if (randomIndex == 0) 1 else 0].answerName
            isSelection1Error = answerList[randomIndex].isCorrect.not()
        }

        selection1View?.resetAnswerState()
        selection2View?.resetAnswerState()

        // True only when the guide is enabled and this is page 1. The tip still shows on later
        // pages until a first correct answer has been given.
        val isFirstPageGuided = if (WithdrawGuideManager.isGuideEnabled()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nextExamIndex +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + answered2
            if (nextExamIndex == 1 || !answered2) {
                if (questionViewTip.isNotEmpty()) {
                    updateQuestionTipLayout()
                } else {
                    questionContentTipTv?.visibility = View.GONE
                }
                if (nextExamIndex == 1) {
                    updateFingerAnimation(true)
                    true
                } else {
                    false
                }
            } else {
                questionContentTipTv?.visibility = View.GONE
                false
            }
        } else {
            false
        }

        // Also forwarded to the web view in checkAnswer.
        interactive = AnswerVideoController.getInstance().shouldShowAdVideo()
        if (interactive || isFirstPageGuided) {
            if (redPocketDrawable == null) {
                redPocketDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_red_pocket_icon)
            }
            // The icon goes on selection 1 unless selection 1 is known to be wrong. So when one of
            // the first two answers is correct, the icon marks that answer.
            if (isSelection1Error.not()) {
                selection2RedPocketIv?.visibility = View.GONE
                selection1RedPocketIv?.let {
                    it.visibility = View.VISIBLE
                    // The ad icon is fetched only while the view has no drawable, so later binds
                    // reuse the first image.
                    if (it.drawable == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        Glide.with(it.context)
                            .load(AnswerVideoController.getInstance().getAdIconUrl())
                            .override(it.width, it.height)
                            .error(redPocketDrawable)
                            .into(it)
                    }
                }
            } else {
                selection1RedPocketIv?.visibility = View.GONE
                selection2RedPocketIv?.let {
                    it.visibility = View.VISIBLE
                    if (it.drawable == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        Glide.with(it.context)
                            .load(AnswerVideoController.getInstance().getAdIconUrl())
                            .override(it.width, it.height)
                            .error(redPocketDrawable)
                            .into(it)
                    }
                }
            }
        } else {
            selection1RedPocketIv?.visibility = View.GONE
            selection2RedPocketIv?.visibility = View.GONE
        }
    }

    /**
     * Routes a tap on either choice to checkAnswer with its position and shown text, and then
     * reports the click to the analytics SDK.
     */
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.selection_1_stv -> checkAnswer(
                0,
                selection1View?.text?.toString() ?: ""
            )

            R.id.selection_2_stv -> checkAnswer(
                1,
                selection2View?.text?.toString() ?: ""
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The answered flag blocks double taps. The loop keeps the last index whose name matches the
     * tapped text, and the name of the last correct answer. For example, with [A wrong, B correct]
     * and a tap on a choice showing B, selectionIndex is 1, answerSelection is B, and the answer
     * counts as correct.
     */
    private fun checkAnswer(index: Int, selection: String) {
        if (answered) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        val exam = currentExam ?: return
        val answerList = exam.answerVos
        if (answerList.isNullOrEmpty()) return

        // Set before any branch, so taps during this call return early.
        answered = true

        var answerSelection = ""
        var selectionIndex = 0
        answerList.forEachIndexed { i, answerVo ->
            if (answerVo.answerName == selection) {
                selectionIndex = i
            }
            if (answerVo.isCorrect) {
                answerSelection = answerVo.answerName
            }
        }
        // When advancing is disabled, the data is pushed with the flag false and answered is
        // reset, so the user can tap again and nothing is marked.
        if (nextEnabled.not()) {
            ExamWebBridge.pushExamData(
                webView, exam, selectionIndex, index, false,
                interactive, finishPending
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            answered = false
            return
        }
        val isCorrect = answerSelection == selection
        if (index == 0) {
            selection1View?.onAnswerClick(isCorrect)
        } else {
            selection2View?.onAnswerClick(isCorrect)
        }
        // A correct answer sets the persisted flag once and plays a phrase from group A; a wrong
        // one plays from group B.
        if (isCorrect) {
            if (answered2.not()) {
                answered2 = true
                UsageStats.setFlag(true)
            }
            playExam(PhraseBank.getInstance().pickRandomGroupA(), 3)
        } else {
            playExam(PhraseBank.getInstance().pickRandomGroupB(), 4)
        }
        ExamWebBridge.pushExamData(
            webView, currentExam, selectionIndex, index, true,
            interactive, finishPending
        )
        // Marks the view ready to advance, which onVisibilityChanged checks, and removes the
        // finger guide.
        nextReady.set(true)
        cancelIdleTimer()
        resetSelectionAnimation()
    }

    /**
     * Estimates wrapping by dividing the measured text width by maxLineWidth and rounding up, with
     * a minimum of 1. For example, a width of 500 against 300 gives 2 lines, and the last line is
     * 500 % 300 = 200 wide. With no content view the width defaults to 1, which gives one line.
     */
    private fun updateQuestionTipLayout() {
        val textContent = questionContentView?.text?.toString() ?: ""
        val textLength = questionContentView?.paint?.measureText(textContent) ?: 1f
        val lineCount = Math.ceil(textLength.toDouble() / maxLineWidth).toInt().coerceAtLeast(1)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + textContent +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + textLength +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + maxLineWidth +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lineCount

        val isMultiLine = lineCount > 1

        // Multi-line text puts the tip just after the end of the last line: the tip is
        // bottom-aligned with the content and shifted start by the last line's width plus
        // marginStartPx. The value -1 clears a constraint, as ConstraintLayout's UNSET does.
        if (isMultiLine) {
            val lastLineWidth = textLength % maxLineWidth
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastLineWidth
            val layoutParams = questionContentTipTv?.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                questionContentView.also { questionContentView ->
                    if (questionContentView != null) {
                        layoutParams.startToStart = questionContentView.id
                        layoutParams.topToTop = -1
                        layoutParams.bottomToBottom = questionContentView.id
                        layoutParams.endToEnd = -1
                        layoutParams.marginStart = lastLineWidth.toInt() + marginStartPx
                        layoutParams.bottomMargin = bottomMarginPx
                    }
                }
                questionContentTipTv?.layoutParams = layoutParams
            }
        } else {
            // If single-line text ends with one decoded string, every occurrence of it is replaced
            // by another decoded string and the new text is shown.
            if (textContent.endsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val modifiedText = textContent.replace(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).also {
                    questionContentView?.text = it
                }
            }
            // Single-line text puts the tip under the content, spanning its start and end.
            val layoutParams = questionContentTipTv?.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.topToTop = -1
                layoutParams.bottomToBottom = -1
                layoutParams.marginStart = 0
                questionContentView?.let { questionContentView ->
                    layoutParams.topToBottom = questionContentView.id
                    layoutParams.startToStart = questionContentView.id
                    layoutParams.endToEnd = questionContentView.id
                }
                // Assigning the params again makes the view pick up the changed constraints.
                questionContentTipTv?.layoutParams = layoutParams
            }
        }
        // The tip becomes visible with its text only after its position is set.
        questionContentTipTv?.apply {
            visibility = View.VISIBLE
            text = questionViewTip
        }
    }

    /**
     * Inflated without attaching, then added filling the whole view. The click listeners resolve
     * through the lazy lookups, which now see the inflated layout.
     */
    private fun addSelectionLayout() {
        selectionLayout = LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_layout, this, false)
        selection1View?.setOnClickListener(this)
        selection2View?.setOnClickListener(this)
        addView(
            selectionLayout,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
    }


    /**
     * Sets finishPending so that resetSelectionAnimation later tears this guide down. An argument
     * of 0 guides selection 1, and any other value guides selection 2. Both animators are loaded
     * once and then retargeted to the chosen choice's light and finger views before starting.
     */
    private fun startFingerAnimation(selection1Index: Int) {
        finishPending = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        if (fingerAnimatorSet == null) {
            fingerAnimatorSet =
                AnimatorInflater.loadAnimator(context, R.animator.finger_animator) as AnimatorSet
        }
        if (lightAnimatorSet == null) {
            lightAnimatorSet =
                AnimatorInflater.loadAnimator(context, R.animator.light_animator) as AnimatorSet
        }
        if (selection1Index == 0) {
            selection1FingerLightIv?.visibility = View.VISIBLE
            selection1FingerIv?.visibility = View.VISIBLE
            lightAnimatorSet?.setTarget(selection1FingerLightIv)
            fingerAnimatorSet?.setTarget(selection1FingerIv)
            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        } else {
            selection2FingerLightIv?.visibility = View.VISIBLE
            selection2FingerIv?.visibility = View.VISIBLE
            lightAnimatorSet?.setTarget(selection2FingerLightIv)
            fingerAnimatorSet?.setTarget(selection2FingerIv)
            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        }
    }

    /**
     * Pauses the player along with the host.
     */
    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    /**
     * Resumes playback only when auto play applies.
     */
    override fun onResume() {
        super.onResume()
        playIfAutoPlay()
    }
}
