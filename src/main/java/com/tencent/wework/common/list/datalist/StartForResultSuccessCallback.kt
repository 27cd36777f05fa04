/*
 * Success callback that hides progress on a SuperActivity, then opens CommonDataListFragment for a
 * result, using the given view-model class and request code.
 */
package com.tencent.wework.common.list.datalist

import android.app.Activity
import android.content.Intent
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.CommonDataListFragment
import unnamed.ObjectCache

internal class StartForResultSuccessCallback(
    private val activity: Activity,
    private val viewModelClz: Class<*>,
    private val requestCode: Int,
    private val extra: (Intent.() -> Unit)?
) : (MessageNano) -> Unit {

    override fun invoke(result: MessageNano) {
        (activity as? SuperActivity?)?.dismissProgress()
        CommonDataListFragment.startForResult(activity, viewModelClz, requestCode) {
            // The protobuf result is stored under "key_data", the key that
            // PreLoadSingleListViewModel.createFactory reads. The optional extra block can then
            // set more Intent fields.
            ObjectCache.put("key_data", result)
            extra?.invoke(this)
        }
    }
}
