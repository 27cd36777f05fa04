/*
 * Binds a GroupRoomItem into a ContactListItemView, loads the room avatar asynchronously and
 * passes clicks to the MeetingView in interaction. Rows whose data is hidden act as checkboxes: a
 * click flips data.pinned, redraws the whole adapter and calls onDismiss. Other rows report
 * onItemClick. The view's tag holds the ContactPhotoCallback of the latest bind, so a load that
 * finishes after the row was reused is dropped.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.views.ContactListItemView

open class ContactListItem3(data: GroupRoomItem) : BaseCell<GroupRoomItem>(data), DiffIdProvider {
    var interaction: MeetingView? = null
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return ViewCacheHolder(ContactListItemView(parent.context))
    }

    /**
     * Rows are matched across list updates by the room id rendered as text.
     */
    override val diffId: String get() = "${data.roomId}"

    /**
     * onBindViewHolder reads pinned for the checked state, so every row is rebound after the write
     * to show the new value.
     */
    fun setChecked(isChecked: Boolean) {
        data.pinned = isChecked
        adapter?.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewCacheHolder) {
        val view = holder.itemView as? ContactListItemView ?: return
        with(view) {
            // The checkable state follows hidden, the checked mark follows pinned and the divider
            // width follows selected.
            setCheckable(data.hidden)
            setChecked(data.pinned)
            setHeader(data.displayName)
            setTitle(data.roomName)
            setSubTitle(data.memberCountText)
            setRightIndicatorIcon(0)
            setDividerWide(data.selected)
            val imgUrlOrUnicode = data.conversationItem?.getAvatarUrls()
            if (imgUrlOrUnicode != null) {
                val callback = ContactPhotoCallback(view)
                // The tag is set before load starts, so even a callback that arrives at once
                // passes the identity check in onLoaded.
                tag = callback
                MultiPhotoImageEngine.getInstance().load(
                    imgUrlOrUnicode, callback
                )
            } else {
                // Clearing the tag makes any load still pending from an earlier bind of this view
                // fail its identity check.
                tag = null
                setPhotoImage("", DrawableRes7.default_photo, true)
            }
            if (data.hidden) {
                setOnClickListener { this@ContactListItem3.setChecked(!data.pinned);interaction?.apply { onDismiss() } }
                // The long-press handler returns false, so long presses on checkbox rows are not
                // consumed.
                setOnLongClickListener(NoLongClickListener)
            } else {
                setOnClickListener { interaction?.apply { onItemClick(data) } }
            }
        }
    }

    /**
     * Declines every long click by returning false.
     */
    object NoLongClickListener : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean = false
    }

    class ContactPhotoCallback(val view: ContactListItemView) : MultiPhotoImageEngine.LoadCallback {
        override fun onLoaded(msgId: Long, bitmap: Bitmap?) {
            // A row rebound since this load began holds a newer callback (or none) as its tag.
            if (view.tag !== this) return
            // A failed load with a null bitmap falls back to the default photo.
            if (bitmap != null) {
                view.setPhotoImageBitmap(bitmap)
            } else {
                view.setPhotoImage("", DrawableRes7.default_photo, true)
            }
        }
    }
}
