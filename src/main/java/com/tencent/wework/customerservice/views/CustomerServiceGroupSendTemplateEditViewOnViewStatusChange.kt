/*
 * A callable handler that rechecks every item of the given view on each call, and fires
 * onStatusChange only when the cached status flips.
 */
package com.tencent.wework.customerservice.views

class CustomerServiceGroupSendTemplateEditViewOnViewStatusChange constructor(val view: CustomerServiceGroupSendTemplateEditView) : () -> Unit {
    override fun invoke() {
        updateStatus()
    }

    fun updateStatus() {
        val completed = view.isAllCompleted()
        if (view.status != completed) {
            view.status = completed
            view.onStatusChange?.invoke()
        }
    }
}
