/*
 * Acts as one process-wide PhoneStateListener that passes each call-state change to every
 * registered IPhoneStateListener in registration order, then to the base implementation. register
 * and unregister keep the list free of duplicates, logging at level 1 instead of failing on a
 * repeat or unknown listener. provide runs a caller's block over every current listener.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.telephony.PhoneStateListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * @suppress
 */
object PhoneStateSafe : PhoneStateListener() {
    private val listeners = ArrayList<IPhoneStateListener>()
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        listeners.forEach {
            it.onCallStateChanged(state, phoneNumber)
        }
        super.onCallStateChanged(state, phoneNumber)
    }

    fun provide(block: (IPhoneStateListener) -> Unit) {
        listeners.forEach {
            block(it)
        }
    }

    fun register(listener: IPhoneStateListener) {
        val phoneStateListeners = listeners
        // contains uses equals, so an equal but distinct listener counts as already registered.
        if (phoneStateListeners.contains(listener)) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "already register: $listener", null, "unknown_file", "unknown_method", 0)
        } else {
            phoneStateListeners.add(listener)
        }
    }

    fun unregister(listener: IPhoneStateListener) {
        val phoneStateListeners = listeners
        if (!phoneStateListeners.contains(listener)) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "could not unregister IPhoneStateListener before register $listener", null, "unknown_file", "unknown_method", 0)
        } else {
            phoneStateListeners.remove(listener)
        }
    }
}
