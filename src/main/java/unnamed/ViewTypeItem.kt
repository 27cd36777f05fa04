/*
 * Describes a RecyclerView row kind that builds its own ViewHolder. Static helpers find the first
 * item whose type matches a requested type and use it to create the holder.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class ViewTypeItem {

    /**
     * The default type is the class's hash code, so all instances of one subclass share a type
     * unless this is overridden.
     */
    open fun getItemType(): Int {
        return javaClass.hashCode()
    }

    abstract fun createViewHolder(parentView: ViewGroup): RecyclerView.ViewHolder
    companion object{

        /**
         * Checks items 0 through maxIndex inclusive and uses the first match. For example,
         * maxIndex 2 checks indices 0, 1 and 2. A negative maxIndex, or no match, returns null.
         */
        fun createViewHolderByType(dataIdx: Int, parentView: ViewGroup, maxIndex: Int, itemFetcher: (Int) -> ViewTypeItem): RecyclerView.ViewHolder? {
            if (maxIndex >= 0) {
                var idx = 0
                while (true) {
                    val item = itemFetcher(idx)
                    if (item.getItemType() == dataIdx) {
                        return item.createViewHolder(parentView)
                    }

                    if (idx == maxIndex) {
                        break
                    }

                    ++idx
                }
            }

            return null
        }

        /**
         * Same first-match rule over a list; an empty list returns null.
         */
        fun createViewHolderFromList(dataIdx: Int, parentView: ViewGroup, dataList: List<ViewTypeItem>): RecyclerView.ViewHolder? {
            return  dataList.firstOrNull{it->
                it.getItemType() == dataIdx
            }?.createViewHolder(parentView)
        }

    }


}
