/*
 * Bridges solitaire-cache change notifications from the SaaS solitaire service of the current
 * profile to local observers. Each local observer gets a forwarding wrapper that is stored in a
 * map, so removeObserver can find and unregister the same wrapper object that addObserver
 * registered. The native handle given at construction is kept on the holder and zeroed in
 * finalize.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.common.NativeHandleHolder
import com.tencent.weworklocal.foundation.observer.ISolitaireServiceObserver

class SolitaireService(profileNativeHandle: Long) : NativeHandleHolder() {

    // Local observers mapped to the SaaS observers registered on their behalf
    private val localToSaasObserverMap = mutableMapOf<ISolitaireServiceObserver?, com.tencent.wework.foundation.observer.ISolitaireServiceObserver>()

    private fun getSaasService() =
        com.tencent.wework.foundation.logic.Application.getInstance()
            .GetProfileManager().GetCurrentProfile().serviceManager.solitaireService

    fun addObserver(observer: ISolitaireServiceObserver?) {

        // An observer that is already mapped reuses its wrapper, so repeated adds hand the SaaS
        // service the same wrapper object rather than a new one.
        var saasObserver = localToSaasObserverMap[observer]
        if (saasObserver == null) {
            saasObserver = object : com.tencent.wework.foundation.observer.ISolitaireServiceObserver {
                override fun OnSolitaireCacheChanged(conversationId: Long) {
                    // With a null observer the safe call makes the wrapper forward nothing.
                    observer?.OnSolitaireCacheChanged(conversationId)
                }
            }
        }

        localToSaasObserverMap[observer] = saasObserver
        getSaasService().addObserver(saasObserver)
    }

    fun finalize() {
        mNativeHandle = 0L
    }

    fun removeObserver(observer: ISolitaireServiceObserver?) {
        // For an observer that was never added, this lookup yields null, and that null is what
        // gets passed to the SaaS service.
        val saasObserver = localToSaasObserverMap[observer]
        getSaasService().removeObserver(saasObserver)
        localToSaasObserverMap.remove(observer)
    }

    companion object {

        const val TAG = "solitaireService"

        @JvmStatic
        fun getService(): SolitaireService {
            return Application.getInstance().GetProfileManager().GetCurrentProfile().serviceManager.solitaireService
        }
    }

    init {
        mNativeHandle = `profileNativeHandle`
    }
}
