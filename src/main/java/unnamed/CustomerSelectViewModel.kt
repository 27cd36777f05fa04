/*
 * List view model backed by one CustomerSelectDataSource it creates itself. That same instance is
 * returned to the base class as the repository and serves the add and read calls, so added
 * customers land where the list loads from.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.customerservice.workresignation.cells.BaseCustomerData

class CustomerSelectViewModel : EasyViewModel<CustomerSelectDataSource.RequestParam, CustomerSelectDataSource.CustomerListResult>() {

    private val customerRepository = CustomerSelectDataSource()

    override fun initEaysRepository(): DataRepository<CustomerSelectDataSource.RequestParam, CustomerSelectDataSource.CustomerListResult> {
        return customerRepository
    }


    fun addCustomer(data: BaseCustomerData) {
        customerRepository.addCustomer(data)
    }

    fun getCustomers(): List<BaseCustomerData> {
        return customerRepository.getCustomers()
    }
}
