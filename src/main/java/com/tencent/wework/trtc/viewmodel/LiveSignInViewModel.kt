/*
 * Wraps the group-live sign-in service calls and a persisted sign-in task id for UI code. Each of
 * the three request methods logs the request, forwards it to the group live service, and relays
 * the response through this view model's coroutine scope on the main thread. A response is dropped
 * if the scope is no longer active. The task id lives in common config, so a later check compares
 * an incoming id against the last one saved.
 */
package com.tencent.wework.trtc.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.mvvm.ScopeViewModel
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.ConfigFactory
import unnamed.Logger3

class LiveSignInViewModel : ScopeViewModel() {

    fun isCurrentSignInTask(signInTaskId: Long): Boolean {
        // Falls back to 0L when nothing is saved, so an id of 0 matches before any save. With 42
        // saved, an id of 42 gives true and 7 gives false.
        return ConfigFactory.getInstance().getCommonConfig().getLong(SIGN_IN_TASK_ID_KEY,0L) == signInTaskId
    }

    fun saveSignInTaskId(signInTaskId: Long) {
        // Overwrites the previous value, so only the most recent task id is kept.
        ConfigFactory.getInstance().getCommonConfig().putLong(SIGN_IN_TASK_ID_KEY,signInTaskId)
    }

    fun getLivingSignInTaskInfo(request: GroupliveCgi.GetLivingSignInTaskInfoReq,callback: GroupLiveService.GetLivingSignInTaskInfoCallback?){
        Logger3.log(TAG,"getLivingSignInTaskInfo->onResult: ",request)
        // The service is called even when callback is null; the response is then only logged.
        GroupLiveService.getGroupLiveService().GetLivingSignInTaskInfo(request,object:GroupLiveService.GetLivingSignInTaskInfoCallback{
            override fun onResult(errorCode: Int, errMsg: String?, rsp: GroupliveCgi.GetLivingSignInTaskInfoRsp?) {
                Logger3.log(TAG,"getLivingSignInTaskInfo->onResult: ",errorCode,errMsg)
                // Deliver the result on the main thread while the scope is still alive
                this@LiveSignInViewModel.launch(Dispatchers.Main) {
                    if (isActive) callback?.onResult(errorCode,errMsg,rsp)
                }
            }
        })
    }

    fun publishLivingSignIn(request: GroupliveCgi.PublishLivingSignInReq,callback: GroupLiveService.PublishLivingSignInCallback?){
        Logger3.log(TAG,"publishLivingSignIn->onResult: ",request)
        GroupLiveService.getGroupLiveService().PublishLivingSignIn(request,object:GroupLiveService.PublishLivingSignInCallback{
            override fun onResult(errorCode: Int, errMsg: String?, rsp: GroupliveCgi.PublishLivingSignInRsp?) {
                Logger3.log(TAG,"publishLivingSignIn->onResult: ",errorCode,errMsg)
                this@LiveSignInViewModel.launch(Dispatchers.Main) {
                    if (isActive) callback?.onResult(errorCode,errMsg,rsp)
                }
            }
        })
    }

    fun studentSignIn(request: GroupliveCgi.StudentSignInReq,callback: GroupLiveService.StudentSignInCallback?){
        Logger3.log(TAG,"studentSignIn->onResult: ",request)
        GroupLiveService.getGroupLiveService().StudentSignIn(request,object:GroupLiveService.StudentSignInCallback{
            override fun onResult(errorCode: Int, errMsg: String?, rsp: GroupliveCgi.StudentSignInRsp?) {
                Logger3.log(TAG,"studentSignIn->onResult: ",errorCode,errMsg)
                this@LiveSignInViewModel.launch(Dispatchers.Main) {
                    if (isActive) callback?.onResult(errorCode,errMsg,rsp)
                }
            }
        })
    }

    companion object{
        /**
         * The same key is read by isCurrentSignInTask and written by saveSignInTaskId.
         */
        const val SIGN_IN_TASK_ID_KEY = "KEY_SIGN_IN_TASK_ID"

        @JvmStatic
        fun obtain(activity: FragmentActivity): LiveSignInViewModel {
            // Scoped to the activity, so repeated calls with the same activity return one shared
            // instance.
            return ViewModelProviders.of(activity)[LiveSignInViewModel::class.java]
        }

        private const val TAG = "LiveSignInViewModel"
    }
}
