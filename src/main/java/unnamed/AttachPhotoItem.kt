/*
 * Turns one attachment record into a list row: createViewHolder inflates the photo-row layout into
 * a ListPhotoViewHolder, and onBindViewHolder fills that holder from the cell's data and sets its
 * bottom margin by the row's position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.notification.common.cells.AttachInfo
import com.tencent.wework.enterprise.notification.common.cells.IndexType
import com.tencent.wework.enterprise.notification.common.cells.ListPhotoViewHolder

class AttachPhotoItem(info: AttachInfo) :
    BaseCell<AttachInfo>(info) {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutId = ResourceIds17.listPhotoLayout
        val view = inflater.inflate(layoutId,parent,false)
        return ListPhotoViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // Any other holder type is left untouched, so binding only happens for the holder type
        // this cell creates.
        if (viewHolder is ListPhotoViewHolder) {
            viewHolder.bind(data)

            try {
                val view = viewHolder.itemView
                view.layoutParams?.let {
                    if (it is ViewGroup.MarginLayoutParams) {
                        // Rows are recycled, so the margin is set back to 0 for rows that are not
                        // last; only the LAST row gets 20dp converted to pixels.
                        it.bottomMargin =
                            if (data.indexType == IndexType.LAST) WwUtil.dpToPx(20.0f) else 0
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
