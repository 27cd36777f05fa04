/*
 * Packs an array of mixed values into a Parcel and back, and keeps such a packing as bytes in an
 * MMKV store under a string key. writeToParcel writes a ClassParcel for every value before any
 * value, so readFromParcel knows which branch of readValue to use for each slot; writeValue and
 * readValue must therefore test types in the same order. save marshals the parcel and hands the
 * bytes to the store, and load unmarshals them and rebuilds the tuple through CREATOR. A null
 * objects array is written as a zero count and comes back as an empty array.
 */
package com.tencent.wework.jsapi.ipc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.protobuf.nano.MessageNano;
import com.tencent.mmkv.MMKV;

import java.io.Serializable;

import unnamed.Logger3;
import unnamed.ParcelHelper;

public final class Tuple implements Parcelable {
    private static final String TAG = "Tuple";

    /**
     * Shared by every save, load and remove call; opened once in the static block below.
     */
    private static MMKV mmkv;

    static {
        mmkv = MMKV.mmkvWithID("TransformInvocation", 2);
    }

    /**
     * Used only for values that match none of the earlier cases in writeValue and readValue.
     */
    private static Gson gson = new Gson();

    /**
     * Null until wrap or readFromParcel sets it; writeToParcel treats null like an empty array.
     */
    @Nullable
    public Object[] objects;

    /**
     * The Parcel comes from the pool and is recycled in finally even if writing throws; only the
     * marshalled byte copy outlives this call, passed to W together with the key.
     */
    public final void save(String str) {
        Parcel acquire = Parcel.obtain();
        try {
            writeToParcel(acquire, 0);
            mmkv.W(str, acquire.marshall());
        } finally {
            acquire.recycle();
        }
    }

    public static Tuple load(String str) {
        Parcel acquire = Parcel.obtain();
        Tuple tuple;
        try {
            // For a key with no stored bytes the given empty array comes back, the parcel holds no
            // data, the first count read is zero and the result has an empty objects array.
            byte[] bytes = mmkv.decodeBytes(str, new byte[0]);
            acquire.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data, so it is rewound before
            // CREATOR starts reading.
            acquire.setDataPosition(0);
            // CREATOR logs and swallows read errors, so a damaged entry yields a tuple whose
            // objects may be null or partly filled instead of an exception.
            tuple = CREATOR.createFromParcel(acquire);
            return tuple;
        } finally {
            acquire.recycle();
        }
    }

    /**
     * Any throwable from Y is swallowed, so a failure here never reaches the caller.
     */
    public static void remove(String str) {
        try {
            mmkv.Y(str);
        } catch (Throwable unused) {
        }
    }

    /**
     * A single Tuple argument is returned as is instead of being nested, so wrap(wrap(a, b)) gives
     * the tuple holding a and b. wrap() with no arguments gives an empty, non-null objects array.
     */
    public static Tuple wrap(Object... objectArr) {
        if (objectArr.length == 1 && objectArr[0] instanceof Tuple) {
            return (Tuple) objectArr[0];
        }
        Tuple tuple = new Tuple();
        tuple.objects = objectArr;
        return tuple;
    }

    // Reads one value in the format chosen by writeValue for the recorded type.
    public static Object readValue(Class<?> cls, Parcel parcel) {
        Class<Double> doubleClass = Double.class;
        Class<Float> floatClass = Float.class;
        Class<Long> longClass = Long.class;
        Class<Integer> integerClass = Integer.class;
        Class<Byte> byteClass = Byte.class;
        Class<Boolean> booleanClass = Boolean.class;
        // A null class stands for a slot that held null; writeValue wrote the marker string
        // "__null__" there, and it is consumed so the next value starts at the right position.
        if (cls == null) {
            parcel.readString();
            return null;
        } else if (double.class == cls || doubleClass == cls) {
            return Double.valueOf(parcel.readDouble());
        } else {
            if (float.class == cls || floatClass == cls) {
                return Float.valueOf(parcel.readFloat());
            }
            if (long.class == cls || longClass == cls) {
                return Long.valueOf(parcel.readLong());
            }
            if (int.class == cls || integerClass == cls) {
                return Integer.valueOf(parcel.readInt());
            }
            if (byte.class == cls || byteClass == cls) {
                return Byte.valueOf(parcel.readByte());
            }
            // Booleans travel as an int; only 1 reads as true, any other value as false.
            if (boolean.class == cls || booleanClass == cls) {
                boolean value = true;
                if (parcel.readInt() != 1) {
                    value = false;
                }
                return Boolean.valueOf(value);
            }
            if (byte[].class == cls) {
                return parcel.createByteArray();
            }
            // Tests run in the same order as in writeValue: an object that is both Parcelable and
            // Serializable is written as a Parcelable, and its recorded class matches Parcelable
            // here first. A String is Serializable, so it goes through writeSerializable and
            // readSerializable.
            if (Parcelable.class.isAssignableFrom(cls)) {
                Parcelable readParcelable = parcel.readParcelable(Tuple.class.getClassLoader());
                // Setting the app class loader lets the extras of an Intent, or the contents of a
                // Bundle, be unparcelled later when they hold app classes.
                if (readParcelable instanceof Intent) {
                    ((Intent) readParcelable).setExtrasClassLoader(Tuple.class.getClassLoader());
                } else if (readParcelable instanceof Bundle) {
                    ((Bundle) readParcelable).setClassLoader(Tuple.class.getClassLoader());
                }
                return readParcelable;
            } else if (MessageNano.class.isAssignableFrom(cls)) {
                // Any throwable from the message reader becomes null for this slot instead of
                // failing the whole read.
                try {
                    return ParcelHelper.readMessage(parcel, cls.asSubclass(MessageNano.class));
                } catch (Throwable unused) {
                    return null;
                }
            } else if (Serializable.class.isAssignableFrom(cls)) {
                return parcel.readSerializable();
            } else {
                // Fallback for every other class: the value is the JSON string produced by
                // gson.toJson and is parsed back into the recorded class.
                return gson.fromJson(parcel.readString(), cls);
            }
        }
    }

    /**
     * Picks the format from the runtime type of the value; the flags in i reach only
     * writeParcelable. Example: Integer 5 becomes one writeInt(5), and null becomes the marker
     * string.
     */
    public static void writeValue(Object obj, Parcel parcel, int i) {
        if (obj == null) {
            parcel.writeString("__null__");
        } else if (obj instanceof Double) {
            parcel.writeDouble(((Double) obj).doubleValue());
        } else if (obj instanceof Float) {
            parcel.writeFloat(((Float) obj).floatValue());
        } else if (obj instanceof Long) {
            parcel.writeLong(((Long) obj).longValue());
        } else if (obj instanceof Integer) {
            parcel.writeInt(((Integer) obj).intValue());
        } else if (obj instanceof Byte) {
            parcel.writeByte(((Byte) obj).byteValue());
        } else if (obj instanceof Boolean) {
            parcel.writeInt(Boolean.TRUE.equals(obj) ? 1 : 0);
        } else if (obj instanceof byte[]) {
            parcel.writeByteArray((byte[]) obj);
        } else if (obj instanceof Parcelable) {
            parcel.writeParcelable((Parcelable) obj, i);
        } else if (obj instanceof MessageNano) {
            ParcelHelper.writeMessage(parcel, (MessageNano) obj);
        } else if (obj instanceof Serializable) {
            parcel.writeSerializable((Serializable) obj);
        } else {
            parcel.writeString(gson.toJson(obj));
        }
    }

    /**
     * Builds a tuple and fills it from the parcel; any throwable is logged and the tuple is still
     * returned as far as it got.
     */
    public static final Creator<Tuple> CREATOR = new Creator<Tuple>() {
        @Override
        public Tuple createFromParcel(Parcel parcel) {
            Tuple tuple = new Tuple();
            try {
                tuple.readFromParcel(parcel);
            } catch (Throwable th) {
                Logger3.log(Tuple.TAG, "createFromParcel error:", th);
            }
            return tuple;
        }

        @Override
        public Tuple[] newArray(int i) {
            return new Tuple[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // Layout: count, "__type__", one ClassParcel per value, "__args__", the values.
    public final void readFromParcel(Parcel parcel) {
        Object[] objArr;
        int readInt = parcel.readInt();
        // A zero count, written for both a null and an empty array, ends the read with an empty
        // array and no markers.
        if (readInt == 0) {
            this.objects = new Object[0];
        } else if (TextUtils.equals("__type__", parcel.readString())) {
            Class[] clsArr = new Class[readInt];
            for (int i = 0; i < readInt; i++) {
                // Each ClassParcel yields the class recorded for that slot; a null type is handled
                // as a null slot below.
                clsArr[i] = ((ClassParcel) parcel.readParcelable(ClassParcel.class.getClassLoader())).type;
            }
            if (TextUtils.equals("__args__", parcel.readString())) {
                this.objects = new Object[readInt];
                for (int i2 = 0; i2 < readInt; i2++) {
                    // A null class means writeValue put the null marker string here; it is read
                    // and dropped, leaving the slot null.
                    if (clsArr[i2] == null) {
                        parcel.readString();
                        objArr = this.objects;
                        objArr[i2] = null;
                    } else {
                        Class cls = clsArr[i2];
                        objArr = this.objects;
                        objArr[i2] = readValue(cls, parcel);
                    }
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Object[] objArr = this.objects;
        // Only the count 0 is written, so a null array reads back as an empty one.
        if (objArr == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(objArr.length);
        parcel.writeString("__type__");
        // All types precede all values, so the reader knows each value's format before it reaches
        // that value.
        for (Object obj : this.objects) {
            parcel.writeParcelable(new ClassParcel(obj), i);
        }
        parcel.writeString("__args__");
        for (Object value : this.objects) {
            writeValue(value, parcel, i);
        }
    }
}
