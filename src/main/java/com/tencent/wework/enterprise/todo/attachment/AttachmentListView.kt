/*
 * Shows a vertical list of at most six attachment rows plus an add button whose text and
 * visibility follow how many rows are shown. Construction inflates the layout, builds six hidden
 * AttachmentView slots once, adds them to the container and wires the add button. bindData hides
 * every slot, then fills slots in order through addAttachment, which always takes the first hidden
 * one. A slot counts as used while its view is visible, so slot choice and the count both read
 * visibility rather than dataList. Add, click and long-click events leave through three nullable
 * callbacks.
 */
package com.tencent.wework.enterprise.todo.attachment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AlphaTextView as WeWorkAlphaTextView
import com.tencent.wework.foundation.model.pb.WwOpenapi
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.ViewIds
import unnamed.ViewUtil

open class AttachmentListView : LinearLayout {
    var dataList: ArrayList<WwOpenapi.RichTextMsgAttach>? = null
    /**
     * Number of slots built once in initAttachmentViews; items beyond this many are not shown.
     */
    private val maxAttachmentCount = 6
    /**
     * Entry i holds the view added i-th to the container; its data is what the item callbacks
     * receive for that slot.
     */
    private val attachmentLayouts = ArrayList<AttachmentLayoutEntity>()
    private val layoutParamsList = ArrayList<ViewGroup.LayoutParams>()
    /**
     * When false the add button stays hidden whatever the count; set it through updateEditable so
     * the button is refreshed.
     */
    var editable = true

    data class AttachmentLayoutEntity(val attachmentView: AttachmentView, var data: WwOpenapi.RichTextMsgAttach?)

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    open fun initView() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        // Must run before initAttachmentViews and setupAddButton, which both look up ids inside
        // this layout.
        inflate(context, LayoutIds.attachmentListLayout, this)

        initAttachmentViews()
        setupAddButton()
        updateAttachText()
    }

    fun bindData(data: ArrayList<WwOpenapi.RichTextMsgAttach>?) {
        // clearAttachments sets dataList to null, so it has to run before the assignment below or
        // the new list would be lost.
        clearAttachments()

        dataList = data

        if (data == null || data.isEmpty()) {
            updateAttachText()
            return
        }

        // Items past the sixth are dropped inside addAttachment.
        for (attachment in data) {
            addAttachment(attachment)
        }
    }

    fun setupAddButton() {
        findViewById<WeWorkAlphaTextView>(ViewIds.attachText).apply {
            setOnClickListener {
                onAddClickCallback?.invoke()
            }
        }
    }

    fun initAttachmentViews() {
        attachmentLayouts.clear()
        layoutParamsList.clear()

        for (i in 0 until maxAttachmentCount) {
            val attachView = createAttachmentView().apply {
                visibility = View.GONE
                // The listener captures the slot index, not the item, so a click reports whatever
                // is bound to that slot at click time, or null if nothing is.
                setOnClickListener {
                    onAttachItemClickCallback?.invoke(attachmentLayouts.get(i).data)
                }
                setOnLongClickListener {
                    onAttachItemLongClickCallback?.invoke(attachmentLayouts.get(i).data)
                    // Returning true consumes the long press so no click follows it.
                    true
                }
            }

            attachmentLayouts.add(AttachmentLayoutEntity(attachView, null))
        }
        for (i in 0 until maxAttachmentCount) {
            layoutParamsList.add(createLayoutParams())
        }

        for (i in 0 until maxAttachmentCount) {
            findViewById<LinearLayout>(ViewIds.attachmentContainer).addView(attachmentLayouts.get(i).attachmentView,
                layoutParamsList.get(i))
        }
    }

    /**
     * Views stay in the container and are only hidden, so later binds reuse the same six slots.
     */
    fun clearAttachments() {
        dataList = null
        for (i in 0 until attachmentLayouts.size) {
            val attachLayoutEntity = attachmentLayouts.get(i)
            attachLayoutEntity.data = null
            attachLayoutEntity.attachmentView.visibility = View.GONE
        }
    }

    /**
     * With slots 0 and 1 visible the item goes to slot 2; with all six visible the item is ignored
     * but the add button is still refreshed.
     */
    fun addAttachment(item: WwOpenapi.RichTextMsgAttach) {
        for (i in 0 until attachmentLayouts.size) {
            if (!ViewUtil.isVisible(attachmentLayouts[i].attachmentView)) {
                attachmentLayouts[i].data = item
                attachmentLayouts[i].attachmentView.visibility = View.VISIBLE
                attachmentLayouts[i].attachmentView.bindAttachment(item)
                // Stops after the first free slot so one item occupies exactly one slot.
                break
            }
        }

        updateAttachText()
    }

    fun updateAttachText() {
        if (!editable) {
            findViewById<TextView>(ViewIds.attachText).visibility = View.GONE
            return
        }

        // With a count of 0 the first-add text shows with no top margin; 1 to 4 shows the add-more
        // text with a 6dp top margin; maxAttachmentCount - 1, which is 5, or more hides the
        // button.
        val attachmentCount = getAttachmentCount()
        when {
            attachmentCount == 0 -> {
                findViewById<TextView>(ViewIds.attachText).apply {
                    visibility = View.VISIBLE
                    text = WwUtil.getString(StringIds.addAttachment)
                    ViewUtil.setMargins(this, 0, 0, 0, 0)
                }
            }
            attachmentCount >= maxAttachmentCount - 1 -> {
                findViewById<TextView>(ViewIds.attachText).visibility = View.GONE
            }
            else -> {
                findViewById<TextView>(ViewIds.attachText).apply {
                    visibility = View.VISIBLE
                    text = WwUtil.getString(StringIds.addMoreAttachment)
                    ViewUtil.setMargins(this, 0, WwUtil.dip2px(6f), 0, 0)
                }
            }
        }
    }

    /**
     * Counts visible slot views, matching what addAttachment and clearAttachments set.
     */
    private fun getAttachmentCount(): Int {
        var count = 0
        for (item in attachmentLayouts) {
            if (ViewUtil.isVisible(item.attachmentView)) {
                count++
            }
        }
        return count
    }

    fun updateEditable(editable: Boolean) {
        this.editable = editable

        updateAttachText()
    }

    //--------- 自定方法 ----------------------------------------

    var onAddClickCallback: (()-> Unit)? = null
    /**
     * Both item callbacks receive the slot's bound item, null for a slot without data.
     */
    var onAttachItemClickCallback: ((WwOpenapi.RichTextMsgAttach?)-> Unit)? = null
    var onAttachItemLongClickCallback: ((WwOpenapi.RichTextMsgAttach?)-> Unit)? = null

    // ---------可override控件 -------------------------
    open fun createAttachmentView() : AttachmentView {
        // Called once per slot while initView runs from this class's constructors, so an override
        // runs before the subclass's own property initializers.
        return AttachmentView(context)
    }

    open fun createLayoutParams() : LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            // Full width with an 8dp gap below; a fresh object is made for each of the six slots.
            bottomMargin = WwUtil.dip2px(8f)
        }
    }

}
