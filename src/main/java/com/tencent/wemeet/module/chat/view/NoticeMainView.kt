/*
 * Shows a meeting notice either as an editable text field or as read-only content with tappable
 * links, driven by values the view model pushes in. onNoticeInfo sets `type` from the notice's
 * edit flag and switches panels through showEditMode or showViewMode, while onUiData fills every
 * label. Button clicks and back press send the input text or an action code to the view model, or
 * close the activity. `type` is shared by confirm, back and buildContentSpannable, so onNoticeInfo
 * must run before them for them to follow the received mode.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import unnamed.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.uikit.widget.WMViewState
import unnamed.ClickableUrlSpan
import unnamed.MaxLengthInputFilter
import unnamed.NoticeMainViewBinding

@WemeetModule(name = "chat")
class NoticeMainView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    val binding = NoticeMainViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 0 is edit mode and 1 is view mode; only onNoticeInfo sets it, so before data arrives confirm
     * and back act as in edit mode and send the text.
     */
    var type = 0

    private fun onSubmitClick(v: View) {
        val content = binding.inputEdit.text.toString()
        // The raw field text is sent untrimmed; an empty field sends an empty string.
        viewModel.handle(312581, Variant.ofString(content))
    }

    private fun onCancelClick(v: View) {
        viewModel.handle(766712)
    }

    /**
     * Same branching as onBackPressed: edit mode hands the text to the view model under a
     * different code than submit, and view mode just closes the activity.
     */
    private fun onConfirmClick(v: View) {
        if (type == 0) {
            val content = binding.inputEdit.text.toString()
            viewModel.handle(369554, Variant.ofString(content))
        } else {
            activity.finish()
        }
    }


    // dismissSelf
    @VMProperty(name = 189194)
    fun dismissSelf() {
        activity.finish()
    }

    /**
     * No listener here calls this; the host has to route back presses to it.
     */
    fun onBackPressed() {
        if (type == 0) {
            val content = binding.inputEdit.text.toString()
            viewModel.handle(369554, Variant.ofString(content))
        } else {
            activity.finish()
        }
    }

    override val viewModelType: Int
        get() = 735596122


    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.submitButton.setOnClickListener {
            onSubmitClick(it)
        }

        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any edit re-enables a submit button that onNoticeInfo disabled; an enabled button is
            // left as it is.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val currentVisibility = binding.submitButton.viewState
                if(currentVisibility == WMViewState.STATE_DISABLED) {
                    binding.submitButton.viewState = WMViewState.STATE_NORMAL
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }

        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
    }


    @VMProperty(name = 415870)
    fun onNoticeInfo(data: Variant.Map) {
        LogTag.DEFAULT
        // Only an explicit false gives view mode (1); every other value gives edit mode (0).
        type = if (data.getBoolean("MeetingNoticeMeetingNoticeInfoFields_kBooleanIsEdit") == false) {
            1
        } else {
            0
        }
        val noticeContents = data.get("MeetingNoticeMeetingNoticeInfoFields_kArrayNoticeContent").asList().copy()
        val canEdit = data.getBoolean("MeetingNoticeMeetingNoticeInfoFields_kBooleanCanEdit")
        if(type == 0) {
            binding.emptyView.visibility = View.GONE

            val maxLength = data.getInteger("MeetingNoticeMeetingNoticeInfoFields_kIntegerMaxLength")
            // Replaces all existing input filters with this single length limit.
            binding.inputEdit.filters = arrayOf(MaxLengthInputFilter(maxLength.toInt(), context))
            showEditMode()

            // An empty content list leaves whatever text the field already holds.
            if(noticeContents.sizeDeprecated() > 0) {
                val content = buildContentSpannable(noticeContents)
                binding.inputEdit.setText(content)
            }

            // Set after setText because setText fires the text watcher, which would enable submit;
            // so the button stays disabled until the user changes the text.
            binding.submitButton.viewState = WMViewState.STATE_DISABLED

        } else {
            val haveNoticeContent = data.getBoolean("MeetingNoticeMeetingNoticeInfoFields_kBooleanHaveNoticeContent")

            showViewMode()
            // showViewMode leaves the edit-labelled cancel button alone, so this line alone
            // decides whether it shows.
            if(canEdit) {
                binding.cancelButton.visibility = View.VISIBLE
            } else {
                binding.cancelButton.visibility = View.GONE
            }

            // A non-empty list and a true flag are both needed; otherwise the content panel that
            // showViewMode just made visible is hidden again and the empty view is shown.
            if(noticeContents.sizeDeprecated() > 0 && (haveNoticeContent == true)) {
                val sender = data.get("sender").asMap().copy()
                val senderName = sender.getString("nick_name")
                val sendTimeStr = data.getString("MeetingNoticeMeetingNoticeInfoFields_kStringSendTimeStr")

                binding.senderNameView.text = senderName
                binding.sendTimeView.text = sendTimeStr
                // The avatar is loaded from the whole sender map, not only the name.
                binding.detailAvatar.load(sender)

                binding.emptyView.visibility = View.GONE

                val content = buildContentSpannable(noticeContents)
                binding.contentView.text = content
                // Without a movement method the clickable spans added by buildContentSpannable
                // would not receive taps.
                binding.contentView.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.viewPanel.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            }

        }
    }

    @VMProperty(name = 219612)
    fun onUiData(data: Variant.Map) {
        val title = data.getString("MeetingNoticeUiDataFields_kStringTitleStr")
        val cancelLabel = data.getString("MeetingNoticeUiDataFields_kStringCancelStr")
        // The edit string goes on cancelButton, while the cancel string goes on cancelLabel.
        val cancelButtonLabel = data.getString("MeetingNoticeUiDataFields_kStringEditStr")
        val submitButtonLabel = data.getString("MeetingNoticeUiDataFields_kStringSendStr")
        val placeholder = data.getString("MeetingNoticeUiDataFields_kStringPlaceholderStr")
        val topTitleDisplay = data.getString("MeetingNoticeUiDataFields_kStringSetTopDisplayStr")

        binding.titleView.text = title
        binding.cancelLabel.text = cancelLabel
        binding.submitButton.text = submitButtonLabel
        binding.cancelButton.text = cancelButtonLabel
        binding.inputEdit.hint = placeholder
        binding.toolbar.title = topTitleDisplay
    }

    fun showViewMode() {
        // The keyboard is hidden because the edit panel it serves is about to be removed.
        KeyboardUtil.hideSoftInput(this)
        binding.editPanel.visibility = View.GONE
        binding.viewPanel.visibility = View.VISIBLE
        binding.viewActions.visibility = View.VISIBLE
        binding.cancelLabel.visibility = View.GONE
        binding.editActions.visibility = View.GONE
        binding.submitButton.visibility = View.GONE
    }

    fun showEditMode() {
        binding.editPanel.visibility = View.VISIBLE
        binding.viewPanel.visibility = View.GONE
        binding.viewActions.visibility = View.GONE
        binding.cancelLabel.visibility = View.VISIBLE
        binding.submitButton.visibility = View.VISIBLE
        // Unlike showViewMode, edit mode always hides the edit-labelled button.
        binding.cancelButton.visibility = View.GONE
        binding.editActions.visibility = View.VISIBLE
    }

    /**
     * Appends each item's text with no separator. In view mode, items of content type 2 get a
     * ClickableUrlSpan over exactly their own range. For example, items "ab" and then "cd" with
     * type 2 give "abcd" with a span from 2 to 4. Tapping the span sends the span's string to the
     * view model.
     */
    fun buildContentSpannable(noticeContents: Variant.List): SpannableStringBuilder {
        val str = SpannableStringBuilder()
        noticeContents.forEach { content ->
            val contentStart = str.length
            content.asMap().run {
                val text = getString("MeetingNoticeMeetingNoticeInfoFields_kStringNoticeContentContent")
                str.append(text)
                // In edit mode no spans are added, so the edit field gets plain text.
                if (type == 1) {
                    val contentEnd = str.length
                    val contentType = getInt("MeetingNoticeMeetingNoticeInfoFields_kIntegerNoticeContentType")
                    if (contentType == 2) {
                        // 设置文本为可点击样式
                        val clickableSpan = ClickableUrlSpan(text) {
                            viewModel.handle(861783, Variant.ofString(it))
                        }
                        str.setSpan(
                            clickableSpan,
                            contentStart,
                            contentEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
        return str
    }
}
