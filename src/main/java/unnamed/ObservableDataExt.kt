/*
 * Reassigns liveData its own value so observers fire again, and update applies the edits first.
 */
package unnamed

import com.tencent.wework.common.list.datalist.data.ObservableData

fun <TARGET, T : ObservableData<TARGET>> T.refresh() {
    liveData.value = liveData.value
}

fun <TARGET, T : ObservableData<TARGET>> T.update(action: T.() -> Unit) {
    action(this)
    liveData.value = liveData.value
}
