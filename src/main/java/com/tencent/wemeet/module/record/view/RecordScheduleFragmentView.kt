/*
 * Drives the auto-record section of a scheduling sheet: a main switch, a local and a cloud
 * recording row, and a help tip. The view model pushes one map into onAutoRecordUiUpdate, which
 * applies every field through private setters in a fixed order; onPanelShow can later toggle only
 * the rows' enabled look. User input flows back out: switch toggles go through
 * SwitchCheckedListener, and row clicks send a handle call, mark the row as selected, then notify
 * the hosting activity. The binding exists only after inflation finishes.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.record.fragment.RecordScheduleFragment
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.getVisible
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import unnamed.ColorResources
import unnamed.DrawableResources
import unnamed.RecordScheduleFragmentBinding
import unnamed.setOnThrottleClickListener

@WemeetModule(name = "record")
class RecordScheduleFragmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    /**
     * Created on first use, so no helper exists until a tip is shown.
     */
    private val bubbleTipHelper: TopBubbleView.Helper by lazy { TopBubbleView.Helper() }
    lateinit var binding: RecordScheduleFragmentBinding

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(377571246)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding is set only here, so a view-model callback arriving before inflation finishes
        // would hit the uninitialized lateinit property.
        binding = RecordScheduleFragmentBinding.bind(this)
    }

    /**
     * 自动录制UI更新
     */
    @VMProperty(name = 325661184)
    fun onAutoRecordUiUpdate(params: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "params:$params", null, "unknown_file", "unknown_method", 0)
        binding.apply {
            tvAutoRecord.text = params.getString("auto_record_text")
            // The same auto_record_show flag also drives the switch table's visibility in the next
            // call.
            recordScheduleView.setVisible(params.getBoolean("auto_record_show"))
            // 录制开关状态
            recordScheduleView.setAutoRecordSwitch(params.getBoolean("auto_record_enable"),
                params.getBoolean("auto_record_check"),
                params.getBoolean("auto_record_show"))

            // The title reuses auto_record_text, the same string already put in tvAutoRecord.
            recordScheduleView.setRecordUIState(params.getString("auto_record_text"))
            // These item setters pick each icon's image from the enable flag and its visibility
            // from the show flag. The check-state calls below then overwrite that visibility, so
            // the check flags decide which icon is finally shown.
            recordScheduleView.setLocalRecordItem(params.getString("auto_local_record_text"),
                params.getBoolean("auto_local_record_item_show"),
                params.getBoolean("auto_local_record_item_enable"))
            recordScheduleView.setCloudRecordItem(params.getString("auto_cloud_record_text"),
                params.getBoolean("auto_cloud_record_item_show"),
                params.getBoolean("auto_cloud_record_item_enable"))
            // record item check状态
            recordScheduleView.setLocalRecordSelected(params.getBoolean("auto_local_record_item_check"))
            recordScheduleView.setCloudRecordSelected(params.getBoolean("auto_cloud_record_item_check"))
            // Runs last so the panel flag overrides the per-item enable flags. For example, with
            // auto_local_record_item_enable true but auto_record_item_panel_show false, the local
            // row ends disabled and grey, and its icon, if visible, switches to the unchecked
            // image.
            recordScheduleView.setRecordStateShow(params.getBoolean("auto_record_item_panel_show"))
            recordScheduleView.setRecordStateShow(params.getBoolean("auto_record_item_panel_show"))
            // Read once per update and captured by the click lambda, so the tip shows the text
            // from the most recent update.
            val hostTipText = params.getString("auto_record_tips_text")
            // Each update registers new listeners, replacing those set by the previous update.
            recordScheduleView.setHelpIconClickListener { view ->
                recordScheduleView.showTipBubble(view, hostTipText)
            }
            // 录制开关开/关
            recordScheduleView.setRecordOnCheckedChangeListener(SwitchCheckedListener(recordScheduleView))
            // 勾选云录制
            recordScheduleView.setRlCloudRecordClickListener {
                // Order per click: tell the view model with an empty payload, update the row icons
                // locally, then notify the host.
                recordScheduleView.getViewModel().handle(88647209, Variant.empty())
                // Does nothing visible if the cloud row is disabled, though the view-model call
                // above has already been sent.
                recordScheduleView.binding.recordScheduleView.selectCloudRecord()
                recordScheduleView.notifyHost()
            }
            // 勾选本地录制
            recordScheduleView.setRlLocalRecordClickListener {
                recordScheduleView.getViewModel().handle(886627961, Variant.empty())
                recordScheduleView.binding.recordScheduleView.selectLocalRecord()
                recordScheduleView.notifyHost()
            }
        }
    }

    @VMProperty(name = 999385884)
    fun onPanelShow(enable: Boolean) {
        setRecordStateShow(enable)
    }

    private fun setHelpIconClickListener(l: View.OnClickListener) {
        binding.tableAutoRecord.infoButton.setOnThrottleClickListener(l, 1000)
    }

    private fun showTipBubble(view: View, hostTipText: String) {
        bubbleTipHelper.show(binding.bubbleTip, view, hostTipText)
    }

    private fun setHelpIconVisible(visible: Boolean) {
        binding.tableAutoRecord.setShowInfoButton(visible)
    }

    /**
     * 录制整体框架按钮状态
     */
    private fun setRecordStateShow(enable: Boolean) {
        // Enables or disables both rows together and greys their text when disabled.
        binding.apply {
            rlCloudRecord.isEnabled = enable
            rlLocalRecord.isEnabled = enable
            tvCloudRecord.setTextColor(getColor(if (enable) ColorResources.colorEnabled else ColorResources.colorDisabled))
            tvLocalRecord.setTextColor(getColor(if (enable) ColorResources.colorEnabled else ColorResources.colorDisabled))
            updateRecordIcon(ivItemTypeLocalRecord, enable)
            updateRecordIcon(ivItemTypeCloudRecord, enable)
        }
    }

    /**
     * Selection is shown by the icon's visibility, not its image: unchecked hides the icon
     * entirely.
     */
    private fun setCloudRecordSelected(isChecked: Boolean) {
        binding.ivItemTypeCloudRecord.visibility =
            if (isChecked) View.VISIBLE else View.GONE
    }

    private fun setLocalRecordSelected(isChecked: Boolean) {
        binding.ivItemTypeLocalRecord.visibility =
            if (isChecked) View.VISIBLE else View.GONE
    }

    private fun setRlCloudRecordClickListener(l: View.OnClickListener) {
        binding.rlCloudRecord.setOnThrottleClickListener(l, 1000)
    }

    private fun setRlLocalRecordClickListener(l: View.OnClickListener) {
        binding.rlLocalRecord.setOnThrottleClickListener(l, 1000)
    }

    /**
     * 设置录制开关是否展示/可用/打开
     */
    private fun setAutoRecordSwitch(enabled: Boolean, switchOn: Boolean, visible: Boolean) {
        binding.apply {
            tableAutoRecord.switch.isEnabled = enabled
            tableAutoRecord.setSwitchOn(switchOn)
            tableAutoRecord.isVisible = visible
        }
    }

    private fun setCloudRecordItem(text: String?, show: Boolean, enable: Boolean) {
        binding.apply {
            tvCloudRecord.text = text
            rlCloudRecord.isVisible = show
            rlCloudRecord.isEnabled = enable
            ivItemTypeCloudRecord.setVisible(show)
            // The image follows the enable flag, not the check state, so an enabled row shows the
            // checked image whenever its icon is visible.
            if (enable) {
                ivItemTypeCloudRecord.setImageResource(DrawableResources.icon_checked)
            } else {
                ivItemTypeCloudRecord.setImageResource(DrawableResources.icon_unchecked)
            }
        }
    }

    private fun setLocalRecordItem(text: String?, show: Boolean, enable: Boolean) {
        binding.apply {
            tvLocalRecord.text = text
            rlLocalRecord.isVisible = show
            rlLocalRecord.isEnabled = enable
            ivItemTypeLocalRecord.setVisible(show)
            if (enable) {
                ivItemTypeLocalRecord.setImageResource(DrawableResources.icon_checked)
            } else {
                ivItemTypeLocalRecord.setImageResource(DrawableResources.icon_unchecked)
            }
        }
    }

    private fun setRecordUIState(tvLabelRecordMsg: String) {
        // The title colour is always the enabled colour, whatever the switch state.
        binding.tableAutoRecord.tableTitleText = tvLabelRecordMsg
        binding.tableAutoRecord.tableTitleColor = getColor(ColorResources.colorEnabled)
    }

    private fun setRecordOnCheckedChangeListener(listener: WMSwitch.OnCheckedChangedListener) {
        binding.tableAutoRecord.setCheckedChangeListener(listener)
    }

    private fun updateRecordIcon(view: ImageView, checked: Boolean) {
        // Hidden icons are skipped, so an unselected row keeps its old image until it becomes
        // visible again.
        if (view.getVisible()) {
            view.setImageResource(if (checked) DrawableResources.icon_checked else DrawableResources.icon_unchecked)
        }
    }

    /**
     * Makes cloud and local mutually exclusive by showing one icon and hiding the other. Nothing
     * changes if the cloud row is disabled.
     */
    private fun selectCloudRecord() {
        binding.apply {
            if (rlCloudRecord.isEnabled) {
                ivItemTypeCloudRecord.visibility = View.VISIBLE
                ivItemTypeLocalRecord.visibility = View.GONE
            }
        }
    }

    /**
     * Mirror of selectCloudRecord, gated on the local row being enabled.
     */
    private fun selectLocalRecord() {
        binding.apply {
            if (rlLocalRecord.isEnabled) {
                ivItemTypeCloudRecord.visibility = View.GONE
                ivItemTypeLocalRecord.visibility = View.VISIBLE
            }
        }
    }

    private fun notifyHost() {
        val fragmentHost = getActivity()
        // The host is notified only when the activity implements BaseBottomSheetFragment.Host;
        // otherwise the click ends after the icon update.
        if (fragmentHost is BaseBottomSheetFragment.Host) {
            RecordScheduleFragment.Companion.notifyHost(fragmentHost)
        }
    }
}
