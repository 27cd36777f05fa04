/*
 * Represents the full-screen loading state of a list: a progress bar config and an optional text
 * line, always under the fixed id "LoadingCellData", so every loading cell shares that id.
 */
package com.tencent.wework.common.list.datalist.celldata

import com.tencent.wework.common.utils.getStringRes
import unnamed.DividerItemDecoration3
import unnamed.ProgressBarConfig
import unnamed.StringRes5
import unnamed.TextViewConfig

/**
 * 用于显示loading数据的dataCell
 */
open class LoadingCellData(
    val progress: ProgressBarConfig = ProgressBarConfig(),
    val textData: TextViewConfig? = null,
    headerCount: Int = 0
) : FullScreenCellData(dataId = "LoadingCellData", headerCount = headerCount) {

    companion object {
        /**
         * [text] 显示文字 如果为null，就不显示
         * [progress] 进度
         * [headerCount] header的数量
         */
        fun create(
            text: String? = getStringRes(StringRes5.loadingText),
            progress: Int? = null,
            headerCount: Int = 0
        ): LoadingCellData {
            // A null text leaves textData null, so no label config is built. The progress value,
            // even when null, is passed straight into ProgressBarConfig, and headerCount goes on
            // to FullScreenCellData.
            return LoadingCellData(
                progress = ProgressBarConfig(null, progress = progress),
                textData = text?.let { TextViewConfig(it) },
                headerCount = headerCount
            )
        }
    }

    init {
        // 不显示分割线
        this.owner.setDivider(DividerItemDecoration3.createDefault())
    }
}
