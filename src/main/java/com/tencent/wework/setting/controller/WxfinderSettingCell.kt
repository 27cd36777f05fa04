/*
 * A list cell for one corp finder account. Binding starts an asynchronous avatar load, shows the
 * nickname decoded from UTF-8 bytes, shows the check mark only while `selected` is true, and sends
 * row clicks to `onItemClickListener`. The owner can change both `selected` and the listener after
 * the cell is built, and the new values take effect on the next bind.
 */
package com.tencent.wework.setting.controller

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.controller.imageloader.glide.MainThreadRequestListener
import com.tencent.wework.foundation.model.pb.Team
import com.tencent.wework.launch.CircleImageView
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.StringUtils
import unnamed.ViewCacheHolder

class WxfinderSettingCell(data: Team.CorpWxFinder, internal var selected : Boolean) :
    BaseCell<Team.CorpWxFinder>(data) {

    /**
     * Starts as a no-op, so a click that arrives before the owner assigns a handler does nothing.
     */
    internal var onItemClickListener = {

    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(LayoutRes.item_wxfinder_setting, parent)
    }

    override fun onBindViewHolder(vh: ViewCacheHolder) {

        val cellView = vh.itemView
        val context = cellView.context
        AccountProvider.getInstance().loadImage(context, StringUtils.bytesToUtf8(data.image), AvatarLoadListener(cellView))

        val nickNameView: TextView = cellView.findViewById<EmojiconTextView>(IdRes.tvName)
        nickNameView.text = StringUtils.bytesToUtf8(data.nickName)

        val selectIcon: View = cellView.findViewById<ImageView>(IdRes.ivChecked)
        // GONE also takes the icon out of layout, so unselected rows do not reserve its space.
        selectIcon.visibility = if (selected) View.VISIBLE else View.GONE

        // The listener is set again on every bind, so a recycled view calls the handler of the
        // cell it now shows, not the handler of the cell it showed before.
        cellView.setOnClickListener { onItemClickListener() }
    }

    /**
     * Looks up the avatar view on the row only when the bitmap arrives, and sets the bitmap on it
     * directly.
     */
    class AvatarLoadListener(private val itemView: View) : MainThreadRequestListener<Bitmap>() {
        override fun onResourceReadyAtMainThread(resource: Bitmap, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {

            val imageView = itemView.findViewById<CircleImageView>(IdRes.ivAvatar)
            imageView.setImageBitmap(resource)
            return true
        }
    }
}
