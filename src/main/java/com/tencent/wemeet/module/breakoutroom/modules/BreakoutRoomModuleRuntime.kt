/*
 * Declares the breakout room module's single runtime object, bound to its module key.
 */
package com.tencent.wemeet.module.breakoutroom.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import unnamed.ModuleKey

object BreakoutRoomModuleRuntime : ModuleRuntime(ModuleKey.breakoutRoom)
