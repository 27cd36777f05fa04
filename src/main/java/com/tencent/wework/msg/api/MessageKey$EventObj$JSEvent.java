package com.tencent.wework.msg.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;

/**
 * Carries an input Bundle and an output ResultReceiver across a Parcel. didDispatch and isPending
 * are not written, so they start false on the receiving side.
 */
public class MessageKey$EventObj$JSEvent implements Parcelable {
    public static final Parcelable.Creator<MessageKey$EventObj$JSEvent> CREATOR = new Parcelable.Creator<MessageKey$EventObj$JSEvent>() {
        public MessageKey$EventObj$JSEvent createFromParcel(Parcel parcel) {
            return new MessageKey$EventObj$JSEvent(parcel);
        }

        public MessageKey$EventObj$JSEvent[] newArray(int size) {
            return new MessageKey$EventObj$JSEvent[size];
        }
    };
    private boolean didDispatch = false;
    private boolean isPending = false;
    @NonNull
    public final Bundle inputs;
    @NonNull
    public final ResultReceiver outputs;

    /**
     * Reads in the same order as writeToParcel.
     */
    public MessageKey$EventObj$JSEvent(Parcel parcel) {
        this.inputs = parcel.readBundle();
        this.outputs = ((ResultReceiver) parcel.readParcelable(ResultReceiver.class.getClassLoader()));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(this.inputs);
        parcel.writeParcelable(this.outputs, flags);
    }
}
