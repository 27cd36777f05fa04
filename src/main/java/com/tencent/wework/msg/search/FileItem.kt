/*
 * Shows one file, link or document message as a row in the file search results, and opens that
 * message when the row is tapped. createViewHolder inflates the row, hides every child and caches
 * the child views in this item's fields. bind caches them again for the holder being bound, shows
 * the core views and fills them through updateItemInfo. It then adds the time separator and sets
 * the click listener. Because updateItemInfo writes through the cached fields, it always fills
 * whichever holder bindViews read last. A tap goes through ItemClickListener to onItemClick, which
 * picks a viewer by message kind.
 */
package com.tencent.wework.msg.search

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.VoteProtocol
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.LinkMessageItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.model.WechatFileMessageItem
import com.tencent.wework.msg.views.MessageListFileBaseItemView
import com.tencent.wework.msg.views.MessageListLinkBaseItemView
import com.tencent.wework.msg.views.MessageListLinkContentItemView
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.weworklocal.foundation.model.Message
import unnamed.CollectionCardHelper
import unnamed.ColorRes3
import unnamed.DocTypeManager
import unnamed.DrawableRes2
import unnamed.FavoriteManager
import unnamed.FileCheckUtil
import unnamed.ItemViewHolder2
import unnamed.ListItem3
import unnamed.Logger
import unnamed.MailCardMessageUtil
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.StringUtil
import unnamed.StringUtils
import unnamed.TimeFormatUtil
import unnamed.ViewIds4

/**
 * Each row wraps one search result; the fragment supplies the conversation, the search key used
 * for highlighting and the time separator formatting.
 */
class FileItem(internal val fragment: SearchFileFragment, private val message: Message, item: Any?) : ListItem3<Any>(item) {
    /**
     * These view fields stay null until bindViews runs, and then point at the children of the
     * holder it was given.
     */
    var timeView: TextView? = null
    var iconView: PhotoImageView? = null
    var nameView: CommonExternalContactDisplayView? = null
    var summaryView: TextView? = null
    var sizeView: TextView? = null
    var hintView: TextView? = null
    var emptyView: View? = null

    override fun getLayoutId(): Int {
        return ResourceIds6.resIdLowD5
    }

    override fun bind(holder: ItemViewHolder2?, pre: ListItem3<*>?, item: ListItem3<*>?, next: ListItem3<*>?) {
        // The views are cached again on each bind because a recycled holder may differ from the
        // one cached earlier; without this step the text would be written into another row.
        bindViews(holder)
        // Hint and empty views are left out here, since the separator check below decides their
        // visibility.
        holder?.setViewVisible(ViewIds4.searchFileTime, true)
        holder?.setViewVisible(ViewIds4.searchFileIcon, true)
        holder?.setViewVisible(ViewIds4.searchFileSummary, true)
        holder?.setViewVisible(ViewIds4.searchFileSize, true)
        holder?.setViewVisible(ViewIds4.searchFileName, true)

        // The `!!` throws if the fragment has no conversation item, so binding needs a loaded
        // conversation.
        val n = SearchFragment.buildMessageItem(fragment.conversationItem?.getLocalId()!!, item)
        updateItemInfo(n)

        // Builds the previous row's message so formatTimeSeparator can compare the two; an empty
        // result hides the hint and shows the spacer view instead.
        val p = SearchFragment.buildMessageItem(fragment.conversationItem?.getLocalId()!!, pre)
        val hint = fragment.formatTimeSeparator(n, p)
        if (TextUtils.isEmpty(hint)) {
            hintView?.visibility = View.GONE
            emptyView?.visibility = View.VISIBLE
        } else {
            hintView?.visibility = View.VISIBLE
            hintView?.text = hint
            emptyView?.visibility = View.GONE
        }
        // The listener captures the MessageItem built in this bind, so a recycled row opens the
        // message it currently shows.
        holder?.itemView?.setOnClickListener(ItemClickListener(this, n))
    }

    /**
     * Forwards a click on a row to the owning FileItem, passing along the message captured when
     * the row was bound.
     */
    class ItemClickListener(val item: FileItem, val messageItem: MessageItem<*>?): View.OnClickListener {
        override fun onClick(v: View?) {
            item.onItemClick(messageItem)
        }
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder2 {
        val holder: ItemViewHolder2 = ItemViewHolder2(LayoutInflater.from(parent.context).inflate(ResourceIds6.resIdLowD5, parent, false), viewType)

        // A new row starts with all seven child views hidden, and bind turns on only the ones it
        // fills.
        hideAllViews(holder)
        bindViews(holder)

        nameView?.setLeftTextColor(Color.parseColor("#676767"))
        return holder
    }

    /**
     * With a null holder every field becomes null, so later `?.` writes through them do nothing.
     */
    fun bindViews(holder: ItemViewHolder2?) {
        timeView = holder?.getView(ViewIds4.searchFileTime) as TextView?
        iconView = holder?.getView(ViewIds4.searchFileIcon) as PhotoImageView?
        summaryView = holder?.getView(ViewIds4.searchFileSummary) as TextView?
        sizeView = holder?.getView(ViewIds4.searchFileSize) as TextView?
        nameView = holder?.getView(ViewIds4.searchFileName) as CommonExternalContactDisplayView?
        hintView = holder?.getView(ViewIds4.searchFileHint) as TextView?
        emptyView = holder?.getView(ViewIds4.searchFileEmpty)
    }

    /**
     * The checks run in a fixed order: WeChat file, then document, then link, then any other file.
     * An item that matches an earlier case never reaches a later one.
     */
    fun onItemClick(item: MessageItem<*>?) {
        // Reads the item's fields up front; a null item fails here
        val msgId = item?.getId()!!
        val remoteId = item?.getRemoteId()!!
        val subId = item?.getSubId()!!
        val iconId = item?.getFileTypeImageId()!!
        if (item?.getContent() != null) {
            item?.getContent().toString()
        }
        val fileSize = item?.getFileSize()!!
        item?.getFileId()
        item?.getmAesKey()
        // Past these `!!` reads the item is known to be non-null, which is why the branches below
        // call it without `?.`.
        val type = item?.getContentType()!!
        // The content-type check and the runtime class check are both needed; the class check also
        // smart-casts the item for openWechatFilePreview.
        if (MessageItem.isWechatFile(type) && item is WechatFileMessageItem) {
            MessageListFileBaseItemView.openWechatFilePreview(fragment.getActivity(), item)
        } else if (item.isTcntOrMailDocMessage()) {
            // The document is opened from the UTF-8 link URL together with the message's
            // conversation id.
            DocTypeManager.getInstance().openDoc(StringUtil.utf8String(item.getLinkMessage().linkUrl), item.getConversationId(), 0)
        } else if (item.isLink()) {
            // The conversation is looked up by the fragment's remote conversation id, not by the
            // message's own id.
            val con = ConversationEngine.getInstance().findItemByRemoteId(fragment.param.convId)
            MessageListLinkBaseItemView.openLinkMessage(fragment.searchActivity, item as LinkMessageItem, con)
        } else {
            // The item is stored in FavoriteManager first, then handed to runFileCheckSimple
            // together with OpenFileRunnable and the conversation id.
            FavoriteManager.get().setSelectedImageItem(MessageItem.safeCast(item))
            Logger.info(SearchFileFragment.getTag(), "onItemClick make conversationid is 0")
            FileCheckUtil.runFileCheckSimple(item.getConversationId(), item, OpenFileRunnable(this, item))
        }
    }

    /**
     * Hides all seven child views, including the hint and empty views that bind leaves to the
     * separator logic.
     */
    fun hideAllViews(holder: ItemViewHolder2?) {
        holder?.setViewVisible(ViewIds4.searchFileTime, false)
        holder?.setViewVisible(ViewIds4.searchFileIcon, false)
        holder?.setViewVisible(ViewIds4.searchFileSummary, false)
        holder?.setViewVisible(ViewIds4.searchFileSize, false)
        holder?.setViewVisible(ViewIds4.searchFileName, false)
        holder?.setViewVisible(ViewIds4.searchFileHint, false)
        holder?.setViewVisible(ViewIds4.searchFileEmpty, false)
    }

    /**
     * Fills default time, name, summary, size and icon first; the branches at the end then
     * overwrite summary, size and icon for documents, card links and plain links.
     */
    fun updateItemInfo(item: MessageItem<*>?) {
        if (item == null) {
            return
        }

        Logger.info(SearchFileFragment.getTag(), "updateItemInfo content type: " + item.getContentType())

        // The send time is scaled from seconds to milliseconds before formatting; for example
        // 1,700,000,000 becomes 1,700,000,000,000.
        this.timeView?.text = TimeFormatUtil.formatTime((item.getSendTime() * 1000).toLong(), false, true)

        val engine = ConversationEngine.getInstance()
        val type = item.getMessage().info.contentType
        val id = item.getMessage().info.conversationId
        // The conversation is looked up by the message's content type and conversation id.
        val conversationItem = engine.getConversationItem(type, id, 0L)

        val senderName = ""

        if (conversationItem != null && conversationItem.isMemberOf()) {
            val senderId = item.getMessage().info.sender

            val service: IAccount = MK.service(IAccount::class.java)
            val selfId = service.currentVid
        }

        // The name falls back from senderName to the item title, and then to the conversation name
        // when the title is empty as well.
        var nameString: CharSequence = if (TextUtils.isEmpty(senderName)) item.getTitle() else senderName
        if (TextUtils.isEmpty(nameString) && conversationItem != null) {
            nameString = conversationItem.name
        }

        nameView?.setText(StringUtils.highlight(WwUtil.getColor(ColorRes3.searchHighlight), nameString, fragment.searchKey4))

        val messageContent = item.getFileContent()

        var messageString = ""
        val sizeString: String

        // Summary and size are filled only when file content exists; otherwise the summary stays
        // "" and the size is cleared.
        if (messageContent != null) {
            // A mail card's title takes precedence over the message's plain content.
            if (MailCardMessageUtil.isMailCardItem(item)) {
                messageString = MailCardMessageUtil.getMailCardTitleForItem(item)
            } else if (item.getContent() != null) {
                messageString = item.getContent().toString()
            }
            sizeString = FileUtil.formatSize(messageContent.size.toDouble())
        } else {
            sizeString = ""
        }

        this.summaryView?.text = StringUtils.highlight(WwUtil.getColor(ColorRes3.searchHighlight), messageString, fragment.searchKey4)
        this.iconView?.setImageResource(item.getFileTypeImageId())
        this.sizeView?.text = sizeString

        val message1 = item.getMessageEntity()

        val link: LinkMessageProto.LinkMessage? = if (message1 is LinkMessageProto.LinkMessage) message1 else null
        SearchFileFragment.isWorkLogLink(fragment, link)

        val onlyShowSize = CollectionCardHelper.isCardLink(link) || CollectionCardHelper.isTodoLink(link)
        
        // The document check comes before onlyShowSize, so a link that is both a document and a
        // card shows document info.
        if (item.isTcntOrMailDocMessage()) {
            var message: WwRichmessage.TcntDocumentMessage
            // Each link kind has its own extractor, and unmatched links go to
            // getDefaultLinkMessage; every branch yields a TcntDocumentMessage whose title and
            // docType fill the row.
            if (CollectionCardHelper.isTcntDocumentLink(item.getLinkMessage())) {
                message = CollectionCardHelper.getTcntDocumentMessage(item.getLinkMessage())
            } else if (CollectionCardHelper.isDocLink(item.getLinkMessage())) {
                message = CollectionCardHelper.getDocMessage(item.getLinkMessage())
            } else if (CollectionCardHelper.isVoteLink(item.getLinkMessage())) {
                 message = CollectionCardHelper.getVoteLinkMessage(item.getLinkMessage())
            } else {
                message = CollectionCardHelper.getDefaultLinkMessage(item.getLinkMessage())
            }
            this.summaryView?.text = StringUtils.highlight(WwUtil.getColor(ColorRes3.searchHighlight), StringUtil.utf8String(message.title), fragment.searchKey4)
            // Documents show a fixed size label in place of a byte size.
            this.sizeView?.text = WwUtil.getString(ResourceIds11.docSizeText)
            this.iconView?.setImageResource(DocTypeManager.getInstance().getDocTypeIcon(message.docType))
        } else if (onlyShowSize) {
            // The vote card extension supplies the title and the description; `?.` makes a missing
            // extension pass null into toUtf8String rather than throw.
            val extension: VoteProtocol.WWVoteCardMsg? = item.getLinkMessage().getExtension(LinkMessageProto.vOTECRDMESSAGE)
            this.summaryView?.text = StringUtils.highlight(WwUtil.getColor(ColorRes3.searchHighlight), extension?.info?.votetitle.toUtf8String(), fragment.searchKey4)
            this.sizeView?.text = extension?.info?.votedesc.toUtf8String()
            this.iconView?.setImageResource(DrawableRes2.voteIcon)
        } else if (item.isLink()) {
            val summary = item.getSearchSummary()
            var descContent: CharSequence? = StringUtil.safeText(item.getContent())
            // A non-empty search summary replaces the content. For example, content "a.pdf shared"
            // with summary "…budget…" shows the summary.
            if (!TextUtils.isEmpty(summary)) {
                descContent = item.getSearchSummary()
            }
            this.sizeView?.text = StringUtils.highlight(WwUtil.getColor(ColorRes3.searchHighlight), descContent, fragment.searchKey4)
            this.summaryView?.text = StringUtils.highlight(WwUtil.getColor(ColorRes3.searchHighlight), StringUtil.utf8String(item.getLinkMessage()?.title), fragment.searchKey4)
            val linkUrl = StringUtil.utf8String(item.getLinkMessage()?.linkUrl)
            // Collect URLs and office or mail document URLs get a document type icon and an empty
            // size line. All other links get a thumbnail from the link message.
            if (DocTypeManager.getInstance().isCollectUrl(linkUrl)) {
                this.iconView?.setImageResource(DocTypeManager.getInstance().getDocTypeIcon(2))
                this.sizeView?.text = null
            } else if (DocTypeManager.getInstance().isMailDocUrl(linkUrl) ||
                    DocTypeManager.getInstance().isTcnt2DocUrl(linkUrl) ||
                    DocTypeManager.getInstance().isTencentOfficeUrl(linkUrl)) {
                this.iconView?.setImageResource(DocTypeManager.getInstance().getDocTypeIcon(ITencentOffice.get().getDocTypeByUrl(linkUrl)))
                this.sizeView?.text = null
            } else {
                MessageListLinkContentItemView.setLinkThumb(this.iconView, item.getLinkMessage())
            }
        }
    }
}
