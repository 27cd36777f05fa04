/*
 * A list cell that inflates the blank placeholder layout, binds nothing and reports
 * DiffMode.UNIQUE. Its payload is a fresh Any().
 */
package unnamed

import android.view.ViewGroup

import com.tencent.wework.common.list.DiffMode

class BlankPlaceholderItem : BaseCell2<Any>(Any()) {
    override fun getDiffMode(): DiffMode {
        return DiffMode.UNIQUE
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 {
        return inflateLayout(LayoutRes.BLANK_PLACEHOLDER, parent)
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
    }
}
