/*
 * Shows a meeting's members as a contact list grouped under A–Z index headers, with a side indexer
 * bar for jumping between groups. startFragment puts the open ids, title and meeting id into the
 * launch intent. initData reads them back and then asks the view model for a MeetingMemberListReq,
 * and refreshParam rebuilds the same request on refresh. createCells turns each loaded
 * MeetingMemberList into an index keyed by display name, connects the indexer bar to the recycler
 * view, and maps index groups to header rows and contacts to MemberCell rows. Tapping a member of
 * type 1 opens its contact detail with the meeting id attached; tapping any other member shows a
 * toast.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.az.AZIndexerBarDefault
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.Contact
import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.ContactNavigator
import unnamed.ConversationManager2
import unnamed.DrawableRes12
import unnamed.EasyListViewModel4
import unnamed.IndexUtil
import unnamed.LayoutRes9
import unnamed.ListMapper
import unnamed.Logger3
import unnamed.MeetingMemberList
import unnamed.MeetingMemberListReq
import unnamed.ScrollHelper
import unnamed.StringRes12
import unnamed.TextRowItem
import unnamed.ToastUtil2
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder
import unnamed.ViewIds13

class MeetingMemberListFragment : EasyListFragment<MeetingMemberListReq, MeetingMemberList>(),
    TopBarView.OnButtonClickListener {

    /**
     * Created lazily from the indexer container in the fragment's root view on the first non-empty
     * result, then reused for later results.
     */
    private var indexerBar: AZIndexerBarDefault? = null

    /**
     * Rebuilt on every non-empty result; a fresh ScrollHelper is bound to it each time.
     */
    private var contactIndex: IndexUtil.Node2<IContactItem>? = null

    /**
     * Filled from the "extra_openid" intent extra in initData, which stores an empty array when
     * the extra is absent.
     */
    private var openIds: Array<String>? = null

    /**
     * Stays 0 until initData reads "meeting_id"; it is sent in every request and in the contact
     * detail extra param.
     */
    private var meetingId: Long = 0

    private val tag = "PersonalContactListFragment"

    /**
     * Replaced by the "extra_title" extra in initData; initTopBar shows whatever value this holds
     * when it runs.
     */
    private var title: String = WwUtil.getString(StringRes12.wework_personal)

    override fun createCells(
        data: MeetingMemberList,
        first: Boolean
    ): List<BaseCell<out Any>> {
        val result = mutableListOf<BaseCell<out Any>>()

        // An empty contact list returns no cells and leaves the index and the indexer bar as they
        // were, so a bar shown earlier stays visible.
        if (data.contactList.isNotEmpty()) {
            contactIndex =
                IndexUtil.buildIndex(
                    data.contactList,
                    DisplayNameIndexer(data, data.contactList.size)
                )

            var sideBar: AZIndexerBarDefault? = indexerBar
            if (sideBar == null) {
                // If the layout has no indexer container, the bar stays null and the scroll helper
                // setup below is skipped.
                recyclerView.rootView.findViewById<ViewGroup>(ViewIds13.az_indexer_bar_container)?.let {
                    sideBar = AZIndexerBarDefault.create(it)
                    indexerBar = sideBar
                }
            }
            sideBar?.let {
                val scrollHelper = ScrollHelper.create(contactIndex)
                scrollHelper.withPresenter(it)
                scrollHelper.withRecyclerView(recyclerView)
                scrollHelper.refresh()
                it.visibility = View.VISIBLE
            }

            // contactIndex was assigned just above, so the non-null assertion holds here.
            contactIndex!!.let {
                // ListMapper walks the index. visitNode gives one TextRowItem header per group
                // key, and visitLeaf gives one MemberCell per contact. The cast widens each cell
                // to the list's element type.
                result.addAll(
                    ListMapper.mapComponents(
                        it,
                        object : IndexUtil.Visitor<IContactItem, BaseCell<*>> {
                            override fun visitNode(
                                list: IndexUtil.Node2<IContactItem>,
                                index: String,
                                nodeType: Int
                            ): BaseCell<*>? {
                                return TextRowItem(index)
                            }

                            override fun visitLeaf(
                                list: IndexUtil.Node2<IContactItem>,
                                index: String,
                                nodeType: Int,
                                leafNode: IContactItem
                            ): BaseCell<*>? {
                                return MemberCell(MemberItemData(leafNode))
                            }
                        }
                    ).map { cell -> cell as BaseCell<out Any> }
                )
            }
        }
        return result
    }

    /**
     * Wraps one contact as the cell's data; equality comes from the data class and so compares the
     * wrapped contact.
     */
    private data class MemberItemData(val contactItem: IContactItem) {
        override fun toString(): String {
            return "FriendItemData(contactItem=$contactItem)"
        }
    }

    // Groups contacts by their display name for the A-Z index
    private class DisplayNameIndexer(memberList: MeetingMemberList, count: Int) :
        IndexUtil.KeyProvider<IContactItem>(count) {

        /**
         * A null item or a contact without a user gets an empty key. The display-name arguments
         * are the same ones bindItemView uses for the row text.
         */
        override fun getKey(item: IContactItem?): String {
            return if (item != null) {
                val user = item.user
                user?.getDisplayName("", false, 0, false, false) ?: ""
            } else {
                ""
            }
        }
    }

    /**
     * Inner so the click handler can reach the fragment's openContactDetail and meetingId.
     */
    private inner class MemberCell(data: MemberItemData) : BaseCell<MemberItemData>(data) {

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            bindItemView(viewHolder.itemView)
        }

        /**
         * The payload path also rebinds the whole row, because getChangePayload always returns a
         * payload.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(viewHolder, payloads)
            bindItemView(viewHolder.itemView)
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutRes9.meeting_member_list_item, parent)
        }

        private fun bindItemView(itemView: View) {
            val imageView: PhotoImageView = itemView.findViewById(ViewIds13.photo_image)
            // Reset first because recycled holders keep the last status. The status becomes 1 only
            // when user info is found and the user is not hidden, not a Weixin xid user and not a
            // group robot.
            imageView.setImageStatus(-1)
            data.contactItem.user?.let { user ->
                UserInfo.getUserInfo2(user, null)?.let { userInfo ->
                    if (userInfo.hasHiddenAttr() || userInfo.isWeixinXidUser || user.isGroupRobot) {
                        imageView.setImageStatus(-1)
                    } else {
                        imageView.setImageStatus(1)
                    }
                }
            }
            imageView.setContact(data.contactItem.stringId, data.contactItem.childCount)

            val cedv: CommonExternalContactDisplayView =
                itemView.findViewById(ViewIds13.main_tv)

            // Clears any compound drawables left on a reused view.
            cedv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            // The status text is the fallback, and any contact with a user shows its display name
            // instead.
            var text = data.contactItem.getStatusText(false)
            if (data.contactItem.user != null) {
                text = data.contactItem.user.getDisplayName("", false, 0, false, false)
            }
            if (data.contactItem.itemId == AccountProvider.get().vid) {
                text = data.contactItem.user.getDisplayName("", false, 0, false, false)
            }

            // For users whose personalWorkType is 0, the title text is shown beside the name and
            // coloured from status when status is positive. Everyone else gets only the name.
            if (data.contactItem.user != null && data.contactItem.user.personalWorkType == 0) {
                cedv.setText(text, data.contactItem.titleText)
                if (data.contactItem.status > 0) {
                    cedv.setRightTextColor(WwUtil.getColor(data.contactItem.status))
                }
            } else {
                cedv.setText(text)
            }

            val ivExternal: ImageView = itemView.findViewById(ViewIds13.right_state_icon3)
            val cm = ConversationManager2.get()
            // The icon appears only for type 1 contacts whose temp member from
            // ConversationManager2 is active. Which icon is used depends on the member user's
            // personalWorkType.
            val member = cm.getTemp(data.contactItem.user)
            if (data.contactItem.type == 1 &&
                member != null &&
                member.isActive
            ) {

                if (member.user != null && member.user.personalWorkType == 0) {
                    ivExternal.setImageResource(DrawableRes12.contact_send_text_icon)
                } else {
                    ivExternal.setImageResource(DrawableRes12.contact_state_other_icon)
                }
                ivExternal.visibility = View.VISIBLE

            } else {
                ivExternal.visibility = View.GONE
            }

            // These two views are hidden for every row in this list.
            val ivAtAll: View = itemView.findViewById(ViewIds13.detail_wrap)
            ivAtAll.visibility = View.GONE

            val ivMsgTag: ImageView = itemView.findViewById(ViewIds13.right_iv)
            ivMsgTag.visibility = View.GONE

            // The listener is replaced on every bind, so it always uses this cell's contact.
            itemView.setOnClickListener {
                if (data.contactItem.type == 1) {
                    openContactDetail(data.contactItem.user)
                } else {
                    ToastUtil2.show(WwUtil.getString(StringRes12.member_detail_unavailable))
                }
            }
        }

        /**
         * Two MemberCells count as the same item when their contacts share an itemId; any other
         * pairing is left to the base class.
         */
        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            return if ((other?.data?.javaClass == data.javaClass) && other is MemberCell) {
                other.data.contactItem.itemId == data.contactItem.itemId
            } else {
                super.areItemsTheSame(other)
            }
        }

        /**
         * Always false, so every diff rebinds every member row. Because initView removes the item
         * animator, these rebinds run without change animations.
         */
        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }

        /**
         * A non-null payload sends updates to the payload overload of onBindViewHolder.
         */
        override fun getChangePayload(source: BaseCell<*>): Any? {
            return Any()
        }
    }

    /**
     * Fills detail params with fromPage 3 and an OperateExtraParam holding meetingId, and passes
     * FriendAddType 174 with the user's scene type. The activity starts only when the navigator
     * returns an intent.
     */
    private fun openContactDetail(user: User) {
        val extra = ContactDetailActivity_Params()
        extra.fromPage = 3
        val extraParam = Contact.OperateExtraParam()
        extraParam.meetingid = meetingId
        extra.operateExtraParam = extraParam

        val fromType = FriendAddType(174)
        val intent =
            ContactNavigator.get()
                .obtainIntent_ContactDetailActivity(
                    activity,
                    user,
                    extra,
                    UserManagerProvider.getUserManager().getUserSceneType(user),
                    fromType,
                    null,
                    false
                )
        if (intent != null) {
            startActivity(intent)
        }
    }

    /**
     * Falls back to an empty id array so a refresh still sends a request.
     */
    override fun refreshParam(): MeetingMemberListReq {
        return MeetingMemberListReq(openIds ?: arrayOf(), meetingId)
    }

    override fun initData() {
        // Each extra has a default: an empty array, the default title string, or 0 for the meeting
        // id.
        openIds = activity?.intent?.getStringArrayExtra("extra_openid") ?: arrayOf()
        title = activity?.intent?.getStringExtra("extra_title") ?: WwUtil.getString(StringRes12.wework_personal)
        meetingId = activity?.intent?.getLongExtra("meeting_id", 0) ?: 0

        super.initData()

        if (openIds != null) {
            // The first load is requested only after super.initData has run.
            viewModel.requestData(MeetingMemberListReq(openIds!!, meetingId))
        } else {
            Logger3.log(tag, "onResume()", "openIds is null")
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The body is empty, so this fragment does no scroll-to-start work after a load.
     */
    override fun scrollToStartProcess(first: Boolean, loadMoreDirection: LoadMoreDirection) {

    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        // Button 1 is the back icon and button 2 shows the title; onTopBarViewButtonClicked acts
        // on button 1 only.
        topBarView.setButton(
            1,
            DrawableRes12.top_bar_back_icon,
            0
        )
        topBarView.setButton(
            2,
            0,
            title
        )
        topBarView.setOnButtonClickedListener(this)
    }

    override fun initView(view: View) {
        super.initView(view)
        recyclerView.itemAnimator = null
    }

    /**
     * Gets an EasyListViewModel4 scoped to this fragment and casts it to the typed view model the
     * base list expects.
     */
    override fun initViewModel(): EasyViewModel<MeetingMemberListReq, MeetingMemberList> {
        val vm = ViewModelProviders.of(this).get(EasyListViewModel4::class.java)
        @Suppress("UNCHECKED_CAST")
        return vm as EasyViewModel<MeetingMemberListReq, MeetingMemberList>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes9.meeting_member_list_fragment, container, false)
    }

    /**
     * Only the back button finishes the host activity; taps on the title are ignored.
     */
    override fun onTopBarViewButtonClicked(v: View?, id: Int) {
        if (id == 1) {
            this.activity?.finish()
        }
    }

    companion object {

        /**
         * Launches BaseContentActivity hosting this fragment. The extra keys must match the ones
         * initData reads. A null openIds or title is read back there as an empty array or the
         * default title.
         */
        fun startFragment(
            activity: Context,
            openIds: Array<String>?,
            title: String?,
            meetingId: Long
        ) {
            activity.startActivity(
                BaseContentActivity.obtainIntent(
                    activity,
                    MeetingMemberListFragment::class.java.name
                ) {
                    val intent = this
                    intent.putExtra("extra_openid", openIds)
                    intent.putExtra("extra_title", title)
                    intent.putExtra("meeting_id", meetingId)
                }
            )
        }
    }
}
