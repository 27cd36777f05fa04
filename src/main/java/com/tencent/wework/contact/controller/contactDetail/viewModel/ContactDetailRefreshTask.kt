/*
 * Runnable that asks the view model to show a mobile alert with the helper's limitMobileErrorMsg,
 * read when the task runs rather than when it is constructed.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import unnamed.ContactDetailCellBuilderHelper

class ContactDetailRefreshTask(private val cellBuilderHelper:ContactDetailCellBuilderHelper
                               ,private val viewModel:ContactDetailBaseViewModel):Runnable
{
    override fun run()
    {
        viewModel.showMobileAlert(cellBuilderHelper.limitMobileErrorMsg)
    }

}
