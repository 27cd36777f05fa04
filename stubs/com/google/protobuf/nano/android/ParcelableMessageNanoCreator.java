// Stand-in for the Android part of the nano protobuf runtime (com.google.protobuf.nano.android),
// which the served protobuf-javanano jar leaves out: reads back a nano message that
// ParcelableExtendableMessageNano wrote (class name, then serialized bytes).
package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;

public final class ParcelableMessageNanoCreator<T extends MessageNano> implements Parcelable.Creator<T> {
    private final Class<T> clazz;

    public ParcelableMessageNanoCreator(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel in) {
        String className = in.readString();
        byte[] data = in.createByteArray();
        try {
            Class<?> type = className != null ? Class.forName(className, true, clazz.getClassLoader()) : clazz;
            T message = (T) type.getDeclaredConstructor().newInstance();
            MessageNano.mergeFrom(message, data);
            return message;
        } catch (InvalidProtocolBufferNanoException e) {
            throw new IllegalArgumentException("bad nano message in parcel: " + className, e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create nano message " + className, e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(clazz, size);
    }
}
