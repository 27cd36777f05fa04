package com.tencent.wework.enterprise.todo.tips.impl

import android.view.View
import com.tencent.wework.enterprise.todo.tips.entity.RedPointType
import unnamed.CalendarConfig3
import unnamed.RedPointCache
import unnamed.RedPointDataHelper
import unnamed.RedPointDataSource
import unnamed.RedPointStorage
import unnamed.TipRecord
import unnamed.TipsResult

class CalendarSettingsStrategy : RedPointDataSource {
    companion object {
        val key = RedPointStorage("calendar_settings_tips")
    }

    override suspend fun clearRedPoints(data: Any) {
        val set = (data as? List<TipRecord>)?.map { it.key }?.toHashSet()
        set?.let {
            RedPointDataHelper.instance.consumeRedPointData(key, it)
            // Consumed keys are cleared from the entrance storage too, so the entrance point goes
            // out with its settings tips.
            RedPointDataHelper.instance.consumeRedPointData(CalendarEntranceStrategy.key, it)
        }
    }

    override suspend fun queryRedPoints(
        vids: List<String>,
        types: List<String>
    ): TipsResult {
        val data = RedPointDataHelper.instance.mergeRedPointData(key, vids, types)
        //已读的信息
        val records = CalendarConfig3.getReadTips()
        // An entry shows only if its key is in the config's read set and storage still marks it
        // unread.
        val readTips = data.filter { records.contains(it.key) }
            .filter { !it.value.isRead }
            .map { it.value }
            .toList()

        // Hidden while the mail floating bar is visible, using the flag its saveRedPoints stores.
        // A GONE result carries an empty string, not a list.
        val entity = if (readTips.isNotEmpty() &&
            !RedPointCache.instance.isVisible(RedPointType.MAIL_FLOATING_BAR)
        ) TipsResult.create(View.VISIBLE, readTips)
        else TipsResult.create(View.GONE, "")
        return entity
    }

    override suspend fun getRedPointType(): RedPointType {
        return RedPointType.CALENDAR_SETTINGS
    }

    override suspend fun saveRedPoints(result: TipsResult) {
        RedPointCache.instance.setConsumeId(getRedPointType(), result.value)
    }

}
