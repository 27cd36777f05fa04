package com.tencent.wework.enterprise.todo.tips.impl

import android.view.View
import com.tencent.wework.enterprise.todo.tips.entity.RedPointType
import unnamed.RedPointCache
import unnamed.RedPointDataHelper
import unnamed.RedPointDataSource
import unnamed.RedPointStorage
import unnamed.TipRecord
import unnamed.TipsResult

class CalendarEntranceStrategy : RedPointDataSource {
    companion object {
        val key = RedPointStorage("calendar_entrance_tips")
    }

    override suspend fun clearRedPoints(data: Any) {
        // Anything other than a List is ignored and nothing is consumed.
        val set = (data as? List<TipRecord>)?.map { it.key }?.toHashSet()
        set?.let {
            RedPointDataHelper.instance.consumeRedPointData(key, it)
        }
    }

    override suspend fun queryRedPoints(
        vids: List<String>,
        types: List<String>
    ): TipsResult {
        val data = RedPointDataHelper.instance.mergeRedPointData(key, vids, types)
        //未读的信息
        val readTips = data.filter { !it.value.isRead }.map { it.value }.toList()
        // Visible only while at least one entry is still unread; an empty list yields GONE.
        val entity = TipsResult.create(
            if (readTips.isNotEmpty()) View.VISIBLE else View.GONE,
            readTips
        )
        return entity
    }

    override suspend fun getRedPointType(): RedPointType {
        return RedPointType.CALENDAR_ENTRANCE
    }

    override suspend fun saveRedPoints(result: TipsResult) {
        RedPointCache.instance.setConsumeId(getRedPointType(), result.value)
    }

}
