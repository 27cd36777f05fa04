/*
 * Fills one ContactDetailData for the request and hands it to the callback. requestData tells the
 * repository's view model about the request, then copies the request's user info into the data. On
 * a first refresh with user info it passes control to the last-task block and returns early.
 * Otherwise it updates the user cache, stops with the partial data if something it needs is null,
 * then runs six loaders at once on the shared data, awaits them all and delivers the result.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import unnamed.ContactDetailBaseData
import unnamed.ContactDetailData
import unnamed.ConversationManager
import unnamed.Logger
import unnamed.MessageManager
import unnamed.PerfLogger

class RequestDataLambda(private val repository: ContactDetailBaseDataRepository, private val req: ContactDetailBaseData, private val callback: (ContactDetailData) -> Unit) {
    /**
     * As a CoroutineScope extension, the async jobs run as children of the caller's scope, and the
     * method returns only after all of them finish.
     */
    suspend fun CoroutineScope.requestData() {
        val startTime = System.currentTimeMillis()
        val data = ContactDetailData()
        val vm = repository.getViewModelOf(req.cellBuilderHelper)
        val userInfo = req.userInfo

        repository.notifyViewModel(userInfo, req)
        data.userInfo = userInfo

        val lastTaskBlock: (UserInfo, () -> Unit) -> Unit = makeLastTaskBlock(data, startTime)

        // The return inside also leaves requestData itself, skipping the cache update and loaders;
        // a null userInfo falls through.
        if (req.isFirstRefresh) {
            data.userInfo?.also { info ->
                lastTaskBlock(info) { callback(data) }
                return
            }
        }

        //缓存成员数据
        if (data.userInfo?.user != null) {
            data.userInfo?.apply {
                ConversationManager.getInstance().updateUserCache(user, remoteId)
                MessageManager.getInstance().refreshMessageContent(ConversationManager.getInstance().currentConversationId)
                Logger.d(repository.tag, "updateUserInfo", "getRemoteId", user.remoteId)
            }
        }

        val info = data.userInfo
        val corpUser: User? = info?.user
        if (info == null || corpUser == null) {
            callback(data)
            return
        }

        // A null cell builder helper ends the request, and the caller gets the partly filled data.
        val impl = req.cellBuilderHelper ?: run {
            callback(data)
            return
        }


        // Defaults to false when there is no view model; only loadPart4 and loadPart6 use it.
        val isCircleCorpUsers = vm?.isCircleCorpUser(info) ?: false

        // Every loader gets the same data, lastTaskBlock and startTime, so their writes land in
        // one shared result.
        val job1 = async { loadPart1(impl, corpUser, info, repository, this@requestData, vm, data, lastTaskBlock, startTime) }
        val job3 = async { loadPart3(corpUser, info, repository, this@requestData, vm, data, lastTaskBlock, startTime) }
        val job4 = async { loadPart4(impl, isCircleCorpUsers, corpUser, info, repository, this@requestData, vm, data, lastTaskBlock, startTime) }
        val job5 = async { loadPart5(corpUser, info, repository, this@requestData, vm, data, lastTaskBlock, startTime) }
        val job6 = async { loadPart6(impl, isCircleCorpUsers, corpUser, info, repository, this@requestData, vm, data, lastTaskBlock, startTime) }
        val job7 = async { loadPart7(corpUser, info, repository, this@requestData, vm, data, lastTaskBlock, startTime) }


        // An exception from a job is rethrown at its await, which skips the timing log and the
        // callback.
        job1.await()
        job3.await()
        job4.await()
        job5.await()
        job6.await()
        job7.await()
        // Time is counted from method entry: a start at 1000 ms and an end at 1450 ms logs 450.
        PerfLogger.h(repository.tag, "request cgi use time", System.currentTimeMillis() - startTime)
        callback(data)
    }

}
