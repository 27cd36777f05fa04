/*
 * Cell data that keeps its header count in a MutableLiveData, so observers can follow changes to
 * it.
 */
package com.tencent.wework.common.list.datalist.celldata

import androidx.lifecycle.MutableLiveData
import com.tencent.wework.common.list.datalist.data.BaseCellData

/**
 * 撑满屏幕的cell数据
 * @param headerCount 头部数量,以LiveData形式保存
 */
open class FullScreenCellData(dataId: String, headerCount: Int) : BaseCellData(dataId) {
    /**
     * Starts from the constructor value; later updates go through the LiveData.
     */
    val headerCount: MutableLiveData<Int> = MutableLiveData(headerCount)
}
