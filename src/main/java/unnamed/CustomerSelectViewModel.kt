package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.customerservice.workresignation.cells.BaseCustomerData

class CustomerSelectViewModel : EasyViewModel<CustomerSelectDataSource.RequestParam, CustomerSelectDataSource.CustomerListResult>() {

    /**
     * Loading the list and adding or reading customers all go through this one repository
     * instance.
     */
    private val repository = CustomerSelectDataSource()

    override fun initEaysRepository(): DataRepository<CustomerSelectDataSource.RequestParam, CustomerSelectDataSource.CustomerListResult> {
        return repository
    }


    fun addCustomer(data: BaseCustomerData) {
        repository.addCustomer(data)
    }

    fun getCustomers(): List<BaseCustomerData> {
        return repository.getCustomers()
    }
}
