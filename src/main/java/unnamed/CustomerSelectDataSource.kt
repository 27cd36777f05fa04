/*
 * Keeps an in-memory list of selected customers and serves it as a repository. Customers are added
 * one at a time, and any list request returns the whole current list at once.
 */
package unnamed

import com.tencent.wework.customerservice.workresignation.cells.BaseCustomerData

/**
 * 客户列表数据源
 */
class CustomerSelectDataSource : DataRepository<CustomerSelectDataSource.RequestParam, CustomerSelectDataSource.CustomerListResult>() {

    /**
     * 列表的客户数据
     */
    private val customers = mutableListOf<BaseCustomerData>()

    /**
     * 往列表中增加客户
     * @param data 客户实体
     */
    fun addCustomer(data: BaseCustomerData) {
        // The duplicate check uses the customer's equals. New entries go to index 0, so the most
        // recently added customer comes first.
        if (!customers.contains(data)) {
            customers.add(0, data)
        }
    }

    override fun requestData(param: RequestParam, callback: (CustomerListResult) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        // Ignores param and answers synchronously. errorCallback is not called here.
        callback.invoke(CustomerListResult(customers))
    }

    override fun loadMoreData(param: RequestParam?, extra: Any?, callback: (CustomerListResult) -> Unit, errorCallback: (Int, Any?) -> Unit) {
    }

    fun getCustomers(): List<BaseCustomerData> {
        // Hands out the live list, not a copy, so later additions show through it and through any
        // CustomerListResult built earlier.
        return customers
    }

    class CustomerListResult(selectedCustomerList: List<BaseCustomerData>) {

        /**
         * 选中的客户数据
         */
        val customers = selectedCustomerList
    }

    class RequestParam
}
