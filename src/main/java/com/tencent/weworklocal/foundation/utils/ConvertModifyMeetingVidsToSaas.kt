/*
 * Rewrites the add and delete vid arrays of a ModifyMeetingVids in place through VidConverter
 * lookups, then passes the same mutated item to block.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol

suspend fun convertModifyMeetingVidsToSaas(
    item: TencentMeetingProtocol.ModifyMeetingVids,
    convertType: Int,
    block: (TencentMeetingProtocol.ModifyMeetingVids) -> Unit,
) {
    // Vids without a converted counterpart keep their original value
    val addVidMap = VidConverter.convertVids(item.addVids, convertType)
    // Element order and count match the original array.
    item.addVids = item.addVids.map { addVidMap[it] ?: it }.toLongArray()

    val delVidMap = VidConverter.convertVids(item.delVids, convertType)
    item.delVids = item.delVids.map { delVidMap[it] ?: it }.toLongArray()

    // Runs only after both arrays have been replaced.
    block.invoke(item)
}
