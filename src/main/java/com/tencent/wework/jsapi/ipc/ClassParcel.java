/*
 * Carries a Class across a Parcel by writing its name and loading it back by name on the reading
 * side. A null type is written as the marker string "__null__" and read back as null. If the name
 * cannot be loaded, the error is logged and type stays null, so readers must handle a null type in
 * both cases.
 */
package com.tencent.wework.jsapi.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import unnamed.Logger3;

/**
 * 用Parcelable包装Class对象，按类名在parcel中传递
 */

public class ClassParcel implements Parcelable
{
    @Nullable
    public Class<?> type;

    /**
     * Stores the runtime class of the given object, or null for a null object.
     */
    public ClassParcel( Object object ) {
        if ( null == object ) {
            type = null;
        } else {
            type = object.getClass();
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest , int flags ) {
        if ( null == type ) {
            dest.writeString( "__null__" );
        } else {
            dest.writeString( type.getName() );
        }
    }

    private static final String TAG          = "ClassParcel";
    public static final  Creator<ClassParcel> CREATOR = new Creator< ClassParcel >() {
        @Override
        public ClassParcel createFromParcel( Parcel in ) {
            return new ClassParcel( in );
        }

        @Override
        public ClassParcel[] newArray( int size ) {
            return new ClassParcel[ size ];
        }
    };

    public ClassParcel( Parcel in ) {
        String type_name = in.readString();
        if ( "__null__".equals( type_name ) ) {
            type = null;
        } else {
            try {
                // Resolves the name with the class loader of this class, so the class must be
                // visible to that loader in the reading process.
                type = Class.forName( type_name );
            } catch ( ClassNotFoundException e ) {
                Logger3.E( TAG , "reflect error:" , e );
            }
        }
    }
}
