/*
 * Lets the user edit a list of attachment items shown through a RecyclerView adapter, and converts
 * that list to and from message attachment records. Every action works on mDataList: the add
 * button opens a file picker given that list, tapping an item opens a preview that can remove it,
 * and tapping an item's image removes it by position. Each change ends in refreshData, which
 * rebinds the adapter to mDataList.
 */
package com.tencent.wework.enterprise.todo.attachment

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.foundation.model.pb.WwOpenapi
import unnamed.AttachConverter
import unnamed.AttachItem
import unnamed.CellConfig2
import unnamed.FilePickerHelper
import unnamed.FilePreviewHelper
import unnamed.ResourceIds17
import unnamed.ViewIds10

class CommonItemChooseGridContainer : LinearLayout {

    val adapter = CellConfig2()
    var mDataList = arrayListOf<AttachItem>()
    val itemJumpHelper = FilePreviewHelper(context)
    private val columnCount = 5

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Property initializers and init blocks run in declaration order, so adapter, mDataList,
     * itemJumpHelper and columnCount are set before initView runs; moving this block above them
     * would leave adapter null and columnCount 0 when setGridView uses them.
     */
    init {
        initView()
    }

    val attachNumber: Int
        get() = mDataList.size

    fun getAttachmentList(): ArrayList<WwOpenapi.RichTextMsgAttach> =
        AttachConverter.instance.toAttachments(mDataList)

    fun initView() {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        View.inflate(context, ResourceIds17.commonItemChooseGridLayout, this)
        setGridView()
    }

    private fun removeDataItem(attachItem: AttachItem?) {
        mDataList.remove(attachItem)
    }

    fun setGridView() {
        adapter.setColumnCount(columnCount)
        adapter.setAddClickListener {
            if (context is Activity) {
                    // The click does nothing unless the view's context is an Activity. The
                    // picker's returned list is not read: onResult rebinds the adapter from
                    // mDataList as it stands.
                    FilePickerHelper.showFullMenu(context as Activity, mDataList, object : FilePickerHelper.PickerListener {
                        override fun onResult(dataList: ArrayList<AttachItem>?) {
                            refreshData()
                        }

                        override fun onSelected(list: ArrayList<AttachItem>?) {

                        }

                        override fun onItemAdded(item: AttachItem?) {

                        }

                    })
            }
        }
        // The third argument is the inverse of the AttachConverter flag that setMeetingType sets.
        // The callback removes the item the preview hands back, where a null or absent item leaves
        // the list unchanged, and then rebinds.
        adapter.setItemClickListener { _, position ->
            itemJumpHelper.openItem(context, mDataList[position], mDataList,
                !AttachConverter.instance.isEnabled) {
                removeDataItem(it)
                refreshData()
            }
        }
        adapter.setImageClickListener { _, position ->
            if (position in 0 until mDataList.size) {
                mDataList.removeAt(position)
            }
            refreshData()
        }

        findViewById<RecyclerView>(ViewIds10.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = this@CommonItemChooseGridContainer.adapter
        }
    }

    fun refreshData() {
        adapter.bindData(mDataList)
    }

    fun setAttachmentList(attachList: ArrayList<WwOpenapi.RichTextMsgAttach>) {
        // This replaces the list object rather than refilling it; the listeners read mDataList
        // only when they fire, so they see the new list.
        mDataList = AttachConverter.instance.toItemList(attachList)
        adapter.bindData(mDataList)
    }

    fun setItemTextSize(textSize: Int) {
        adapter.setItemTextSize(textSize)
    }

    fun setMeetingType(meetingType: Boolean) {
        adapter.setMeetingType(meetingType)
        AttachConverter.instance.isEnabled = meetingType
    }

    fun setSupportEdit(supportEdit: Boolean) {
        adapter.setSupportEdit(supportEdit)
    }


}
