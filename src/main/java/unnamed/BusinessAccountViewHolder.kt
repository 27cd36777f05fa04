/*
 * A RecyclerView row holder that inflates a business-account item and fills it from a
 * BusinessAccountInfo on each bind. The row shows the email, nickname and avatar. It also shows
 * either a checkbox marking the default sending account or an unread badge, whose colors depend on
 * whether the account is a corp account. Clicking the row passes the bound info to the optional
 * listener. Because holders are recycled, bind sets the checkbox and badge visibility on every
 * path rather than relying on earlier state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.kotlin.extension.setAvatar
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.qqmail.model.mail.QMSettingManager

class BusinessAccountViewHolder(parent: ViewGroup, val listener: ResultCallback14?) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            LayoutIds15.businessAccountItem, parent, false
        )
    ) {

    fun bind(businessAccountInfo: BusinessAccountInfo) {
        itemView.findViewById<ConfigurableTextView>(IdRes12.email).text =
            businessAccountInfo.email
        itemView.findViewById<ConfigurableTextView>(IdRes12.nick).text =
            businessAccountInfo.nickName

        val settingManager = QMSettingManager.sharedInstance()
        // The info's accountId is compared with QMSettingManager's default mail account id. A
        // match shows the checkbox and hides the badge.
        val isDefaultSending =
            settingManager.defaultMailAccountID == businessAccountInfo.accountId
        if (isDefaultSending) {
            itemView.findViewById<CheckBox>(IdRes12.accountCheckbox).visibility =
                View.VISIBLE
            itemView.findViewById<ConfigurableTextView>(IdRes12.unreadCnt).visibility =
                View.GONE
        } else {
            itemView.findViewById<ConfigurableTextView>(IdRes12.unreadCnt).visibility =
                View.VISIBLE
            itemView.findViewById<CheckBox>(IdRes12.accountCheckbox).visibility =
                View.GONE
            // The lookup may return null or a type other than AccountFragment. Both fall to the
            // default badge style below.
            val account = AccountManager2.shareInstance().accountList
                .getAccountById(
                    businessAccountInfo.accountId
                )

            // For example, an unReadCnt of 5 shows "5". A count of 0 or less hides the badge with
            // INVISIBLE, so it still keeps its space in the layout.
            if (businessAccountInfo.unReadCnt > 0) {
                itemView.findViewById<ConfigurableTextView>(IdRes12.unreadCnt).visibility =
                    View.VISIBLE
                itemView.findViewById<ConfigurableTextView>(IdRes12.unreadCnt).text =
                    businessAccountInfo.unReadCnt.toString()
                if (account is AccountFragment &&
                    account.isCorpAccount
                ) {
                    itemView.findViewById<ConfigurableTextView>(IdRes12.unreadCnt).background =
                        itemView.resources
                            .getDrawable(ResourceIds25.unreadBgCorp)
                    itemView.findViewById<ConfigurableTextView>(IdRes12.unreadCnt).setTextColor(
                        itemView.resources
                            .getColor(ColorRes18.colorCorp)
                    )
                } else {
                    itemView.findViewById<ConfigurableTextView>(IdRes12.unreadCnt).background =
                        itemView.resources
                            .getDrawable(ResourceIds25.unreadBgDefault)
                    itemView.findViewById<ConfigurableTextView>(IdRes12.unreadCnt).setTextColor(
                        itemView.resources
                            .getColor(ColorRes18.colorDefault)
                    )
                }
            } else {
                itemView.findViewById<ConfigurableTextView>(IdRes12.unreadCnt).visibility =
                    View.INVISIBLE
            }
        }
        // The listener is set again on each bind, so a click reports the info bound now. With a
        // null listener, clicks do nothing.
        itemView.setOnClickListener {
            listener?.onResult(businessAccountInfo)
        }

        val avatarView = itemView.findViewById<ImageView>(IdRes12.avatar)
        // The default bitmap is set first, so the row shows it before setAvatar applies the avatar
        // built from the nickname and email.
        avatarView.setImageBitmap(BitmapUtils2.defaultAvatar)
        avatarView.setAvatar(businessAccountInfo.nickName, businessAccountInfo.email, 1)
    }
}
