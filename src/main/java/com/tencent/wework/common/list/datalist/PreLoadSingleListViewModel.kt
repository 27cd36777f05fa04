/*
 * Shows a single list whose first content arrives already loaded, and can re-request it on later
 * loads. A factory reads the preloaded object from ObjectCache under "key_data" and passes it to
 * the view model's constructor. Once the view is ready, the view model also takes a repository and
 * a request object from the same cache. The first load only runs the parent's load. Every later
 * load sends the request again, replaces data and rebuilds the list.
 */
package com.tencent.wework.common.list.datalist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.ObjectCache
import unnamed.RequestCallback2
import unnamed.ToastUtil

/**
 * SingleListViewModel based on data handed over through ObjectCache
 */
abstract class PreLoadSingleListViewModel<DATA : Any>(protected var data: DATA) : LocalSingleListViewModel() {
    private var repository: RequestCallback2<Any, DATA>? = null
    private var req: Any? = null

    /**
     * Starts true so the first load uses the data given to the constructor; every load after that
     * goes to the repository.
     */
    private var firstLoad2 = true

    override fun load() {
        if (firstLoad2) {
            firstLoad2 = false
            super.load()
        } else {
            //列表数据被清空时重新放入数据源
            if (dataSrcLiveData.value?.isEmpty() == true)
                // This adds the sources back into the existing live-data list without assigning a
                // new value.
                dataSrcLiveData.value?.addAll(dataSrcList)

            // If no request object was cached, the method returns here without a request. On
            // success, the response replaces data and updateList rebuilds from it. On error, a
            // non-null result is shown as a toast.
            repository?.sendRequest(req ?: return, {
                data = it
                updateList()
            }) { _, result ->
                result?.apply { ToastUtil.showToast(result.toString()) }
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Both are read only here, so a load that runs before onViewReady finds them null and
        // sends no request.
        repository = ObjectCache.getInstance().get("key_repo") as RequestCallback2<Any, DATA>?
        req = ObjectCache.getInstance().get("key_req")
    }

    companion object {

        fun createFactory(): ViewModelProvider.Factory {
            val data = ObjectCache.getInstance().get("key_data")
            return DataViewModelFactory(data)
        }

        class DataViewModelFactory(private val arg: Any?) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cached "key_data" object is the only argument passed, so the first
                // constructor of the requested class must take exactly that one parameter.
                return modelClass.constructors.first().newInstance(arg) as T
            }
        }
    }

}
