/*
 * Builds a picture-and-text input panel. Its picture, emoji, camera and send buttons forward to an
 * optional Callback. The send button is enabled only while the edit text holds non-blank text.
 * Scroll-view layout changes stretch the edit text's minimum height to fill the scroll view. Touch
 * events and scroll changes together detect a downward drag past 8dp and report it once per
 * gesture through onScrollDownStart.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AlphaImageView
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.BaseScrollView
import com.tencent.wework.common.views.ConfigurableEditText
import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.ViewIds

class PicTxtEditView(context: Context?, attrs: AttributeSet?) : BaseRelativeLayout(context, attrs) {

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Null means no downward drag is being tracked. ACTION_DOWN sets it to 0, scroll changes
     * accumulate into it, and it goes back to null on gesture end or after onScrollDownStart
     * fires.
     */
    private var scrollOffset: Int? = null
    /**
     * Each access goes through findCachedView, so it stays null if the layout has no view with
     * that id.
     */
    val inputEditText: ConfigurableEditText?
        get() {
            return findCachedView<ConfigurableEditText>(ViewIds.input_edit_text)
        }

    interface Callback {
        fun onPicClick()

        fun onEmojiClick()

        fun onCameraClick()

        fun onSendClick()

        fun onScrollDownStart()
    }

    var callback: Callback? = null

    /**
     * View.inflate with this as the root attaches the layout to this view and returns the root.
     */
    override fun createContentView(fallbackInflater: LayoutInflater?): View {
        return View.inflate(context, LayoutIds.pic_txt_edit_input_layout, this)
    }

    override fun setupViews() {
        super.setupViews()
        // Being clickable, the panel consumes taps on its own background.
        setClickable(true)
        setBackgroundResource(ColorRes.panel_background)

        findCachedView<AlphaImageView>(ViewIds.btn_pic)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                callback?.onPicClick()
            }
        })
        findCachedView<AlphaImageView>(ViewIds.btn_emoji)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                callback?.onEmojiClick()
            }
        })
        findCachedView<AlphaImageView>(ViewIds.btn_camera)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                callback?.onCameraClick()
            }
        })

        // The send button is re-evaluated after every edit; whitespace-only text counts as blank.
        findCachedView<EditText>(ViewIds.input_edit_text)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                findCachedView<AlphaImageView>(ViewIds.btn_send)?.run {
                    isEnabled = editable != null && !editable.isBlank()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // The button starts disabled because the text watcher fires only after the first change.
        findCachedView<AlphaImageView>(ViewIds.btn_send)?.apply {
            isEnabled = false
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    callback?.onSendClick()
                }
            })
        }

        // Runs only when the scroll view's height changes. The edit text's minimum height becomes
        // that height minus its top and bottom margins. For example, a 200 px height with margins
        // of 12 and 8 gives 180. A non-positive result leaves the minimum height unchanged.
        findCachedView<BaseScrollView>(ViewIds.scroll_view)?.apply {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    (bottom - top).also { height ->
                        if (height != oldBottom - oldTop) {
                            Logger.log("PicTxtEditView", "initView onLayout height", height)

                            (findCachedView<ConfigurableEditText>(ViewIds.input_edit_text)?.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                                val minHeight = height - it.topMargin - it.bottomMargin
                                if (minHeight > 0) {
                                    findCachedView<ConfigurableEditText>(ViewIds.input_edit_text)?.setMinHeight(minHeight)
                                }
                            }
                        }
                    }
                }
            })
        }

        findCachedView<BaseScrollView>(ViewIds.scroll_view)?.apply {
            // This listener starts and stops tracking scrollOffset. Returning false leaves the
            // touch event to normal dispatch.
            setDispatchTouchEventListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    when (event.getAction()) {
                        MotionEvent.ACTION_DOWN -> {
                            scrollOffset = 0
                        }
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL,
                        MotionEvent.ACTION_OUTSIDE -> {
                            scrollOffset = null
                        }
                    }
                    return false
                }
            })
        }

        findCachedView<BaseScrollView>(ViewIds.scroll_view)?.apply {
            setBaseScrollChangeListener(object : BaseScrollView.OnScrollChangeListener {
                // Only downward movement adds to the offset, because negative deltas are clamped
                // to 0. Suppose dp2px(8f) gives 16: deltas of 10, -5 and 7 px sum to 17, and the
                // callback fires on the third change. The offset is then nulled, so it fires at
                // most once per touch-down.
                override fun onScrollPositionChanged(oriX: Int, oriY: Int, tarX: Int, tarY: Int) {
                    scrollOffset?.also {
                        scrollOffset = it + (tarY - oriY).coerceAtLeast(0)
                        scrollOffset?.also {
                            if (it > WwUtil.dp2px(8f)) {
                                Logger.log("PicTxtEditView", "initView onScrollDownStart")
                                callback?.onScrollDownStart()
                                scrollOffset = null
                            }
                        }
                    }
                }
            })
        }
    }

    fun setEmojiButtonState(isKeyboardStyle: Boolean) {
        findCachedView<AlphaImageView>(ViewIds.btn_emoji)?.run {
            setImageResource(if (isKeyboardStyle) DrawableRes.icon_keyboard else DrawableRes.icon_emoji)
        }
    }

    /**
     * Passing true still requires non-blank text in the edit text. Passing false always disables
     * the button.
     */
    fun setSendButtonEnabled(enabled: Boolean) {
        findCachedView<AlphaImageView>(ViewIds.btn_send)?.run {
            val notBlank = if (enabled) findCachedView<ConfigurableEditText>(ViewIds.input_edit_text)?.run { getText()?.run { !isBlank() } ?: false } ?: false else false
            setEnabled(notBlank)
        }
    }

    /**
     * Same memoized lookup as in the bar. A cached null fails the cast, so findViewById runs again
     * next time.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache?.run {
            this[id]
        } as? T ?: this@PicTxtEditView.findViewById<T>(id).also {
            viewCache?.apply { this@apply[id] = it }
        }
    }
}
