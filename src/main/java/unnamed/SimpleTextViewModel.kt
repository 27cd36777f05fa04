/*
 * An EasyViewModel whose repository is a new CustomerSearchRepository2, and which also exposes a
 * mutable liveText string holder.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.tencent.wework.common.list.easy.EasyViewModel

class SimpleTextViewModel : EasyViewModel<RequestParams, ResponseData>() {
    override fun initEaysRepository(): EasyRepository<RequestParams, ResponseData> {
        return CustomerSearchRepository2()
    }

    val liveText = MutableLiveData<String>()
}
