/*
 * Binds one mail folder to a list row: name and accessibility text, an unread badge, a folder icon
 * or colored tag square, click handling, selection and an indented level path for nested folders.
 * The unread count comes from server counts for type 4 folders and from QMFolderManager otherwise,
 * and QMFolderManager also decides whether the badge is highlighted. The icon and level branches
 * each set both the shown and the hidden state of the views they touch, so a row recycled from
 * another folder keeps no old layout. Clicks go through FolderClickListener to the caller's
 * FolderActionListener.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.model.qmdomain.QMFolder
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView

class FolderViewHolder(
    view: View,
    adapter: ItemAdapter<out ExpandableItem<*>>,
) : ItemViewHolder(view, adapter) {

    fun bindFolder(
        folder: QMFolder,
        selected: Boolean,
        listener: FolderActionListener?
    ) {
        itemView.findViewById<TextView>(IdResources.folderName).setText(folder.translatedName)
        itemView.setContentDescription(folder.translatedName)
        // Type 4 folders add each subfolder's server count to their own, e.g. 3 plus subfolders
        // with 2 and 5 gives 10; other types ask QMFolderManager for the unread count.
        var counts = if ((folder.type == 4)) folder.svrCount else QMFolderManager.sharedInstance().getUnreadCount(folder)
        // 计算推广邮件文件夹的未读数
        if (folder.type == 4 && folder.subFolder != null && !folder.subFolder.isEmpty()) {
            for (subFolder in folder.subFolder) {
                counts += subFolder.svrCount
            }
        }
        val cv = itemView.findViewById<ConfigurableTextView>(IdResources.unreadCount)
        // A count of zero or below hides the badge; its text and styling are left as they were.
        if (counts > 0) {
            cv.visibility = View.VISIBLE
            cv.text = counts.toString()

            // Both branches set text color, size and background, so a recycled badge never keeps
            // the other branch's look; only the no-new-mail branch picks its background by folder
            // type.
            if (QMFolderManager.sharedInstance().hasNewMail(folder)) {
                cv.setTextColor(itemView.resources.getColor(R.color.colorHighlight))
                cv.textSize = 13f
                cv.setBackgroundResource(R.drawable.simple_badget_bg_blue)
                QMLog.log(4, "ChildViewHolder", "unread count highlight for popularize sub item because has new mail ")
            } else {
                cv.setTextColor(itemView.resources.getColor(R.color.colorUnhighlight))
                cv.textSize = 14f
                QMLog.log(
                    4,
                    "ChildViewHolder",
                    "unread count unhighlight for popularize sub item because has no new mail "
                )
                if (folder.type == 4) {
                    cv.setBackgroundResource(R.drawable.simple7_badget_bg_red)
                } else {
                    cv.setBackgroundResource(R.drawable.simple6_badget_bg)
                }
            }

        } else {
            cv.visibility = View.GONE
        }

        // tag folders show a colored tag icon instead of the folder icon
        if (folder.type == 14) {
            // Tag folders get a 27 dp square icon area and a tag view filled with the folder's
            // color and 2 dp rounded corners.
            val frameLayout = itemView.findViewById<FrameLayout>(IdResources.iconContainer)
            var layoutParams = frameLayout.getLayoutParams()
            layoutParams.width = DensityUtil.dp2px(27)
            layoutParams.height = DensityUtil.dp2px(27)

            itemView.findViewById<ImageView>(IdResources.folderIcon).visibility = View.GONE

            itemView.findViewById<View>(IdResources.tagIcon).visibility = View.VISIBLE
            val tagIcon = itemView.findViewById<View>(IdResources.tagIcon)
            val drawable = GradientDrawable()
            drawable.setColor(ColorConverter.fromColorId(folder.colorId))
            drawable.setCornerRadius(DensityUtil.dp2px(2).toFloat())
            tagIcon.setBackground(drawable)
        } else {
            // Resets what the tag branch changed, since the holder may have been showing a tag
            // folder before.
            val frameLayout = itemView.findViewById<FrameLayout>(IdResources.iconContainer)
            var layoutParams = frameLayout.getLayoutParams()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

            itemView.findViewById<ImageView>(IdResources.folderIcon).visibility = View.VISIBLE
            itemView.findViewById<View>(IdResources.tagIcon).visibility = View.GONE

            itemView.findViewById<ImageView>(IdResources.folderIcon).setImageDrawable(
                itemView.resources.getDrawable(
                    getFolderIconRes(
                        folder.type
                    )
                )
            )
        }
        // A new listener is made on each bind so a click reports the folder bound now, not one
        // bound earlier.
        itemView.setOnClickListener(FolderClickListener(folder, listener))
        itemView.setSelected(selected)



        // A folder counts as nested only when its parent id is non-null, non-empty and not "0";
        // nested rows show their level path and get 20 dp left padding instead of 10.
        if (folder.parentFolderId != null && folder.parentFolderId != "" && folder.parentFolderId != "0") {
            itemView.findViewById<TextView>(IdResources.folderLevel).visibility = View.VISIBLE
            itemView.findViewById<TextView>(IdResources.folderLevel).setText(folder.getLevelPath())
            itemView.findViewById<RelativeLayout>(IdResources.contentLayout)
                .setPadding(WwUtil.dip2px(20f), WwUtil.dip2px(0f), WwUtil.dip2px(10f), WwUtil.dip2px(0f))
        } else {
            itemView.findViewById<TextView>(IdResources.folderLevel).visibility = View.GONE
            itemView.findViewById<TextView>(IdResources.folderLevel).setText("")
            itemView.findViewById<RelativeLayout>(IdResources.contentLayout)
                .setPadding(WwUtil.dip2px(10f), WwUtil.dip2px(0f), WwUtil.dip2px(10f), WwUtil.dip2px(0f))
        }
    }

    /**
     * Types not listed fall back to the default icon; bindFolder never passes 14, which is drawn
     * as a tag instead.
     */
    fun getFolderIconRes(type: Int): Int {
        return when (type) {
            1 -> R.drawable.ic_folder_type_1
            3 -> R.drawable.ic_folder_type_3
            4 -> R.drawable.ic_folder_type_4
            5 -> R.drawable.ic_folder_type_5
            6 -> R.drawable.ic_folder_type_6
            16 -> R.drawable.ic_folder_type_16
            18 -> R.drawable.ic_folder_type_18
            else -> R.drawable.ic_folder_default
        }
    }

}
