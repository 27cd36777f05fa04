/*
 * Supplies an in-memory repository for the creation screen, so edits stay local instead of going
 * to the server. It is seeded from the parcelable stored under "intent_room_list_data" in the
 * fragment arguments when that entry exists.
 */
package com.tencent.wework.customerservice.spam.group.view

import com.tencent.wework.customerservice.spam.group.base.BaseCustomerGroupListFragment
import com.tencent.wework.customerservice.spam.group.base.BaseCustomerGroupListRepository
import com.tencent.wework.customerservice.spam.group.entity.CustomerGroupListSerializableData
import com.tencent.wework.customerservice.spam.group.repo.MemoryCustomerGroupListRepository

class CustomerGroupListFragmentForCreation : BaseCustomerGroupListFragment() {

    override fun createRepository(): BaseCustomerGroupListRepository {
        val data = this@CustomerGroupListFragmentForCreation.arguments?.let { bundle ->
            bundle.getParcelable<CustomerGroupListSerializableData>("intent_room_list_data")
        }
        // Both missing arguments and a missing key fall to the no-argument constructor.
        return if (null == data) {
            MemoryCustomerGroupListRepository()
        } else {
            MemoryCustomerGroupListRepository(data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
