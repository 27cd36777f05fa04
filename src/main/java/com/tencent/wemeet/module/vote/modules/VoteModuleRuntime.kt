package com.tencent.wemeet.module.vote.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

import unnamed.VoteModuleConfig

/**
 * Single runtime for the vote module, made from VoteModuleConfig.
 */
object VoteModuleRuntime : ModuleRuntime(VoteModuleConfig)
