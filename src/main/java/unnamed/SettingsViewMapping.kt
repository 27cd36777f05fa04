/*
 * Maps layout ids to layout resources for the ViewMapping base. Four schedule-meeting settings
 * entries are keyed by an extension id plus the "contributes:app.schedule_meeting" contribution.
 * The plain settings extension and the in-meeting global watermark entry use the extension id
 * alone.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object SettingsViewMapping : ViewMapping() {
    /**
     * Each call builds a new map. Identical LayoutId keys would collapse to the last entry.
     */
    override fun getViewMapping(): Map<LayoutId, Int> = mapOf(
        //会议设置 预约会时设置
        LayoutId.of("extension:settings.meeting_setting_schedule_setting", "contributes:app.schedule_meeting") to LayoutIds16.schedule_meeting_setting,
        //会议设置 等候室时设置
        LayoutId.of("extension:settings.waiting_room_schedule_setting", "contributes:app.schedule_meeting") to LayoutIds16.schedule_waiting_room_setting,
        //会议设置 问卷设置时设置
        LayoutId.of("extension:settings.questionnaire_schedule_setting", "contributes:app.schedule_meeting") to LayoutIds16.schedule_questionnaire_setting,
        //会议设置 匿名身份开关
        LayoutId.of("extension:settings.anonymous_meeting_schedule_setting", "contributes:app.schedule_meeting") to LayoutIds16.schedule_anonymous_meeting_setting,
        LayoutId.of("extension:settings") to LayoutIds16.settings_extension,
        //入会设置 全局水印 开关
        LayoutId.of("extension:setting.inmeeting_global_watermark") to LayoutIds16.inmeeting_global_watermark

    )
}
