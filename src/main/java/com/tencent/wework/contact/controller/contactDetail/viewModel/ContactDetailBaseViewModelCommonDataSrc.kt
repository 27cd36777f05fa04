/*
 * Adapts a contact detail view model to the DataSrc request and response cycle. createRequest
 * builds one ContactDetailBaseData from the view model's state. transferData copies the response's
 * user info, show options, tags, extra user and corp name into the view model and its dataState,
 * refreshes the top bar, and returns the cell list the view model then builds. buildNextRequest
 * returns null, so only one request is made per load.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.os.Bundle
import com.tencent.wework.common.list.datalist.cgi.DataSrc
import com.tencent.wework.login.api.UserInfo
import unnamed.ContactDetailBaseData
import unnamed.ContactDetailData
import unnamed.ListItem5
import unnamed.Logger
import unnamed.RequestCallback2

class ContactDetailBaseViewModelCommonDataSrc(val viewModel: ContactDetailBaseViewModel
                                              ,requestCallback: RequestCallback2<ContactDetailBaseData, ContactDetailData>): DataSrc<ContactDetailBaseData, ContactDetailData>(requestCallback)
{
    override fun transferData(data: ContactDetailData): MutableList<ListItem5>
    {
        var items = mutableListOf<ListItem5>()
        var start = System.currentTimeMillis()
        // Stored on the view model even when dataState is null, so createRequest can fall back to
        // it.
        viewModel.userInfo = data.getUserInfo()
        val dataState = viewModel.dataState
        // With no dataState the method returns an empty list and only the timing log runs.
        if(dataState != null){
            dataState.refreshUserInfo(data.getUserInfo())
            viewModel.applySceneFilter(data.getShowOptions())
            dataState.customerTags = data.getTagItems()
            dataState.mExtraUser = data.getOperUser()
            dataState.corpName = data.getSourceInfoValue()
            // The top bar refresh goes through a lambda that hands the TopBarView to the view
            // model's refreshTopBar.
            viewModel.fragmentStyle.topBarData.withTopBarView(ContactDetailBaseViewModelTransferLambda(this, data, items))
            var result = viewModel.buildCellDataList()
            items.addAll(result)
        }
        Logger.h("ContactDetailBaseViewModel","transferData use time",(System.currentTimeMillis()-start))
        return items
    }

    override fun createRequest(bundle: Bundle?): ContactDetailBaseData
    {
        var userInfo:UserInfo? = null
        // Prefers the user info in dataState over the view model's own copy.
        if(viewModel.dataState?.userInfo != null)
        {
            userInfo = viewModel.dataState?.userInfo
        }
        else
        {
            userInfo = viewModel.userInfo
        }
        return ContactDetailBaseData(viewModel.isDataInitialized(), userInfo, viewModel.dataState)
    }

    override fun isEmptyResponse(rsp: ContactDetailData): Boolean
    {
        return true
    }

    /**
     * A null next request ends paging after the first response.
     */
    override fun buildNextRequest(lastRsp: ContactDetailData, bundle: Bundle?): ContactDetailBaseData?
    {
        return null
    }

}
