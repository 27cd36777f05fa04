/*
 * Lets Parcelize classes carry a nullable BaseProtoBuf by delegating reading and writing to
 * MMProtoBufTransfer.
 */
package com.tencent.mm.plugin.appbrand.networking.cgi

import android.os.Parcel
import com.tencent.luggage.login.account.tdi.ipc.MMProtoBufTransfer
import com.tencent.mm.protobuf.BaseProtoBuf
import kotlinx.android.parcel.Parceler

object PBParceler : Parceler<BaseProtoBuf?> {

  private val PARCELER = MMProtoBufTransfer()

  override fun create(parcel: Parcel): BaseProtoBuf? {
    val resp = PARCELER.readFromParcel(parcel)
    // Anything read that is not a BaseProtoBuf, null included, is returned as null.
    if (resp !is BaseProtoBuf) {
      return null
    }

    return resp
  }

  override fun BaseProtoBuf?.write(parcel: Parcel, flags: Int) {
    this?.let {
      PARCELER.writeToParcel(it, parcel)
    }
    ?: kotlin.run {
      // A null message is still written, as a null string, in place of the protobuf.
      parcel.writeString(null)
    }
  }

}
