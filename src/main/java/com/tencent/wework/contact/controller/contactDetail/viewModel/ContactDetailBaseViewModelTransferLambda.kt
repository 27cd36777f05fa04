/*
 * Top bar callback used by transferData: it gives the TopBarView to the data source's view model
 * for refreshTopBar, holding the response data and item list alongside.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import com.tencent.wework.common.views.TopBarView
import unnamed.ContactDetailData
import unnamed.ListItem5

class ContactDetailBaseViewModelTransferLambda(private val scr: ContactDetailBaseViewModelCommonDataSrc, val data: ContactDetailData, val items: MutableList<ListItem5>):(TopBarView)->Unit
{
    override fun invoke(topBar: TopBarView)
    {
        scr.viewModel.refreshTopBar(topBar)
    }

}
