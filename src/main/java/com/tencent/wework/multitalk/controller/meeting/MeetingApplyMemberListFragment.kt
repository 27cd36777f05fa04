/*
 * Loads the applying-member list through the EasyListFragment machinery, backed by a
 * ResignedMemberViewModel, and builds one MeetingApplyMemberCell per member in the response. The
 * host must implement MemberChangeListener. Otherwise onAttach never sets listener, and the first
 * createCells call fails. The same listener receives the member count and is also handed to every
 * cell. While the view exists, the fragment listens on "topic_meeting_event", and message code 2
 * triggers a new request with a null parameter.
 */
package com.tencent.wework.multitalk.controller.meeting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.multitalk.controller.meeting.cells.MeetingApplyMemberCell
import unnamed.BaseCell
import unnamed.LayoutIds2
import unnamed.MeetingApplyMemberListReq
import unnamed.MeetingApplyMemberListRsp
import unnamed.ResignedMemberViewModel
import unnamed.TPFEventListener

class MeetingApplyMemberListFragment :EasyListFragment<MeetingApplyMemberListReq, MeetingApplyMemberListRsp>(), TPFEventListener {

    interface MemberChangeListener {
        fun onMemberChange(total:Int)
    }
    companion object {
        @JvmField
        val topics: Array<String> = arrayOf("topic_meeting_event")
    }

    /**
     * Assigned only in onAttach, from a host that implements the interface.
     */
    lateinit var listener:MemberChangeListener

    override fun createCells(item: MeetingApplyMemberListRsp, reload: Boolean): MutableList<BaseCell<*>> {
        val members = item.rsp
        // The count is reported before the cells are built, and a count of zero is reported too,
        // so the host can close on an empty result.
        listener.onMemberChange(members.size)
        val cells = ArrayList<BaseCell<*>>(members.size)
        for (member in members) {
            cells.add(MeetingApplyMemberCell(member,listener))
        }
        return cells
    }

    /**
     * Overridden with an empty body, so nothing is drawn for an empty result.
     */
    override fun showEmpty(item: MeetingApplyMemberListRsp) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MemberChangeListener){
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, viewGroupExp: Bundle?): View? {
        return inflater.inflate(LayoutIds2.applyMemberListFragment, parent, false)
    }

    override fun refreshParam(): MeetingApplyMemberListReq {
        return MeetingApplyMemberListReq(null)
    }

    override fun initData() {
        super.initData()
        // This subscription is paired with the unsubscribe in onDestroyView, so events arrive only
        // while the view exists.
        WwUtil.getEventCenter().subscribe(this, *topics)
    }

    override fun onDestroyView() {
        WwUtil.getEventCenter().unsubscribe(this, *topics)
        super.onDestroyView()
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // Removing the item animator means a reload replaces the rows without change animations.
        recyclerView.itemAnimator = null
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        // The bar is hidden because the host activity shows the title and the count.
        topBarView.visibility = View.GONE
    }

    override fun initViewModel(): EasyViewModel<MeetingApplyMemberListReq, MeetingApplyMemberListRsp> {
        // The ViewModel is scoped to this fragment, so it outlives a configuration change of the
        // fragment.
        return ViewModelProviders.of(this).get(ResignedMemberViewModel::class.java)
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        if ("topic_meeting_event" == topic) {
            when (msgCode) {
                // Code 2 reloads the whole list. Other codes on this topic are ignored.
                2 -> {
                    viewModel.requestData(MeetingApplyMemberListReq(null))
                }
            }
        }
    }
}
