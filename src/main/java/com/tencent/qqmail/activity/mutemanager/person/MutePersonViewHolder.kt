/*
 * Displays one muted contact as a list row with a name, an address, an avatar and a mute toggle,
 * and reports toggle clicks to a listener. bindData fills the text views, wires the toggle and
 * starts loadAvatar. loadAvatar shows a locally stored icon through Glide when one exists.
 * Otherwise it draws a placeholder from the name and asks XMailPrivateProtocolManager to fetch the
 * icon. boundEmail is the shared state that lets the asynchronous fetch callback check whether the
 * holder still shows the same address.
 */
package com.tencent.qqmail.activity.mutemanager.person

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.tencent.qqmail.activity.mutemanager.MuteContact
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.protocol.XMailPrivateProtocolManager
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.PhotoSyncContentReq
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.BaseFragmentViewHolder
import unnamed.AvatarBitmapHelper
import unnamed.CircleIconTransform
import unnamed.DimenRes13
import unnamed.FileUtil
import unnamed.IdRes12
import unnamed.LayoutIds15
import unnamed.MuteContactListener
import unnamed.MuteListViewModel

/**
 * The row is inflated with attachToRoot false, so the parent's adapter attaches it rather than the
 * inflater.
 */
class MutePersonViewHolder(private val parent: ViewGroup) :
    BaseFragmentViewHolder<MuteContact>(
        LayoutInflater.from(parent.context).inflate(LayoutIds15.item_mute_person, parent, false)
    ) {

    /**
     * This is resolved once, on first use, and is shared by the Glide circle transform and the
     * rounded placeholder so both have the same size.
     */
    val avatarSize by lazy {
        itemView.context.resources.getDimensionPixelSize(DimenRes13.group_avatar_size) }
    /**
     * Glide keeps no disk-cache copy here; each load reads the local icon file and crops it to a
     * circle of avatarSize.
     */
    val iconRequestOptions by lazy {
        RequestOptions().diskCacheStrategy(
            DiskCacheStrategy.NONE
        )
            .transform(CircleIconTransform(avatarSize))
    }

    /**
     * When this is null, toggle clicks do nothing.
     */
    var listener: MuteContactListener? = null

    /**
     * This holds the address from the most recent loadAvatar call and is read by the download
     * callback.
     */
    private var boundEmail: String? = null

    fun setContactCallback(mc: MuteListViewModel) {

    }

    override fun bindData(data: MuteContact) {
        loadAvatar(data.address, data.name)
        val tv_name = itemView.findViewById<ConfigurableTextView>(IdRes12.name)
        tv_name.text = data.name
        val tv_email = itemView.findViewById<ConfigurableTextView>(IdRes12.email)
        tv_email.text = data.address
        val switch_mute = itemView.findViewById<ImageView>(IdRes12.switch_mute)
        switch_mute.setOnClickListener {
            // adapterPosition is read when the click happens, not at bind time, so it reflects the
            // row's current position.
            listener?.onMuteChanged(data, adapterPosition)
        }
    }

    fun loadAvatar(email: String, name: String?) {
        // This is set before any asynchronous work, so a later rebind overwrites it and any
        // earlier pending callback is ignored.
        boundEmail = email
        val iconPath = QMSettingManager.sharedInstance().getAccountIcon(
            email,
            PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_LOW.value
        )
        // Shows a placeholder avatar drawn from the contact name
        fun getBitmap(): Bitmap? {
            val defaultBitmap = AvatarBitmapHelper.createTextAvatar(name, 0)
            // If no text avatar can be created, the avatar view is left as it was.
            if (defaultBitmap != null) {
                val addBitmap =
                    AvatarBitmapHelper.roundImage(defaultBitmap, avatarSize, 1)
                itemView.findViewById<ImageView>(IdRes12.avatar).setImageBitmap(addBitmap)
            }
            return defaultBitmap
        }
        // If an icon file is already stored, it is shown directly and no fetch is started.
        if (FileUtil.isFileExist(iconPath)) {
            val builder = Glide.with(itemView.context).load(iconPath)
                .apply(iconRequestOptions)
            builder.into(itemView.findViewById<ImageView>(IdRes12.avatar))
        } else {
            getBitmap()
            XMailPrivateProtocolManager.loadEmailIcon(
                email,
                object : XMailPrivateProtocolManager.LoadEmailIconCallback {
                    override fun onLoadSuccess(emailLists: ArrayList<String?>) {
                        // The callback receives a list of addresses and acts only if this holder's
                        // address is in it.
                        if (emailLists.contains(email)) {
                            // The path is looked up again because the fetch is expected to have
                            // written the file by now.
                            val iconPath = QMSettingManager.sharedInstance().getAccountIcon(
                                email,
                                PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_LOW.value
                            )
                            if (FileUtil.isFileExist(iconPath)) {
                                // The download callback can arrive after this holder has scrolled
                                // away, so the image is only applied while the holder is still
                                // bound to this contact and the avatar view is attached and visible.
                                if (boundEmail == email && itemView.findViewById<ImageView>(IdRes12.avatar)
                                        .isAttachedToWindow && itemView.findViewById<ImageView>(IdRes12.avatar).isShown) {
                                    val builder = Glide.with(itemView.context).load(iconPath)
                                        .apply(iconRequestOptions)
                                    builder.into(itemView.findViewById<ImageView>(IdRes12.avatar))
                                }
                            }
                        }
                    }
                })
        }
    }
}
