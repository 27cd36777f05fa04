/*
 * Shows a paged list of group welcome messages, each as a card with a title, an update time and a
 * read-only preview of its text and attachments. EasyListFragment drives loading: refreshParam and
 * loadMoreParam build requests from the stored nextStart cursor, the view model fetches them, and
 * createCells turns each response into WelcomeMessageCell rows while updating nextStart and
 * hasCorpMsg. postProcessCells and showEmpty then switch between the list and the empty view and
 * decide whether the top bar add button appears. A TPF event received after a welcome message is
 * created resets the cursor and the flag and requests page one again. Tapping a card opens either
 * the editor or the no-permission screen, chosen by admin status and group id.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_AppDataItem
import com.tencent.wework.customerservice.views.CustomerServiceCreateWelcomeMsgView
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.foundation.model.pb.WwRichmessageBase
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.api.IMsgItem
import unnamed.AttachItem
import unnamed.BaseCell
import unnamed.ListAdapter2 as CellListAdapter
import unnamed.ScrollSpeedGroups
import unnamed.DateTimeUtil
import unnamed.DetailItemTypes
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.Logger
import unnamed.MessageManager
import unnamed.RDrawable
import unnamed.RId
import unnamed.RLayout
import unnamed.RString
import com.tencent.wework.common.utils.WwUtil as ResourceUtil
import unnamed.StringUtil
import unnamed.TPFEventListener
import unnamed.TextUtil
import unnamed.ViewCacheHolder
import unnamed.WelcomeMessageListReq
import unnamed.WelcomeMessageListRsp
import unnamed.RepositoryViewModel10 as WelcomeMessageViewModel

/**
 * Fragment state is shared across pages: nextStart and hasCorpMsg carry over from one createCells
 * call to the next, so their values depend on every response loaded since the last reset.
 */
class CustomerServiceWelcomeMessageListFragment :
    EasyListFragment<WelcomeMessageListReq, WelcomeMessageListRsp>(), TPFEventListener {

    /**
     * Wraps one GroupWelcomeMsgData so it can be the payload of a WelcomeMessageCell.
     */
    data class WelcomeMessageItemData(
        val msgItemData: WwCustomer.GroupWelcomeMsgData)

    /**
     * No-op listener passed to setupAttach, because the previews are set with editing disabled.
     */
    object EmptyChangeListener : CustomerServiceCreateWelcomeMsgView.ChangeListener {
        override fun onChange() {
            // ignore
        }
    }

    /**
     * One card per welcome message group; all binding work happens in bindView, and the parse
     * helpers below only serve buildAttachItems.
     */
    inner class WelcomeMessageCell(data: WelcomeMessageItemData): BaseCell<WelcomeMessageItemData>(data) {
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            bindView(viewHolder.itemView)
        }

        /**
         * Returns false for every comparison, so no two cells are ever treated as the same item or
         * as having equal contents.
         */
        override fun areItemsTheSame(other: BaseCell<*>?) = false

        override fun areContentsTheSame(other: BaseCell<*>?) = false

        /**
         * Returns a fresh object on each call, so every payload differs from any earlier one.
         */
        override fun getChangePayload(cell: BaseCell<*>): Any? {
            return Any()
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(RLayout.welcome_message_list_item, parent)
        }

        /**
         * Order matters here: contentText is cleared before buildAttachItems, because a text item
         * found during that call writes into contentText through bindTextContent. If the data has
         * no text item, the cleared value stays, so a recycled view does not show the previous
         * card's text.
         */
        fun bindView(view: View) {
            val welTitle: ConfigurableTextView = view.findViewById(RId.welcome_title)
            val welDesc: ConfigurableTextView = view.findViewById(RId.welcome_desc)
            val welMsgView: CustomerServiceCreateWelcomeMsgView = view.findViewById(RId.welcome_msg_view)
            welTitle.setText(formatTitle(data.msgItemData))
            welDesc.setText(formatUpdateTime(data.msgItemData))

            // The attachment area is set up once per bind with the no-op listener, before the
            // attachments are filled in.
            welMsgView.setupAttach(activity as SuperActivity?, true, false, false, EmptyChangeListener)
            welMsgView.contentText.text = ""
            welMsgView.setAttachItems(buildAttachItems(welMsgView, data.msgItemData))
            welMsgView.setAttachEnableEdit(activity, false)

            // The whole card and the preview view both open the same detail, so a tap on the
            // preview does not get lost inside the child view.
            view.setOnClickListener { openDetail(data.msgItemData) }
            welMsgView.setOnClickListener { openDetail(data.msgItemData) }
            welMsgView.contentText.maxLines = 3
        }

        /**
         * Fills contentText only when the message entity is a RichMessage; any other entity leaves
         * the text as bindView cleared it.
         */
        fun bindTextContent(
            view: CustomerServiceCreateWelcomeMsgView,
            item: IMsgItem) {
            val content = item.messageEntity
            if (content is WwRichmessageBase.RichMessage) {
                val msg = MessageManager.get().normalizeMessage(item.messageEntity as WwRichmessageBase.RichMessage)
                val text = SpannableStringBuilder()
                // Sub-messages with content type 0 or 3 are appended as text and type 5 as an
                // at-message. All other types add nothing, so the preview keeps only those three
                // kinds.
                for (j in msg.messages.indices) {
                    val message = msg.messages[j]
                    when (message.contentType) {
                        0, 3 -> text.append(MessageManager.get().parseAsTextMessageForMessageContent(message))
                        5 -> {
                            var atMessage: WwRichmessage.AtMessage? = null
                            // If the at-message cannot be parsed, the error is logged and
                            // parseAtMessage is still called with null, so the loop goes on to the
                            // next sub-message.
                            try {
                                atMessage = WwRichmessage.AtMessage.parseFrom(message.data)
                            } catch (e: Exception) {
                                Logger.error(logTag, "initWithText", e.message)
                            }
                            text.append(MessageManager.get().parseAtMessage(atMessage, null))
                        }
                    }
                }
                // Line breaks become spaces before display, so "Hi\nthere" shows as "Hi there"
                // within the three-line limit set in bindView.
                view.contentText.text = StringUtil.toDisplayText(StringUtil.replaceLineBreaks(text.toString(), " "))
            }
        }

        /**
         * The four parse helpers share one pattern: decode v.content, build an AttachItem, and
         * return null after logging when decoding throws InvalidProtocolBufferNanoException.
         * Callers must pass non-null v, because v!! throws outside the try; buildAttachItems skips
         * null entries first.
         */
        fun parseWeAppMessage(v: WwCustomer.WelcomeMsgDataV2?): AttachItem? {
            try {
                val message = LinkMessageProto.LinkMessage.parseFrom(v!!.content)
                // Title, app name (used as the description) and icon URL come from the
                // mini-program extension, and the whole LinkMessage is kept on the data item as
                // well.
                val wea = message.getExtension(LinkMessageProto.wEAPPMESSAGE)
                val data = CustomerServiceCreateGroupSendMsgActivity_AppDataItem()
                data.title = wea.title
                data.desc = wea.appName
                data.imageUrl = wea.weappIconUrl
                data.linkMessage = message
                return DetailItemTypes.LinkItem(v.contentType, data, message)
            } catch (e: InvalidProtocolBufferNanoException) {
                Logger.error(logTag, "initWithWeApp", e.message)
            }
            return null
        }

        fun parseLinkMessage(v: WwCustomer.WelcomeMsgDataV2?): AttachItem? {
            try {
                val message = LinkMessageProto.LinkMessage.parseFrom(v!!.content)
                // Byte fields are decoded as UTF-8 and trimmed, so stray whitespace around a title
                // or URL is dropped.
                val title = TextUtil.newUTF8String(message.title).trim()
                val description = TextUtil.newUTF8String(message.description).trim()
                val thumbUrl = TextUtil.newUTF8String(message.imageUrl).trim()
                val url = TextUtil.newUTF8String(message.linkUrl).trim()
                val imageData = message.imageData
                return DetailItemTypes.LinkItem(v.contentType,
                    title, url, thumbUrl, description, imageData)
            } catch (e: InvalidProtocolBufferNanoException) {
                Logger.error(logTag, "initWithLink", e.message)
            }
            return null
        }

        fun parseVideoMessage(v: WwCustomer.WelcomeMsgDataV2?): AttachItem? {
            try {
                val videoMessage = WwRichmessage.VideoMessage.parseFrom(v!!.content)
                val url = TextUtil.newUTF8String(videoMessage.url).trim()
                val vid = TextUtil.newUTF8String(videoMessage.videoId).trim()
                val thumbUrl = TextUtil.newUTF8String(videoMessage.previewImgUrl).trim()
                // Video attachments are built with an empty title and description; the remaining
                // fields are copied from the VideoMessage.
                val title = ""
                val desc = ""
                val size = videoMessage.size
                val duration = videoMessage.videoDuration
                val cipher = videoMessage.aesKey
                val md5 = TextUtil.newUTF8String(videoMessage.md5).trim()
                return DetailItemTypes.VideoItem(v.contentType, url, vid, title, thumbUrl,
                    desc, size, duration, cipher, md5)
            } catch (e: InvalidProtocolBufferNanoException) {
                Logger.error(logTag, "initWithVideo", e.message)
            }
            return null
        }

        fun parseFileMessage(v: WwCustomer.WelcomeMsgDataV2?): AttachItem? {
            try {
                val fileMessage = WwRichmessage.FileMessage.parseFrom(v!!.content)
                val mediaId = TextUtil.newUTF8String(fileMessage.url).trim()
                val title = TextUtil.newUTF8String(fileMessage.fileName).trim()
                val id = TextUtil.newUTF8String(fileMessage.fileId).trim()
                val fileUrl = TextUtil.newUTF8String(fileMessage.url).trim()
                val cipher = fileMessage.aesKey
                val md5 = TextUtil.newUTF8String(fileMessage.md5).trim()
                // A temporary message item is built from the raw type and bytes and handed to
                // FileItem along with the decoded fields; width and height are set afterwards on
                // the result.
                val item = MessageManager.get().buildTemp(v.contentType, v.content)
                val att = DetailItemTypes.FileItem(item,
                    id, mediaId, title, fileMessage.size, fileUrl, cipher, md5)
                att.width = fileMessage.width
                att.height = fileMessage.height
                return att
            } catch (e: InvalidProtocolBufferNanoException) {
                Logger.error(logTag, "initWithImage", e.message)
            }
            return null
        }

        /**
         * Returns null, not an empty list, when the group has no data or no items. Otherwise it
         * returns the attachments in source order, possibly empty when every item is text or fails
         * to parse.
         */
        fun buildAttachItems(view: CustomerServiceCreateWelcomeMsgView, data: WwCustomer.GroupWelcomeMsgData?): MutableList<AttachItem>? {
            val dataList = data?.data?.data
            if (dataList == null || dataList.items.isEmpty()) {
                return null
            }

            val items = ArrayList<AttachItem>()
            for (v in dataList.items) {
                if (v == null) {
                    continue
                }
                when {
                    v.contentType == 13 ->
                        parseLinkMessage(v)?.let { items.add(it) }
                    ScrollSpeedGroups.isGroupOne(v.contentType) ->
                        parseFileMessage(v)?.let { items.add(it) }
                    ScrollSpeedGroups.isGroupThree(v.contentType) ->
                        parseVideoMessage(v)?.let { items.add(it) }
                    v.contentType == 78 ->
                        parseWeAppMessage(v)?.let { items.add(it) }
                    v.contentType == 0 -> {
                        // Text goes into the message view's content text, not into the attachment list
                        val item = MessageManager.get().buildTemp(v.contentType, v.content)
                        // A type 0 item never becomes an attachment; its text goes to contentText
                        // through bindTextContent.
                        bindTextContent(view, item!!)
                    }
                    v.contentType == 20 -> {
                        val item = MessageManager.get().buildTemp(20, v.content)
                        items.add(DetailItemTypes.MsgItem(item))
                    }
                    v.contentType == 221 -> {
                        val item = MessageManager.get().buildTemp(221, v.content)
                        val att = DetailItemTypes.MsgItem(item)
                        // Type 221 is wrapped like type 20 but flagged as extended.
                        att.isExtended = true
                        items.add(att)
                    }
                }
            }
            return items
        }

        /**
         * Editor when the user is an enterprise admin or the group id differs from the corp id;
         * only a non-admin viewing the group whose id equals the corp id gets the no-permission
         * screen. For example, a non-admin on any other group still opens the editor.
         */
        fun openDetail(data: WwCustomer.GroupWelcomeMsgData) {
            if (MK.service(IAccount::class.java).isCurrentUserEnterpriseAdmin ||
                data.groupId != MK.service(IAccount::class.java).corpId) {
                val param = CustomerServiceWelcomeMessage2Activity.Param()
                param.groupWelcomeMsgData = data
                CustomerServiceWelcomeMessage2Activity.launchEditor(activity, param)
            } else {
                val param = CustomerServiceWelcomeMessageWithoutPermission2Activity.Param()
                param.groupWelcomeMsgData = data
                CustomerServiceWelcomeMessageWithoutPermission2Activity.launch(activity, param)
            }
        }

        /**
         * The group whose id equals the corp id always gets the default name, with the education
         * variant for education-industry corps. Other groups use their own title, or the default
         * name when the title bytes are empty, all inside the same title format.
         */
        fun formatTitle(groupWelcomeMsgData: WwCustomer.GroupWelcomeMsgData): String? {
            return if (groupWelcomeMsgData.groupId == MK.service(IAccount::class.java).corpId) {
                WwUtil.formatString(RString.welcome_message_title_format,
                    if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) {
                        WwUtil.getString(RString.welcome_message_default_name_education)
                    } else {
                        WwUtil.getString(RString.welcome_message_default_name)
                    })
            } else {
                val title = if (groupWelcomeMsgData.title.isNotEmpty()) {
                    TextUtil.newUTF8String(groupWelcomeMsgData.title)
                } else {
                    WwUtil.getString(RString.welcome_message_default_name)
                }
                WwUtil.formatString(RString.welcome_message_title_format, title)
            }
        }

        /**
         * A null group or null data gives 0 seconds, which is formatted as the epoch. Multiplying
         * by 1000L widens to Long first: 3,000,000 seconds becomes 3,000,000,000 ms, which is past
         * the Int maximum of 2,147,483,647.
         */
        fun formatUpdateTime(data: WwCustomer.GroupWelcomeMsgData?): String {
            val msgData = data?.data
            var sec = 0
            if (msgData != null) {
                sec = msgData.updatets
            }
            return DateTimeUtil.format("yyyy.MM.dd  HH:mm", sec * 1000L)
        }
    }

    /**
     * Sent as the page size in both refresh and load-more requests.
     */
    private val pageSize = 20

    /**
     * Opaque paging cursor taken from the last response; "0" means start from the first page.
     */
    private var nextStart = "0"

    /**
     * Once set true by createCells it stays true until onTPFEvent clears it; while true the add
     * button is hidden.
     */
    private var hasCorpMsg = false

    private val logTag = "CustomerServiceWelcomeMessageListFragment"

    init {
        // Turns on the base class's load-more paging, which asks loadMoreParam for the next
        // request.
        enableLoadMore = true
    }

    override fun checkNoMore(
        data: WelcomeMessageListRsp, isRefresh: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        // Paging stops once the server reports no more data.
        return !data.hasMore
    }

    override fun createCells(
        data: WelcomeMessageListRsp,
        isRefresh: Boolean): List<BaseCell<out Any>> {
        val list = mutableListOf<BaseCell<out Any>>()
        // Cursor kept from each response. loadMoreParam sends the stored value, while
        // refreshParam always restarts from page one with "0".
        nextStart = data.nextStart
        data.detailList?.also { groupMsgList ->
            groupMsgList.forEach { groupData ->
                if (MK.service(IAccount::class.java).isCurrentUserEnterpriseAdmin &&
                    groupData.groupId == MK.service(IAccount::class.java).corpId) {
                    hasCorpMsg = true
                }
                if (groupData.groupId == EnterpriseCustomerManageEngine.getWelcomeMsgGroupId()) {
                    hasCorpMsg = true
                }
                list.add(WelcomeMessageCell(WelcomeMessageItemData(groupData)))
            }
        }
        return list
    }

    private fun openEditor() {
        val param = CustomerServiceWelcomeMessage2Activity.Param()
        param.groupWelcomeMsgData = WwCustomer.GroupWelcomeMsgData()
        param.isCreateWelMsg = true
        CustomerServiceWelcomeMessage2Activity.launchEditor(activity, param)
    }

    override fun initView(view: View) {
        super.initView(view)
        setupNoMoreCell()
    }

    override fun initViewModel(): EasyViewModel<WelcomeMessageListReq, WelcomeMessageListRsp> {
        // Scoped to this fragment, so the same view model instance is returned for the fragment's
        // lifetime.
        return ViewModelProviders.of(this).get(WelcomeMessageViewModel::class.java)
    }

    override fun initTopBar(topBarView: TopBarView) {
        topBarView.setOnButtonClickedListener(object: TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, which: Int) {
                when (which) {
                    // Button 1 closes the activity; button 8 is the same id that updateAddButton
                    // sets or clears.
                    1 -> activity?.finish()
                    8 -> openEditor()
                }
            }
        })
        topBarView.setDefaultStyle(WwUtil.getString(RString.welcome_message_list_title))
    }

    /**
     * Request and UI checks all go through this one owner-right test, so edit rights are read
     * fresh on each call.
     */
    fun canEdit(): Boolean {
        return EnterpriseCustomerManageEngine.hasOwnerRight(128)
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): WelcomeMessageListReq? {
        // Continues from the stored cursor with the same edit flag and page size as refreshParam.
        return WelcomeMessageListReq(canEdit(), nextStart, pageSize)
    }

    fun setupNoMoreCell() {
        // The "no more" footer is always hidden for this list.
        noMoreCell.config = { setVisibility(View.GONE) }
    }

    override fun refreshParam(): WelcomeMessageListReq {
        return WelcomeMessageListReq(canEdit(), "0", pageSize)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the container only supplies layout params.
        return inflater.inflate(RLayout.welcome_message_list_fragment, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered on attach and unregistered in onDetach with the same topic, so events only
        // arrive while the fragment is attached.
        WwUtil.getTpfEventCenter().register(this, *arrayOf("tpf_has_created_welcome_msg"))
    }

    override fun onTPFEvent(
        topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        when (topic) {
            "tpf_has_created_welcome_msg" -> {
                // 新建欢迎语成功后，立马刷一遍
                nextStart = "0"
                // Resetting the cursor to "0" matches the first page that refreshParam() asks for.
                // Clearing hasCorpMsg lets createCells set it again from the new data.
                hasCorpMsg = false
                // Asks for page one; the add button is computed right away from the current
                // adapter count with hasCorpMsg now false, and postProcessCells or showEmpty
                // compute it again when the new data is shown.
                viewModel.requestData(refreshParam())
                updateAddButton(adapter.itemCount == 0 || hasCorpMsg)
            }
        }
    }

    override fun onDetach() {
        WwUtil.getTpfEventCenter().unregister(this, *arrayOf("tpf_has_created_welcome_msg"))
        super.onDetach()
    }

    /**
     * The button is cleared when the argument is true or the user lacks edit rights; only a
     * non-empty list with no corp message and edit rights shows the add icon. An empty list still
     * offers creation through the empty view's sub-text link.
     */
    fun updateAddButton(show: Boolean) {
        if (show || !canEdit()) {
            topBarView.setButton(8, 0, 0)
        } else {
            topBarView.setButton(8, RDrawable.topbar_add, 0)
        }
    }

    override fun postProcessCells(adapter: CellListAdapter) {
        super.postProcessCells(adapter)
        // The empty view is hidden only when cells exist; with no cells the visibility of both
        // views is left unchanged here.
        if (!adapter.isEmpty()) {
            recyclerView.visibility = View.VISIBLE
            requireView().findViewById<EmptyViewStub>(RId.welcome_list_empty_view).visibility = View.GONE
        }
        updateAddButton(adapter.itemCount == 0 || hasCorpMsg)
    }

    override fun showEmpty(data: WelcomeMessageListRsp) {
        showEmptyView()
        // With no cells itemCount is 0, so the argument is true and the add button is cleared.
        updateAddButton(adapter.itemCount == 0 || hasCorpMsg)
    }

    fun showEmptyView() {
        // The layout resource must be set before inflateNow below, and every later call looks the
        // stub up again by id.
        requireView().findViewById<EmptyViewStub>(RId.welcome_list_empty_view).trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES)
        val contentRes1 = RString.welcome_message_empty
        // Education-industry corps get their own empty text; all others use the default string.
        val contentRes = if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) {
            RString.welcome_message_empty_education
        } else {
            contentRes1
        }

        requireView().findViewById<EmptyViewStub>(RId.welcome_list_empty_view).inflateNow()
        requireView().findViewById<EmptyViewStub>(RId.welcome_list_empty_view).setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, RDrawable.empty_welcome_message)
        requireView().findViewById<EmptyViewStub>(RId.welcome_list_empty_view).setTextById(EmptyViewStub.TEXT_VIEW_ID, ResourceUtil.getString(contentRes))
        requireView().findViewById<EmptyViewStub>(RId.welcome_list_empty_view).setTextResById(EmptyViewStub.SUB_TEXT_VIEW_ID, RString.welcome_message_create)

        requireView().findViewById<EmptyViewStub>(RId.welcome_list_empty_view).setTextById(EmptyViewStub.ACTION_VIEW_ID,
            WwUtil.getString(RString.welcome_message_no_permission))
        requireView().findViewById<EmptyViewStub>(RId.welcome_list_empty_view).setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID, object : View.OnClickListener {
            override fun onClick(v: View?) {
                openEditor()
            }
        })
        // Non-editors see the sub-text link disabled, and the action view holding the
        // no-permission text is toggled by the opposite of canEdit.
        requireView().findViewById<EmptyViewStub>(RId.welcome_list_empty_view).setViewEnabled(EmptyViewStub.SUB_TEXT_VIEW_ID, canEdit())
        requireView().findViewById<EmptyViewStub>(RId.welcome_list_empty_view).setViewInvisibleOrVisible(EmptyViewStub.ACTION_VIEW_ID, !canEdit())

        // The empty view and the list are switched together, so only one of them is visible at a
        // time.
        requireView().findViewById<EmptyViewStub>(RId.welcome_list_empty_view).visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }
}
