/*
 * Measures storage outside chat files in stages: waits for every other-space scan and logs each
 * size, then totals all cache directories concurrently. With more than one enterprise, it
 * subtracts the chat size from that total and adds the rest to the third size, then marks the scan
 * finished and refreshes the UI.
 */
package com.tencent.wework.setting.controller

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import unnamed.AccountProvider
import unnamed.Logger3

suspend fun CoroutineScope.startScanOther(helper:SettingStorageHelper2,scanChatFileJob:Job) {
    val deferredList = mutableListOf<Job>()
    var start = System.currentTimeMillis()
    val allSpaces = helper.scanOtherSpace(this)
    // Joining here makes the cost log cover all space scans.
    allSpaces.map { it.job }.joinAll()
    Logger3.s("SettingStorageHelper","scanOtherSpace1 cost ${(System.currentTimeMillis() - start)/1000F} s")
    allSpaces.forEach { Logger3.s("SettingStorageHelper","scanOtherSpace1 ${it.name} ==> ${helper.formatSize(it.size.get())}") }

    var myWeTotalAtomic  = AtomicLong(0)

    val spaceJobs = mutableListOf<Job>()
    val allCacheDir = helper.cacheDirs
    allCacheDir.forEach { file ->
        spaceJobs.add(launch {
            helper.getFolderSize(file,this) { _, size ->
                launch {
                    // Size callbacks add from separate coroutines, so the total is kept atomic.
                    myWeTotalAtomic.addAndGet(size)
                }
            }
        })

    }
    deferredList.addAll(spaceJobs)
    deferredList.joinAll()

    val myEnterpriseList = AccountProvider.get().myEnterpriseList
    val size = myEnterpriseList.size
    Logger3.s("SettingStorageHelper","enterpriseCount = $size")
    if(size > 1){
        // Waits so chatSizeState holds the final chat size before it is subtracted.
        scanChatFileJob.join()
        Logger3.s("SettingStorageHelper","otherSize.add ( whiteListSize(${helper.formatSize(myWeTotalAtomic.get())}) - chatSize(${helper.formatSize(helper.chatSizeState.value)}) = ${helper.formatSize(myWeTotalAtomic.get() - helper.chatSizeState.value)}")
        // For example, 500 MB of cache minus 300 MB of chat adds 200 MB.
        helper.addSize(helper.thirdSizeState,myWeTotalAtomic.get() - helper.chatSizeState.value)
        Logger3.s("SettingStorageHelper","_otherSizeFlow:${helper.formatSize(helper.thirdSizeState.value)}")
    }
    helper.settingsConfig.otherFinish = true
    helper.settingsFlow.emit(helper.settingsConfig.copy())
    helper.callUpdateUI(this)
}
