/*
 * Shows a paged list of customer groups as rows with avatar, name, member count and the previous
 * owner's name, and opens an owner-handover flow for the tapped group. Pages come in as
 * ServiceRoomRecordWrapper responses; createCells turns each room record into a GroupItemCell and
 * stores the server cursor in nextStart, which loadMoreParam sends back with the next
 * CustomerQuery while refreshParam always restarts from 0. checkNoMore stops paging once the
 * response carries no cursor or a negative one. Each cell fills its subtitle twice: once from the
 * user cache right away, and again when an async user refresh returns.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.MultiPhotoImageView2
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccEasyViewModel
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.ColorResources
import unnamed.ConversationManager2
import unnamed.CrmRoomServiceHelper
import unnamed.CustomerQuery
import unnamed.IdResources
import unnamed.LayoutResources
import unnamed.ListAdapter2
import unnamed.Logger2
import unnamed.MessageManager
import unnamed.ServiceRoomRecordWrapper
import unnamed.StringResources
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder
import com.tencent.wework.common.utils.toUtf8String as bytesToUtf8String

/**
 * Paged list fragment whose query type is CustomerQuery and whose page result is
 * ServiceRoomRecordWrapper; the top bar is hidden and the no-more footer is suppressed.
 */
class ResignationInheritanceSucceedAllGroupListFragment : EasyListFragment<CustomerQuery, ServiceRoomRecordWrapper>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(ColorResources.pageBackground)
    }

    init {
        // Turns on paging so that checkNoMore and loadMoreParam are consulted when the list
        // scrolls to its end.
        enableLoadMore = true
    }

    override fun initViewModel(): EasyViewModel<CustomerQuery, ServiceRoomRecordWrapper> {
        // The view model is scoped to this fragment, so it keeps the loaded pages across
        // configuration changes of the same fragment.
        return ViewModelProviders.of(this).get(AccEasyViewModel::class.java)
    }

    private val logTag = "ResignationInheritanceSucceedCardDetailListFragment"

    /**
     * Sent as the first query field in both refresh and load-more; nothing in this class assigns
     * it, so it stays 0 here.
     */
    private var startVid = 0L
    /**
     * Cursor for the next page, overwritten by createCells from each response and read by
     * loadMoreParam.
     */
    private var nextStart = 0
    private val pageSize = 20

 

    override fun checkNoMore(
        data: ServiceRoomRecordWrapper,
        isRefresh: Boolean,
        scrollDirection: LoadMoreDirection,
    ): Boolean {
        // Elvis binds tighter than the comparison, so this is (nextStart ?: -1) < 0: a missing
        // response counts as the end, a cursor of 40 means more pages, and any negative cursor
        // ends paging.
        return data.recordRsp?.nextStart ?: -1 < 0
    }

    override fun createCells(
        data: ServiceRoomRecordWrapper,
        isRefresh: Boolean,
    ): List<BaseCell<out Any>> {
        val cells = mutableListOf<BaseCell<out Any>>()
        // With no response body, no cells are made and nextStart keeps its previous value.
        data.recordRsp?.run {
            // Saves the server cursor on the fragment. loadMoreParam sends it with the next query.
            this@ResignationInheritanceSucceedAllGroupListFragment.nextStart = this.nextStart
            this.roomdata?.datas?.forEach { roomData ->
                var name = roomData.roomname.toUtf8String()
                // When the room record has no name, the name of the cached conversation for this
                // room id is used; if none is cached, the row shows an empty name.
                if (name.isEmpty()) {
                    ConversationManager2.getInstance().getConversationItem(1, roomData.roomid, 0)
                        ?.run {
                            name = this.name;
                        }
                }
                // The initial subtitle is only the member count; bindItemView adds the old owner's
                // name to it when that user is known.
                val content = WwUtil.getString(StringResources.groupMemberSize, roomData.memberCount)

                cells.add(
                    GroupItemCell(
                        GroupItemData(
                            roomData,
                            photoUrl = roomData.roomurl.toUtf8String(),
                            name = name,
                            content = content,
                            roomData.oldOwnerVid
                        )
                    )
                )
            }
        }
        return cells
    }

    /**
     * Only called for further pages, so it carries the cursor saved from the last response;
     * scrollDirection is ignored.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): CustomerQuery? =
        CustomerQuery(startVid, pageSize, nextStart)

    fun refreshEmptyCell() {
        // Replaces the empty-state description with the empty-group-list text; called from
        // initView, so it runs before any data is shown.
        emptyCell.updateConfig({
            it.setDescText(BaseStringUtil.getString(StringResources.emptyGroupListDesc))
        })
    }

    override fun initView(view: View) {
        super.initView(view)
        refreshEmptyCell()
        refreshNoMoreCell()

    }

    override fun initTopBar(topBarView: TopBarView) {
        topBarView.setVisibility(View.GONE)
    }

  

    fun refreshNoMoreCell() {
        // The footer that would say there is nothing more to load is kept hidden.
        noMoreCell.config = {
            setVisibility(View.GONE)
        }

    }

    override fun refreshParam(): CustomerQuery {
        // A refresh always starts from cursor 0, whatever nextStart holds, and the next
        // createCells call overwrites nextStart from the new first page.
        return CustomerQuery(startVid, pageSize, 0)
    }

    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        when {
            // With zero rows, the top bar button is reset and the empty cell is shown instead of a
            // blank list.
            adapter.getItemCount() == 0 -> {
                topBarView.setButton(8, -1, "");
                adapter.showEmptyCell()
            }
        }
    }

    /**
     * Per-row values fixed when the cell is built; the raw room record is kept so that the click
     * handler can send it in full.
     */
    data class GroupItemData(
        val roomData: WwCrmRoom.ServiceRoomData,
        val photoUrl: String,
        val name: String,
        val content: String,
        val oldOwnerVid: Long
    )

    inner class GroupItemCell(data: GroupItemData) : BaseCell<GroupItemData>(data) {

        override fun getChangePayload(cell: BaseCell<*>): Any? {
            // A fresh object on each call, so no two payloads are ever equal.
            return Any()
        }

        override fun areItemsTheSame(cell: BaseCell<*>?): Boolean {
            // Always false, so no cell is ever matched as the same item as another, and rows are
            // not carried over between updates.
            return false
        }

        override fun areContentsTheSame(cell: BaseCell<*>?): Boolean {
            return false
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutResources.groupListItem, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            bindItemView(itemView)
        }

        fun bindItemView(itemView: View) {

            val avatar = itemView.findViewById(IdResources.photoImage) as MultiPhotoImageView2
            val nameView = itemView.findViewById(IdResources.nameText) as CommonExternalContactDisplayView
            val contentView = itemView.findViewById(IdResources.subText) as TextView
            val dividerView = itemView.findViewById<View>(IdResources.bottomDivider)
            val inviteCountView =
                itemView.findViewById(IdResources.infoAdd) as ConfigurableTextView
            inviteCountView.setVisibility(View.VISIBLE)
            inviteCountView.setText(WwUtil.getString(StringResources.infoAddText))
            avatar.setSingleUrl(data.photoUrl)
            nameView.text = data.name

            contentView.setVisibility(View.VISIBLE)
            // The bound data object is stored on the view so that the refresh callback can check
            // by identity that the row was not rebound to another group in the meantime.
            contentView.tag = data

            val updateContentView = Runnable {
                // Falls back to the plain member-count text when the old owner is not in the
                // cache; otherwise it formats that text together with the owner's display name.
                val oldContent = data.content
                var content = oldContent
                val oldUser = ConversationManager2.getInstance().getUser(data.oldOwnerVid)
                oldUser?.run {
                    content = WwUtil.getString(
                        StringResources.oldOwnerContent, data.content,
                        oldUser.displayName
                    )
                }
                contentView.text = content
            }
            // Asks for a fresh copy of the old owner. The callback reruns the subtitle builder
            // whatever the error code, while the row still shows this group, so the text picks up
            // the owner's display name once it arrives.
            ConversationManager2.getInstance().updateUsers(WwUtil.asList(data.oldOwnerVid), UserSceneType(24, 0L), object : IGetUserByIdCallback {
                override fun onResult(errorCode: Int, users: Array<out User>?) {
                    if (contentView.tag === data) {
                        updateContentView.run()
                    }
                }
            });
            // Runs once now so the row shows the cached or member-count text before the async
            // refresh returns.
            updateContentView.run()
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    //根据roomInfo,生成会话conversation
                    try {
                        // Resolves the room record into a conversation; if that conversation comes
                        // back null, the tap does nothing.
                        CrmRoomServiceHelper.getInstance()
                            .fetchRoomInfo2(data.roomData, object : ICreateConversationCallback {
                                override fun onResult(errorCode: Int, conv: Conversation?) {
                                    Logger2.info(
                                        logTag,
                                        "FetchConversationByRoomInfo",
                                        conv?.getInfo()?.remoteId,
                                        errorCode
                                    )
                                    if (conv != null) {
                                        // The fetched conversation is put into the conversation
                                        // cache before the handover data is gathered.
                                        ConversationManager2.getInstance()
                                            .updateConversationCache(arrayOf(conv))

                                        data.roomData.run {

                                            // The room's info ticket bytes are decoded as UTF-8
                                            // and passed on with the handover request.
                                            val roomAuthTicket = this.infoticket.bytesToUtf8String() ?: ""
                                            // The old owner is read from the cache at tap time; if
                                            // missing, an empty name is passed.
                                            var oldOwner = ConversationManager2.getInstance()
                                                .getUserAbstractFromCache(data.roomData.oldOwnerVid);

                                            // Looks up the current owner by ownerVid; if the user
                                            // comes back null, nothing further happens.
                                            UserManagerProvider.getInstance().getUserByIdWithScene(data.roomData.ownerVid, 4, 0, object : IGetUserCallback {
                                                override fun onResult(errorCode: Int, user: User?) {
                                                    user?.run {
                                                        //跳转到群主交接覆盖
                                                        MessageManager.getInstance().obtainIntentForConvData_ExternalGroupManagerDistributeActivity(
                                                            getActivity(),
                                                            conv,
                                                            roomAuthTicket,
                                                            MessageNano.toByteArray(
                                                                data.roomData
                                                            ),
                                                            oldOwner?.displayName ?: "",
                                                            user.displayName, true)

                                                    }
                                                }
                                            })
                                        }

                                    }
                                }
                            })
                    } catch (e: Exception) {
                        // An exception thrown while the handover request is being made is logged,
                        // and the tap has no further effect.
                        Logger2.error(logTag, e.stackTrace)
                    }
                }
            })
            // Every row shows its bottom divider, including the last one.
            dividerView.setVisibility(View.VISIBLE);
        }

    }

}
