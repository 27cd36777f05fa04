/*
 * Searches link messages in the current conversation and shows them as highlighted rows.
 * onSearchKeyChanged empties the visible list at once, then debounces: searchRunnable runs 500 ms
 * after the latest key change and asks ConversationService for matching messages, with this
 * fragment as the callback. onResult replaces messages with the returned array, rebuilds the rows
 * through refreshData and toggles the empty view. Each row is an anonymous ListItem3 that caches
 * its child views, builds a MessageItem from its Message, fills sender, summary and title with the
 * key highlighted, shows a time label when it differs from the previous row's, and opens the link
 * on click.
 */
package com.tencent.wework.msg.search

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.LinkMessageItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.views.MessageListLinkBaseItemView
import com.tencent.wework.msg.views.MessageListLinkContentItemView
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Message
import unnamed.ColorRes3
import unnamed.DocTypeManager
import unnamed.DrawableRes2
import unnamed.ItemViewHolder2
import unnamed.ListItem3
import unnamed.Logger3
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.StringUtil3
import unnamed.StringUtils3
import unnamed.ThreadUtil
import unnamed.TimeFormatUtil
import unnamed.ViewIds4

open class SearchLInkFragment : SearchFragment(), IGetHistoryMessageCallback {
    /**
     * Passed to the activity's top bar by startSearch.
     */
    override val searchType: Int = SearchFragment.typeLink

    /**
     * The latest result set: cleared on each accepted key and replaced in onResult, and
     * refreshData rebuilds the rows from it.
     */
    val messages = ArrayList<Message>()

    companion object {
        val TAG = "SearchFragment"

        // param must be set here, before attach, because onCreateView resolves the conversation
        // from param.convId.
        fun newInstance(params: ClassifiedSearchActivity.Param): SearchLInkFragment {
            val fragment = SearchLInkFragment()
            fragment.param = params
            return fragment
        }
    }

    override fun initRecyclerView() {
        listView?.adapter = adapter
        listView?.layoutManager = LinearLayoutManager(listView?.context)
        listView?.addItemDecoration(SearchItemDecoration())
    }

    override fun onSearchKeyChanged(key: String?) {
        // Keys arriving while not searching are dropped and searchKey4 is left unchanged.
        if (!isSearching) {
            return
        }

        // A repeat of the same non-empty key is skipped; after stopSearch searchKey4 is empty, so
        // the same key is searched again on restart.
        if (searchKey4.length > 0 && TextUtils.equals(searchKey4, key)) {
            return
        }
        // A null key throws here; when called from startSearch that throwable is swallowed by its
        // catch.
        searchKey4 = key!!

        // Emptying the list immediately keeps the previous key's rows off screen during the
        // debounce delay.
        messages.clear()
        refreshData()
        // 防抖：取消上一次待执行的搜索，延迟 500ms 再搜索
        ThreadUtil.removeCallbacks(searchRunnable)
        ThreadUtil.postDelayed(searchRunnable, 500)
    }

    /**
     * Reads searchKey4 when it runs, not when it is posted, so only the most recent key is sent.
     * conversation is null when onCreateView found no match.
     */
    val searchRunnable = object : Runnable {
        override fun run() {
            SS.report(79503255, "enter_keyword_search_by_link", 1)
            // Results arrive through onResult on this fragment.
            ConversationService.getService().SearchTypedMessagesInConversation(
                    searchKey4,
                    conversation,
                    longArrayOf(13L),
                    this@SearchLInkFragment)
        }
    }

    override fun refreshData() {
        // One row per message, in the order the service returned them.
        var items = ArrayList<ListItem3<Any>>()
        messages.let {
            for (pMessage in it) {
                addLinkItem(items, pMessage)
            }
        }
        setResults(items)
    }

    fun addLinkItem(items: MutableList<ListItem3<Any>>, message: Message) {
        // The Message is the row's data, which buildMessageItem later reads back through getData.
        items.add(object : ListItem3<Any>(message) {


            override fun getItemLayoutId(): Int {
                return ResourceIds6.search_link_item
            }

            override fun onBindView(holder: ItemViewHolder2?, previous: ListItem3<*>?, current: ListItem3<*>?, next: ListItem3<*>?) {
                // Re-reads the child views from the holder being bound, because a recycled holder
                // may have been created by another row's object and these fields must point at
                // this holder's views. The five views hidden in onCreateViewHolder are then made
                // visible.
                bindViews(holder)
                holder?.setVisible(ViewIds4.link_time, true)
                holder?.setVisible(ViewIds4.link_photo, true)
                holder?.setVisible(ViewIds4.link_title, true)
                holder?.setVisible(ViewIds4.link_summary, true)
                holder?.setVisible(ViewIds4.link_display_name, true)

                // Throws when no conversation item was found for param.convId.
                val currentItem = buildMessageItem(conversationItem?.localId!!, current)

                updateItemInfo(currentItem)

                // A null previous row gives a label, so the top row always shows its time bucket.
                val separator = formatTimeSeparator(currentItem, buildMessageItem(conversationItem?.localId!!, previous))

                // Each row shows either the plain separator line or the labelled time separator,
                // never both.
                if (TextUtils.isEmpty(separator)) {
                    timeSeparatorView?.visibility = View.GONE
                    separatorView?.visibility = View.VISIBLE
                } else {
                    timeSeparatorView?.visibility = View.VISIBLE
                    timeSeparatorView?.text = separator
                    separatorView?.visibility = View.GONE
                }

                // The listener captures this row's MessageItem and casts it to LinkMessageItem;
                // the conversation is looked up again at click time.
                holder?.itemView?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        SS.report(79503255, "click_search_result_by_link", 1)

                        val item = ConversationEngine.getInstance().findItemByRemoteId(param.convId)
                        MessageListLinkBaseItemView.openLink(searchActivity, currentItem as LinkMessageItem, item)

                    }
                });

            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder2 {
                // New holders start with every child hidden; onBindView reveals the content views
                // and chooses between the two separators.
                var holder = ItemViewHolder2(LayoutInflater.from(parent.context).inflate(ResourceIds6.search_link_item, parent, false), viewType)

                hideViews(holder)

                bindViews(holder)
                displayView?.setLeftTextColor(Color.parseColor("#676767"))
                return holder
            }

            fun hideViews(holder: ItemViewHolder2?) {

                holder?.setVisible(ViewIds4.link_time, false)
                holder?.setVisible(ViewIds4.link_photo, false)
                holder?.setVisible(ViewIds4.link_title, false)
                holder?.setVisible(ViewIds4.link_summary, false)
                holder?.setVisible(ViewIds4.link_display_name, false)

                holder?.setVisible(ViewIds4.time_separator, false)
                holder?.setVisible(ViewIds4.separator_line, false)
            }

            fun bindViews(holder: ItemViewHolder2?) {
                // Nullable casts, so a null holder leaves every cached view null.
                timeView = holder?.getView(ViewIds4.link_time) as TextView?
                photoView = holder?.getView(ViewIds4.link_photo) as PhotoImageView?
                titleView = holder?.getView(ViewIds4.link_title) as TextView?
                summaryView = holder?.getView(ViewIds4.link_summary) as TextView?
                displayView = holder?.getView(ViewIds4.link_display_name) as CommonExternalContactDisplayView?

                timeSeparatorView = holder?.getView(ViewIds4.time_separator) as TextView?
                separatorView = holder?.getView(ViewIds4.separator_line) as View?
            }

            var timeView: TextView? = null

            var photoView: PhotoImageView? = null
            var titleView: TextView? = null
            var summaryView: TextView? = null

            var displayView: CommonExternalContactDisplayView? = null

            /**
             * 分割线
             */
            var separatorView: View? = null

            var timeSeparatorView: TextView? = null


            fun updateItemInfo(item: MessageItem<*>?) {
                // With no MessageItem the views are not touched.
                if (item == null) {
                    return
                }

                // Throws ClassCastException if the entity is not a link message.
                val linkMessage = item.messageEntity as LinkMessageProto.LinkMessage

                Logger3.info(TAG, "updateItemInfo content type: ${item.contentType}")
                // Seconds are scaled to milliseconds before formatting.
                timeView?.text = TimeFormatUtil.formatTime(item.sendTime * 1000, false, true)
                // The default icon is set first and then replaced by either the doc-type icon or
                // the link thumbnail.
                photoView?.setImageResource(DrawableRes2.link_default_icon)

                val linkWebUrl = StringUtil3.utf8String(item.linkMessage?.linkUrl)

                if (DocTypeManager.getInstance().isCollectUrl(linkWebUrl)) {
                    photoView?.setImageResource(DocTypeManager.getInstance().getDocTypeIcon(2))
                } else {
                    MessageListLinkContentItemView.setLinkThumb(photoView, linkMessage)
                }

                var userItem: ConversationItem? = null

                // May return null, in which case the sender name falls back to the title only.
                userItem = ConversationEngine.getInstance().getConversationItem(item.message.info.contentType, item.message.info.conversationId, 0L)

                var remark: CharSequence = ""
                if (userItem != null && userItem.isGroup()) {
                    val vid = item.message.info.sender
                    val currentVid = MK.service<IAccount>(IAccount::class.java).getCurrentVid()
                }

                // Sender text falls back in order: the message title, then the conversation's
                // name. An empty title with a found conversation shows that conversation's name.
                if (TextUtils.isEmpty(remark)) {
                    remark = item.title
                }

                if (TextUtils.isEmpty(remark) && null != userItem) {
                    remark = userItem.name
                }

                displayView?.setText(StringUtils3.highlight(WwUtil.getColor(ColorRes3.highlight), remark, searchKey4))

                val searchSummary = item.searchSummary
                var summary: CharSequence? = StringUtil3.toCharSequence(item.content)
                // The service's search summary wins over the raw content whenever it is non-empty.
                if (!TextUtils.isEmpty(searchSummary)) {
                    summary = item.searchSummary
                }
                summaryView?.text = StringUtils3.highlight(WwUtil.getColor(ColorRes3.highlight), summary, searchKey4)

                // Title, summary and sender are each highlighted with the current key in the
                // highlight color.
                titleView?.text = StringUtils3.highlight(WwUtil.getColor(ColorRes3.highlight), StringUtil3.utf8String(linkMessage.title), searchKey4)
            }
        })
    }

    override fun getLayoutId(): Int {
        return ResourceIds6.fragment_search_link
    }

    override fun onResult(errorCode: Int, messages1: Array<out Message>?) {
        // errorCode is not inspected; a null array keeps messages as they were, which is already
        // empty after a key change.
        if (messages1 != null) {
            messages.clear()
            messages.addAll(messages1)
            refreshData()
        }

        // The no-result image and text appear whenever the list ends up empty, including after a
        // null array.
        if (messages.size <= 0) {
            updateEmptyView(ResourceIds11.search_no_result, DrawableRes2.search_empty_icon)
        } else {
            updateEmptyView(0, 0)
        }
    }

    override fun onDestroyView() {
        // Cancels a pending debounced search before the view is torn down, so it cannot deliver
        // results to a destroyed view.
        ThreadUtil.removeCallbacks(searchRunnable)
        super.onDestroyView()
    }
}
