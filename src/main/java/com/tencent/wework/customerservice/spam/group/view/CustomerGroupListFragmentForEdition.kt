/*
 * Backs the edit screen with the network repository, so loads and changes go directly to the
 * server.
 */
package com.tencent.wework.customerservice.spam.group.view

import com.tencent.wework.customerservice.spam.group.base.BaseCustomerGroupListFragment
import com.tencent.wework.customerservice.spam.group.base.BaseCustomerGroupListRepository
import com.tencent.wework.customerservice.spam.group.repo.NetworkCustomerGroupListRepository

class CustomerGroupListFragmentForEdition : BaseCustomerGroupListFragment() {

    override fun createRepository(): BaseCustomerGroupListRepository {
        // Returns the shared singleton, so every edit fragment uses the same instance.
        return NetworkCustomerGroupListRepository
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
