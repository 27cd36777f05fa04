/*
 * Holder for a disk menu row that carries no file data, so bindData does nothing. createView
 * inflates the layout chosen by the view-type index, and clicks anywhere on the row go to
 * onItemClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.qydisk.view.QyDiskViewHolder

class MenuItemViewHolder : QyDiskViewHolder(3), View.OnClickListener {
    lateinit var rootView: View

    /**
     * Returns null until createView has run, so callers never hit the uninitialized lateinit
     * exception.
     */
    override fun getContentView(): View? = if (::rootView.isInitialized) rootView else null

    override fun createView(parent: ViewGroup, i: Int): View {
        val inflater = LayoutInflater.from(parent.context)
        // Index 0, 1 and 2 pick the my-file, share-space and collection layouts; any other index
        // falls back to my-file.
        rootView = when (i) {
            0 -> inflater.inflate(LayoutRes3.menuItemMyFile, null)
            1 -> inflater.inflate(LayoutRes3.menuItemShareSpace, null)
            2 -> inflater.inflate(LayoutRes3.menuItemMyCollection, null)
            else -> inflater.inflate(LayoutRes3.menuItemMyFile, null)
        }
        return rootView
    }

    override fun initListener() {
        containerView.setOnClickListener(this)
    }

    override fun bindData(file: QyDiskFile?, type: QyDiskViewHolder.QyDiskItemType) {
    }

    override fun onClick(v: View) {
        onItemClick()
    }
}
