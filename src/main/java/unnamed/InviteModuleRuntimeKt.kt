/*
 * Exposes the invite module's runtime object as a ModuleRuntime companion extension.
 */
package unnamed

import com.tencent.wemeet.module.invite.modules.InviteModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

fun ModuleRuntime.Companion.getInviteRuntime(): ModuleRuntime = InviteModuleRuntime
