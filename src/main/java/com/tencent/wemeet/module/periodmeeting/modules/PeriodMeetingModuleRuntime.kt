/*
 * A single object that builds the module's ModuleRuntime from PeriodMeetingModuleConfig.
 */
package com.tencent.wemeet.module.periodmeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import unnamed.PeriodMeetingModuleConfig

object PeriodMeetingModuleRuntime : ModuleRuntime(PeriodMeetingModuleConfig)
