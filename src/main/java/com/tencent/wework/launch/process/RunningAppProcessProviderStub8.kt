/*
 * Adds no members; every behavior comes unchanged from RunningAppProcessProviderIMPL.
 */
package com.tencent.wework.launch.process

class RunningAppProcessProviderStub8 : RunningAppProcessProviderIMPL()
