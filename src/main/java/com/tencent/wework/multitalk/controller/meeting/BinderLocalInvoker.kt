/*
 * Carries a Runnable through a Parcel by writing only an integer key. writeToParcel puts the
 * Runnable into the shared companion table, and the Parcel constructor, reached through CREATOR,
 * takes it back out so that runMethod can call it.
 */
package com.tencent.wework.multitalk.controller.meeting

import android.os.Parcel
import android.os.Parcelable

/***
 * 经由 Parcel 传递 Runnable：写入时按 hashCode 存入进程内的静态表，读出时再从表中取回，
 * 因此只能在同一进程内使用。
 */
class BinderLocalInvoker : Parcelable {
    companion object {
        /**
         * Keyed by the Runnable's hashCode. Reading a key removes its entry, so each write serves
         * one read.
         */
        private val swap = LinkedHashMap<Int, Runnable>()

        @JvmField
        val CREATOR = BinderLocalInvokerCreator()
    }

    private var method: Runnable? = null

    constructor(method: Runnable) {
        this.method = method
    }

    constructor(parcel: Parcel) {
        // If the key has no entry, for example on a second read of the same key, method stays null
        // and runMethod does nothing.
        method = swap.remove(parcel.readInt())
    }

    fun runMethod() {
        method?.run()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (method != null) {
            val hashCode = method.hashCode()
            swap[hashCode] = method!!
            dest.writeInt(hashCode)
        } else {
            // With no Runnable set, the key 0 is written in place of a hashCode.
            dest.writeInt(0)
        }
    }

    class BinderLocalInvokerCreator : Parcelable.Creator<BinderLocalInvoker> {
        override fun createFromParcel(source: Parcel): BinderLocalInvoker {
            return BinderLocalInvoker(source)
        }
        override fun newArray(size: Int): Array<BinderLocalInvoker?> {
            return arrayOfNulls(size)
        }
    }
}
