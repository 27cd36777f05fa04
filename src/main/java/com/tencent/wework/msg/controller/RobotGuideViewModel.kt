/*
 * Adds two LiveData streams beside the base list's data: requestGlobal and requestSearch call the
 * repository from initEaysRepository and post each callback result to globalData or searchData.
 */
package com.tencent.wework.msg.controller

import androidx.lifecycle.MutableLiveData
import com.tencent.wework.common.list.easy.EasyViewModel
import unnamed.DataRepository
import unnamed.RobotGuideRepository
import unnamed.RobotRequest
import unnamed.RobotResp

class RobotGuideViewModel : EasyViewModel<RobotRequest, RobotResp>() {
    val globalData = MutableLiveData<RobotResp>()

    val searchData = MutableLiveData<RobotResp>()

    fun requestGlobal(request: RobotRequest) {
        (repository as RobotGuideRepository).fetchBotList(request) {
            // Setting value directly requires the callback to run on the main thread.
            globalData.value = it
        }
    }

    fun requestSearch(param: String) {
        (repository as RobotGuideRepository).searchRobots(param) {
            searchData.value = it
        }
    }

    override fun initEaysRepository(): DataRepository<RobotRequest, RobotResp> {
        return RobotGuideRepository()
    }
}
