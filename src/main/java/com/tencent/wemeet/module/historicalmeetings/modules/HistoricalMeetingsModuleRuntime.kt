/*
 * Singleton runtime that hands HistoricalMeetingsModule to the shared ModuleRuntime base.
 */
package com.tencent.wemeet.module.historicalmeetings.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import unnamed.HistoricalMeetingsModule

internal object HistoricalMeetingsModuleRuntime : ModuleRuntime(HistoricalMeetingsModule)
