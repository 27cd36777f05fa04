/*
 * Shows the member list of a meeting that is passed in as a serialized MeetingAppoint protobuf.
 * createIntent puts the bytes into the launching intent, onCreate parses them into meetingInfo,
 * and refreshParam hands that object to MeetingAppointViewModel for loading. createCells then
 * turns the members returned by MeetingAppointHelper.getAttendingMembers into MemberCell rows,
 * split into two status groups by bit 0x10 of memberFlag and sorted by group and then by name
 * index key. Each row shows a section title and dividers based on its neighbours' statuses, and
 * fetches the member's job title in the background. After loading, the top bar shows the row
 * count.
 */
package com.tencent.wework.multitalk.controller.meeting.detail.Members

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.google.protobuf.nano.MessageNano
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.tccsync.PinYinMatch
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.foundation.model.pb.VoipConference.MeetingAppoint
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.ColorRes
import unnamed.ContactNavigator
import unnamed.LayoutIds
import unnamed.MeetingAppointHelper
import unnamed.MeetingAppointViewModel
import unnamed.MeetingMemberState
import unnamed.IndexUtil
import unnamed.ResourceIds
import unnamed.StringRes
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder
import unnamed.ViewIds
import unnamed.ViewUtil
import unnamed.toMemberInfo

class VoipMeetingOverMembers : EasyListFragment<MeetingAppoint, MeetingAppoint>() {
    private var topBar: TopBarView? = null
    /**
     * Status code for members whose memberFlag lacks bit 0x10; createCells assigns it, and
     * onBindViewHolder maps it to the voip_meeting_dont_enter label.
     */
    private val dontEnterStatus = 17

    /**
     * One list row for a MeetingMemberState; its title and divider visibility depend on the
     * statuses of the adjacent cells in the adapter, so the list must already be sorted into
     * status groups.
     */
    inner class MemberCell(info: MeetingMemberState) :
            BaseCell<MeetingMemberState>(info) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            // attachToRoot is false because the list adds the row to the parent itself.
            val inflate = LayoutInflater.from(context).inflate(LayoutIds.voip_meeting_over_member_item, parent, false)

            return ViewCacheHolder(inflate)
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val view = holder.itemView

            val xHead = view.findViewById<PhotoImageView>(ViewIds.photo)
            xHead.setContact(data.member.photoUrl, PhotoImageView.DEFAULT_SIZE)

            val tvName = view.findViewById<CommonExternalContactDisplayView>(ViewIds.tv_main)
            tvName.setText(data.member.name, data.member.corpName)

            // Looks up the same tv_main view as tvName; only the right-hand text colour changes,
            // based on whether the member is external.
            val dck = view.findViewById<CommonExternalContactDisplayView>(ViewIds.tv_main)
            dck.setRightTextColor(
                if (data.member.isExternal) WwUtil.getColor(ColorRes.external_text_color)
                else WwUtil.getColor(ColorRes.normal_text_color)
            )

            // Stays empty for any status other than 16 or 17, so such a row would show a blank
            // section title.
            var statusTxt = ""
            if (data.status == 16) {
                statusTxt = WwUtil.getString(StringRes.voip_meeting_in_meeting)
            } else if (data.status == dontEnterStatus) {
                statusTxt = WwUtil.getString(StringRes.voip_meeting_dont_enter)
            }

            // The first row always opens a section; later rows show the title and top divider only
            // when their status differs from the previous cell. For statuses [16, 16, 17], titles
            // appear on rows 0 and 2.
            if (holder.adapterPosition == 0) {
                val tvStatus = view.findViewById<ConfigurableTextView>(ViewIds.statusTitle)
                tvStatus.visibility = View.VISIBLE

                val lineView = view.findViewById<View>(ViewIds.topDivider)
                lineView.visibility = View.VISIBLE

                view.findViewById<ConfigurableTextView>(ViewIds.statusTitle).text = statusTxt
            } else {
                val tvStatus = view.findViewById<ConfigurableTextView>(ViewIds.statusTitle)
                tvStatus.visibility = View.GONE

                val lineView = view.findViewById<View>(ViewIds.topDivider)
                lineView.visibility = View.GONE

                adapter?.let {
                    val preData =
                        it.cells[holder.adapterPosition - 1].data as? MeetingMemberState
                    if (preData != null && preData.status != data.status) {
                        val tvStatus = view.findViewById<ConfigurableTextView>(ViewIds.statusTitle)
                        tvStatus.visibility = View.VISIBLE

                        val lineView = view.findViewById<View>(ViewIds.topDivider)
                        lineView.visibility = View.VISIBLE

                        view.findViewById<ConfigurableTextView>(ViewIds.statusTitle).text = statusTxt
                    }
                }
            }

            // The last row gets the full-width divider; other rows get the indented one, unless
            // the next cell has a different status, which closes the section. For [16, 16, 17],
            // row 0 is indented, and rows 1 and 2 are full width.
            val nextPosition = holder.adapterPosition  + 1
            if (adapter != null && nextPosition == adapter!!.itemCount) {
                val lineViewNo = view.findViewById<View>(ViewIds.wholeDivider)
                lineViewNo.visibility = View.VISIBLE

                val lineViewYes = view.findViewById<View>(ViewIds.indentDivider)
                lineViewYes.visibility = View.GONE
            } else {
                val lineViewNo = view.findViewById<View>(ViewIds.wholeDivider)
                lineViewNo.visibility = View.GONE

                val lineViewYes = view.findViewById<View>(ViewIds.indentDivider)
                lineViewYes.visibility = View.VISIBLE

                adapter?.let {
                    val postData =
                        it.cells[holder.adapterPosition + 1].data as? MeetingMemberState
                    if (postData != null && postData.status != data.status) {
                        val lineViewNo = view.findViewById<View>(ViewIds.wholeDivider)
                        lineViewNo.visibility = View.VISIBLE

                        val lineViewYes = view.findViewById<View>(ViewIds.indentDivider)
                        lineViewYes.visibility = View.GONE
                    }
                }
            }

            // Hidden before each fetch so that a recycled view does not keep the job text of the
            // member it showed before.
            val descTv = view.findViewById<EmojiconTextView>(ViewIds.tv_detail)

            ViewUtil.setVisibleOrGone(descTv, false)

            // Holds the user returned by the callback so the click listener can pass it on; it
            // stays null until a successful result arrives.
            val ref = Ref.ObjectRef<User?>()
            ref.element = null

            var userScene = 999

            // When corp is missing, the fallback is an Int 0, so the is Long check below fails and
            // the scene stays 999.
            val corpId: Any = data.member.corp?.corpId ?: 0
            val accountCorpId = AccountProvider.get().corpId

            // Members of the current account's corp are refreshed with scene 4
            if (corpId is Long && accountCorpId == corpId) {
                userScene = 4
            }

            val requestedUserId = data.member.userId
            // The tag records which member this fetch is for; the callback compares it so that a
            // late result is dropped if the view has since been rebound to another member.
            descTv.tag = requestedUserId

            UserManagerProvider.getUserManager().refreshUserByIdWithScene(longArrayOf(data.member.userId), userScene, 0L,
                    object : IGetUserByIdCallback {
                        override fun onResult(errCode: Int, users: Array<out User>?) {
                            if (descTv.tag != requestedUserId) {
                                return
                            }
                            // Only the first returned user is used; an error code, a null array or
                            // an empty array all hide the job line.
                            if (errCode == 0 && !WwUtil.isEmpty(users)) {
                                ref.element = users!![0]
                                if (ref.element!!.job.isNotEmpty()) {
                                    ViewUtil.setVisibleOrGone(descTv, true)
                                    descTv.text = ref.element!!.job
                                } else {
                                    ViewUtil.setVisibleOrGone(descTv, false)
                                }
                            } else {
                                ViewUtil.setVisibleOrGone(descTv, false)
                            }
                        }
                    })

            // Opens the contact detail with whatever ref.element holds at click time, which is
            // null if the fetch has not completed.
            view.findViewById<BaseLinearLayout>(ViewIds.item_layout).setOnClickListener {
                ContactNavigator.get().startByFriendType_ContactDetailActivity(
                        WwUtil.appContext, ref.element,
                        FriendAddType(179), -1, null,
                        UserSceneType(4, 0L), ContactDetailActivity_Params()
                )
            }
        }
    }

    override fun initViewModel(): EasyViewModel<MeetingAppoint, MeetingAppoint> {
        // Scoped to this fragment, so the view model lives as long as the fragment.
        return ViewModelProviders.of(this)[MeetingAppointViewModel::class.java]
    }

    /**
     * The parsed meeting is the only refresh input; the loaded result comes back through
     * createCells.
     */
    override fun refreshParam(): MeetingAppoint {
        return meetingInfo
    }

    /**
     * Always null, so no load-more parameter is ever supplied.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): MeetingAppoint? {
        return null
    }

    private lateinit var meetingInfo: MeetingAppoint

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the bytes written by createIntent under STATUS_EXTRA_KEY; activity!! throws if the
        // fragment is not attached.
        meetingInfo = MeetingAppoint.parseFrom(activity!!.intent.getByteArrayExtra(STATUS_EXTRA_KEY))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.voip_meeting_over_members, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBar = topBarView
        // Button 1 is the back icon, and the listener below finishes the host activity only for
        // that button id.
        topBarView.setButton(1, ResourceIds.icon_back, 0)
        topBarView.setOnButtonClickedListener { view, buttonId ->
            if (buttonId == 1) {
                activity!!.finish()
            }
        }
    }

    override fun onDataLoaded() {
        super.onDataLoaded()
        // Button 2 shows the cell count; createCells adds exactly one cell per member, so this
        // equals the number of listed members.
        topBar?.setButton(2, 0,
                WwUtil.getString(StringRes.voip_meeting_member_count, adapter.cells.size))
    }

    override fun createCells(appoint: MeetingAppoint, isLoadMore: Boolean): List<BaseCell<*>> {
        val memberList = MeetingAppointHelper.getAttendingMembers(appoint)
        val cells = arrayListOf<MemberCell>()

        if (memberList != null) {
            for (pb in memberList) {
                // Members with bit 0x10 get status 16 and 1 as the third value; all others get
                // dontEnterStatus and 2. The comparator orders by data.compareNumber, which keeps
                // the two status groups contiguous, as onBindViewHolder needs.
                if (WwUtil.hasFlag(pb.memberFlag, 0x10)) {
                    cells.add(
                            MemberCell(MeetingMemberState(
                                    pb.toMemberInfo(),
                                    16,
                                    1)))
                } else {
                    cells.add(
                            MemberCell(MeetingMemberState(
                                    pb.toMemberInfo(),
                                    dontEnterStatus,
                                    2)))
                }
            }

            // Nulls sort last. Lower compareNumber comes first, and ties are ordered by
            // IndexUtil.indexComparator on each name's sort key. A member with compareNumber 1
            // therefore precedes one with 2 whatever their names.
            cells.sortWith(object : Comparator<MemberCell> {
                override fun compare(b1: MemberCell?, b2: MemberCell?): Int {
                    if (b1 == null && b2 == null) {
                        return 0
                    } else if (b1 == null && b2 != null) {
                        return 1
                    } else if (b1 != null && b2 == null) {
                        return -1
                    } else {
                        if (b1!!.data.compareNumber < b2!!.data.compareNumber) {
                            return -1
                        } else if (b1.data.compareNumber > b2.data.compareNumber) {
                            return 1
                        } else {
                            val p1 = b1.data.member.name
                            val p2 = b2.data.member.name

                            return IndexUtil.indexComparator.compare(getSortKey(p1), getSortKey(p2))
                        }
                    }
                }
            })
        }

        return cells
    }

    /**
     * Builds the sort key from only the first character: its pinyin is converted by
     * IndexUtil.getIndexKey. An empty name makes substring throw, and that exception, like any
     * failure in the conversion, is caught and yields "#".
     */
    fun getSortKey(p1: String): String {
        return try {
            val firstWord = p1.substring(0, 1)
            if (TextUtils.isEmpty(firstWord)) {
                "#"
            } else {
                IndexUtil.getIndexKey(PinYinMatch.getPinyin(firstWord))
            }
        } catch (e: Throwable) {
            "#"
        }
    }

    companion object {
        /**
         * Intent extra that carries the serialized MeetingAppoint from createIntent to onCreate.
         */
        const val STATUS_EXTRA_KEY = "voip_meeting_member_status"

        @JvmStatic
        fun createIntent(context: Context, member: MeetingAppoint?): Intent {
           return Intent(context, BaseContentActivity::class.java).apply {
               putExtra("fragment_class", VoipMeetingOverMembers::class.java.name)
               putExtra(STATUS_EXTRA_KEY, MessageNano.toByteArray(member))
           }
        }
    }
}
