/*
 * A vertical list that holds up to six attachment slots inside an inflated layout, plus an
 * add-attachment text button. init inflates the layout, builds the hidden slot views with their
 * click handlers, wires the add button and sets the hint. Callers then fill slots through
 * setAttachments or addAttachment. Visible slots are what the class counts as attachments, and the
 * add button's text, margin and visibility follow editable and that count.
 */
package com.tencent.wework.multitalk.view.attachment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AlphaTextView as WeWorkAlphaTextView
import com.tencent.wework.enterprise.todo.attachment.AttachmentView
import com.tencent.wework.foundation.model.pb.WwOpenapi
import unnamed.LayoutIds
import unnamed.StringRes
import unnamed.ViewIds
import unnamed.ViewUtil

open class AttachmentListView : LinearLayout {

    /**
     * Holds the list last passed to setAttachments. addAttachment does not append to it, so it can
     * differ from the slots shown.
     */
    var dataList: ArrayList<WwOpenapi.RichTextMsgAttach>? = null

    /**
     * 附件最大数量
     */
    private val maxAttachmentCount = 6

    /**
     * Item View 布局数组
     */
    private val attachmentEntries = ArrayList<AttachmentLayoutEntity>()

    /**
     * Item Layout Params
     */
    private val itemLayoutParams = ArrayList<ViewGroup.LayoutParams>()

    /**
     * 是否可编辑
     * 是：显示添加按钮
     * 否：不显示
     */
    var editable = true

    /**
     * Receives the tapped slot's data, read at tap time rather than when the listener was set.
     */
    var onAttachItemClickCallback: ((WwOpenapi.RichTextMsgAttach?) -> Unit)? = null

    var onAttachItemLongClickCallback: ((WwOpenapi.RichTextMsgAttach?) -> Unit)? = null

    /**
     * Runs when the add-attachment text is tapped. The list never adds an attachment on its own.
     */
    var onAddClickCallback: (() -> Unit)? = null


    /**
     * Every constructor ends in init. Property initializers of this class run before these bodies,
     * so the slot lists exist by then.
     */
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    // region 数据相关
    /**
     * 附件总数
     */
    private fun getAttachmentCount(): Int {
        // The attachment count is the number of visible slots, not the size of dataList.
        return this.attachmentEntries.count { entry -> ViewUtil.isVisible(entry.attachmentView) }
    }

    /**
     * 添加数据
     */
    fun addAttachment(attach: WwOpenapi.RichTextMsgAttach) {

        // Fills the first hidden slot. With all six visible the attachment is not shown, though
        // the hint is still refreshed. For example, after clearing and adding two items, a third
        // goes into slot index 2.
        for (entry in this.attachmentEntries) {
            if (!ViewUtil.isVisible(entry.attachmentView)) {
                entry.data = attach

                entry.attachmentView.visibility = View.VISIBLE
                entry.attachmentView.bindAttachment(attach)
                break
            }
        }
        // 更新显隐
        this.updateHintText()
    }

    fun setAttachments(attachments: ArrayList<WwOpenapi.RichTextMsgAttach>?) {
        // Hides every slot first so the new list refills from slot 0. Only the first six items of
        // a longer list are shown.
        this.clearAttachments()

        this.dataList = attachments;
        this.dataList?.forEach { attachment ->
            this.addAttachment(attachment)
        }
    }

    /**
     * A subclass hook called once per slot while the slots are built.
     */
    open fun createAttachmentView(): AttachmentView {
        return AttachmentView(context)
    }

    /**
     * Each slot gets its own params with an 8dp bottom margin.
     */
    open fun createItemLayoutParams(): LayoutParams {
        return LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = WwUtil.dip2px(8f)
        }
    }

    /**
     * 初始化
     */
    open fun init() {
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        this.orientation = VERTICAL

        // Inflating into this view must happen before the next calls, which look up attachText and
        // attachmentContainer by id.
        View.inflate(this.context, LayoutIds.attachmentListView, this)

        this.initAttachmentViews()
        this.bindAddButton()

        // With editable true and no visible slots, this shows the initial add hint.
        this.updateHintText()
    }

    /**
     * 设置是否可编辑，并刷新
     */
    fun setEditableAndRefresh(editable: Boolean) {
        this.editable = editable
        // Assigning editable directly does not refresh the add button. This method does both.
        this.updateHintText()
    }

    fun clearAttachments() {
        this.dataList = null
        this.attachmentEntries.forEach { entry ->
            entry.data = null
            // Hidden slots are the ones addAttachment treats as free.
            entry.attachmentView.visibility = View.GONE
        }
    }

    /**
     * 添加附件 按钮点击
     */
    fun bindAddButton() {
        findViewById<WeWorkAlphaTextView>(ViewIds.attachText).apply {
            setOnClickListener {
                onAddClickCallback?.invoke()
            }
        }
    }

    // region 初始化
    fun initAttachmentViews() {

        // 初始化 View data
        this.attachmentEntries.clear()
        // Clearing both lists keeps them at six entries if this method runs again.
        this.itemLayoutParams.clear()
        (0 until this.maxAttachmentCount).forEachIndexed { index, i ->
            val attachmentLayout = this.createAttachmentView().also { av ->
                av.visibility = View.GONE
                av.setOnClickListener {
                    // index is captured per slot, so each listener reads its own entry.
                    onAttachItemClickCallback?.invoke(attachmentEntries[index].data)
                }
                av.setOnLongClickListener {
                    onAttachItemLongClickCallback?.invoke(attachmentEntries[index].data)
                    // Returning true consumes the long press, so no click fires after it.
                    true
                }
            }

            this.attachmentEntries.add(
                AttachmentLayoutEntity(
                    attachmentLayout,
                    null
                )
            )
        }
        (0 until this.maxAttachmentCount).forEach { _ ->
            this.itemLayoutParams.add(this.createItemLayoutParams())
        }

        // 将附件子布局加到列表容器
        (0 until this.maxAttachmentCount).forEachIndexed { index, i ->
            this.findViewById<LinearLayout>(ViewIds.attachmentContainer)
                .addView(this.attachmentEntries[index].attachmentView, this.itemLayoutParams[index])
        }
    }

    /**
     * Pairs a slot's view with the attachment bound to it. data is null while the slot is free.
     */
    data class AttachmentLayoutEntity(
        val attachmentView: AttachmentView,
        var data: WwOpenapi.RichTextMsgAttach?
    ) {

    }

    /**
     * When editable, the count picks the state: 0 shows the add hint with no margin, 1 to 5 shows
     * the add-more hint with a 6dp top margin, and 6 or more hides the button. For example, 3
     * visible slots show the add-more text.
     */
    fun updateHintText() {
        // 不能编辑，隐藏-添加文档
        if (!this.editable) {
            findViewById<WeWorkAlphaTextView>(ViewIds.attachText).apply {
                this.visibility = View.GONE
            }

            // When not editable, the button stays hidden whatever the count.
            return
        }

        // 读取当前附件数量
        var attachCount = this.getAttachmentCount();

        // 无附件
        if (attachCount == 0) {
            findViewById<WeWorkAlphaTextView>(ViewIds.attachText).apply {
                this.visibility = View.VISIBLE
                this.text = WwUtil.getString(StringRes.attachmentAddHint)
                ViewUtil.setMargins(this, 0, 0, 0, 0)
            }

            // 已达上限
        } else if (attachCount >= this.maxAttachmentCount) {
            findViewById<WeWorkAlphaTextView>(ViewIds.attachText).apply {
                this.visibility = View.GONE
            }

            // 添加文件
        } else {
            findViewById<WeWorkAlphaTextView>(ViewIds.attachText).apply {
                this.visibility = View.VISIBLE
                this.text = WwUtil.getString(StringRes.attachmentAddMoreHint)
                ViewUtil.setMargins(this, 0, WwUtil.dip2px(6f), 0, 0)
            }
        }
    }

    // endregion
}
