/*
 * A group-send message view that hides the inherited content container's children and shows an
 * EduTrainSendEditView, whose text field becomes the message body. A text watcher keeps status
 * equal to whether the body is non-empty and fires onStatusChange only when that value flips. An
 * input filter caps the body at 5000 characters and shows a toast when input is rejected.
 * fillFromMessages pre-fills the body and at most one attachment from a message list. The
 * overrides allow one attachment of up to 209715200 bytes.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.rockerhieu.emojicon.WwEmojiconEditText
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Msg
import unnamed.CustomerSendUtils
import unnamed.IdRes6
import unnamed.InputFilterBuilder
import unnamed.StringRes8
import unnamed.ToastUtil2
import unnamed.ViewUtil

class CustomerServiceCreateTemplateGroupSendMsgView : CustomerServiceCreateGroupSendMsgView2 {
    var onStatusChange: (() -> Unit)? = null
    var status = false
    /**
     * This must be assigned in the constructor before editContent is first read, because the
     * editContent getter looks its field up inside this layout.
     */
    var editLayout: EduTrainSendEditView
    val MAX_CONTENT_LENGTH = 5000

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        editLayout = EduTrainSendEditView(context, attrs)
        // hide the default content views and show the template edit layout instead
        val rootFl = findViewById<FrameLayout>(IdRes6.send_msg_content_container)
        for (index in 0 until rootFl.childCount) {
            val child = rootFl.getChildAt(index)
            child.visibility = View.GONE
        }
        rootFl.addView(editLayout, RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT))
        // status starts false, which matches an empty field. Typing the first character flips it
        // to true and fires the callback once; later characters fire nothing until the field is
        // emptied again.
        editContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val txt = hasTextContent()
                if (status != txt) {
                    status = txt
                    onStatusChange?.invoke()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        val filterBuilder = InputFilterBuilder.create(FilterRejectToastListener)
        filterBuilder.setMaxLength(MAX_CONTENT_LENGTH)
        ViewUtil.addInputFilter(editContent, filterBuilder.build())
    }

    /**
     * The view is looked up and cast on every access. If the id is absent, the cast fails.
     */
    val editContent: EditText
        get() = editLayout.findViewById<View>(IdRes6.edutrain_content_edit) as WwEmojiconEditText

    fun hasTextContent(): Boolean {
        return editContent.text.isNotEmpty()
    }

    /**
     * Only filter types 1 and 2 show the length-limit toast; other types are ignored silently.
     */
    object FilterRejectToastListener : InputFilterBuilder.FilterListener {
        override fun onFilter(type: Int) {
            if (type == 1 || type == 2) {
                ToastUtil2.show(WwUtil.getString(StringRes8.content_length_limit_toast), 0)
            }
        }
    }

    /**
     * The value 1 allows a single attachment, which matches fillFromMessages adding at most one.
     */
    override fun getMaxCountConfig() = 1
    override fun getFileLimit() = 209715200L
    override fun getVideoLimit() = 209715200L
    fun canSend() = true

    /**
     * If several type-1 messages carry text, the last one wins because each overwrites the field.
     * Other messages are parsed only until one parses to a non-null attachment; messages that
     * parse to null are skipped.
     */
    fun fillFromMessages(msgList: List<CustomerServiceCreateGroupSendMsgActivity_Msg>) {
        var attachAdded = false
        for (msg in msgList) {
            if (msg.type == 1 && msg.data is CharSequence) {
                editContent.setText(msg.data as CharSequence)
            } else if (!attachAdded) {
                val attach = CustomerSendUtils.instance.parseMessage(msg)
                if (attach != null) {
                    setAttachData(arrayListOf(attach))
                    updateAttachLayout(context, attachSelectCount)
                    attachAdded = true
                }
            }
        }
    }

    /**
     * Integer division turns 209715200 into 200 for the wording.
     */
    override fun getFileLimitWording(): String? {
        val limitMb = fileLimit / 1024 / 1024
        return WwUtil.getFormattedString(StringRes8.file_size_limit_wording, limitMb)
    }

    fun getInput(): CharSequence = editContent.text

    /**
     * canSend is always true here, so the video hint is always shown.
     */
    override fun shouldShowVideoHint() = canSend()
}
