/*
 * Binds a search-result row for a disk file: it fills the header, file name, space-name line and
 * placeholder icon, then wires a row click and a right-arrow action. Both actions read the hosting
 * EnterpriseDiskSearchActivity, whose sceneType picks which QyDiskFragmentActivity intent the row
 * opens and with which request code. Space names and permission levels come from QyDiskService
 * lookups by the item's spaceId or delOriSpaceId. Items with a non-blank delOriSpaceId take a
 * separate path in both the click handler and updateRightArrow, which only offers the file options
 * menu when their permission allows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.qydisk.EnterpriseDiskSearchActivity
import com.tencent.wework.qydisk.controller.QyDiskFragmentActivity
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.logic.QyDiskService

class QyDiskFileViewHolder(parent: ViewGroup) : BaseActivityViewHolder(LayoutInflater.from(parent.context).inflate(LayoutRes3.file_item_view_layout, parent, false)) {
    /**
     * Read once when the holder is created, so a recycled holder keeps this value across binds.
     */
    private val personalMode: Boolean = EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()
    override fun bindData(data: ConversationItemBase2) {
        // Any other item type, or an item without fileItem, returns before touching the views,
        // leaving whatever a previous bind set.
        val listItem = data as? DiskFileListItem ?: return
        listItem.fileItem ?: return
        if (listItem.expanded) {
            itemView.findViewById<LinearLayout>(ResourceIds5.item_header_wrap).visibility = View.VISIBLE
            itemView.findViewById<ConfigurableTextView>(ResourceIds5.tv_item_header).visibility = View.VISIBLE
            itemView.findViewById<ConfigurableTextView>(ResourceIds5.tv_item_header).text = WwUtil.getString(StringRes3.file_list_header)
        } else {
            itemView.findViewById<LinearLayout>(ResourceIds5.item_header_wrap).visibility = View.GONE
        }
        itemView.findViewById<ConfigurableTextView>(ResourceIds5.tv_main).setText(TextUtil.newUTF8String(listItem.fileItem!!.name))
        // In personal mode, a space whose cached type is 2 hides the description line; a space
        // missing from the cache still shows its name, since isCorpSpace then returns false.
        if (personalMode) {
            val spaceId: String = TextUtil.newUTF8String(listItem.fileItem!!.spaceId)
            if (isCorpSpace(spaceId)) {
                itemView.findViewById<ConfigurableTextView>(ResourceIds5.tv_desc_info).visibility = View.GONE
            } else {
                itemView.findViewById<ConfigurableTextView>(ResourceIds5.tv_desc_info).setText(QyDiskService.getService().GetSpaceNameById(TextUtil.newUTF8String(listItem.fileItem!!.spaceId)))
                itemView.findViewById<ConfigurableTextView>(ResourceIds5.tv_desc_info).visibility = View.VISIBLE
            }
        } else {
            itemView.findViewById<ConfigurableTextView>(ResourceIds5.tv_desc_info).setText(QyDiskService.getService().GetSpaceNameById(TextUtil.newUTF8String(listItem.fileItem!!.spaceId)))
            itemView.findViewById<ConfigurableTextView>(ResourceIds5.tv_desc_info).visibility = View.VISIBLE
        }
        setPlaceholderImage(listItem, itemView.findViewById<PhotoImageView>(ResourceIds5.PhotoView))
        val spaceId: String = TextUtil.newUTF8String(listItem.fileItem!!.spaceId)
        val fileId: String = TextUtil.newUTF8String(if (listItem.fileItem != null) listItem.fileItem!!.fileId else null)
        // The holder must be hosted by EnterpriseDiskSearchActivity; any other activity makes this
        // cast throw.
        val activity: EnterpriseDiskSearchActivity = this.activity as EnterpriseDiskSearchActivity
        val delOriSpaceId: String = TextUtil.newUTF8String(listItem.fileItem!!.delOriSpaceId)
        // The listener captures the IDs computed above, and each bind replaces the previous
        // listener, so a recycled row never opens the old file.
        itemView.setOnClickListener(View.OnClickListener {
            // A non-blank delOriSpaceId skips scene routing: it opens the options menu unless the
            // permission is 1, and otherwise does nothing.
            if (!StringUtils3.isBlankString(delOriSpaceId)) {
                if (QyDiskService.getService().GetSpaceAuthById(delOriSpaceId) != 1) {
                    val file: QyDiskFile = QyDiskFile.fromFile(listItem.fileItem)
                    EnterpriseDiskFileOptHelper.checkAndShowCloudFileListOpt(file, this.activity)
                }
                return@OnClickListener
            }
            // The scene type picks the intent and request code; 8 and 10 share one path, and any
            // unlisted value, such as 0, opens the multi-select screen without expecting a result.
            if (activity.sceneType == 5) {
                this.activity.startActivityForResult(QyDiskFragmentActivity.createInnerShareWithObjectIntent(this.activity, spaceId, fileId, activity.localPath, activity.innerShareFileName), 261)
            } else if (activity.sceneType == 1) {
                this.activity.startActivityForResult(QyDiskFragmentActivity.createForwardIntent(1, spaceId, fileId, activity.msgData), 260)
            } else if (activity.sceneType == 8 || activity.sceneType == 10) {
                this.activity.startActivityForResult(QyDiskFragmentActivity.createFutureResultIntent(activity.sceneType, activity.futureResult, activity.params, spaceId), 262)
            } else if (activity.sceneType == 4) {
                this.activity.startActivityForResult(QyDiskFragmentActivity.createFileListIntent(activity, QyDiskFile.fromFileItem(listItem.fileItem), QyDiskEngine.getInstance().folderList), 263)
            } else if (activity.sceneType == 3) {
                this.activity.startActivityForResult(QyDiskFragmentActivity.createForwardIntent(3, spaceId, fileId, null), 263)
            } else {
                this.activity.startActivity(QyDiskFragmentActivity.createMultiSelectIntent(spaceId, fileId, TextUtil.newUTF8String(listItem.fileItem?.name), null, 0, true))
            }
        })
        updateRightArrow(listItem, activity.sceneType)
    }

    private fun updateRightArrow(listItem: DiskFileListItem, sceneType: Int) {
        val spaceId: String = TextUtil.newUTF8String(listItem.fileItem!!.spaceId)
        val delOriSpaceId: String = TextUtil.newUTF8String(listItem.fileItem!!.delOriSpaceId)
        // Reset first so a recycled row that showed the no-permission view does not keep it.
        itemView.findViewById<View>(ResourceIds5.no_auth_view).visibility = View.GONE
        // Here the arrow depends on the permission for delOriSpaceId: values 1 to 4 show it,
        // anything else shows no_auth_view instead.
        if (!StringUtils3.isBlankString(delOriSpaceId)) {
            if (isAuthAllowed(QyDiskService.getService().GetSpaceAuthById(delOriSpaceId))) {
                itemView.findViewById<View>(ResourceIds5.no_auth_view).visibility = View.GONE
                itemView.findViewById<ImageView>(ResourceIds5.right_arrow).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(ResourceIds5.right_arrow).setOnClickListener(View.OnClickListener {
                    val file: QyDiskFile = QyDiskFile.fromFile(listItem.fileItem)
                    EnterpriseDiskFileOptHelper.checkAndShowCloudFileListOpt(file, this.activity)
                })
            } else {
                itemView.findViewById<ImageView>(ResourceIds5.right_arrow).setVisibility(View.GONE)
                itemView.findViewById<View>(ResourceIds5.no_auth_view).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(ResourceIds5.right_arrow).setOnClickListener(null)
            }
        } else if (sceneType == 0 && isAuthAllowed(QyDiskService.getService().GetSpaceAuthById(spaceId))) {
            itemView.findViewById<ImageView>(ResourceIds5.right_arrow).setVisibility(View.VISIBLE)
            itemView.findViewById<ImageView>(ResourceIds5.right_arrow).setOnClickListener(View.OnClickListener {
                val file: QyDiskFile = QyDiskFile.fromFile(listItem.fileItem)
                EnterpriseDiskFileOptHelper.checkAndShowCloudFileListOpt(file, this.activity)
            })
        } else {
            itemView.findViewById<ImageView>(ResourceIds5.right_arrow).setVisibility(View.GONE)
            itemView.findViewById<ImageView>(ResourceIds5.right_arrow).setOnClickListener(null)
        }
    }

    /**
     * Accepts exactly 1 through 4; for example 0 or 5 hides the arrow.
     */
    private fun isAuthAllowed(i: Int): Boolean {
        return i == 3 || i == 2 || i == 1 || i == 4
    }

    private fun isCorpSpace(spaceId: String): Boolean {
        val space: QyDiskProto.SpaceItem? = QyDiskService.getService().GetSpaceByIdFromCache(spaceId)
        return space != null && space.type == 2
    }

    /**
     * Always sets the same placeholder icon whatever the item; imageView must not be null.
     */
    protected fun setPlaceholderImage(listItem: DiskFileListItem?, imageView: PhotoImageView?) {
        imageView!!.setImageResource(DrawableRes.file_placeholder_icon)
    }
}
