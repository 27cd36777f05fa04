/*
 * Shows the rows of a finished resignation inheritance: either customers or group chats, picked by
 * a show type read from the fragment arguments. initView loads the show type and the empty text,
 * refreshParam builds the request from that type and the host activity's fields, and the view
 * model loads a ResignCardDetail. createCells turns that detail into customer or group cells. Each
 * cell asks ConversationManager2 to refresh user data and fills its row in a Runnable wrapped in
 * UserResultCallback. When no cells result, postProcessCells shows the empty cell.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.MultiPhotoImageView2
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.CardDetailViewModel
import unnamed.ClientMarkManager
import unnamed.Colors
import unnamed.ContactNavigator
import unnamed.ConversationManager2
import unnamed.CustomerTagManageHelper
import unnamed.EnterpriseMgrProvider
import unnamed.Ids
import unnamed.Layouts
import unnamed.ListAdapter2
import unnamed.Logger2
import unnamed.MessageManager
import unnamed.ResignCardDetail
import unnamed.ResignCardDetailListReq
import unnamed.Strings
import unnamed.ViewCacheHolder

class ResignationInheritanceSucceedCardDetailListFragment : EasyListFragment<ResignCardDetailListReq, ResignCardDetail>() {

    /**
     * Selects what createCells renders. 3 lists customers and 4 lists group chats; any other
     * value, including the default 1, yields no cells.
     */
    private var showType: Int = 1

    /**
     * Returns a fresh list on each call. Any show type other than 3 or 4 gives an empty list,
     * which leads postProcessCells to show the empty cell.
     */
    override fun createCells(data: ResignCardDetail, isRefresh: Boolean): MutableList<BaseCell<*>> {

        val resultArray = ArrayList<BaseCell<*>>()

        when (showType) {
            // 客户
            3 -> {
                val cardInfo = data.cardInfo

                // Null lists, null entries and null items are skipped. A statlist of three entries
                // with one null item therefore gives two customer cells.
                cardInfo?.statlist?.forEach {
                    it?.let {
                        it.item?.let {
                            val cell = createCustomerItemCell(it.customerVid)
                            cell?.let {
                                resultArray.add(cell)
                            }
                        }
                    }
                }

            }
            // 群聊
            4 -> {
                val cardMsg = data.cardMsg

                cardMsg?.roomStatInfo?.run {

                    forEach {
                        var name = it.roomName.toUtf8String()
                        val url = it.roomUrl.toUtf8String()

                        // When the server gives no room name, the local conversation's name is
                        // used instead. If no conversation is found, the name stays empty.
                        if (name.isEmpty()) {
                            val conv = ConversationManager2.get().getConversationItem(1, it.roomid, 0)
                            if (conv != null) {
                                name = conv.name
                            }
                        }

                        // content holds the member-count text. oldOwnerVid carries originVid so
                        // that the cell can later add the previous owner's name.
                        val groupItemData = GroupItemData(
                            roomId = it.roomid,
                            photoUrls = url,
                            name = name,
                            content = WwUtil.getString(Strings.group_member_size, it.memCnt),
                            oldOwnerVid = it.originVid,
                        )
                        resultArray.add(GroupItemCell(groupItemData))
                    }
                }
            }
            else -> {
                // do nothing
            }
        }



        return resultArray
    }

    private fun createCustomerItemCell(customerId: Long): CustomerItemCell? {
        return CustomerItemCell(CustomerItemData(customerId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundResource(Colors.page_background)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * With null arguments showType stays 1. If the key is missing, getInt returns 0. Either way no
     * cells are built.
     */
    private fun loadShowTypeFromArguments() {
        val arguments = arguments
        arguments?.let {
            showType = it.getInt("intent_show_type")
        }
    }

    private fun refreshEmptyCell() {
        emptyCell.configure {
            setDescText(BaseStringUtil.getString(Strings.empty_desc))
        }
    }

    /**
     * The cast throws if this fragment is hosted by any other activity. refreshParam relies on
     * showType, so the value read in initView decides what is requested.
     */
    override fun refreshParam(): ResignCardDetailListReq {
        val activity = this.activity as ResignationInheritanceSucceedDetailActivity
        return ResignCardDetailListReq(showType, activity.mParam.cardMsg, activity.mSucceedCardInfo)
    }

    override fun initTopBar(topBarView: TopBarView) {
        topBarView.setVisibility(View.GONE)
    }

    override fun initView(view: View) {
        super.initView(view)
        loadShowTypeFromArguments()
        refreshEmptyCell()
    }

    override fun initViewModel(): EasyViewModel<ResignCardDetailListReq, ResignCardDetail> {
        return ViewModelProviders.of(this).get(CardDetailViewModel::class.java)
    }

    /**
     * Runs after the cells are set. The empty cell appears only when the adapter holds no items.
     */
    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)

        if (adapter.itemCount == 0) {
            topBarView.setButton(8, -1, "")
            adapter.showEmptyCell()
        }
    }

    /**
     * One customer row. Both same-checks always return false and each payload is a new object, so
     * diffing treats every cell as changed.
     */
    inner class CustomerItemCell(data: CustomerItemData) : BaseCell<CustomerItemData>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(Layouts.succeed_card_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            bindCustomerView(viewHolder.itemView)
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }

        override fun getChangePayload(cell: BaseCell<*>): Any? {
            return Object()
        }

        /**
         * The row's views are set only inside the callback, after updateUsers reports back. Until
         * then nothing in this row is changed.
         */
        fun bindCustomerView(root: View) {
            val anchor = root.findViewById<MultiPhotoImageView2>(Ids.photo)
            val tvMainTitle = root.findViewById<CommonExternalContactDisplayView>(Ids.main_tv)
            val tvList = root.findViewById<TextViewsAutoNewLineGroup>(Ids.sub_label)
            var line = root.findViewById<View>(Ids.bottom_divider)

            // 更新缓存，有的用户数据没在缓存中
            val userResultCallback = Runnable {
                // If getUser returns null, the row stays unfilled and gets no click listener.
                ConversationManager2.get().getUser(data.customerId)?.let { user ->
                    var tags = ArrayList<String>()
                    try {
                        // Any exception while building the tag summary leaves tags empty, so the
                        // sub label shows no tags.
                        tags = CustomerTagManageHelper.getInstance().buildTagNameSummary(ArrayList(listOf(*user.user.info.extras.labelIds)), 15)
                    } catch (e: Exception) {
                        // 标签取不到时展示空列表
                    }

                    // Removable users get the suffix from ClientMarkManager and the WeChat suffix
                    // color. Other users get the masked corp short name and the corp color.
                    val suffix =
                            if (user.isRemovable) {
                                ClientMarkManager.get().get_WECHAT_CONTACT_SUFFIX()
                            } else {
                                EnterpriseMgrProvider.get().getMaskedCorpShortName(user.user)
                            }

                    anchor.setSingleUrl(user.photoUrl)

                    if (user.isRemovable) {
                        tvMainTitle.setRightTextColor(WwUtil.getColor(Colors.wechat_suffix_color))
                    } else {
                        tvMainTitle.setRightTextColor(WwUtil.getColor(Colors.corp_suffix_color))
                    }

                    tvMainTitle.setText(user.displayName, suffix, true)

                    tvList.visibility = View.VISIBLE
                    tvList.setTextViews(tags)

                    line.visibility = View.VISIBLE

                    // A tap opens the contact detail for this user with fromGroupManagement set to
                    // false.
                    root.setOnClickListener {
                        val extra = ContactDetailActivity_Params()
                        extra.fromGroupManagement = false

                        ContactNavigator.get()
                                .startByFriendType_ContactDetailActivity(this@ResignationInheritanceSucceedCardDetailListFragment.getActivity(),
                                        user.user, FriendAddType(0), -1, null,
                                        UserSceneType(24, 0L),
                                        extra)
                    }


                }
            }
            // The callback runs whatever code the refresh returns, because UserResultCallback
            // ignores both the code and the users.
            ConversationManager2.get().updateUsers(
                    WwUtil.toLongArray(data.customerId),
                    UserSceneType(24, 0L),
                    UserResultCallback(userResultCallback))

        }


    }

    data class CustomerItemData(
            val customerId: Long
    )

    /**
     * One group-chat row. Like CustomerItemCell, it is always treated as changed when diffed.
     */
    inner class GroupItemCell(data: GroupItemData) : BaseCell<GroupItemData>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(Layouts.succeed_card_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            bindGroupView(viewHolder.itemView)
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }

        override fun getChangePayload(cell: BaseCell<*>): Any? {
            return Object()
        }

        /**
         * Photo, name, entry label and divider are set at once from data. Only the content text
         * depends on the previous owner's user data.
         */
        fun bindGroupView(root: View) {
            val anchor = root.findViewById<MultiPhotoImageView2>(Ids.photo)
            val title = root.findViewById<CommonExternalContactDisplayView>(Ids.main_tv)
            val content = root.findViewById<TextView>(Ids.sub_tv)
            val line = root.findViewById<View>(Ids.bottom_divider)
            val infoAdd = root.findViewById<ConfigurableTextView>(Ids.info_add)

            // 标识有个入口，继承成功的群聊可以点入
            infoAdd.visibility = View.VISIBLE
            infoAdd.text = WwUtil.getString(Strings.info_add_text)

            anchor.setSingleUrl(data.photoUrls)
            title.setText(data.name)
            content.visibility = View.VISIBLE

            // 更新缓存，有的用户数据没在缓存中
            val userResultCallback = Runnable {
                // Starts from the member-count text. When the previous owner's user is found, the
                // text becomes content_with_owner, built from that count text and the owner's
                // display name.
                var contentStr = data.content

                ConversationManager2.get().getUser(data.oldOwnerVid)?.let {
                    contentStr = WwUtil.getString(Strings.content_with_owner, data.content, it.displayName)
                }

                content.text = contentStr
            }
            ConversationManager2.get().updateUsers(
                    WwUtil.toLongArray(data.oldOwnerVid),
                    UserSceneType(24, 0L),
                    UserResultCallback(userResultCallback))
            // Running the callback here fills the content right away with whatever getUser returns
            // now. The updateUsers result runs it again, so the owner's name can appear once it
            // loads.
            userResultCallback.run()

            // A tap looks up the conversation for roomId and opens the external group manager
            // entrance screen. Any exception while finding the conversation or starting the
            // activity is only logged.
            root.setOnClickListener {
                try {
                    val item = ConversationManager2.get()
                            .getConversationItem(1, data.roomId, 0)
                    val intent =
                            MessageManager.get().obtainIntentForConvData_ExternalGroupManagerEntranceSettingActivity(
                                    context, item.getConversation(), "", null)
                    WwUtil.startActivity(intent)
                } catch (e: Exception) {
                    Logger2.log(TAG, e.stackTrace)
                }

            }

            line.visibility = View.VISIBLE
        }

    }

    /**
     * Holds the display values for one group row. oldOwnerVid is the user looked up to add the
     * previous owner's name.
     */
    data class GroupItemData(
            val roomId: Long,
            val photoUrls: String,
            val name: String,
            val content: String,
            val oldOwnerVid: Long,
    )

    companion object {
        const val TAG = "ResignationInheritanceSucceedCardDetailListFragment"
    }
}
