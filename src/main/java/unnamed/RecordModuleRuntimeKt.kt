/*
 * Adds a ModuleRuntime companion extension that returns RecordModuleRuntime.
 */
package unnamed

import com.tencent.wemeet.module.record.modules.RecordModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

fun ModuleRuntime.Companion.getRecordRuntime(): ModuleRuntime = RecordModuleRuntime
