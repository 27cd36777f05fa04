/*
 * Declares the video module's runtime singleton, built only from its module config.
 */
package com.tencent.wemeet.module.video.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import unnamed.VideoModuleConfig

@Suppress("unused")
object VideoModuleRuntime : ModuleRuntime(VideoModuleConfig)
