/*
 * Holds the list's single LiveData and turns repository callbacks into wrappers on it: results
 * become NormalData and failures ErrorData, each tagged true for load-more and false for refresh
 * so the fragment can tell them apart.
 */
package com.tencent.wework.common.list.easy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.DataWrapper2
import unnamed.EasyRepository
import unnamed.ErrorData
import unnamed.NormalData

abstract class EasyViewModel<PARAM, DATA : Any> : ViewModel() {
    /**
     * Built lazily on the first request.
     */
    val repository: EasyRepository<PARAM, DATA> by lazy {
        initEaysRepository()
    }

    val data = MutableLiveData<DataWrapper2<DATA>>()

    fun loadMoreData(param: PARAM?, offset: Any?) {
        repository.loadMoreData(param, offset, {
            data.value = NormalData(it, true)
        }) { errorCode, errorMsg ->
            data.value = ErrorData(errorCode, errorMsg, true)
        }
    }

    abstract fun initEaysRepository(): EasyRepository<PARAM, DATA>

    fun requestData(param: PARAM) {
        repository.requestData(param, {
            data.value = NormalData(it, false)
        }) { errorCode, errorMsg ->
            data.value = ErrorData(errorCode, errorMsg, false)
        }
    }

}
