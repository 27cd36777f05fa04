package com.tencent.wework.customerservice.resignationInheritance.controller

import android.app.Activity

/**
 * Passed to the distribution screen; holds the activity that started distribution, possibly null.
 */
class ResignationInheritanceEntranceActivityCallback(private val activity: Activity?) :
    ResignationInheritanceCustomerDistributionActivity.Callback
