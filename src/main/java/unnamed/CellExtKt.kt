package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 *
 * 获取 cell 所在的 activity
 *
 */
fun BaseCell<*>.cellActivity(): Activity? {
    // Null when the cell is unbound or its context is not an Activity.
    return viewHolder?.itemView?.context as? Activity
}

/**
 * 获取 cell 所在第一个 fragment
 */
fun BaseCell<*>.cellFragment(): Fragment? {
    // Takes the activity's first fragment, which is not necessarily the one hosting this cell.
    return (cellActivity() as? FragmentActivity)?.supportFragmentManager?.fragments?.firstOrNull()
}

/**
 * 获取后一个 cell
 */
fun BaseCell<*>.nextCell(): BaseCell<*>? {
    // A cell missing from the adapter maps to -1, and the last cell maps to size. getCell's bounds
    // handling decides the result in both cases.
    val index = adapter?.cells?.indexOf(this)?.takeIf { it >= 0 }
    return adapter?.getCell(index?.let { it + 1 } ?: -1)
}

/**
 * 获取前一个 cell
 */
fun BaseCell<*>.preCell(): BaseCell<*>? {
    val index = adapter?.cells?.indexOf(this)?.takeIf { it >= 0 }
    // At the first cell this also requests index -1.
    return adapter?.getCell(index?.let { it - 1 } ?: -1)
}

// The forms that cells call: getPreCell(cell) / getNextCell(cell) (on the cell itself: CellNeighbours.kt).
@JvmName("getPreCellOf")
fun getPreCell(cell: BaseCell<*>): BaseCell<*>? = cell.getPreCell()

@JvmName("getNextCellOf")
fun getNextCell(cell: BaseCell<*>): BaseCell<*>? = cell.getNextCell()

/**
 * viewHolder 主动刷新 cell 视图
 */
fun BaseCell<*>.refresh() {
    viewHolder?.let {
        // Rebinds onto the current holder and does nothing when the cell is unbound.
        this.bindViewHolder(it)
    }
}

/**
 *
 * 获取 cell 所在页面中 fragment 持有的 ViewModel
 *
 * 优先使用 recyclerView 所在的 activity，否则取当前 activity，
 * 通过 activity 获取对应的 fragment，再命中 fragment 持有的 ViewModel
 *
 * 当 [tag] 不为null && [tag] isNotEmpty 时，通过 fragment tag 取 fragment
 *
 * 当 [id] 不为null 时，通过 fragment viewId 取 fragment
 *
 * 当 [fragmentClass] 不为null 时，通过 fragment class 获取到所有类型为该 class 的 fragment，并取第一个
 *
 * 以上条件皆为空时，直接取第一个 fragment
 *
 */

fun <VM : ViewModel> BaseCell<*>.viewModelOfFragment(
    viewModelClass: Class<VM>,
    tag: String? = null,
    id: Int? = null,
    fragmentClass: Class<out Fragment>? = null,
): VM? {
    // Prefers the RecyclerView's activity and falls back to the tracked current one.
    val activity = recyclerView?.context as? Activity ?: ActivityScopeTracker.getLastActivity()
    return (activity as? FragmentActivity)
        ?.supportFragmentManager?.let { fragmentManager ->

            if (!tag.isNullOrEmpty()) {
                fragmentManager.findFragmentByTag(tag)
            } else if (id != null) {
                fragmentManager.findFragmentById(id)
            } else if (fragmentClass != null) {
                fragmentManager.fragments.filterIsInstance(fragmentClass).getOrNull(0)
            } else {
                fragmentManager.fragments.getOrNull(0)
            }
        }?.let { fragment ->
            ViewModelProvider(fragment).get(viewModelClass)
        }
}
