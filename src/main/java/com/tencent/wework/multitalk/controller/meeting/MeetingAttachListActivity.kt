/*
 * Shows the meeting attachments of the current call session in a floating, transparent list, and
 * opens a file preview when an item is tapped. The base class calls initData before initView here.
 * That order matters because initView and its click handler use the session and the adapter, and
 * both are lateinit fields set in initData. initView copies the session's items into two lists.
 * dataSource holds the adapter's wrapped items, and dataList holds the raw attachments that go to
 * the preview as its surrounding list. Every tap ends the activity, whether or not a preview was
 * opened.
 */
package com.tencent.wework.multitalk.controller.meeting

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BottomPopScrollView
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.statistics.SS
import com.tencent.wework.uitest.RoundedLinearLayout
import unnamed.AbstractVoipSdkApi
import unnamed.AttachConverter
import unnamed.BaseViewHolder4
import unnamed.CallSessionManager
import unnamed.DimenRes14
import unnamed.FilePreviewHelper
import unnamed.ItemClickListener
import unnamed.LayoutIds2
import unnamed.ListItem
import unnamed.MeetingAttachmentAdapter
import unnamed.ViewIds17
import unnamed.ViewUtil

class MeetingAttachListActivity : CommonFloatActivity() {

    companion object {
        const val TAG = "MeetingAttachListActivity"

        @JvmStatic
        fun newIntent(context: Context?): Intent {
            // A null context falls back to the application context, so callers without an activity
            // context can still build the intent.
            return if (context != null) {
                Intent(context, MeetingAttachListActivity::class.java)
            } else {
                Intent(WwUtil.appContext, MeetingAttachListActivity::class.java)
            }
        }

        @JvmStatic
        fun start(context: Context?) {
            WwUtil.startActivity(context, newIntent(context))
        }
    }

    private lateinit var adapter: MeetingAttachmentAdapter
    private lateinit var sdkapi: AbstractVoipSdkApi
    /**
     * Rows for the adapter, with one RichTextAttachItem per attachment, in session order.
     */
    private val dataSource = ArrayList<ListItem<*>>()
    /**
     * Raw attachments in the same order as dataSource. They are converted as a whole and handed to
     * the preview.
     */
    private val dataList = ArrayList<WwOpenapi.RichTextMsgAttach>()
    override fun onScrollViewOrientationChanged(scrollView: BottomPopScrollView?,
                                                isPortrait: Boolean) {
        if (isPortrait) {
            ViewUtil.setMargins(
                scrollView,
                    0,
                    -1,
                    0,
                    -1
            )
        } else {
            ViewUtil.setMargins(
                scrollView,
                WwUtil.getDimensionPixelSize(DimenRes14.landscapeMarginLeft),
                -1,
                WwUtil.getDimensionPixelSize(DimenRes14.landscapeMarginRight),
                -1
            )
        }
    }
    override fun getDecorationLayoutId(): Int {
        return LayoutIds2.attachListActivity
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // A snapshot of the session is taken at creation. Both initView and the click handler read
        // from this same object.
        sdkapi = CallSessionManager.getCurrentSession()
        adapter = MeetingAttachmentAdapter()
    }

    override fun initView() {
        super.initView()
        // Without attachment items, both lists stay empty and the adapter is bound to an empty
        // list.
        if (sdkapi.hasMeetingAttachItems()){
            dataList.clear()
            // dataList is cleared before it is filled. dataSource is only appended to here.
            dataList.addAll(sdkapi.meetingAttach.items.toList())
            for (item in sdkapi.meetingAttach.items) {
                dataSource.add(MeetingAttachmentAdapter.RichTextAttachItem(item))
            }
        }
        adapter.setListener(object : ItemClickListener {
            override fun onItemClick(groupPos: Int, childPos: Int, groupView: View?, childView: View?, holder: BaseViewHolder4?) {
                // The check is repeated at tap time, and the item is read from the session's
                // current items by groupPos. The list passed alongside it is the dataList copy
                // taken in initView.
                if (sdkapi.hasMeetingAttachItems()){
                    // This check guards the index. With 3 items, groupPos 0 to 2 opens a preview,
                    // and groupPos 3 skips it.
                    if (WwUtil.sizeOf(sdkapi.meetingAttach.items) > groupPos) {
                        // The statistic is reported only when a preview is actually opened.
                        SS.instance.report("meeting_ing_attach_view")
                        FilePreviewHelper(this@MeetingAttachListActivity)
                                .openItem(
                                        this@MeetingAttachListActivity,
                                        AttachConverter.instance.toItemData(sdkapi.meetingAttach.items[groupPos]),
                                        AttachConverter.instance.toItemList(dataList),
                                        showEdit = false,
                                        resave = true
                                ) {
                                }
                    }
                }
                // This line runs on every tap, including when the guard checks fail, so the list
                // always closes after a click.
                finish()
            }

            override fun onItemLongClick(groupPos: Int, childPos: Int, groupView: View?, childView: View?, holder: BaseViewHolder4?): Boolean {
                // Returning true consumes long clicks without any action.
                return true
            }
        })
        findViewById<RecyclerView>(ViewIds17.attachRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds17.attachRecyclerView).adapter = adapter
        // Data is bound and then a full refresh is requested, so rows appear on the first layout.
        adapter.bindData(dataSource)
        adapter.notifyDataSetChanged()
    }
    override fun isTransparentStyle(): Boolean {
        return true
    }

    override fun isTouchOutsideToFinish(): Boolean {
        return true
    }

    override fun setLayoutCorners(layout: RoundedLinearLayout?) {
        // The dp value is converted to whole pixels first and then to a float for setCorners.
        layout?.setCorners(WwUtil.dip2px(20f).toFloat(),
                WwUtil.dip2px(20f).toFloat(), 0f, 0f)
       }
}
