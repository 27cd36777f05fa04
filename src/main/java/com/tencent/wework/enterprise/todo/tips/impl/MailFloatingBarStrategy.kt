package com.tencent.wework.enterprise.todo.tips.impl

import android.view.View
import com.tencent.wework.enterprise.todo.tips.entity.RedPointType
import com.tencent.wework.foundation.logic.CalendarProtocolService
import unnamed.CalendarConfig3
import unnamed.Logger
import unnamed.RedPointCache
import unnamed.RedPointDataHelper
import unnamed.RedPointDataSource
import unnamed.TipsResult

class MailFloatingBarStrategy : RedPointDataSource {
    override suspend fun clearRedPoints(data: Any) {
        // Here data holds plain type strings, not TipRecords.
        val set = data as? List<String>
        set?.let { list ->
            val read = CalendarConfig3.getReadTips()
            list.forEach {
                read.add(it)
            }
            CalendarConfig3.saveReadTips(read)
            //同时也需要去处理小红点机制
            RedPointDataHelper.instance.consumeRedPointData(CalendarSettingsStrategy.key, read)
            RedPointDataHelper.instance.consumeRedPointData(CalendarEntranceStrategy.key, read)
        }
    }

    override suspend fun queryRedPoints(
        vids: List<String>,
        types: List<String>
    ): TipsResult {
        val records = CalendarConfig3.getReadTips()
        // The unread types are the requested types not yet in the saved read set.
        val unread = types.filter { !records.contains(it) }.toList()

        val importTipsType = CalendarProtocolService.getService().GetImportMailAccountTipsType()
        Logger.log("MailFloatingBarStrategy", "GetImportMailAccountTipsType: $importTipsType")
        // A tips type of 2 keeps the bar visible even when every type is read; the result then
        // carries an empty list.
        if (unread.isEmpty() && importTipsType != 2) {
            return TipsResult(View.GONE, "")
        }
        return TipsResult(View.VISIBLE, unread)
    }

    override suspend fun getRedPointType(): RedPointType {
        return RedPointType.MAIL_FLOATING_BAR
    }

    override suspend fun saveRedPoints(result: TipsResult) {
        RedPointCache.instance.setConsumeId(getRedPointType(), result.value)
        // CalendarSettingsStrategy reads this flag to hide its own point while the bar shows.
        RedPointCache.instance.setVisible(getRedPointType(), result.visibility == View.VISIBLE)
    }

}
