/*
 * Declares the join-meeting module runtime as a singleton ModuleRuntime configured with
 * JoinMeetingModuleConfig.
 */
package com.tencent.wemeet.module.joinmeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import unnamed.JoinMeetingModuleConfig

object JoinMeetingModuleRuntime : ModuleRuntime(JoinMeetingModuleConfig)
