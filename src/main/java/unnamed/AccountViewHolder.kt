/*
 * Binds one account row of an item list. A non-null account shows its email, an optional tag, an
 * error icon when AccountUtils reports a pop failure, and a visible separator with a 16dp top
 * margin. A null account instead shows placeholder text, hides the tag, separator and icon, and
 * has no margin. Every view is looked up by id on each bind.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil

class AccountViewHolder(view: View, adapter: ItemAdapter<out ExpandableItem<*>>) :
    ItemViewHolder(view, adapter) {
    fun bindAccountInfo(account: Account?, showAccountTag: Boolean) {
        val contentView: View = itemView.findViewById(R.id.contentView)
        val lp = contentView.layoutParams as FrameLayout.LayoutParams
        // Both branches set all five views and the margin, so a recycled holder never keeps state
        // from the account it showed before.
        if (account != null) {
            if (showAccountTag) {
                itemView.findViewById<View>(R.id.account_tag).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.account_tag).visibility = View.GONE
            }
            if (AccountUtils.shouldShowPopFailure(account)) {
                itemView.findViewById<ImageView>(R.id.iv_account_error).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.iv_account_error).visibility = View.GONE
            }
            itemView.findViewById<TextView>(R.id.email).text = account.email
            itemView.findViewById<View>(R.id.title_seperator).visibility = View.VISIBLE
            // The 16dp margin is converted to pixels through the app context, and the params are
            // assigned back so the layout picks up the change.
            lp.topMargin = WwUtil.dp2px(WwUtil.appContext, 16)
            contentView.layoutParams = lp
        } else {
            itemView.findViewById<View>(R.id.account_tag).visibility = View.GONE
            itemView.findViewById<View>(R.id.title_seperator).visibility = View.GONE
            lp.topMargin = 0
            contentView.layoutParams = lp
            itemView.findViewById<View>(R.id.account_tag).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.iv_account_error).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.email).text =
                WwUtil.getString(R.string.account_placeholder)
        }
    }
}
