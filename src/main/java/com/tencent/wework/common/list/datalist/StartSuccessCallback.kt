/*
 * Success callback that hides progress on a SuperActivity and opens CommonDataListFragment with
 * the given view-model class. It first puts the result, repository and request into ObjectCache.
 * This gives a PreLoadSingleListViewModel its starting data and lets it send the request again on
 * later loads.
 */
package com.tencent.wework.common.list.datalist

import android.content.Context
import android.content.Intent
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.CommonDataListFragment
import unnamed.ObjectCache
import unnamed.RequestCallback2

internal class StartSuccessCallback(
    private val context: Context,
    private val viewModelClz: Class<out CommonDataListViewModel>,
    private val repository: RequestCallback2<*, *>?,
    private val req: Any?,
    private val extra: (Intent.() -> Unit)?
) : (Any) -> Unit {

    override fun invoke(result: Any) {
        (context as? SuperActivity?)?.dismissProgress()
        CommonDataListFragment.start(context, viewModelClz) {
            ObjectCache.put("key_data", result)
            // These are stored under the same keys that PreLoadSingleListViewModel.onViewReady
            // reads for its repeat requests.
            ObjectCache.put("key_repo", repository)
            ObjectCache.put("key_req", req)
            extra?.invoke(this)
        }
    }
}
