/*
 * Fills in the subtitle (description) of contact search results. Each item gets a matched name
 * detail, a blank for a hidden department, or a department path fetched through a callback.
 * getSearchResultSubTitle walks the list one item at a time on a main-thread scope while a delayed
 * timeout task races it. A shared AtomicBoolean lets only the first of the two hand the list to
 * the caller.
 */
package com.tencent.wework.contact.model

import com.tencent.weworklocal.foundation.callback.ICommCallback_String
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.contact.choose.ContactChooseItemData
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.DeptPathListener
import unnamed.Logger
import unnamed.ThreadUtil

class SearchResultHandler {

    private val unitSearchService by lazy {
        UnitSearchService()
    }

    private val unitMode by lazy {
        WwUtil.isUnitMode()
    }

    private val scope by lazy {
        MainScope()
    }

    /**
     * Turns callback APIs into a suspend call. The coroutine stays suspended until a branch calls
     * job.safeResume with the same data object it was given, possibly with a new description.
     */
    suspend fun getSearchResult(
        searchKey: String,
        data: ContactChooseItemData
    ): ContactChooseItemData =
        suspendCoroutine { job ->
            scope.launch(Dispatchers.Main) {

                // An item that ContactItem.asContactItem cannot convert is returned unchanged.
                val contactItem =
                    ContactItem.asContactItem(data.contactItem) ?: let {
                        job.safeResume(
                            data
                        )
                        return@launch
                    }

                // type 1 is resolved from the user locally, type 2 through the unit search service
                when (contactItem.type) {
                    1 -> {
                        val user = data.contactItem.getUser()
                        // A non-empty match from formatNameFor is used instead of the department
                        // path. An empty key or an empty match falls through to the path lookup.
                        if (searchKey.isNotEmpty()) {
                            val searchResultDetail = contactItem.formatNameFor(searchKey, user)
                            if (searchResultDetail.isNotEmpty()) {
                                data.setDescription(searchResultDetail)
                                job.safeResume(data)
                                return@launch
                            }
                        }
                        // For a user whose department is hidden, the description is cleared rather
                        // than fetched.
                        if (user.isDeptHiden) {
                            Logger.warn(
                                "SearchResultHandler",
                                "getSearchResult is hide department",
                                user.remoteId,
                                user.name
                            )
                            data.setDescription("")
                            job.safeResume(data)
                        } else {
                            DepartmentService.getDepartmentService()
                                .GetUserMainCutPathString(
                                    user,
                                    1,
                                    object : ICommCallback_String {
                                        override fun onResult(path: String) {
                                            data.setDescription(path)
                                            job.safeResume(data)
                                        }
                                    })
                        }
                    }
                    2 -> {
                        // The listener's text becomes the description whatever the value of
                        // success.
                        unitSearchService.fetchMainDeptPath(contactItem, object : DeptPathListener {
                            override fun onResult(success: Boolean, result: Any?, text: CharSequence?) {
                                data.setDescription(text)
                                job.safeResume(data)
                            }
                        })
                    }
                    else -> {
                        job.safeResume(data)
                    }
                }

            }
        }

    /**
     * Fills the description (the search result detail) of each item in order, then hands the list to block. If the
     * timeout runs first, block gets the list with only some details filled.
     */
    fun getSearchResultSubTitle(
        searchKey: String?,
        resultList: List<ContactChooseItemData>?,
        block: (List<ContactChooseItemData>?) -> Unit
    ) {
        // With no key or no list, nothing is filled and block runs at once with the given list,
        // which may be null.
        if (searchKey == null || resultList == null) {
            block(resultList)
            return
        }

        // Whichever of the loop or HideTimeoutTask calls getAndSet(true) first gets false back and
        // delivers the list. The other gets true and skips block.
        val hasCallback = AtomicBoolean(false)

        val hideTimeout = if (NetworkUtil.isFastNetwork()) 2000L
        else
            3000L

        // For example, on a fast network the delay is 2000 ms. If the items would need 2500 ms in
        // all, the task delivers the partly filled list at 2000 ms.
        ThreadUtil.postDelayed(HideTimeoutTask(hasCallback, block, resultList), hideTimeout)

        scope.launch {
            for (item in resultList) {
                // Checked before each item, so the loop stops once the timeout has delivered or
                // the scope is cancelled. An item already in progress still finishes its call.
                if (!isActive || hasCallback.get()) {
                    return@launch
                }
                getSearchResult(searchKey, item)
            }
            if (hasCallback.getAndSet(true)) return@launch
            block(resultList)
        }
    }

    /**
     * Cancels the scope, which stops the loop at its next check.
     */
    fun cancel() {
        scope.cancel()
    }

    private class HideTimeoutTask(
        private val hasCallback:AtomicBoolean,
        private val block: (List<ContactChooseItemData>?) -> Unit,
        private val resultList: List<ContactChooseItemData>?) : Runnable {
        override fun run() {
            if (hasCallback.getAndSet(true)) {
                return
            }
            block.invoke(resultList)
        }
    }
}
