/*
 * Drives a full-screen voice-recording overlay through a small state machine held in status:
 * reset() returns it to the initial state, setIsRecording() enters the recording phase,
 * setIsConverting() starts speech-to-text conversion, and setVoiceConvertFinish() shows the
 * editable result. While recording, a second field, recordingOperationStatus, switches between the
 * default, cancel-hover and to-text-hover looks through showDefaultState/showIdleState,
 * showRecordingState and showToTextState. Each of these captures the old layout, changes layout
 * params, re-measures with measureRootView, and then animates toward the new geometry through one
 * shared AnimatorSet. Child views are looked up once and cached by id, and button taps and the IME
 * send action are passed to a CoverListener.
 */
package com.tencent.wework.msg.views.voicerecord.cover

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.SoundWaveView
import com.tencent.wework.statistics.SS
import java.util.HashMap
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.sin
import kotlin.ranges.coerceAtLeast
import unnamed.BubbleTouchDelegate
import unnamed.ColorAlphaUtil
import unnamed.ColorIds
import unnamed.DimenIds
import unnamed.DrawableIds
import androidx.core.widget.ImageViewCompat
import unnamed.LayoutIds
import unnamed.ShadowState
import unnamed.StringIds
import unnamed.TransitionState
import unnamed.VibratorHelper
import unnamed.ViewAction
import unnamed.ViewIds
import unnamed.ViewSlideValue
import unnamed.ViewTransformState
import unnamed.ViewUtil
import unnamed.VoiceRecordUtil

class VoiceRecordCover : FrameLayout, View.OnClickListener {

    /**
     * Maps view id to the view found under this cover; getCachedView creates it on first use, so
     * it must be reached only through that method.
     */
    private lateinit var viewCache: HashMap<Int, View>
    /**
     * Phase of the overlay, one of the STATUS_* constants; nearly every public method returns
     * early unless it holds the phase that method expects.
     */
    var status: Int = STATUS_INIT
        private set
    /**
     * Sub-state used only while status is STATUS_IDLE; each show*State method returns early when
     * it already holds its target value, so repeated calls during touch moves do not restart
     * animations.
     */
    var recordingOperationStatus = RECORDING_OPERATION_STATUS_INIT
        private set

    /**
     * Entry animation started by startScaleAnimation; kept so a new entry or reset() can stop the
     * previous one.
     */
    private var scaleAnimator: Animator? = null
    /**
     * The one transition set currently playing; playAnimatorSet cancels it before starting
     * another, and setIsConverting and reset() end it.
     */
    private var currentAnimatorSet: AnimatorSet? = null

    // 当前录制时间的缓存值
    private var recordTime: Int = 0
    /**
     * Last maximum duration passed to setRecordTime in milliseconds; 0 means none is known yet,
     * which keeps the countdown hidden.
     */
    private var maxRecordTime: Int = 0

    /**
     * Ensures the bubble-touch statistic is reported at most once until reset() clears it.
     */
    private var touchBubbleReported = false
    private var coverListener: CoverListener? = null

    /**
     * All three constructors inflate the same layout into this FrameLayout before initView,
     * because initView casts the inflated children by id.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(LayoutIds.voice_record_cover, this)
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(LayoutIds.voice_record_cover, this)
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(LayoutIds.voice_record_cover, this)
        this.initView()
    }

    /**
     * Wires the text field, bubble touch delegate and the three tap targets once after inflation;
     * the click targets all route to onClick.
     */
    private fun initView() {
        (getCachedView(ViewIds.record_text_view) as VoiceRecordEditText).apply {
            setHorizontallyScrolling(false)
            maxLines = Int.MAX_VALUE
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    return when {
                        // The IME send key forwards to the listener only once the converted text
                        // is shown; in other phases it returns false so the editor handles the key
                        // itself.
                        actionId == EditorInfo.IME_ACTION_SEND && status == STATUS_TO_TEXT -> {
                            coverListener?.onSendTextClick(v)
                            true
                        }
                        else -> false
                    }
                }
            })
            setInputLimit(4000)
        }

        (getCachedView(ViewIds.record_bubble_layout) as HoldFlexboxLayout).apply {
            touchDelegate = BubbleTouchDelegate(this@apply, getCachedView(ViewIds.record_text_view) as VoiceRecordEditText)
        }

        (getCachedView(ViewIds.voice_send_btn) as FrameLayout).setOnClickListener(this)
        (getCachedView(ViewIds.convert_cancel_btn) as FrameLayout).setOnClickListener(this)
        (getCachedView(ViewIds.pre_send_text_btn) as FrameLayout).setOnClickListener(this)
    }

    /**
     * Returns the on-screen center of a view as (x, y), or (0, 0) when the view is GONE or has no
     * global rect. Example: a rect from left 100 to right 301 gives x = 401 / 2 = 200 through
     * integer division.
     */
    fun getViewCenter(view: View): Pair<Int, Int> {
        if (view.visibility == View.GONE) {
            return 0 to 0
        }
        return ViewUtil.getGlobalRect(view)?.let {
            (it.left + it.right) / 2 to (it.top + it.bottom) / 2
        } ?: (0 to 0)
    }

    /**
     * Width of the bubble while in the default recording look: the minimum width plus a share of
     * the free space that follows the elapsed time.
     */
    private fun getBubbleRecordWidth(): Int {
        val bubbleBaseWidth = context.resources.getDimensionPixelSize(DimenIds.record_bubble_min_width)

        // Free horizontal space: the info layout's width minus its padding on both sides and minus
        // the minimum bubble width.
        val bubbleDownWidth = ((getCachedView(ViewIds.record_info_layout) as LinearLayout).width -
                context.resources.getDimensionPixelSize(DimenIds.record_info_padding) * 2 - bubbleBaseWidth)

        // 使横向空间周期性波动，每分钟一周期
        val secondLoop = (recordTime / 1000f) % 60
        // Example: free space 200 px and recordTime 30000 ms give secondLoop 30, angle PI/4, sin
        // about 0.707, so 141 px, halved to 70. The modulo wraps secondLoop back to 0 at each
        // whole minute, which returns the width to the minimum.
        val addLength = (bubbleDownWidth * sin(secondLoop * PI / 2 / 60f)).toInt() / 2

        // Halving and then doubling keeps the added width even, so the bubble grows equally on
        // both sides under centered justification.
        return bubbleBaseWidth + addLength * 2
    }

    /**
     * Sets the enabled flag on the pre-send button's text, background and container together so
     * all three drawable states stay in step.
     */
    private fun setPreSendTextBtnEnable(enable: Boolean) {
        (getCachedView(ViewIds.pre_send_text_btn_text) as TextView).apply {
            isEnabled = enable
        }
        (getCachedView(ViewIds.pre_send_text_btn_bg) as View).apply {
            isEnabled = enable
        }
        (getCachedView(ViewIds.pre_send_text_btn) as FrameLayout).apply {
            isEnabled = enable
        }
    }

    /**
     * Builds an animator that interpolates between two ViewAction values with the given evaluator
     * and, on each frame, applies the current value to the view.
     */
    fun <T : View> createAnimator(view: T, from: ViewAction<T>, to: ViewAction<T>, evaluator: TypeEvaluator<out ViewAction<T>>): ValueAnimator {
        return ValueAnimator.ofObject(evaluator, from, to).also {
            it.addUpdateListener(AnimationUpdateListener(view))
        }
    }

    /**
     * Per-frame listener: the safe cast skips any animated value that is not a ViewAction, and the
     * unchecked generic cast lets one listener type serve every view type.
     */
    class AnimationUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            @Suppress("UNCHECKED_CAST")
            (animation.animatedValue as? ViewAction<View>)?.accept(view)
        }
    }

    /**
     * Animates the bottom shadow from whatever state it has now, read from the view, to the
     * requested alpha, so an interrupted animation continues from its current point instead of
     * jumping.
     */
    fun createShadowAnimator(alpha: Float): ValueAnimator {
        return createAnimator(getCachedView(ViewIds.record_bottom_shadow_layout) as RecordBottomShadowLayout,
                ShadowState().also { it.readFrom(getCachedView(ViewIds.record_bottom_shadow_layout) as RecordBottomShadowLayout) },
                ShadowState().also { it.setAlpha(alpha) },
                ShadowState.Evaluator())
    }

    /**
     * Starts from the view's current slide value; show targets 0, hide targets the
     * record_btn_slide_offset dimension.
     */
    fun createFadeAnimator(view: View, show: Boolean): ValueAnimator {
        return createAnimator(view,
                ViewSlideValue().also { it.readFrom(view) },
                ViewSlideValue(if (show) 0 else context.resources.getDimensionPixelSize(DimenIds.record_btn_slide_offset)),
                ViewSlideValue.Evaluator()
        )
    }

    /**
     * Interpolates the record info layout between two captured TransitionState values; callers
     * capture the from state before changing any layout params.
     */
    fun createLayoutAnimator(view: View, from: TransitionState, to: TransitionState): ValueAnimator {
        return createAnimator(view, from, to, TransitionState.TransitionStateEvaluator())
    }


    /**
     * Enters the recording phase from any other phase and restores the recording layout: operation
     * rows, wave, tips and bottom area are made visible and the conversion views are hidden.
     */
    fun setIsRecording() {
        if (status == STATUS_IDLE) {
            return
        }
        status = STATUS_IDLE

        (getCachedView(ViewIds.record_bubble_bg_layout) as RelativeLayout).setBackgroundResource(DrawableIds.record_bubble_bg)

        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.record_operation_layout) as LinearLayout, true)
        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.convert_operation_layout) as LinearLayout, false)
        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.voice_bottom_layout) as ConstraintLayout, true)
        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.convert_error_layout) as LinearLayout, false)
        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.record_wave_layout) as LinearLayout, true)
        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.record_tips_text_view) as ConfigurableTextView, true)

        (getCachedView(ViewIds.record_bubble_layout) as HoldFlexboxLayout).apply {
            // Centered justification and the standard top margin undo the settings left by
            // setIsConverting, setVoiceConvertFinish and applyTouchBubbleState in an earlier
            // session.
            justifyContent = JustifyContent.CENTER
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = 0
                it.topMargin = context.resources.getDimensionPixelSize(DimenIds.record_bubble_top_margin)
            }

            // The fixed hold-height dimension replaces the value that setIsConverting set from the
            // measured height.
            setHoldHeight(context.resources.getDimensionPixelSize(DimenIds.record_bubble_hold_height))
        }

        (getCachedView(ViewIds.record_text_view) as EditText).setCursorVisible(false)
        (getCachedView(ViewIds.text_scroll_view) as ScrollView).isVerticalScrollBarEnabled = false

        (getCachedView(ViewIds.record_text_view) as VoiceRecordEditText).setTouchAble(false)
        (getCachedView(ViewIds.record_text_dot_layout) as RecordTextDotLayout).setDotVisible(true)

        // Runs with duration 0 so the default look appears at once; recordingOperationStatus is
        // still INIT here after reset(), so the early-return check does not block it.
        showDefaultState(true)
    }

    /**
     * Same transition as showDefaultState but animated over the standard 330 ms.
     */
    fun showIdleState() {
        showDefaultState(false)
    }

    /**
     * Returns the recording look to its neutral state: both side buttons take the normal
     * background and tint and slide out, the shadow goes to full alpha, and the bubble width
     * follows getBubbleRecordWidth.
     */
    fun showDefaultState(immediate: Boolean) {
        if (status != STATUS_IDLE) {
            return
        }
        if (recordingOperationStatus == RECORDING_OPERATION_STATUS_IDLE) {
            return
        }
        // Set before the view changes so that updateRecordTimeView, called below, picks the IDLE
        // styling.
        recordingOperationStatus = RECORDING_OPERATION_STATUS_IDLE

        getCachedView(ViewIds.record_cancel_btn_bg).setBackgroundResource(DrawableIds.record_btn_bg_normal)
        getCachedView(ViewIds.record_to_text_btn_bg).setBackgroundResource(DrawableIds.record_btn_bg_normal)

        val enableColor = WwUtil.getColor(ColorIds.record_icon_normal)

        (getCachedView(ViewIds.record_cancel_btn_icon) as ImageView).apply {
            ImageViewCompat.setImageTintList(this,
                    ColorStateList.valueOf(enableColor))
        }

        (getCachedView(ViewIds.record_to_text_btn_icon) as ImageView).apply {
            ImageViewCompat.setImageTintList(this,
                    ColorStateList.valueOf(enableColor))
        }

        (getCachedView(ViewIds.msg_voice_record_icon) as ImageView).apply {
            alpha = 0.4f
        }

        // The from state must be read before the bubble's layout params change, or the animation
        // would start from the new geometry.
        val layoutTransitionStateOld = TransitionState()
        val voiceSendLayout = getCachedView(ViewIds.record_info_layout) as LinearLayout
        layoutTransitionStateOld.captureState(voiceSendLayout)

        (getCachedView(ViewIds.record_bubble_layout) as HoldFlexboxLayout).apply {
            (this.layoutParams)?.also {
                // Width follows the elapsed time; setRecordTime keeps updating it as long as this
                // operation state lasts.
                it.width = getBubbleRecordWidth()
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

        }

        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.record_text_footer_layout) as FrameLayout, false)
        (getCachedView(ViewIds.record_wave_layout) as LinearLayout).gravity = Gravity.CENTER_HORIZONTAL

        (getCachedView(ViewIds.record_wave_view) as SoundWaveView).setStyle(SoundWaveView.Style.NORMAL)
        (getCachedView(ViewIds.record_wave_view) as SoundWaveView).setColor(enableColor)
        updateRecordTimeView()

        // The slide-to-text hint appears only for a user who has sent a voice before and has not
        // yet used the switch, and only when the to-text button is shown; toggleRecordSwitchViews
        // hides that button, which selects the default hint.
        if (VoiceRecordUtil.hasSentVoice(context) && !VoiceRecordUtil.hasSwitchedVoiceBtn(context)) {
            (getCachedView(ViewIds.record_to_text_btn) as FrameLayout).apply {
                if (this.visibility == View.VISIBLE) {
                    (getCachedView(ViewIds.record_tips_text_view) as ConfigurableTextView).setText(StringIds.record_tips_slide_to_text)
                } else {
                    (getCachedView(ViewIds.record_tips_text_view) as ConfigurableTextView).setText(StringIds.record_tips_default)
                }
            }
        } else {
            (getCachedView(ViewIds.record_tips_text_view) as ConfigurableTextView).setText(StringIds.record_tips_default)
        }

        // Forces a layout pass now so the snapshot getters below read the bubble's width and
        // height under the new layout params.
        measureRootView()

        // In the default look every target translation is 0, which brings the info layout back
        // from any offset set by showRecordingState or showToTextState.
        val newFooterHeight = 0
        val newContentTranX = 0

        val layoutTransitionStateNew = object : TransitionState.Snapshot {
            override val translationX: Float get() {
                return newContentTranX.toFloat()
            }

            override val height: Int get() {
                return (getCachedView(ViewIds.record_bubble_layout) as HoldFlexboxLayout).height
            }

            override val badgeTranslationX: Float get() {
                return newFooterHeight.toFloat()
            }

            override val endTranslationX: Float get() {
                return newFooterHeight.toFloat()
            }

            override val width: Int get() {
                return (getCachedView(ViewIds.record_bubble_layout) as HoldFlexboxLayout).width
            }

            override val tintColor: Int get() {
                return context.resources.getColor(ColorIds.record_bubble_normal_color)
            }
        }

        // Both side buttons are hidden and the shadow returns to alpha 1, the reverse of the
        // recording and to-text looks, which set it to 0.
        val animatorSet = arrayOf(
                createFadeAnimator(getCachedView(ViewIds.record_cancel_btn) as FrameLayout, false),
                createFadeAnimator(getCachedView(ViewIds.record_to_text_btn) as FrameLayout, false),
                createShadowAnimator(1f),
                createLayoutAnimator(
                        getCachedView(ViewIds.record_info_layout) as LinearLayout,
                        layoutTransitionStateOld,
                        TransitionState().also { it.restore(layoutTransitionStateNew) })
        )
        // The immediate flag is true when called from setIsRecording and false from showIdleState.
        playAnimatorSet(immediate, *animatorSet)
    }


    /**
     * Moves from recording to converting; it proceeds only from the recording phase, so a second
     * call or a call before setIsRecording does nothing.
     */
    fun setIsConverting() {
        if (status != STATUS_IDLE || status == STATUS_CONVERTING) {
            return
        }
        status = STATUS_CONVERTING

        // end() rather than cancel() jumps the running transition to its final values, so the
        // height measured next is the settled one.
        currentAnimatorSet?.apply {
            if (this.isStarted) {
                end()
            }
        }

        // Measuring here makes the bubble's height current before it is passed to setHoldHeight.
        measureRootView()

        (getCachedView(ViewIds.record_bubble_layout) as HoldFlexboxLayout).apply {
            justifyContent = JustifyContent.FLEX_START
            // Passes the bubble's present height, so the bubble starts the conversion at the size
            // it had while recording.
            setHoldHeight(this.height)
        }

        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.record_operation_layout) as LinearLayout, false)
        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.convert_operation_layout) as LinearLayout, true)
        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.record_wave_layout) as LinearLayout, false)
        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.record_text_footer_layout) as FrameLayout, true)

        // INVISIBLE rather than GONE keeps the bottom area's space in the layout so the bubble
        // does not shift while conversion runs.
        ViewUtil.applyVisibility(getCachedView(ViewIds.voice_bottom_layout) as ConstraintLayout, View.INVISIBLE)

        (getCachedView(ViewIds.pre_send_text_btn) as FrameLayout).apply {
            // The button looks enabled during conversion but does not take taps;
            // setVoiceConvertFinish makes it clickable again and sets the real enabled state.
            this.isClickable = false
        }

        setPreSendTextBtnEnable(true)

        (getCachedView(ViewIds.convert_state_icon) as ImageView).apply {
            ImageViewCompat.setImageTintMode(this,
                    PorterDuff.Mode.DST)
            setImageResource(DrawableIds.convert_loading_icon)
        }

        // Spins the loading icon about its own center once every 500 ms with no easing and without
        // end; setVoiceConvertFinish clears it.
        val rotateAnim = RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnim.interpolator = LinearInterpolator()
        rotateAnim.duration = 500
        rotateAnim.repeatMode = Animation.RESTART
        rotateAnim.repeatCount = Animation.INFINITE
        (getCachedView(ViewIds.convert_state_icon) as ImageView).startAnimation(rotateAnim)

        ViewUtil.applyVisibility(getCachedView(ViewIds.record_tips_text_view) as ConfigurableTextView, View.INVISIBLE)
        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.convert_error_layout) as LinearLayout, false)
    }


    /**
     * Records elapsed and maximum time in milliseconds during the recording phase, updates the
     * countdown, and in the default look resizes the bubble when its computed width changes.
     */
    fun setRecordTime(recordTime: Int, maxRecordTime: Int) {
        if (status != STATUS_IDLE) {
            return
        }
        // Vibrates once on the tick that crosses the warning line, comparing the new remaining
        // time with the remaining time of the stored previous value. Example: max 60000, stored
        // 49900 (10100 left), new 50000 (10000 left) vibrates; the next tick at 50100 does not, as
        // the stored remaining is already 10000.
        if (maxRecordTime - recordTime <= RECORD_WARNING_MS && maxRecordTime - this.recordTime > RECORD_WARNING_MS) {
            VibratorHelper.getInstance().vibrate(45)
        }

        this.recordTime = recordTime
        this.maxRecordTime = maxRecordTime

        updateRecordTimeView()
        // requestLayout is issued only when the width really differs, avoiding a layout pass on
        // every tick; in the other operation states the width is set by their own transition.
        if (recordingOperationStatus == RECORDING_OPERATION_STATUS_IDLE) {
            (getCachedView(ViewIds.record_bubble_layout) as HoldFlexboxLayout).apply {
                (this.layoutParams)?.also {
                    val newWidth = getBubbleRecordWidth()
                    if (it.width != newWidth) {
                        it.width = newWidth
                        (getCachedView(ViewIds.record_bubble_layout) as HoldFlexboxLayout).requestLayout()
                    }
                }
            }
        }
    }

    /**
     * Styles the time label for the current operation state and decides whether the countdown or
     * the wave is shown; it does nothing outside the recording phase.
     */
    fun updateRecordTimeView() {
        if (status != STATUS_IDLE) {
            return
        }

        // operationChanged ends up true only in the IDLE and TO_TEXT operation states, so in
        // RECORDING and INIT the countdown stays hidden. When shown it reads (remaining / 1000) +
        // 1 with remaining floored at 0: 7500 ms left shows 8 and 0 ms left shows 1.
        var operationChanged = false
        // IDLE uses 17 sp at alpha 0.6 and TO_TEXT uses 13 sp at alpha 0.4.
        when (recordingOperationStatus) {
            RECORDING_OPERATION_STATUS_IDLE -> {
                operationChanged = true
                (getCachedView(ViewIds.record_time_view) as ConfigurableTextView).alpha = 0.6f
                (getCachedView(ViewIds.record_time_view) as ConfigurableTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            }
            RECORDING_OPERATION_STATUS_TO_TEXT -> {
                operationChanged = true
                (getCachedView(ViewIds.record_time_view) as ConfigurableTextView).alpha = 0.4f
                (getCachedView(ViewIds.record_time_view) as ConfigurableTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            }
        }

        // 已超过警告时间
        if (operationChanged && this.maxRecordTime > 0 && this.maxRecordTime - this.recordTime <= RECORD_WARNING_MS) {
            // 实际剩余几秒
            ViewUtil.setVisibleOrGone(getCachedView(ViewIds.record_time_view) as ConfigurableTextView, true)
            (getCachedView(ViewIds.record_time_view) as TextView).text = context.getString(StringIds.record_remaining_seconds,
                    (0.coerceAtLeast(maxRecordTime - recordTime) / 1000) + 1)
        } else {
            // Before a maximum is known (0), or with more than RECORD_WARNING_MS left, the time
            // label is removed from the layout.
            ViewUtil.setVisibleOrGone(getCachedView(ViewIds.record_time_view) as ConfigurableTextView, false)
        }

        // The wave and the countdown share a slot. In the to-text look the wave becomes INVISIBLE
        // so it keeps its space in the end-aligned row; in other looks it becomes GONE.
        if (recordingOperationStatus == RECORDING_OPERATION_STATUS_TO_TEXT) {
            ViewUtil.applyVisibility(getCachedView(ViewIds.record_wave_view) as SoundWaveView,
                    if (ViewUtil.isVisible(getCachedView(ViewIds.record_time_view) as ConfigurableTextView)) View.INVISIBLE else View.VISIBLE)
        } else {
            ViewUtil.setVisibleOrGone(getCachedView(ViewIds.record_wave_view) as SoundWaveView,
                    !ViewUtil.isVisible(getCachedView(ViewIds.record_time_view) as ConfigurableTextView))
        }
    }

    /**
     * Forces an immediate measure and layout so later reads of sizes and centers reflect layout
     * params changed in the same call.
     */
    fun measureRootView() {
        (parent as? View)?.takeIf { it.width != 0 && it.height != 0 }
                ?.let {
                    // With a sized parent, the cover is measured exactly to the parent's size and
                    // laid out at its origin.
                    this.measure(MeasureSpec.makeMeasureSpec(it.width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(it.height, MeasureSpec.EXACTLY))
                    this.layout(0, 0, this.measuredWidth, this.measuredHeight)
                } ?: (this.rootView)?.let { rootView ->
                    val screenSize = Point()
                    (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getSize(screenSize)
                    // When the parent is missing or still 0 by 0, the whole view tree is measured
                    // against the default display size instead, and laid out using this cover's
                    // measured size.
                    rootView.measure(MeasureSpec.makeMeasureSpec(screenSize.x, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(screenSize.y, MeasureSpec.EXACTLY))
                    rootView.layout(0, 0, this.measuredWidth, this.measuredHeight)
                }
    }


    /**
     * Shows the to-text hover look: the to-text button is highlighted and slid in, the bubble
     * fills the width, the wave shrinks and moves to the end, and the shadow fades to 0.
     */
    fun showToTextState() {
        if (status != STATUS_IDLE) {
            return
        }
        if (recordingOperationStatus == RECORDING_OPERATION_STATUS_TO_TEXT) {
            return
        }
        recordingOperationStatus = RECORDING_OPERATION_STATUS_TO_TEXT

        getCachedView(ViewIds.record_cancel_btn_bg).setBackgroundResource(DrawableIds.record_btn_bg_normal)
        getCachedView(ViewIds.record_to_text_btn_bg).setBackgroundResource(DrawableIds.record_to_text_btn_bg_selected)

        (getCachedView(ViewIds.record_cancel_btn_icon) as ImageView).apply {
            ImageViewCompat.setImageTintList(this,
                    ColorStateList.valueOf(WwUtil.getColor(ColorIds.record_icon_normal)))
        }

        (getCachedView(ViewIds.record_to_text_btn_icon) as ImageView).apply {
            ImageViewCompat.setImageTintList(this,
                    ColorStateList.valueOf(WwUtil.getColor(ColorIds.record_icon_selected)))
        }

        (getCachedView(ViewIds.msg_voice_record_icon) as ImageView).apply {
            alpha = 1f
        }

        val layoutTransitionStateOld = TransitionState()
        val voiceSendLayout = getCachedView(ViewIds.record_info_layout) as LinearLayout
        layoutTransitionStateOld.captureState(voiceSendLayout)

        (getCachedView(ViewIds.record_bubble_layout) as HoldFlexboxLayout).apply {
            (this.layoutParams)?.also {
                // Full width here, unlike the time-based width of the default look and the fixed
                // width of the cancel look.
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // The footer is shown in this look and hidden by the default and cancel looks.
        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.record_text_footer_layout) as FrameLayout, true)
        (getCachedView(ViewIds.record_wave_layout) as LinearLayout).gravity = Gravity.END

        (getCachedView(ViewIds.record_wave_view) as SoundWaveView).setStyle(SoundWaveView.Style.MINI)
        (getCachedView(ViewIds.record_wave_view) as SoundWaveView).setColor(WwUtil.getColor(ColorIds.record_icon_normal))
        updateRecordTimeView()

        (getCachedView(ViewIds.record_tips_text_view) as ConfigurableTextView).setText(StringIds.record_tips_to_text)

        // Horizontal offset of the to-text button's center from the cover's center, taken before
        // the re-measure below, and used as the target for the badge and end translations.
        val newFooterHeight = (getCachedView(ViewIds.record_to_text_btn) as FrameLayout).let {
            getViewCenter(it).first - getViewCenter(this).first
        }

        // Applies the full-width bubble so the snapshot reads the new width and height.
        measureRootView()

        // The content itself stays at translation 0 in this look; only the badge and end parts
        // move by the offset.
        val newContentTranX = 0

        val layoutTransitionStateNew = object : TransitionState.Snapshot {
            override val translationX: Float get() {
                return newContentTranX.toFloat()
            }

            override val height: Int get() {
                return (getCachedView(ViewIds.record_bubble_layout) as HoldFlexboxLayout).height
            }

            override val badgeTranslationX: Float get() {
                return newFooterHeight.toFloat()
            }

            override val endTranslationX: Float get() {
                return newFooterHeight.toFloat()
            }

            override val width: Int get() {
                return (getCachedView(ViewIds.record_bubble_layout) as HoldFlexboxLayout).width
            }

            override val tintColor: Int get() {
                return context.resources.getColor(ColorIds.record_bubble_normal_color)
            }
        }

        // Target tint stays the normal bubble color, unlike the cancel look.
        val animatorSet = arrayOf(
                createFadeAnimator(getCachedView(ViewIds.record_cancel_btn) as FrameLayout, false),
                createFadeAnimator(getCachedView(ViewIds.record_to_text_btn) as FrameLayout, true),
                createShadowAnimator(0f),
                createLayoutAnimator(
                        getCachedView(ViewIds.record_info_layout) as LinearLayout,
                        layoutTransitionStateOld,
                        TransitionState().also { it.restore(layoutTransitionStateNew) })
        )
        playAnimatorSet(false, *animatorSet)
    }

    /**
     * Puts text into the editor; until the conversion result is shown, the last up to three
     * characters are drawn in a lighter shade of the normal icon color.
     */
    fun setVoiceText(text: String?) {
        var showText: CharSequence? = text
        // Null or empty text is set as given, without any span.
        if (!text.isNullOrEmpty() && status != STATUS_TO_TEXT) {
            val backColor = ColorAlphaUtil.setAlphaComponent(WwUtil.getColor(ColorIds.record_icon_normal), 0x66)
            val showSpanText = SpannableStringBuilder.valueOf(text)
            // Example: "hello" colors the span from 2 to 5; "hi" uses max(0, -1) = 0, so both
            // characters are colored.
            showSpanText.setSpan(ForegroundColorSpan(backColor),
                    max(0, text.length - 3),
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            showText = showSpanText
        }

        (getCachedView(ViewIds.record_text_view) as EditText).apply {
            this.setText(showText)
            // Places the cursor after the last character; null text puts it at 0.
            this.setSelection(text?.length ?: 0)
            this.requestFocus()
        }
    }

    /**
     * Finishes conversion and enters the text phase; it proceeds only from the converting phase
     * and runs once. Success with text fills the editor, while an empty result or a failure shows
     * the error row.
     */
    fun setVoiceConvertFinish(success: Boolean, text: String?) {
        if (status != STATUS_CONVERTING || status == STATUS_TO_TEXT) {
            return
        }
        // Status changes before setVoiceText runs below, so the final text is set without the
        // lighter tail span.
        status = STATUS_TO_TEXT

        (getCachedView(ViewIds.pre_send_text_btn) as FrameLayout).apply {
            isClickable = true
        }

        (getCachedView(ViewIds.record_text_view) as VoiceRecordEditText).setTouchAble(true)
        (getCachedView(ViewIds.text_scroll_view) as ScrollView).isVerticalScrollBarEnabled = true
        (getCachedView(ViewIds.record_text_dot_layout) as RecordTextDotLayout).setDotVisible(false)

        (getCachedView(ViewIds.convert_state_icon) as ImageView).apply {
            ImageViewCompat.setImageTintMode(this,
                    PorterDuff.Mode.SRC_ATOP)
        }
        (getCachedView(ViewIds.convert_state_icon) as ImageView).clearAnimation()
        (getCachedView(ViewIds.convert_state_icon) as ImageView).setImageResource(DrawableIds.convert_done_icon)

        // hasText controls the pre-send button, the footer and the bubble justification after the
        // branches.
        val hasText: Boolean
        if (success) {
            setVoiceText(text)
            if (!text.isNullOrEmpty()) {
                hasText = true
                // The edit hint is shown only until the user has edited converted text once, which
                // applyTouchBubbleState marks; it is shifted horizontally to sit under the to-text
                // button.
                if (!VoiceRecordUtil.hasEditedVoiceText(context)) {
                    (getCachedView(ViewIds.record_tips_text_view) as ConfigurableTextView).setText(StringIds.record_tips_edit_text)
                    ViewUtil.setVisibleOrGone(getCachedView(ViewIds.record_tips_text_view) as ConfigurableTextView, true)
                    (getCachedView(ViewIds.record_tips_text_view) as TextView).translationX = (getViewCenter(getCachedView(ViewIds.record_to_text_btn) as FrameLayout).first -
                            getViewCenter(this).first).toFloat()
                }
            } else {
                (getCachedView(ViewIds.convert_error_text_view) as ConfigurableTextView).setText(StringIds.convert_empty_result)
                // The empty-result message is shown; on this branch TextUtils.isEmpty(text) is
                // true, so the error row becomes visible.
                ViewUtil.setVisibleOrGone(getCachedView(ViewIds.convert_error_layout) as LinearLayout,
                        TextUtils.isEmpty(text))
                hasText = false
            }
        } else {
            (getCachedView(ViewIds.convert_error_text_view) as ConfigurableTextView).setText(
                    if (WwUtil.env.isNetworkConnected()) StringIds.convert_failed else StringIds.convert_failed_no_network
            )
            // The failure message was chosen above from network connectivity: one text when
            // connected and another when not.
            ViewUtil.setVisibleOrGone(getCachedView(ViewIds.convert_error_layout) as LinearLayout, true)
            hasText = false
        }

        // Sending text is allowed only when conversion produced text.
        setPreSendTextBtnEnable(hasText)

        // Without text, the footer is hidden and the bubble's content is centered around the error
        // row.
        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.record_text_footer_layout) as FrameLayout, hasText)
        (getCachedView(ViewIds.record_bubble_layout) as FlexboxLayout).apply {
            justifyContent = if (hasText) JustifyContent.FLEX_START else JustifyContent.CENTER
        }
    }

    /**
     * Returns the bottom area that holds the record buttons; the caller can use it as the region
     * for recording touches.
     */
    fun getRecorderTouchAreaView(): View {
        return getCachedView(ViewIds.voice_bottom_layout) as ConstraintLayout
    }

    fun setCoverListener(listener: CoverListener?) {
        coverListener = listener
    }

    /**
     * Returns the editor's current text object, so reading it reflects edits the user made after
     * the conversion.
     */
    val voiceText: CharSequence? get() {
        return (getCachedView(ViewIds.record_text_view) as EditText).text
    }

    /**
     * Switches the bubble between touched and untouched looks in the text phase: margin,
     * background and cursor change, and the bottom area is pushed out of view when touched.
     */
    fun applyTouchBubbleState(touch: Boolean) {
        if (status != STATUS_TO_TEXT) {
            return
        }

        (getCachedView(ViewIds.record_bubble_layout) as HoldFlexboxLayout).apply {
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                val newTopMargin = context.resources.getDimensionPixelSize(
                        if (touch) DimenIds.record_bubble_touch_top_margin else DimenIds.record_bubble_top_margin
                )
                // requestLayout only when the margin really changes, since this can be called
                // repeatedly for the same touch state.
                if (newTopMargin != it.topMargin) {
                    it.topMargin = newTopMargin
                    (getCachedView(ViewIds.record_bubble_layout) as HoldFlexboxLayout).requestLayout()
                }
            }
        }

        (getCachedView(ViewIds.record_bubble_bg_layout) as RelativeLayout).setBackgroundResource(if (touch) DrawableIds.record_bubble_bg_touched else DrawableIds.record_bubble_bg)
        (getCachedView(ViewIds.record_text_view) as EditText).setCursorVisible(touch)
        (getCachedView(ViewIds.voice_bottom_layout) as ConstraintLayout).apply {
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                // A negative bottom margin equal to the area's height plus its top margin moves it
                // fully below its normal place. Example: height 300 and top margin 20 give
                // bottomMargin -320; untouched restores 0.
                it.bottomMargin = if (touch) -(getCachedView(ViewIds.voice_bottom_layout) as ConstraintLayout).height - it.topMargin else 0
                (getCachedView(ViewIds.voice_bottom_layout) as ConstraintLayout).requestLayout()
            }
        }
        // GONE while touched frees the tips row's space; INVISIBLE otherwise keeps the space
        // without showing the hint.
        ViewUtil.applyVisibility(getCachedView(ViewIds.record_tips_text_view) as ConfigurableTextView, if (touch) View.GONE else View.INVISIBLE)

        // Marks the text as edited on every call, touched or not, which stops
        // setVoiceConvertFinish from showing the edit hint again.
        VoiceRecordUtil.markVoiceTextEdited(context)
        // Reports only the first touch until reset() clears touchBubbleReported.
        if (!touchBubbleReported && touch) {
            touchBubbleReported = true
            SS.report(SS.EmCountReportItem.VOICE_RECORD_TOUCH_BUBBLE_AND_CHANGE_WORD, 1)
        }
    }

    /**
     * Replaces the to-text button with a placeholder; because the button is then not VISIBLE,
     * showDefaultState picks the default hint.
     */
    fun toggleRecordSwitchViews() {
        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.record_to_text_btn) as FrameLayout, false)
        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.record_to_text_placeholder) as View, true)
    }

    /**
     * Passes the amplitude straight to the wave view, in whichever style the current look has set.
     */
    fun setWaveAmplitude(amplitude: Int) {
        (getCachedView(ViewIds.record_wave_view) as SoundWaveView).updateAmplitude(amplitude)
    }

    /**
     * Shows the cancel hover look: the cancel button is highlighted and slid in, the to-text
     * button slides out, the bubble takes a fixed width, and the info layout moves toward the
     * cancel button.
     */
    fun showRecordingState() {
        if (status != STATUS_IDLE) {
            return
        }
        if (recordingOperationStatus == RECORDING_OPERATION_STATUS_RECORDING) {
            return
        }
        recordingOperationStatus = RECORDING_OPERATION_STATUS_RECORDING

        getCachedView(ViewIds.record_cancel_btn_bg).setBackgroundResource(DrawableIds.record_cancel_btn_bg_selected)
        getCachedView(ViewIds.record_to_text_btn_bg).setBackgroundResource(DrawableIds.record_btn_bg_normal)

        (getCachedView(ViewIds.record_cancel_btn_icon) as ImageView).apply {
            ImageViewCompat.setImageTintList(this,
                    ColorStateList.valueOf(WwUtil.getColor(ColorIds.record_icon_selected)))
        }

        (getCachedView(ViewIds.record_to_text_btn_icon) as ImageView).apply {
            ImageViewCompat.setImageTintList(this,
                    ColorStateList.valueOf(WwUtil.getColor(ColorIds.record_icon_normal)))
        }

        (getCachedView(ViewIds.msg_voice_record_icon) as ImageView).apply {
            alpha = 1f
        }

        val layoutTransitionStateOld = TransitionState()
        val voiceSendLayout = getCachedView(ViewIds.record_info_layout) as LinearLayout
        layoutTransitionStateOld.captureState(voiceSendLayout)

        (getCachedView(ViewIds.record_bubble_layout) as HoldFlexboxLayout).apply {
            (this.layoutParams)?.also {
                // Fixed recording width; setRecordTime leaves it alone because it resizes only in
                // the IDLE operation state.
                it.width = context.resources.getDimensionPixelSize(DimenIds.record_bubble_recording_width)
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        ViewUtil.setVisibleOrGone(getCachedView(ViewIds.record_text_footer_layout) as FrameLayout, false)
        (getCachedView(ViewIds.record_wave_layout) as LinearLayout).gravity = Gravity.CENTER_HORIZONTAL

        (getCachedView(ViewIds.record_wave_view) as SoundWaveView).setStyle(SoundWaveView.Style.MINI)
        (getCachedView(ViewIds.record_wave_view) as SoundWaveView).setColor(Color.parseColor("#66000000"))
        updateRecordTimeView()

        (getCachedView(ViewIds.record_tips_text_view) as ConfigurableTextView).setText(StringIds.record_tips_cancel)

        // Measures before reading centers, so the cancel offset below uses post-layout positions,
        // unlike showToTextState, which reads them first.
        measureRootView()

        // Offset of the cancel button's center from the cover's center; used for the content,
        // badge and end translations alike.
        val newFooterHeight = (getCachedView(ViewIds.record_cancel_btn) as FrameLayout).let {
            getViewCenter(it).first - getViewCenter(this).first
        }

        val animatorSet = arrayOf(
                createFadeAnimator(getCachedView(ViewIds.record_cancel_btn) as FrameLayout, true),
                createFadeAnimator(getCachedView(ViewIds.record_to_text_btn) as FrameLayout, false),
                createShadowAnimator(0f),
                createLayoutAnimator(
                        getCachedView(ViewIds.record_info_layout) as LinearLayout,
                        layoutTransitionStateOld,
                        TransitionState().also {
                            it.restore(object : TransitionState.Snapshot {
                                override val translationX: Float get() {
                                    return newFooterHeight.toFloat()
                                }

                                override val height: Int get() {
                                    return (getCachedView(ViewIds.record_bubble_layout) as HoldFlexboxLayout).height
                                }

                                override val badgeTranslationX: Float get() {
                                    return newFooterHeight.toFloat()
                                }

                                override val endTranslationX: Float get() {
                                    return newFooterHeight.toFloat()
                                }

                                override val width: Int get() {
                                    return (getCachedView(ViewIds.record_bubble_layout) as HoldFlexboxLayout).width
                                }

                                override val tintColor: Int get() {
                                    // The cancel color is the target tint only in this look; the
                                    // default and to-text looks return to the normal bubble color.
                                    return context.resources.getColor(ColorIds.record_bubble_cancel_color)
                                }
                            })
                        })
        )
        // Always animated over 330 ms, because hovering can switch looks repeatedly and each
        // switch cancels the previous set.
        playAnimatorSet(false, *animatorSet)
    }

    /**
     * Plays the entry effect on the whole cover, restarting it if an earlier one is still running.
     */
    fun startScaleAnimation() {
        // cancel() leaves the previous run where it was; the new run then starts from its own
        // fixed from state.
        scaleAnimator?.apply {
            if (this.isStarted) {
                this.cancel()
            }
        }
        val fromState = ViewTransformState().also {
            it.alpha = 0f
            // Starts shifted down by the record_cover_enter_offset dimension.
            it.translationY = context.resources.getDimensionPixelSize(DimenIds.record_cover_enter_offset).toFloat()
            it.scaleX = 1f
            it.scaleY = 0.5f
        }

        val toState = ViewTransformState().also {
            it.alpha = 1f
            it.translationY = 0f
            it.scaleX = 1f
            it.scaleY = 1f
        }
        // Over 330 ms the view goes from transparent, offset and squashed (1 x 0.5) to opaque, in
        // place and at normal size (1 x 1).
        scaleAnimator = createAnimator(this, fromState, toState, ViewTransformState.ViewTransformEvaluator()).also {
            it.duration = 330
            it.start()
        }
    }

    /**
     * Returns every field to its initial value, so setIsRecording must be the next phase call; the
     * show, set and update methods return early before it.
     */
    fun reset() {
        status = STATUS_INIT
        recordingOperationStatus = RECORDING_OPERATION_STATUS_INIT
        recordTime = 0
        maxRecordTime = 0
        touchBubbleReported = false

        (getCachedView(ViewIds.record_text_view) as VoiceRecordEditText).setText("")

        // end() rather than cancel() jumps both the transition and the entry animation to their
        // final values, so the views are not left mid-animation.
        currentAnimatorSet?.apply {
            if (this.isStarted) {
                end()
            }
        }

        scaleAnimator?.apply {
            if (this.isStarted) {
                end()
            }
        }
    }

    /**
     * Replaces whatever transition set is running with a new one that plays all given animators at
     * the same time.
     */
    fun playAnimatorSet(immediate: Boolean, vararg animator: Animator) {
        currentAnimatorSet?.apply {
            if (this.isStarted) {
                this.cancel()
            }
        }
        currentAnimatorSet = AnimatorSet().also {
            it.playTogether(*animator)
            // The AnimatorSet duration applies to every child, so immediate = true makes all of
            // them reach their end values on the first frame.
            it.duration = if (immediate) 0L else 330L
            it.start()
        }
    }

    /**
     * Returns the child with the given id, running findViewById only on the first request for that
     * id; later calls return the same instance.
     */
    fun getCachedView(viewId: Int): View {
        if (!::viewCache.isInitialized) {
            viewCache = HashMap<Int, View>()
        }
        // The looked-up view is stored even on the first call, so each id hits the view tree once
        // during this cover's lifetime.
        return viewCache[viewId] ?: findViewById<View>(viewId).also { viewCache[viewId] = it }
    }

    /**
     * Routes a tap to the listener according to which cached button was tapped; with no listener
     * set, the tap is ignored.
     */
    override fun onClick(v: View) {
        when (v) {
            (getCachedView(ViewIds.voice_send_btn) as FrameLayout) -> coverListener?.onVoiceSendClick(v)
            (getCachedView(ViewIds.convert_cancel_btn) as FrameLayout) -> coverListener?.onCancelClick(v)
            (getCachedView(ViewIds.pre_send_text_btn) as FrameLayout) -> coverListener?.onSendTextClick(v)
        }
    }

    /**
     * STATUS_* values are the overlay phases and RECORDING_OPERATION_STATUS_* values the hover
     * looks inside the recording phase; -1 marks the state after reset().
     */
    companion object {
        private const val STATUS_INIT = -1
        private const val STATUS_CONVERTING = 1
        private const val STATUS_TO_TEXT = 2
        private const val STATUS_IDLE = 0

        private const val RECORDING_OPERATION_STATUS_INIT = -1
        private const val RECORDING_OPERATION_STATUS_RECORDING = 1
        private const val RECORDING_OPERATION_STATUS_TO_TEXT = 2
        private const val RECORDING_OPERATION_STATUS_IDLE = 0

        /**
         * Remaining time in milliseconds at or below which the device vibrates once and the
         * countdown appears; public, so other classes can read it.
         */
        const val RECORD_WARNING_MS = 10_000
    }

    /**
     * Callbacks for the cover's actions; onSendTextClick comes both from the pre-send button and
     * from the IME send key in the text phase.
     */
    interface CoverListener {
        fun onSendTextClick(v: View)
        fun onCancelClick(v: View)
        fun onVoiceSendClick(v: View)
    }
}
