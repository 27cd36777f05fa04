/*
 * Bridges the wework three-user-array callback to the local IThreeUserArrayCallback, converting
 * user models on the way.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.IThreeUserArrayCallback
import com.tencent.wework.foundation.model.User
import com.tencent.weworklocal.foundation.model.ModelConverterUtil

class CustomerServiceToolServiceFilterTranferWXUnionidsToUserList1(
    private val callback: IThreeUserArrayCallback?
) : com.tencent.wework.foundation.callback.IThreeUserArrayCallback {

    override fun onResult(p0: Int, p1: Array<User>?, p2: Array<User>?, p3: Array<User>?) {
        // Each of the three wework User arrays goes separately through ModelConverterUtil into a
        // local user list, so the three lists keep their order; the result code passes unchanged.
        callback?.onResult(
            p0,
            ModelConverterUtil.convertToLocalModelUserList(p1),
            ModelConverterUtil.convertToLocalModelUserList(p2),
            ModelConverterUtil.convertToLocalModelUserList(p3)
        )
    }


}
