/*
 * Implements ContactListController by forwarding every member to the instance returned by
 * JournalLinkChecker.get(), so count, selection, binding, key bytes and refresh all come from that
 * shared instance and no state is kept here.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil

class AttachmentHelper : ContactListController {
    /**
     * Recomputed on each read with WwUtil.getCount over the current data list.
     */
    override val count: Int
        get() = WwUtil.getCount(JournalLinkChecker.get().AttactmentHelper_getDataList())

    override fun setSelectedIds(urlsList: MutableList<String>) {
        JournalLinkChecker.get().AttactmentHelper_updateData(urlsList)
    }

    override fun bindList(context: SuperActivity, recyclerView: RecyclerView, callback: ContactListDataFetcher, callback2: ResultCallback10) {
        JournalLinkChecker.get().AttactmentHelper_init(context, recyclerView, 6, false, callback, callback2)
    }

    override val keyBytes: Array<ByteArray>
        get() = JournalLinkChecker.get().AttactmentHelper_getAttachmentBytesList()

    override fun refresh() {
        return JournalLinkChecker.get().AttachmentHelper_OnAddNewItemClick()
    }
}
