/*
 * Shows an in-meeting watermark as either a single line of text or a multi-row drawable
 * background, driven by view-model data. onShowWaterMark stores the watermark id and type, sets
 * this view's visibility and calls setWatermarkContent. That call parses the content into
 * contentList, rebuilds the multi-row drawable, then picks which child to show. A global layout
 * listener, registered while a view model is attached, repeats this with the stored id and type.
 * screenWidth, read once after inflation, decides whether the view counts as full width.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.WaterMarkMultRowsDrawable
import com.tencent.wemeet.sdk.util.ScreenUtils
import com.tencent.wemeet.sdk.util.WatermarkUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.addViewObserver
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible
import unnamed.InMeetingGlobalWatermarkBinding

@WemeetModule(name = "settings")
class InMeetingGlobalWatermarkView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle), MVVMStatefulView, ViewTreeObserver.OnGlobalLayoutListener {
    val binding: InMeetingGlobalWatermarkBinding =
        InMeetingGlobalWatermarkBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set in onFinishInflate; while it is still 0, every width counts as full screen.
     */
    private var screenWidth = 0
    /**
     * Stays -1 until the view model supplies a type; any negative value hides both watermarks.
     */
    private var watermarkType = -1
    /**
     * Empty until onShowWaterMark runs, and adjustWatermarkLayout does nothing while it is empty.
     */
    private var watermarkId = ""
    /**
     * Filled by setWatermarkText and read by updateWatermarkView to build the multi-row drawable.
     */
    private val contentList: MutableList<String> = mutableListOf()
    private fun isLandscape(resources: Resources): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * When the view is at least screen-wide, the type chooses the child; when it is narrower, any
     * non-negative type falls back to the single line. With type 1 and screenWidth 1080, width
     * 1080 shows the multi-row watermark but width 540 shows the single line.
     */
    private fun adjustWatermarkLayout() {
        // 水印内容尚未获取的时候不调整水印
        if (watermarkId.isEmpty()) {
            return
        }
        if (width >= screenWidth) {
            showWatermarkByType(watermarkType)
        } else {
            // 非沉浸模式下
            if (watermarkType >= 0) {
                gone(binding.inImmersiveModeMeetingMultRowsWatermark)
                visible(binding.inMeetingSingleWatermark)
            } else {
                showWatermarkByType(-1)
            }
        }
    }

    /**
     * 0 shows only the single-line text, 1 only the multi-row drawable, and any other value hides
     * both.
     */
    private fun showWatermarkByType(type: Int) {
        when (type) {
            0 -> {
                gone(binding.inImmersiveModeMeetingMultRowsWatermark)
                visible(binding.inMeetingSingleWatermark)
            }
            1 -> {
                gone(binding.inMeetingSingleWatermark)
                visible(binding.inImmersiveModeMeetingMultRowsWatermark)
            }
            else -> {
                gone(binding.inMeetingSingleWatermark)
                gone(binding.inImmersiveModeMeetingMultRowsWatermark)
            }
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(232027453)

    private fun setWatermarkText(config: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "water mark info $config", null, "unknown_file", "unknown_method", 0)
        // This local list shadows the field; the field is then replaced below with the same
        // entries.
        val contentList = WatermarkUtil.parseContent(config, context)
        // Several lines are joined into one string by WatermarkUtil for the single-line view; an
        // empty result clears the text.
        when (contentList.size) {
            0 -> binding.inMeetingSingleWatermark.text = ""
            1 -> binding.inMeetingSingleWatermark.text = contentList[0]
            else -> binding.inMeetingSingleWatermark.text = WatermarkUtil.getSingleLineContent(contentList)
        }
        this.contentList.clear()
        this.contentList.addAll(contentList)
    }

    private fun updateWatermarkView() {
        // 横屏下使用更多行放置水印
        val rows = if (isLandscape(resources)) 5 else 3
        // Rebuilt on each call, so the row count follows the orientation at the time of the call.
        binding.inImmersiveModeMeetingMultRowsWatermark.background = WaterMarkMultRowsDrawable(
            context,
            contentList,
            13,
            rows
        )
    }

    /**
     * An empty config hides both children and leaves the stored type unchanged.
     */
    fun setWatermarkContent(config: String, type: Int) {
        if (config.isEmpty()) {
            binding.inMeetingSingleWatermark.visibility = GONE
            binding.inImmersiveModeMeetingMultRowsWatermark.visibility = GONE
            return
        }
        watermarkType = type
        // Order matters: updateWatermarkView reads the contentList that setWatermarkText fills,
        // and adjustWatermarkLayout picks the visible child after both are ready.
        addViewObserver {
            setWatermarkText(config)
            updateWatermarkView()
            adjustWatermarkLayout()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        screenWidth = ScreenUtils.getScreenWidth(context)
    }

    /**
     * Replays the id and type last stored by onShowWaterMark, passing the id as the config string.
     */
    override fun onGlobalLayout() {
        setWatermarkContent(watermarkId, watermarkType)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Paired with the removal in onViewModelDetached, so layout passes stop driving updates
        // once the view model is gone.
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    @VMProperty(name = 101000)
    fun onShowWaterMark(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onGlobalLayout: width:$width screenWidth:$screenWidth", null, "unknown_file", "unknown_method", 0)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null, "unknown_file", "unknown_method", 0)
        val show = data.getBoolean("is_show")
        if (show) {
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
        // Stored before setWatermarkContent so that later layout passes can replay them.
        watermarkId = data.getString("watermark_id")
        watermarkType = data.getInt("watermark_type")
        setWatermarkContent(watermarkId, watermarkType)
    }

    @VMProperty(name = 101002)
    fun onImmersiveMode(isImmersiveMode: Boolean) {
    }
}
