/*
 * Ends the customer server list chain: takes the map from VidConverter.convertVidsToLocal and
 * builds the final array for the outermost callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.utils.VidConverter

class GetCustomerServerListInnerInnerWrapper(private val outer: GetCustomerServerListInnerWrapper) : Callback1<Map<Long, Long>> {
    override
    fun onResult(res: Map<Long, Long>) {
        // The array comes from the original vids stored on the middle wrapper, combined with the
        // map the conversion returned.
        val sortedArray = VidConverter.getSortedArray(outer.vids,res)
        // outer.outer is GetCustomerServerListWrapper; its optional callback receives the array
        // and the saved department ids.
        outer.outer.callback?.onResult(sortedArray,outer.deptIds)
    }

}
