/*
 * A module runtime singleton built from InviteModuleConfig.
 */
package com.tencent.wemeet.module.invite.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import unnamed.InviteModuleConfig

internal object InviteModuleRuntime : ModuleRuntime(InviteModuleConfig)
