/*
 * Fills one mail-list row from a Mail: sender name and avatar, abstract text, date, unread dot and
 * a set of tag icons, and can also host a read-mail view inside the row. The height of the tag
 * column comes from BitmapUtils2, which keeps one value per content font level. When no value is
 * stored yet, the content view is measured after layout, the value is stored, and updateTagHeight
 * applies it. bindReadMailView always runs bindMail first, then sets the title, the container
 * margin and where the read-mail view sits.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.kotlin.extension.setAvatar
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.model.readmail.ReadMailHelper
import com.tencent.qqmail.view.ReadMailTitle
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView

class MailListViewHolder(val parentView: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parentView.context).inflate(R.layout.itemview_maillist, parentView, false)) {

    companion object {
        /**
         * Static entry point so Java callers and the post-layout callback below can reapply the
         * cached tag height to a holder.
         */
        @JvmStatic
        fun refreshTagHeight(mailListView: MailListViewHolder) {
            mailListView.updateTagHeight()
        }
    }

    /**
     * In single-thread mode the row container is hidden, its click listener is cleared, and
     * binding stops early, so none of the fields below are refreshed.
     */
    fun bindMail(item: Mail, isSingleThreadMode: Boolean, onClickListener: View.OnClickListener) {
        if (isSingleThreadMode) {
            itemView.findViewById<View>(R.id.conv_mail_list_item_container).visibility = View.GONE
            itemView.findViewById<View>(R.id.conv_mail_list_item_container).setOnClickListener(null)
            return
        } else {
            itemView.findViewById<View>(R.id.conv_mail_list_item_container).visibility = View.VISIBLE
        }
        itemView.findViewById<View>(R.id.conv_mail_list_item_container).setOnClickListener(ClickListenerWrapper(onClickListener))

        val info = item.information
        val status = item.status
        // pair.first goes to the avatar loader and pair.second is shown as the display name.
        val pair = BitmapUtils2.getSenderNames(item)
        itemView.findViewById<ConfigurableTextView>(R.id.list_item_name).text = pair.second
        // A sender without an app id gets a contact avatar. A sender with an app id gets an app
        // icon fetched asynchronously and a distinct name colour.
        if (TextUtils.isEmpty(item.information?.from?.appId)) {
            val mailListAvatarView = itemView.findViewById<ImageView>(R.id.list_item_avatar)
            // If the avatar view's tag already equals the sender address, the avatar is left as it
            // is.
            if (info.from.address != mailListAvatarView.tag) {
                itemView.findViewById<ImageView>(R.id.list_item_avatar).setAvatar(pair.first, info.from.address ?: "", 1)
            }
        } else {
            // The callback sets the bitmap only when an icon arrives. A null icon leaves the
            // current image in place.
            ReadMailHelper.fetchAppAvatar(item.information?.from?.appId) { appIcon -> if (appIcon != null) itemView.findViewById<ImageView>(R.id.list_item_avatar).setImageBitmap(appIcon); true }
            itemView.findViewById<ConfigurableTextView>(R.id.list_item_name).setTextColor(WwUtil.getColor(R.color.app_sender_name))
        }


        // A null or empty abstract falls back to a localized placeholder string, so the content
        // line is never blank.
        var abstractSecpendMeeting = info.abstractContent
        if (abstractSecpendMeeting.isNullOrEmpty()) {
            abstractSecpendMeeting = WwUtil.APPLICATION_CONTEXT.resources.getString(R.string.mail_list_no_abstract)
        }

        // The number of abstract lines is a per-account setting read on each bind.
        itemView.findViewById<ConfigurableTextView>(R.id.list_item_content).setLines(QMSettingManager.sharedInstance().getAbsLines(info.accountId))
        itemView.findViewById<ConfigurableTextView>(R.id.list_item_content).text = abstractSecpendMeeting


        // The tag column follows the content line height; it is measured once per font level and cached
        if (itemView.findViewById<ConfigurableTextView>(R.id.list_item_content).fontLevel != 2) {
            if (BitmapUtils2.getTagHeight(itemView.findViewById<ConfigurableTextView>(R.id.list_item_content).fontLevel) > 0)
                updateTagHeight()
            else
                itemView.findViewById<ConfigurableTextView>(R.id.list_item_content).post {
                    // The per-line height is the laid-out content height divided by maxLines. For
                    // example, 120 px over 3 lines stores 40 for this font level.
                    BitmapUtils2.saveTagHeight(itemView.findViewById<ConfigurableTextView>(R.id.list_item_content).fontLevel, itemView.findViewById<ConfigurableTextView>(R.id.list_item_content).height / itemView.findViewById<ConfigurableTextView>(R.id.list_item_content).maxLines)
                    refreshTagHeight(this)
                }
        }

        itemView.findViewById<ConfigurableTextView>(R.id.list_item_date).text = DateExtension.formatListDate(info.date)

        var strSendTime = ""
        var showUnreadDot = status.isUnread
        // A positive sendUtc produces send-time text. The dot check below hides the dot whenever
        // that text is non-empty.
        if (info.sendUtc > 0L) {
            showUnreadDot = true
            strSendTime = DateExtension.formatSendTime(info.sendUtc, true)
        }

        var username = itemView.findViewById<ImageView>(R.id.list_item_unread_dot)
        if (!TextUtils.isEmpty(strSendTime)) {
            username.visibility = View.GONE
        } else {
            // With no send-time text, the dot follows the unread status.
            username.visibility = if (showUnreadDot) View.VISIBLE else View.GONE
        }


        if ((!status.isForward || !status.isFirstShowForward) && !status.isReply) {
            status.isForward
        }

        username = itemView.findViewById(R.id.mail_attachment)

        // The same local variable is reused for each icon view it is pointed at.
        username.visibility = if (status.hasAttach()) View.VISIBLE else View.GONE
        val mailAtOnMe = itemView.findViewById<ConfigurableTextView>(R.id.mail_at_me)
        // The @me badge appears only when the mail mentions the current user and is a
        // conversation, a muted conversation, or unread.
        val highlightAtMe = status.isConversation || status.isAttrMuteConv || status.isUnread
        if (status.isContainAtMyself && highlightAtMe) {
            mailAtOnMe.visibility = View.VISIBLE
            if (highlightAtMe) {
                mailAtOnMe.setTextColor(WwUtil.getColor(R.color.at_me_highlight))
            } else {
                mailAtOnMe.setTextColor(WwUtil.getColor(R.color.at_me_normal))
            }
        } else {

            mailAtOnMe.visibility = View.GONE
        }

        username = itemView.findViewById(R.id.mail_approval_tag)
        username.visibility = if (info.isApprovalSysTag) View.VISIBLE else View.GONE

        // The conference-meeting tag takes precedence over the ICS tag, so at most one of the two
        // is visible.
        if (info.isConfMeeting) {
            itemView.findViewById<ImageView>(R.id.mail_ics_tag).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.mail_meeting_tag).visibility = View.VISIBLE
        } else {
            if (info.isIcsSysTag) {
                itemView.findViewById<ImageView>(R.id.mail_ics_tag).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.mail_meeting_tag).visibility = View.GONE
            } else {
                itemView.findViewById<ImageView>(R.id.mail_ics_tag).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.mail_meeting_tag).visibility = View.GONE
            }
        }
    }

    /**
     * If expand is true, the read-mail title is hidden and the container gets an 8 dp top margin.
     * If false, the title is shown and the margin is 0.
     */
    fun bindReadMailView(data: Mail, readMailView: View, expand: Boolean, hideEmail: Boolean, isSingleThreadMode: Boolean, onClickListener: View.OnClickListener) {
        bindMail(data, isSingleThreadMode, onClickListener)

        if (expand) {
            readMailView.findViewById<ReadMailTitle>(R.id.read_mail_title).visibility = View.GONE
            (itemView.findViewById<FrameLayout>(R.id.read_mail_container).layoutParams as FrameLayout.LayoutParams).topMargin = DeviceInfoProvider.dpToPx(8f)
        } else {
            readMailView.findViewById<ReadMailTitle>(R.id.read_mail_title).visibility = View.VISIBLE
            (itemView.findViewById<FrameLayout>(R.id.read_mail_container).layoutParams as FrameLayout.LayoutParams).topMargin = 0
        }
        if (hideEmail) {
            // A View can have only one parent, so readMailView is detached from any other
            // ViewGroup before it is added here. Skipping this would make addView throw.
            if (readMailView.parent != itemView.findViewById<FrameLayout>(R.id.read_mail_container)) {
                if (readMailView.parent != null && readMailView.parent is ViewGroup) {
                    (readMailView.parent as ViewGroup).removeView(readMailView)
                }
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                itemView.findViewById<FrameLayout>(R.id.read_mail_container).addView(readMailView, params)
            }
        }
        // If the email is not hidden, readMailView is removed from this row's container, but only
        // when the container is its current parent.
        if (!hideEmail) {
            if (readMailView.parent == itemView.findViewById<FrameLayout>(R.id.read_mail_container)) {
                itemView.findViewById<FrameLayout>(R.id.read_mail_container).removeView(readMailView)
            }
        }
    }

    /**
     * Forwards each click unchanged to the wrapped listener.
     */
    class ClickListenerWrapper(private val onClickListener: View.OnClickListener) : View.OnClickListener {
        override fun onClick(v: View?) = onClickListener.onClick(v)

    }

    /**
     * Does nothing until a positive height is stored for the current font level. Missing layout
     * params are created, with the mask 32 dp wide, and reassigning layoutParams makes each view
     * lay out again.
     */
    fun updateTagHeight() {
        val tagh = BitmapUtils2.getTagHeight(itemView.findViewById<ConfigurableTextView>(R.id.list_item_content).fontLevel)
        if (tagh > 0) {
            var param = itemView.findViewById<View>(R.id.covlist_alltag_mask).layoutParams
            if (param == null) {
                param = ViewGroup.LayoutParams(DisplayUtil2.dpToPx(32), tagh)
            }
            if (param.height != tagh) {
                param.height = tagh
            }
            itemView.findViewById<View>(R.id.covlist_alltag_mask).layoutParams = param

            var params = itemView.findViewById<LinearLayout>(R.id.covlist_alltag_container).layoutParams
            if (params == null) {
                params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, tagh)
            }
            if (params.height != tagh) {
                params.height = tagh
            }
            itemView.findViewById<LinearLayout>(R.id.covlist_alltag_container).layoutParams = params
        }
    }
}
