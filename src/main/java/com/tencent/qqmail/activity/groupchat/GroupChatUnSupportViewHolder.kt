/*
 * Row view holder for a group chat member. bind hides the check box, shows the nick name and
 * address, and loads an avatar. If a low-size icon file for the address already exists, Glide
 * loads it with a circular transform and no disk cache. Otherwise a text avatar built from the
 * nick is shown at once and the icon is requested from XMailPrivateProtocolManager. When the
 * request succeeds, the callback hops to the main thread and loads the downloaded file.
 * boundAddress is the state that links binding and callback: a late result is applied only if this
 * recycled row still shows the same address and its avatar view is attached and visible.
 */
package com.tencent.qqmail.activity.groupchat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.protocol.XMailPrivateProtocolManager
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.PhotoSyncContentReq
import unnamed.AvatarBitmapHelper
import unnamed.BaseFragmentViewHolder
import unnamed.CircleIconTransform
import unnamed.DimenRes13
import unnamed.FileUtil2
import unnamed.GroupChatData
import unnamed.IdRes12
import unnamed.LayoutIds15
import unnamed.ThreadUtil2

class GroupChatUnSupportViewHolder(parent: ViewGroup):
    BaseFragmentViewHolder<GroupChatData>(
        LayoutInflater.from(parent.context).inflate(LayoutIds15.group_chat_person, parent, false)
    ){

    /**
     * Read from resources once per holder, on first use. Both the Glide transform and roundImage
     * use this size.
     */
    private val avatarSize by lazy {
        itemView.context.resources.getDimensionPixelSize(DimenRes13.avatar_size)
    }

    val iconRequestOptions by lazy {
        // DiskCacheStrategy.NONE keeps Glide from writing its own disk copy, because the source is
        // already a local file. The transform is CircleIconTransform sized by avatarSize.
        RequestOptions().diskCacheStrategy(
            DiskCacheStrategy.NONE
        ).transform(CircleIconTransform(avatarSize))
    }

    /**
     * The parent the row layout was inflated against, passed on to the base class through this
     * override.
     */
    override val parentView: ViewGroup = parent

    /**
     * Address of the contact this row was last bound to.
     */
    private var boundAddress: String? = null


    override fun bind(data: GroupChatData) {
        // The shared row layout has a check box, and this list always hides it.
        itemView.findViewById<CheckBox>(IdRes12.check_box).visibility = View.GONE
        loadAvatar(data)
        itemView.findViewById<ConfigurableTextView>(IdRes12.nick_name).text = data.contact.nick
        itemView.findViewById<ConfigurableTextView>(IdRes12.email_address).text = data.contact.address
    }



    private fun loadAvatar(data: GroupChatData) {
        // Recorded before any asynchronous work starts, so a callback from an earlier bind of this
        // recycled holder sees a different address and does nothing.
        boundAddress = data.contact.address

        // Path of the low-size icon file for this address. It is used only after the existence
        // check below.
        val accountFile = QMSettingManager.sharedInstance().getAccountIcon(
            data.contact.address,
            PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_LOW.value
        )

        if (FileUtil2.isFileExist(accountFile)) {
            Glide.with(itemView.context)
                .load(accountFile)
                .apply(iconRequestOptions)
                .into(itemView.findViewById<ImageView>(IdRes12.avatar))
        } else {
            // No icon yet: show a generated avatar, then fetch the icon and load it once available
            val headBitmap = AvatarBitmapHelper.createTextAvatar(data.contact.nick, 0)
            // createTextAvatar can return null, and in that case no placeholder image is set.
            if (headBitmap != null) {
                itemView.findViewById<ImageView>(IdRes12.avatar).setImageBitmap(
                    AvatarBitmapHelper.roundImage(
                        headBitmap,
                        avatarSize,
                        1
                    )
                )
            }
            // The callback may arrive off the main thread, so all view work inside it is posted
            // through ThreadUtil2.runOnMainThread.
            XMailPrivateProtocolManager.loadEmailIcon(
                data.contact.address,
                object : XMailPrivateProtocolManager.LoadEmailIconCallback {
                    override fun onLoadSuccess(emailLists: ArrayList<String>) {
                        ThreadUtil2.runOnMainThread(Runnable {
                            // Continues only if the returned list contains this contact's address.
                            // Results for other addresses are ignored.
                            if (emailLists.contains(
                                    data.contact.address
                                )
                            ) {
                                // The path is resolved and checked again, because a successful
                                // callback does not by itself show that the file is now on disk.
                                val file = QMSettingManager.sharedInstance().getAccountIcon(
                                    data.contact.address,
                                    PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_LOW.value,
                                )

                                if (FileUtil2.isFileExist(file)) {
                                    // Skip the load if the row has been detached, hidden or bound to
                                    // another contact by the time the icon arrives.
                                    if (boundAddress == data.contact.address &&
                                        itemView.findViewById<ImageView>(IdRes12.avatar).isAttachedToWindow &&
                                        itemView.findViewById<ImageView>(IdRes12.avatar).isShown
                                    ) {
                                        // Replaces the text avatar with the downloaded icon, using
                                        // the same options as the cached-file path above.
                                        Glide.with(itemView.context)
                                            .load(file)
                                            .apply(iconRequestOptions)
                                            .into(itemView.findViewById<ImageView>(IdRes12.avatar))
                                    }
                                }
                            }
                        })
                    }
                })
        }
    }

}
