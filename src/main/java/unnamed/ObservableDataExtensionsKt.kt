/*
 * Binds ObservableData to a view or fragment under a lifecycle owner; the view form can first hide
 * itself when data is null.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.tencent.wework.common.list.datalist.data.ObservableData

fun <T : View> T.observeData(
    data: ObservableData<T>?,
    owner: LifecycleOwner,
    toggleVisibility: Boolean = true
) {
    if (toggleVisibility) {
        visibility = if (data != null) View.VISIBLE else View.GONE
    }

    data?.observe(this, owner)
}

fun <T: Fragment> T.observeData(data: ObservableData<T>) {
    data.observe(this, this.viewLifecycleOwner)
}
