/*
 * Lists the members who posted for one enterprise moment task, under a card for the moment itself.
 * The base list class pages through a view model backed by MemberSnsTaskConfirmLoader, requesting
 * with parameters built here from the saved cursor and the moment's sid, and createCells turns
 * each result into cells. snsInfo and memberTaskRecord are public fields read at request and bind
 * time. Member rows and the card look up user names asynchronously, and taps on rows and the
 * header open other moment screens.
 */
package com.tencent.wework.moments.controller

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.moments.views.MomentContentCardItemView
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.BaseCell
import unnamed.ListAdapter2 as CellListAdapter
import unnamed.ViewCacheHolder as CellViewHolder
import unnamed.BaseCell as DataCell
import unnamed.DateFormatUtil
import unnamed.DateUtil
import unnamed.EasyRepository
import unnamed.MemberSnsTaskConfirmLoader
import unnamed.MemberSnsTaskStatResult
import unnamed.MessageManager
import unnamed.NumberUtil
import unnamed.ResDrawables
import unnamed.ResIds
import unnamed.ResLayouts
import unnamed.ResStrings
import com.tencent.wework.setting.api.ISetting
import unnamed.SnsContentData
import unnamed.TextUtil
import unnamed.UserManagerProvider
import unnamed.ViewUtil

/**
 * Shows one moment as a card, then the members who posted it, paged 50 at a time through
 * MemberSnsTaskConfirmLoader.
 */
class MomentsEnterpriseMembersMomentsDetailFragment : EasyListFragment<Wxtimeline.GetMemberSnsTaskStatReq, MemberSnsTaskStatResult> {
    /**
     * Source of the sid sent with every request and of the moment drawn in the card; when null,
     * requests send sid 0 and the card binds an empty SnsInfo.
     */
    var snsInfo: Wxtimeline.SnsInfo? = null
    /**
     * Supplies the dispatcher's vid for the creator line and the member and customer counts in the
     * header; read each time those cells bind.
     */
    var memberTaskRecord: Wxtimeline.MemberTaskRecord? = null
    /**
     * Paging position: overwritten with data.seq on every page in createCells and parsed to a Long
     * as nextSeq by both request builders, so each request continues from the last page received.
     */
    private var cursor = ""
    // Only members of this type are listed on the first page
    private val memberType = 1

    constructor() : super() {
        // Paging stays on until checkNoMore sees a result whose hasMore flag is false, whatever
        // the direction or refresh state.
        this.setEnableLoadMore(true)
    }

    override fun checkNoMore(
            data: MemberSnsTaskStatResult,
            refresh: Boolean,
            scrollDirection: LoadMoreDirection
    ): Boolean = !data.isHasMore

    override fun createCells(data: MemberSnsTaskStatResult, refresh: Boolean): List<BaseCell<out Any>> {
        val cells = mutableListOf<BaseCell<out Any>>()
        // Saved before the cells are built so the next loadMoreParam or refreshParam asks for the
        // page after this one.
        cursor = data.seq

        when (refresh) {
            // Non-refresh branch: the card first, then a header and rows only for members of
            // memberType, newest first; other members of this page are dropped.
            false -> {
                cells.add(ContentCell(SnsContentData(this.snsInfo ?: Wxtimeline.SnsInfo())))
                val customerList = mutableListOf<Wxtimeline.MemberInfo>()
                data.members.forEach {
                    if (it.type == memberType) {
                        customerList.add(it)
                    }
                }

                // Descending by post time within this page only: times 100, 300, 200 become 300,
                // 200, 100.
                val sortedCustomerList = customerList.sortedWith(compareByDescending { it.info.time })
                // The header is added only when at least one member passed the filter, so a page
                // with none yields just the card.
                if (sortedCustomerList.isNotEmpty()) {
                    cells.add(HeaderCell(""))
                    sortedCustomerList.forEach {
                        cells.add(MemberCell(it))
                    }
                }
            }
            // Refresh branch: appends every member in server order, with no type filter, card or
            // header.
            true -> {
                data.members.forEach {
                    cells.add(MemberCell(it))
                }
            }
        }

        return cells
    }

    /**
     * The offset is the number of rows now in the adapter, counting the card and header when
     * present.
     */
    override fun getOffset(data: MemberSnsTaskStatResult, refresh: Boolean): Any? = this.adapter.itemCount

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)

        // Slot 2 gets the title text and slot 1 the back icon; only a click on slot 1 is handled,
        // and it finishes the host activity.
        topBarView.setButton(2, 0, ResStrings.members_moments_title)
        topBarView.setButton(1, ResDrawables.back_icon, 0)
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(topbar: View?, pos: Int) {
                when (pos) {
                    1 -> this@MomentsEnterpriseMembersMomentsDetailFragment.activity?.finish()
                }
            }
        })
    }

    override fun initViewModel(): EasyViewModel<Wxtimeline.GetMemberSnsTaskStatReq, MemberSnsTaskStatResult> {
        // Scoped to this fragment; the cast only narrows the generic type and is unchecked.
        val viewModel = ViewModelProviders.of(this).get(MomentsDetailModel::class.java)
        return viewModel as EasyViewModel<Wxtimeline.GetMemberSnsTaskStatReq, MemberSnsTaskStatResult>
    }

    /**
     * Builds the same request as refreshParam: up to 50 members from the saved cursor for the
     * current sid.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): Wxtimeline.GetMemberSnsTaskStatReq {
        val memberTaskStatReq = Wxtimeline.GetMemberSnsTaskStatReq()
        memberTaskStatReq.limit = 50
        memberTaskStatReq.nextSeq = NumberUtil.parseLong(cursor)
        memberTaskStatReq.sid = this@MomentsEnterpriseMembersMomentsDetailFragment.snsInfo?.sid ?: 0L
        return memberTaskStatReq
    }

    override fun refreshParam(): Wxtimeline.GetMemberSnsTaskStatReq {
        val memberTaskStatReq = Wxtimeline.GetMemberSnsTaskStatReq()
        memberTaskStatReq.limit = 50
        memberTaskStatReq.nextSeq = NumberUtil.parseLong(cursor)
        memberTaskStatReq.sid = this@MomentsEnterpriseMembersMomentsDetailFragment.snsInfo?.sid ?: 0L
        return memberTaskStatReq
    }

    override fun postProcessCells(adapter: CellListAdapter) {
        super.postProcessCells(adapter)
        // Closes the cell batch after the base class has processed the cells; the base then
        // dispatches the batch's diff, so the adapter shows them.
        adapter.endChange(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // One row per member: name, avatar, like/comment counts and post time
    inner class MemberCell constructor(memberInfo: Wxtimeline.MemberInfo) : DataCell<Wxtimeline.MemberInfo>(memberInfo) {
        override fun createViewHolder(parent: ViewGroup): CellViewHolder = this.inflateLayout(ResLayouts.members_moments_member_item, parent)

        override fun onBindViewHolder(viewHolder: CellViewHolder) {
            val v = viewHolder.itemView

            // Name and avatar arrive asynchronously; MemberNameCallback writes them into this view
            // only on success, otherwise the layout's text and image stay.
            UserManagerProvider.get().getUserByIdWithScene(longArrayOf(data.memVid), 4, 0L, MemberNameCallback(v))

            // Like text, a space, then comment text, each filled from a list size: 2 likes and 5
            // comments fill the two formats with 2 and 5.
            v.findViewById<ConfigurableTextView>(ResIds.state_text).setText(run {
                var content = ""
                content += (WwUtil.getString(ResStrings.like_count_format, data.info.likeList.size) + " ")
                content += (WwUtil.getString(ResStrings.comment_count_format, data.info.commentList.size))
                content
            })

            // info.time is multiplied by 1000, turning seconds into milliseconds before
            // formatting, so 90 becomes 90000.
            v.findViewById<ConfigurableTextView>(ResIds.time).setText(DateUtil.format("MM-dd HH:mm", data.info.time * 1000L))

            v.findViewById<RelativeLayout>(ResIds.member_item).setOnClickListener {
                // Wraps this member's own post, not the task moment, so the detail screen opens
                // that post.
                val sns = WxtimelineModel.SnsInfoL()
                sns.sns = data.info
                val intent = MomentsDetailActivity.createInfoLIntent(this@MomentsEnterpriseMembersMomentsDetailFragment.activity, sns, 3)
                this@MomentsEnterpriseMembersMomentsDetailFragment.startActivity(intent)
            }
        }
    }

    /**
     * Nested rather than inner, so it holds only the row view and no reference to the cell or
     * fragment; only the first returned user is used.
     */
    private class MemberNameCallback constructor(private val itemView: View) : IGetUserByIdCallback {
        override fun onResult(errCode: Int, users: Array<out User>?) {
            if (errCode == 0 && users != null && users.isNotEmpty()) {
                itemView.findViewById<ConfigurableTextView>(ResIds.name).setText(users[0].displayName)
                itemView.findViewById<PhotoImageView>(ResIds.avatar).setContact(users[0].headUrl)
            }
        }
    }

    // Card showing the moment itself at the top of the list
    inner class ContentCell constructor(contentData: SnsContentData) : BaseCell<SnsContentData>(contentData) {
        override fun createViewHolder(parent: ViewGroup): CellViewHolder {
            val cardItemView = MomentContentCardItemView(parent.context)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            val params = RelativeLayout.LayoutParams(-1, -2)
            cardItemView.setLayoutParams(params)
            return CellViewHolder(cardItemView)
        }

        override fun onBindViewHolder(viewHolder: CellViewHolder) {
            // Returns without binding when the holder does not wrap a MomentContentCardItemView.
            val itemView = viewHolder.itemView as? MomentContentCardItemView ?: return

            itemView.setMomentsTimeText(DateFormatUtil.formatChatTime(this.data.snsInfo.time * 1000L, false, false, false, false))
            itemView.setContentTv(MessageManager.getInstance().formatExpressionText(TextUtil.toText(this.data.snsInfo.content)), 3)
            // activity!! throws if the fragment is detached when this binds.
            itemView.setImageDataAndLinkData(this.data.snsInfo, this@MomentsEnterpriseMembersMomentsDetailFragment.activity!!)
            itemView.setOperateContainerVisable(false)
            itemView.setLocationData(this@MomentsEnterpriseMembersMomentsDetailFragment.activity!!, this.data.snsInfo.poiInfo)
            (itemView.findViewCached(ResIds.enterprise_create) as ConfigurableTextView).visibility = View.VISIBLE

            // visibleType 1 hides the scope icon; any other value shows it and makes it open the
            // visible-customer list for this sid.
            if (this.data.snsInfo.visibleType == 1) {
                (itemView.findViewCached(ResIds.scope_item) as ImageView).visibility = View.GONE
            } else {
                (itemView.findViewCached(ResIds.scope_item) as ImageView).visibility = View.VISIBLE
                (itemView.findViewCached(ResIds.scope_item) as ImageView).setOnClickListener {
                    this@MomentsEnterpriseMembersMomentsDetailFragment.activity!!.startActivity(MomentsEnterpriseVisableCustomerActivity.createIntent(this@MomentsEnterpriseMembersMomentsDetailFragment.activity!!, data.snsInfo.sid, false))
                }
            }

            // Looks up the dispatcher, falling back to vid 0 when there is no memberTaskRecord; on
            // error or no users the creator line is left untouched.
            UserManagerProvider.get().getUserByIdWithScene(longArrayOf(this@MomentsEnterpriseMembersMomentsDetailFragment.memberTaskRecord?.dispatcherVid ?: 0L), 4, 0L, object : IGetUserByIdCallback {
                override fun onResult(errCode: Int, users: Array<out User>?) {
                    if (errCode != 0 || users == null || users.isEmpty()) {
                        return
                    }

                    // Show who dispatched the task; English names get a narrower width
                    (itemView.findViewCached(ResIds.creator_text) as ConfigurableTextView).visibility = View.VISIBLE
                    (itemView.findViewCached(ResIds.creator_text) as ConfigurableTextView).setText(WwUtil.getString(ResStrings.creator_format, users[0].displayName))
                    (itemView.findViewCached(ResIds.creator_text) as ConfigurableTextView).maxWidth = WwUtil.dip2px(if (ISetting.get().isEngNameMode) 100f else 150f)
                }
            })

            // Type 3 shows the tag and moves the enterprise label 6dp right; otherwise the tag
            // hides and the margin goes back to 0, so a reused view drops the earlier state.
            if (this.data.snsInfo.type == 3) {
                ViewUtil.setVisible(itemView.findViewCached(ResIds.type_tag) as ConfigurableTextView, true)
                ViewUtil.setMarginLeft(itemView.findViewCached(ResIds.enterprise_create) as ConfigurableTextView, WwUtil.dip2px(6f))
            } else {
                ViewUtil.setVisible(itemView.findViewCached(ResIds.type_tag) as ConfigurableTextView, false)
                ViewUtil.setMarginLeft(itemView.findViewCached(ResIds.enterprise_create) as ConfigurableTextView, WwUtil.dip2px(0f))
            }
        }

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            // Any two content cells count as the same item, whatever moment they hold, so a new
            // batch updates the card in place rather than adding it as a new item.
            if (other?.data?.javaClass == this.data.javaClass && other is ContentCell) {
                return true
            }
            return super.areItemsTheSame(other)
        }
    }

    // Header with member and customer counts, linking to the task detail
    inner class HeaderCell constructor(any: Any) : BaseCell<Any>(any) {
        override fun createViewHolder(parent: ViewGroup): CellViewHolder = this.inflateLayout(ResLayouts.members_moments_header_item, parent)

        override fun onBindViewHolder(viewHolder: CellViewHolder) {
            val v = viewHolder.itemView

            // The count text is set only when memCnt is above 0; with no record or zero members
            // the name view keeps its layout text.
            if ((this@MomentsEnterpriseMembersMomentsDetailFragment.memberTaskRecord?.memCnt ?: 0) > 0) {
                v.findViewById<ConfigurableTextView>(ResIds.name).setText(WwUtil.getString(ResStrings.member_count_format, this@MomentsEnterpriseMembersMomentsDetailFragment.memberTaskRecord!!.memCnt, this@MomentsEnterpriseMembersMomentsDetailFragment.memberTaskRecord!!.sentCustomerCnt))
            }

            v.findViewById<ConfigurableTextView>(ResIds.detail_entry).setOnClickListener {
                // Builds a DispatchTaskRecord around the current snsInfo for the task detail
                // screen.
                val myDispatchDataL = WxtimelineModel.MyDispatchDataL()
                val dispatchTaskRecord = Wxtimeline.DispatchTaskRecord()
                dispatchTaskRecord.info = this@MomentsEnterpriseMembersMomentsDetailFragment.snsInfo
                myDispatchDataL.taskData = dispatchTaskRecord
                this@MomentsEnterpriseMembersMomentsDetailFragment.activity!!.startActivity(MomentsEnterpriseDetailActivity.createIntent(this@MomentsEnterpriseMembersMomentsDetailFragment.activity, myDispatchDataL))
            }
        }
    }

    /**
     * Holds no state of its own; loading goes entirely through the loader returned by
     * MemberSnsTaskConfirmLoader.get().
     */
    class MomentsDetailModel : EasyViewModel<Wxtimeline.GetMemberSnsTaskStatReq, MemberSnsTaskStatResult>() {
        /**
         * The repository is the shared MemberSnsTaskConfirmLoader object.
         */
        override fun initEaysRepository(): EasyRepository<Wxtimeline.GetMemberSnsTaskStatReq, MemberSnsTaskStatResult> = MemberSnsTaskConfirmLoader.get()
    }
}
