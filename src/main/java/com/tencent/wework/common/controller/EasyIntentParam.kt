/*
 * Lets any EasyIntentParam subclass travel in a Bundle or Intent by wrapping it in the Parcelable
 * Param holder. On the receiving side, extractParam unwraps it again.
 */
package com.tencent.wework.common.controller

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

open class EasyIntentParam {

    fun putBundle(data: Bundle?): Bundle {
        return Param(this).putToBundle(data)
    }

    open fun putIntent(data: Intent?): Intent {
        return Param(this).putToIntent(data)
    }

    class Param : AbsIntentParam {

        constructor(data: EasyIntentParam) {
            this.data = data
        }

        private constructor(source: Parcel) {
            data = readData(source) as EasyIntentParam?
        }

        var data: EasyIntentParam? = null

        override fun writeToParcel(dest: Parcel, flags: Int) {
            writeData(dest, data)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field Android needs to
         * rebuild Param from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<Param> {

            override fun createFromParcel(source: Parcel): Param {
                return Param(source)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }

        }

    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        fun <T : EasyIntentParam> extractParam(intent: Intent?): T? {
            // Returns null when the intent carries no Param. The cast to T is unchecked, so a
            // wrong T shows up only where the result is used.
            val intervalParam = AbsIntentParam.getFromIntent(intent) as Param?
            intervalParam?.let {
                val param = it.data
                it.data = null
                return param as? T
            }
            return null
        }

    }

}
