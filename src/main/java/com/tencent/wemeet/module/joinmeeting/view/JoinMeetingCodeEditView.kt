/*
 * An input box for the meeting code, with a history icon that opens a bottom picker of previously
 * used codes. The code field's change, commit and paste events are forwarded to
 * CodeEditViewListener and MeetingCodeActionCallback; on paste, the clipboard text is read and
 * passed along. Tapping the history icon notifies its listener, hides the keyboard and builds a
 * new MeetingCodeHistoryView from historyMeetingList and editHistoryItemClear. The picker's cancel
 * or selection returns through MeetingCodeHistoryCallback to MeetingHistoryActionCallback, so
 * setHistoryMeetingList and editHistoryItemClear must be set before the icon is tapped.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.MeetingCodeEditText
import com.tencent.wemeet.sdk.base.widget.wheel.configure.PickerOptions
import com.tencent.wemeet.sdk.util.ClipboardUtil
import unnamed.KeyboardUtil
import unnamed.JoinMeetingCodeEditBinding
import unnamed.JoinMeetingDrawables
import unnamed.JoinMeetingStyles
import unnamed.MeetingCodeHistoryItem as MeetingHistoryItem

@WemeetModule(name = "join_meeting")
class JoinMeetingCodeEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in init, so it is usable from construction onward.
     */
    var binding: JoinMeetingCodeEditBinding
    private var meetingHistoryIconClickListener: MeetingHistoryIconClickListener? = null
    private var meetingCodeActionCallback: MeetingCodeActionCallback? = null
    private var meetingHistoryActionCallback: MeetingHistoryActionCallback? = null
    private var meetingCodeEditViewListener: CodeEditViewListener? = null
    /**
     * Empty until setHistoryMeetingList replaces it, and in that case the picker is given an empty
     * list.
     */
    private var historyMeetingList = mutableListOf<MeetingHistoryItem>()
    /**
     * Must be assigned before the history icon is tapped; showMeetingCodeHistory reads it, and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var editHistoryItemClear: MeetingHistoryItem

    interface MeetingHistoryIconClickListener {
        fun onClick()
    }

    interface MeetingCodeActionCallback {
        fun onPasted(text: CharSequence)
        fun commitText(text: String)
    }

    interface MeetingHistoryActionCallback {
        fun onCancel()
        fun onHistorySelected(meetingHistory: MeetingHistoryItem?)
    }

    interface CodeEditViewListener {
        fun onCodeChanged()
    }

    companion object {
        /**
         * A mutable companion value, shared by all instances of this view.
         */
        var maxCodeLength = 12
    }

    init {
        binding = JoinMeetingCodeEditBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(JoinMeetingDrawables.inputBackground)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs only when this view is inflated from XML, so a view built in code
        // must call initMeetingCodeEditText itself.
        initMeetingCodeEditText()
    }


    fun initMeetingCodeEditText() {
        binding.meetingCodeEt.requestFocus()
        binding.meetingCodeEt.setInputListener(object : MeetingCodeEditText.InputListener {
            // Fires on every change, but neither meetingCode nor isComplete is forwarded; the
            // listener has to read meetingCode or isCodeValid from this view.
            override fun inputChanged(meetingCode: String, isComplete: Boolean) {
                // 会议号输入变化
                meetingCodeEditViewListener?.onCodeChanged()
            }
        })

        binding.meetingCodeEt.setOnCutCopyPasteListener(object :
            MeetingCodeEditText.OnPasteListener {
            override fun commitText(text: String) {
                meetingCodeActionCallback?.commitText(text)
            }

            override fun onPaste() {
                // The clipboard is read at paste time, and its raw content is forwarded without
                // the spaces being stripped as meetingCode does.
                val clipBoardContent = ClipboardUtil.getClipBoardContent(
                    binding.meetingCodeEt.context
                )
                meetingCodeActionCallback?.onPasted(clipBoardContent)
            }
        })

        // The steps run in order: the listener is notified, the keyboard is hidden, and then the
        // picker is shown.
        binding.meetingHistoryIcon.setOnThrottleClickListener {
            meetingHistoryIconClickListener?.onClick()
            KeyboardUtil.hideSoftInput(this)
            showMeetingCodeHistory()
        }
    }

    val isCodeValid: Boolean
        get() = binding.meetingCodeEt.isValid

    /**
     * Only spaces are removed; for example, "123 456 789" becomes "123456789".
     */
    val meetingCode: String
        get() = binding.meetingCodeEt.meetingCode.toString().replace(" ", "")

    private fun showMeetingCodeHistory() {
        val options = PickerOptions(1)

        // A new picker is created on each tap, so no picker state survives between openings.
        val codeHistoryView = MeetingCodeHistoryView(context, options)
        // If the picker has no dialog, the bottom layout and animation setup is skipped, but the
        // list is still set and show is still called.
        codeHistoryView.dialog?.let {
            // Full width with wrapped height, anchored to the bottom, so the picker appears as a
            // bottom sheet.
            val params =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM)
            params.leftMargin = 0
            params.rightMargin = 0
            codeHistoryView.getDialogContainerLayout().layoutParams = params
            it.window?.let { window ->
                window.setWindowAnimations(JoinMeetingStyles.dialogAnimation)
                window.setGravity(Gravity.BOTTOM)
            }
        }

        codeHistoryView.setHistoryList(historyMeetingList)
        codeHistoryView.setClearItem(editHistoryItemClear)
        // The callback is bound to this specific picker instance so that it can dismiss exactly
        // that picker.
        codeHistoryView.setMeetingCodeHistoryViewCallback(
            MeetingCodeHistoryCallback(
                codeHistoryView,
                this
            )
        )
        codeHistoryView.show()
    }

    fun setHistoryMeetingList(list: Variant.List) {
        // The old list is emptied first, then replaced by a new list built from the entries. Each
        // entry's index, meeting_code and subject keys become the three MeetingHistoryItem
        // arguments, in that order.
        this@JoinMeetingCodeEditView.historyMeetingList.clear()
        this@JoinMeetingCodeEditView.historyMeetingList = list.map {
            val map = it.asMap()
            MeetingHistoryItem(
                map.getInt("index"),
                map.getString("meeting_code"),
                map.getString("subject")
            )
        }.toMutableList()
    }

    fun setMeetingCodeActionCallback(meetingCodeActionCallback: MeetingCodeActionCallback) {
        this.meetingCodeActionCallback = meetingCodeActionCallback
    }

    fun setMeetingCodeEditViewListener(callback: CodeEditViewListener) {
        this.meetingCodeEditViewListener = callback
    }

    fun setMeetingHistoryActionCallback(meetingHistoryActionCallback: MeetingHistoryActionCallback) {
        this.meetingHistoryActionCallback = meetingHistoryActionCallback
    }

    fun setMeetingHistoryIconClickListener(meetingHistoryIconClickListener: MeetingHistoryIconClickListener) {
        this.meetingHistoryIconClickListener = meetingHistoryIconClickListener
    }

    /**
     * Each handler dismisses the picker before notifying the outer callback. The selected item,
     * which may be null, is passed on unchanged.
     */
    class MeetingCodeHistoryCallback internal constructor(
        private val codeHistoryView: MeetingCodeHistoryView,
        private val codeEditView: JoinMeetingCodeEditView
    ) :
        MeetingCodeHistoryView.MeetingCodeHistoryViewCallback {
        override fun onCancel() {
            codeHistoryView.dismiss()
            // Being nested in the same class, this callback can read the outer view's private
            // meetingHistoryActionCallback; a null value there means nothing is notified.
            codeEditView.meetingHistoryActionCallback?.onCancel()
        }

        override fun onItemSelected(item: MeetingHistoryItem?) {
            codeHistoryView.dismiss()
            codeEditView.meetingHistoryActionCallback?.onHistorySelected(item)
        }
    }
}
