/*
 * Holds the observable state of a customer selection screen: a mode among display, edit and
 * insert, the resignation items, the chosen customer and the customer list. Each LiveData starts
 * with no value until something sets it.
 */
package com.tencent.wework.customerservice.workresignation.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.wework.customerservice.workresignation.cells.BaseCustomerData
import unnamed.CustomerResignationItem
import unnamed.CustomerSelectionRepository

class InheritableCustomerSelectionViewModel(repository: CustomerSelectionRepository) : ViewModel() {
  enum class Status {
    DISPLAY,
    EDITION,
    INSERTION,
  }

  val statusLiveData : MutableLiveData<Status> = MutableLiveData()
  val itemsLiveData : MutableLiveData<List<CustomerResignationItem>> = MutableLiveData()
  val selectedCustomerLiveData : MutableLiveData<BaseCustomerData> = MutableLiveData()
  val customersLiveData : MutableLiveData<List<BaseCustomerData>> = MutableLiveData()
}
