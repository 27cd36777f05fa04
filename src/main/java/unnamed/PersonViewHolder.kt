/*
 * Binds a group-chat contact row: checkbox state, nick, an optional job line and a rounded avatar.
 * The avatar comes from the cached icon file when that file exists. Otherwise a text avatar built
 * from the nick is shown at once and a network icon load starts. The load's callback moves to the
 * main thread and redraws only if this holder is still showing the same address. boundAddress,
 * written at the start of each loadAvatar call, is the state that the bind path and the callback
 * share.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import com.tencent.qqmail.kotlin.extension.loadRoundRect
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.protocol.XMailPrivateProtocolManager
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.PhotoSyncContentReq

class PersonViewHolder(val parent: ViewGroup) : BaseFragmentViewHolder<GroupChatData>(LayoutInflater.from(parent.context).inflate(R.layout.contact_list_person_item, parent, false)) {

    /**
     * Address of the contact this row was last bound to.
     */
    private var boundAddress: String? = null

    override fun bindData(data: GroupChatData) {
        itemView.findViewById<CheckBox>(R.id.check_box).isChecked = data.checked
        loadAvatar(data)
        itemView.findViewById<ConfigurableTextView>(R.id.nick).text = data.contact.nick
        // The job view is hidden when user is null or the job is null or empty. The text is still
        // set on the next line, so in those cases it becomes null.
        if (data .user?.job.isNullOrEmpty()) {
            itemView.findViewById<ConfigurableTextView>(R.id.job).visibility = View.GONE
        } else {
            itemView.findViewById<ConfigurableTextView>(R.id.job).visibility = View.VISIBLE
        }
        itemView.findViewById<ConfigurableTextView>(R.id.job).text = data.user?.job
    }

    fun loadAvatar(data: GroupChatData) {
        // Recorded before any loading starts, so a callback from an earlier bind can tell that
        // this holder has since been rebound.
        boundAddress = data.contact.address
        val iconUrl = QMSettingManager.sharedInstance().getAccountIcon(data.contact.address, PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_LOW.getValue())
        if (FileUtil2.isFileExist(iconUrl)) {
            itemView.findViewById<ImageView>(R.id.avatar).loadRoundRect(iconUrl, DisplayUtil2.dpToPx(3))
        } else {
            val defaultBitmap = AvatarBitmapHelper.createTextAvatar(data.contact.nick, 0)
            defaultBitmap?.let {
                itemView.findViewById<ImageView>(R.id.avatar).loadRoundRect(defaultBitmap, DisplayUtil2.dpToPx(3))
            }
            // The icon is requested even while the text avatar is displayed. On success, the
            // callback receives the list of addresses whose icons were loaded.
            XMailPrivateProtocolManager.loadEmailIcon(data.contact.address, object : XMailPrivateProtocolManager.LoadEmailIconCallback {
                override fun onLoadSuccess(emailLists: ArrayList<String>) {
                    ThreadUtil2.runOnMainThread(Runnable {
                        // Acts only if this contact's address is among the loaded ones. It then
                        // rereads the cached icon path and redraws only if that file now exists.
                        if (emailLists.contains(data.contact.address)) {
                            val loadEmailIconCallbackIconUrl = QMSettingManager.sharedInstance().getAccountIcon(data.contact.address, PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_LOW.getValue())
                            if (FileUtil2.isFileExist(loadEmailIconCallbackIconUrl)) {
                                val image = itemView.findViewById<ImageView>(R.id.avatar)
                                // The holder may have scrolled away or been bound to another
                                // contact meanwhile, so a detached, hidden or rebound view is
                                // left alone.
                                if (boundAddress == data.contact.address && image.isAttachedToWindow) {
                                    if (image.isShown) {
                                        image.loadRoundRect(loadEmailIconCallbackIconUrl, DisplayUtil2.dpToPx(3))
                                    }
                                }
                            }
                        }
                    })
                }
            })
        }

    }

}
