/*
 * Binds a BlackListContactItem to a ShareBlackListItemView row. The cell builds the view in code,
 * fills the avatar, title tag, right description and header from the item, and sends taps and long
 * presses to an optional BlackListListener. The item's unique key serves as the diff id, so list
 * updates can match rows.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.blacklist.model.BlackListContactItem
import com.tencent.wework.contact.blacklist.view.ShareBlackListItemView

class ShareBlackListCell(
    private val context: Context,
    data: BlackListContactItem
) : BaseCell<BlackListContactItem>(data), DiffIdProvider {
    /**
     * Set by the owner after construction. While it is null, taps and long presses do nothing.
     */
    internal var listener: BlackListListener? = null


    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return ViewCacheHolder(ShareBlackListItemView(context))
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val itemView = viewHolder.itemView as ShareBlackListItemView
        ViewUtil.setVisible(itemView.checkBox, data.showCheckBox)
        with(itemView) {
            photoView.setContact(data.contactItem.user.getRTXAvatarUrl())
            // The right description shows the shown name plus a fixed suffix only when
            // isCorpBlackOpen is set. Otherwise that view is hidden.
            if (data.isCorpBlackOpen) {
                setRightDesc(data.getShownName() + "共享的", null)
            } else {
                getmRightDescTv().visibility = View.GONE
            }
            if (data.contactItem.user.isWeixinXidUser) {
                setTitle(
                    data.contactItem.user.displayName,
                    WwUtil.getString(ContactString.info) + WwUtil.getString(ContactString.group_chat),
                    ColorRes16.weixinTagColor, 0, false
                )
                Logger7.log("ShareBlackListCell", "corpname1: weixin")
            } else {
                setTitle(
                    data.contactItem.user.displayName,
                    WwUtil.getString(ContactString.info) + data.contactItem.corpName,
                    ColorRes16.corpTagColor, 0, false
                )
                Logger7.log("ShareBlackListCell", "corpname2: ", data.contactItem.corpName)
            }
            // In checkbox mode, a tap asks the listener to flip select-all to the opposite of the
            // checkbox's current selected state. Otherwise the tap reports this item together with
            // its isCorpBlackOpen flag.
            if (data.showCheckBox) {
                setOnClickListener {
                    listener?.onSelectAllChanged(checkBox.isSelected.not())
                }
            } else {
                setOnClickListener {
                    listener?.onItemStatusChanged(data, data.isCorpBlackOpen)
                }
            }
            // Returning false leaves the long press unconsumed, so the tap listener may also fire
            // when the finger lifts.
            setOnLongClickListener {
                listener?.onItemClicked(data)
                false
            }
            // When showHeader is off, a header time of 0 is passed.
            setHeaderText(if (data.showHeader) data.createAt else 0)
        }
    }

    override val diffId: String get() {
        return data.getUniqueKey()
    }
}
