/*
 * Customer group list events whose methods all have empty default bodies, so an implementer
 * overrides only the events it needs.
 */
package unnamed

import android.view.View
import com.tencent.wework.customerservice.spam.group.entity.CustomerGroupListSerializableData

interface CustomerGroupListCallback {

    fun onShow() {}
    fun onCountChanged(newCount: Int) {}
    fun onEmpty() {}
    fun onGroupListLoaded(serializableData: CustomerGroupListSerializableData) {}
    fun onLoadMore() {}
    fun onRefresh() {}
    fun onItemClick(view: View, selectedItemContent: String) {}
    fun onHide() {}
    fun onDismiss() {}

    companion object {
        /**
         * Shared instance that ignores every event.
         */
        val DEFAULT = object : CustomerGroupListCallback {}
    }

}
