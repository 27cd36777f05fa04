/*
 * Single shared ModuleRuntime instance built from ProxyModuleConfig.
 */
package com.tencent.wemeet.module.proxy.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import unnamed.ProxyModuleConfig

object ProxyModuleRuntime : ModuleRuntime(ProxyModuleConfig)
