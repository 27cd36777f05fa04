/*
 * Renders a list of WeChat friend items with optional alphabetical section letters and per-row
 * selection. The selected, pending, refused and locked id sets are all read from the hosting
 * CustomerMigrationWxListActivity through the row's context. Clicks are sent back to that activity
 * through select and unselect. Callers replace the data with updateContacts, and findPosition maps
 * an index letter to the first row with that initial.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IWechatFriendItem
import com.tencent.wework.customerservice.customerMigration.activity.CustomerMigrationWxListActivity
import com.tencent.wework.customerservice.customerMigration.views.CustomerMigrationWxItemView
import com.tencent.weworklocal.foundation.model.User

/**
 * 列表视图，担任数据渲染和显示
 */
class CustomerMigrationWxAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until updateContacts is called.
     */
    private var contactList: List<IWechatFriendItem> = ArrayList()

    /**
     * When false, no row gets a section letter.
     */
    var showSection = true

    /**
     * Only stores the new list reference and flag and calls no notify method, so the caller has to
     * refresh the adapter itself.
     */
    fun updateContacts(mContactList: List<IWechatFriendItem>, showSection: Boolean) {
        this.contactList = mContactList
        this.showSection = showSection
    }

    override fun getItemCount(): Int {
        return contactList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // All four sets are fetched on every bind. If the context is not the list activity, each
        // one is an empty set.
        val selectedUnionIds = getSelectedUnionIds(holder.itemView.context)
        val blockedUnionIds = getBlockedUnionIds(holder.itemView.context)
        val pendingUnionIds = getPendingUnionIds(holder.itemView.context)
        val lockedUnionIds = getLockedUnionIds(holder.itemView.context)

        if (holder is CustomerMigrationViewHolder) {
            val item = contactList[position]

            // 展示首字母
            val initialLetter: String? = when {
                // A letter is shown only where the initial changes from the previous row. For
                // initials A, A, B the rows get "A", null, "B".
                showSection && position > 0 -> {
                    val lastItem = contactList[position - 1]
                    val companion = ContactPinyinHelper.Companion
                    when (companion.getInitialLetter(lastItem) != companion.getInitialLetter(item)) {
                        true -> companion.getInitialLetter(item).toString()
                        false -> null
                    }
                }
                // When sections are on, the first row always gets its letter.
                showSection && position == 0 -> {
                    ContactPinyinHelper.getInitialLetter(item).toString()
                }
                else -> null
            }

            // 检查当前item的id，是否在已经选择、正在添加的列表内、被拒绝的列表内
            val unionId = (item.user as User).info.extras.contactKey

            val itemView = holder.itemView as CustomerMigrationWxItemView
            // Pending membership decides which tip texts apply below, while refused and locked
            // decide whether a click is blocked.
            val isAddWxId = pendingUnionIds.contains(unionId)
            val isRefuseWxId = blockedUnionIds.contains(unionId)
            val isLockWxId = lockedUnionIds.contains(unionId)
            // Unlike the id getters, this cast has no fallback, so the adapter must be hosted by
            // CustomerMigrationWxListActivity.
            val isFilterMode = (holder.itemView.context as CustomerMigrationWxListActivity).isFilterMode()

            itemView.setData(
                isAddWxId,
                selectedUnionIds.contains(unionId),
                isRefuseWxId,
                isLockWxId,
                item.avatarUrl,
                item.wechatDisplayName.toString(),
                initialLetter
            )
            // In filter mode, rows are disabled and their check icons are hidden.
            itemView.setEnabled(!isFilterMode)
            itemView.setCheckIconVisible(!isFilterMode)

            // The flags and the selected set are captured at bind time, and the listener uses them
            // until the row is bound again.
            itemView.setOnClickListener {
                // Pending rows get the pending variants of the tips. Locked is tested before
                // refused, so a row in both sets shows only the locked tip.
                if (isAddWxId) {
                    // 如果被锁定
                    if (isLockWxId) {
                        DialogUtil.showNonCancelableDialog(
                            holder.itemView.context,
                            null,
                            StringFormatter.getText(StringRes4.pendingLockedTip),
                            WwUtil.getString(StringRes4.confirm),
                            null,
                            null
                        )
                        return@setOnClickListener
                    }
                    // 如果被拒绝
                    if (isRefuseWxId) {
                        DialogUtil.showNonCancelableDialog(
                            holder.itemView.context,
                            null,
                            StringFormatter.getText(StringRes4.pendingRefusedTip),
                            WwUtil.getString(StringRes4.confirm),
                            null,
                            null
                        )
                        return@setOnClickListener
                    }
                } else {
                    // 如果被锁定
                    if (isLockWxId) {
                        DialogUtil.showNonCancelableDialog(
                            holder.itemView.context,
                            null,
                            StringFormatter.getText(StringRes4.lockedTip),
                            WwUtil.getString(StringRes4.confirm),
                            null,
                            null
                        )
                        return@setOnClickListener
                    }
                    // 如果被拒绝
                    if (isRefuseWxId) {
                        DialogUtil.showNonCancelableDialog(
                            holder.itemView.context,
                            null,
                            StringFormatter.getText(StringRes4.refusedTip),
                            WwUtil.getString(StringRes4.confirm),
                            null,
                            null
                        )
                        return@setOnClickListener
                    }
                }

                // 切换调用
                if (selectedUnionIds.contains(unionId)) {
                    // This is reached only by rows that are neither locked nor refused, pending or
                    // not. The view's check state changes first, then the activity's selection.
                    itemView.setChecked(false)
                    unselect(holder.itemView.context, unionId)
                } else {
                    itemView.setChecked(true)
                    select(holder.itemView.context, unionId)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are built in code as CustomerMigrationWxItemView. There is one view type, and
        // onBindViewHolder casts itemView back to it.
        return CustomerMigrationViewHolder(CustomerMigrationWxItemView(parent.context))
    }

    /**
     * 选择
     */
    fun select(context: Context?, wxId: String) {
        // Does nothing if the context is not the list activity.
        if (context is CustomerMigrationWxListActivity) {
            context.selectWx(wxId)
        }
    }

    /**
     * 取消选择
     */
    fun unselect(context: Context?, wxId: String) {
        // Does nothing if the context is not the list activity.
        if (context is CustomerMigrationWxListActivity) {
            context.unselectWx(wxId)
        }
    }

    /**
     * 获取已选择的id
     */
    fun getSelectedUnionIds(context: Context?): Set<String> {
        // Returns the activity's set itself, or a new empty set when the context is not the list
        // activity.
        return if (context is CustomerMigrationWxListActivity) {
            context.selectedWxList
        } else {
            HashSet()
        }
    }

    /**
     * 获取被锁定的id
     */
    fun getLockedUnionIds(context: Context?): Set<String> {
        return if (context is CustomerMigrationWxListActivity) {
            // Locked ids come from the activity's addWxIdList.
            context.addWxIdList
        } else {
            HashSet()
        }
    }

    /**
     * 获取待添加的id
     */
    fun getPendingUnionIds(context: Context?): Set<String> {
        return if (context is CustomerMigrationWxListActivity) {
            // Pending ids come from the activity's taskWxIdList.
            context.taskWxIdList
        } else {
            HashSet()
        }
    }

    /**
     * 获取已拒绝的id
     */
    fun getBlockedUnionIds(context: Context?): Set<String> {
        return if (context is CustomerMigrationWxListActivity) {
            // Refused ids come from the activity's refusedList.
            context.refusedList
        } else {
            HashSet()
        }
    }

    /**
     * 获取列表
     */
    fun getContactList(): List<IWechatFriendItem> {
        return contactList
    }

    /**
     * @return 0 = not exist , else = first index
     */
    fun findPosition(letter: String?): Int {
        // Empty or null letters return 0, the same value returned for a letter that is not found
        // or that matches the first row.
        if (TextUtils.isEmpty(letter)) {
            return 0
        }
        // A linear scan that returns the first index whose initial letter, as a string, equals the
        // argument. With initials A, B, B, findPosition("B") returns 1.
        contactList.forEachIndexed { index, iWechatFriendItem ->
            if (TextUtils.equals(ContactPinyinHelper.getInitialLetter(iWechatFriendItem).toString(), letter)) {
                return index
            }
        }
        return 0
    }
}
