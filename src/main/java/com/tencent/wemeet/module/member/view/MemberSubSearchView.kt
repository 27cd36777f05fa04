/*
 * Connects the base search view to a view model. Attaching and detaching the view model call the
 * base attach and detach, typed search text is sent to the view model as a request, and view-model
 * properties push user lists, WeWork invite lists, waiting lists and search results into the base
 * class's update methods.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SubSearchView

@WemeetModule(name = "member")
class MemberSubSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SubSearchView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    private val logTag = "MemberSubSearchView"

    override val viewModelType: Int get() = 1152926688

    /**
     * Tells the view model that this instance is created from search.
     */
    override val viewParams: Variant
        get() = Variant.CREATOR.ofString("from_search").variant

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        attach()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        detach()
    }

    /**
     * Null text is sent as an empty string, so the request map always has a search_text key.
     */
    override fun searchUsers(searchText: String?) {
        val params = Variant.newMap()
        params.set("search_text", searchText ?: "")
        Log.i(logTag, "doSearchUsers:${searchText ?: ""}")
        getViewModel().handle(570045517, params)
    }

    @VMProperty(name = 498166454)
    fun onUpdateUserList(userList: Variant.List) {
        updateUserList(userList)
    }

    @VMProperty(name = 739270611)
    fun onUpdateWeWorkInviteList(userList: Variant.List) {
        updateWeWorkInviteUserList(userList)
    }

    @VMProperty(name = 185894599)
    fun onWaitingUserListChanged(params: Variant.List) {
        updateWaitingUserList(params)
    }

    @VMProperty(name = 78497216)
    fun onSearchResult(uiData: Variant.Map) {
        Log.e("app", "sub update:" + uiData.toString())
        Log.i(logTag, "onSearchResult MembersVm_kUpdateSearchUI")
        handleSearchResult(uiData)
    }

}
