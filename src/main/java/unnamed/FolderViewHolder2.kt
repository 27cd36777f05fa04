/*
 * Binds one folder row. The icon is chosen by folder type, the translated name is used as both
 * text and content description, and indent and level path depend on whether the folder has a
 * parent. The check state comes from the caller. Each bind replaces the row click listener, which
 * reports the bound position and folder to the listener when one exists.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.qqmail.model.qmdomain.QMFolder
import com.tencent.wework.common.utils.WwUtil

class FolderViewHolder2(
    parent: ViewGroup,
    private val listener: FolderChangeListener?
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_compose_folder, parent, false)
) {
    fun getListener(): FolderChangeListener? {
        return listener
    }

    fun bindFolder(position: Int, folder: QMFolder, isChecked: Boolean) {
        // Type 1 gets the folder icon, type 3 the search icon, and every other type the gray icon.
        if (folder.type == 1) {
            itemView.findViewById<ImageView>(R.id.movemail_icon).setImageResource(R.drawable.icon_folder)
        } else if (folder.type == 3) {
            itemView.findViewById<ImageView>(R.id.movemail_icon).setImageResource(R.drawable.folder_search)
        } else {
            itemView.findViewById<ImageView>(R.id.movemail_icon).setImageResource(R.drawable.folder_gray)
        }
        itemView.contentDescription = folder.translatedName
        itemView.findViewById<TextView>(R.id.folder_name).text = folder.translatedName
        // A null, empty or "0" parent id counts as top level: the level label is hidden and the
        // icon and divider are inset 16dp. Any other value shows levelPath and insets them 24dp.
        // Both branches set the margins so a recycled row never keeps another folder's indent.
        if (folder.parentFolderId == null || folder.parentFolderId == "" || folder.parentFolderId == "0") {
            itemView.findViewById<TextView>(R.id.folder_level).visibility = View.GONE
            // The text is cleared as well as hidden so stale level text from a recycled row is not
            // kept.
            itemView.findViewById<TextView>(R.id.folder_level).text = ""
            (itemView.findViewById<View>(R.id.movemail_icon).layoutParams as RelativeLayout.LayoutParams).marginStart =
                WwUtil.dpToPx(16f)
            (itemView.findViewById<View>(R.id.divider).layoutParams as RelativeLayout.LayoutParams).marginStart =
                WwUtil.dpToPx(16f)
        } else {
            itemView.findViewById<TextView>(R.id.folder_level).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.folder_level).text = folder.levelPath
            (itemView.findViewById<View>(R.id.movemail_icon).layoutParams as RelativeLayout.LayoutParams).marginStart =
                WwUtil.dpToPx(24f)
            (itemView.findViewById<View>(R.id.divider).layoutParams as RelativeLayout.LayoutParams).marginStart =
                WwUtil.dpToPx(24f)
        }
        itemView.findViewById<CheckBox>(R.id.movemail_checkbox).isChecked = isChecked
        // The lambda captures the position argument from this bind, so the click reports that
        // value even if the item later moves without a rebind.
        itemView.setOnClickListener {
            if (listener != null) {
                listener.onFolderChanged(position, folder)
            }
        }
    }
}
