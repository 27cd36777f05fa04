/*
 * Base for list view models that publish cells through LiveData; items reads the current value, or
 * an empty list before any is set, and subclasses fill it in load.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.tencent.wework.common.list.datalist.data.AdapterUpdateMode

abstract class BaseListViewModel : ViewModel() {

    var autoUpdate: Boolean = true

    var updateMode: AdapterUpdateMode = AdapterUpdateMode.DIFF

    abstract val itemsLiveData: LiveData<List<CellWrapper>>

    val items get() = itemsLiveData.value ?: emptyList()

    abstract fun load()

    /**
     * Hook for resetting this [ViewModel]; does nothing by default.
     */
    open fun onReset() {}
}
