/*
 * Shows a paged list of emergency notifications for one list mode, opens a message's detail on
 * tap, and keeps unread counts current from events. On refresh, loadData first shows cached
 * messages, then asks EmergencyService for the next page using lastMessage and loadedPage as the
 * cursor. Read-count events are received only between onViewCreated and onDestroyView, matching
 * the view's lifetime.
 */
package com.tencent.wework.enterprise.notification.emergency

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.notification.common.CommonNotificationListFragment
import com.tencent.weworklocal.foundation.logic.EmergencyService
import unnamed.CellPosition
import unnamed.ItemViewHolder2
import unnamed.ListItem3
import unnamed.ResourceIds12
import unnamed.StringRes9
import unnamed.TPFEventListener
import unnamed.ThreadUtil

class MedicalNotificationListFragment : CommonNotificationListFragment(), TPFEventListener {
    override val emptyConfig: CellPosition
        get() = CellPosition().apply {
            column = StringRes9.emptyText
            image = ResourceIds12.emptyImage
        }

    private val topics = arrayOf("EVENT_TOPIC_READ_COUNT")

    companion object {
        fun newInstance(): MedicalNotificationListFragment {
            // newInstance uses mode 0, while newInstanceWithType passes its mode straight to the
            // EmergencyService calls.
            return MedicalNotificationListFragment().also { fragment -> fragment.listMode = 0 }
        }

        fun newInstanceWithType(type: Int): MedicalNotificationListFragment {
            return MedicalNotificationListFragment().also { fragment -> fragment.listMode = type }
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // On refresh the cache is shown at once so the list is not blank while the fetch runs, and
        // the fetch result then replaces it.
        if (isRefresh) {
            messages.clear()
            val cache = EmergencyService.getService().GetCacheMessageList(listMode)
            if (cache != null && !WwUtil.isEmpty(cache.messages)) {
                messages.addAll(cache.messages)
                refreshList()
            }
        }
        EmergencyService.getService()
            .FetchMessageList(listMode, lastMessage, loadedPage.toLong()) { errorCode, bHasMore, messages ->
                if (errorCode == 0) {
                    this@MedicalNotificationListFragment.allLoaded = bHasMore
                    if (isRefresh) {
                        // Clears the list again so the cached entries added above do not stay in
                        // front of the fetched page.
                        this@MedicalNotificationListFragment.messages.clear()
                    }
                    if (!WwUtil.isEmpty(messages)) {
                        this@MedicalNotificationListFragment.messages.addAll(messages)
                    }
                    lastMessage = if (this@MedicalNotificationListFragment.messages.isEmpty()) {
                        null
                    } else {
                        this@MedicalNotificationListFragment.messages.last()
                    }
                    // The cursor is the count of messages held, for example 40 after two pages of
                    // 20, and it is passed with lastMessage on the next fetch.
                    loadedPage = this@MedicalNotificationListFragment.messages.size
                }
                // This also runs on errors, so a failed fetch still resets loadMoreShown and
                // redraws the list without moving the cursor.
                this@MedicalNotificationListFragment.loadMoreShown = false
                refreshList()
            }
    }

    override fun onItemClick(
        position: Int,
        extra: Int,
        view: View?,
        childView: View?,
        holder: ItemViewHolder2?,
        item: ListItem3<*>?
    ) {
        (activity ?: return).let {
            // Any exception, such as a position outside messages, is swallowed and the tap does
            // nothing.
            try {
                EmergencyNotificationDetailFragment.start(it, messages[position])
            } catch (ignore: Exception) {

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WwUtil.getEventCenter().register(this, *topics)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WwUtil.getEventCenter().unregister(this, *topics)
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        if (TextUtils.equals(topic, "EVENT_TOPIC_READ_COUNT")) {
            // arg2：未读人数
            val mid = obj.toString()
            messages.forEach {
                if (it.msgid == mid) {
                    it.unreadnums = arg2.toLong()
                }
            }
            ThreadUtil.runOnUiThread {
                refreshList()
            }
        }
    }
}
