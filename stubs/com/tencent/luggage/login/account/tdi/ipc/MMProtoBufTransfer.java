// Stand-in for the mini-program host SDK's protobuf parcel transfer: a message crosses a process
// boundary as its class name and its bytes; a null class name stands for no message.
package com.tencent.luggage.login.account.tdi.ipc;

import android.os.Parcel;

import com.tencent.mm.protobuf.BaseProtoBuf;

public final class MMProtoBufTransfer {

    public void writeToParcel(BaseProtoBuf message, Parcel parcel) {
        if (message == null) {
            parcel.writeString(null);
            return;
        }
        try {
            byte[] data = message.toByteArray();
            parcel.writeString(message.getClass().getName());
            parcel.writeByteArray(data);
        } catch (Exception e) {
            parcel.writeString(null);
        }
    }

    /** The message written by writeToParcel, or null when none was written or it cannot be rebuilt. */
    public Object readFromParcel(Parcel parcel) {
        String className = parcel.readString();
        if (className == null) {
            return null;
        }
        byte[] data = parcel.createByteArray();
        try {
            BaseProtoBuf message = (BaseProtoBuf) Class.forName(className).getDeclaredConstructor().newInstance();
            return message.parseFrom(data == null ? new byte[0] : data);
        } catch (Exception e) {
            return null;
        }
    }
}
