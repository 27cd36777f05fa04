/*
 * Final step of the add-event chain: delivers the converted bytes, with the saved reply fields, to
 * the caller's callback.
 */
package com.tencent.weworklocal.foundation.logic

import org.jdeferred.DoneCallback


class AddEventResultDoneCallback (private val outer: AddEventResultCallback, private val errorCode: Int, private val errorMsg: String?, private val shareKey: String?): DoneCallback<ByteArray>{
        override fun onDone(arg: ByteArray?) {
            // The callback is reached through the AddEventDoneCallback instance; a null callback
            // drops the result.
            outer.outer.callback?.onResult(errorCode, errorMsg, shareKey, arg)
        }
    }
