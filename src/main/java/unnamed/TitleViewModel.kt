/*
 * A list view model whose repository is a new CustomerSearchRepository, plus a text LiveData that
 * starts with no value.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.tencent.wework.common.list.easy.EasyViewModel

class TitleViewModel :
    EasyViewModel<CustomerSearchRepository.RequestParams, CustomerSearchRepository.ResponseData>() {
    val text: MutableLiveData<String> = MutableLiveData()
    override fun initEaysRepository()
    : EasyRepository<CustomerSearchRepository.RequestParams, CustomerSearchRepository.ResponseData> {
        return CustomerSearchRepository()
    }
}
