/*
 * Receives recording UI data from the view model and hands it to at most one registered listener.
 * The view model pushes a map into onUiDataUpdate through its VMProperty id; the method logs the
 * map and forwards data.copy(). setOnUiDataUpdate must be called first, or updates are only
 * logged.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "record")
class RecordMainButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    /**
     * Holds a single listener. A later setOnUiDataUpdate replaces the earlier one and nothing
     * clears it.
     */
    private var uiDataUpdateListener: UiDataUpdateListener? = null

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(383173615)

    interface UiDataUpdateListener {
        fun onUiDataChanged(data: Variant.Map)
    }

    /**
     * 录制UI数据更新回调
     */
    @VMProperty(name = 320202)
    fun onUiDataUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUiDataUpdate:${data}", null, "unknown_file", "unknown_method", 0)
        // Because of the safe call, nothing is forwarded while no listener is set.
        uiDataUpdateListener?.onUiDataChanged(data.copy())
    }

    fun setOnUiDataUpdate(uiDataUpdate: UiDataUpdateListener) {
        uiDataUpdateListener = uiDataUpdate
    }
}
