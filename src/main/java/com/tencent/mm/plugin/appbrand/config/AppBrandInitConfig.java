/*
 * Holds the basic launch settings of a mini-program and copies them through Android Parcels.
 * writeToParcel and the Parcel constructor must use the same field order. clone writes into a
 * fresh parcel, rewinds it, and lets ParcelCloner rebuild an object of the runtime class from it,
 * so a subclass that extends the parcel format is cloned as its own class.
 */
package com.tencent.mm.plugin.appbrand.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.CallSuper;

import org.json.JSONObject;

import unnamed.ParcelCloner;

public class AppBrandInitConfig implements Parcelable {
	public String  appId;
	public String  brandName;
	public String  iconUrl;
	public int     debugType;
	public String  enterPath;
	public String  orientation;
	public int     originalFlag;
	public String  originalRedirectUrl;
	public int     landscapeMode;

	public  int  ageAppropriateLevel;

	/**
	 * The parcel is rewound after writing so it can be read straight away; the caller owns it and
	 * must recycle it, as clone does.
	 */
	public Parcel cloneInParcel() {
		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		return parcel;
	}

	public JSONObject referrerInfoToJson(){
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final int versionType() {
		return debugType;
	}

	@CallSuper
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(appId);
		dest.writeString(brandName);
		dest.writeString(iconUrl);
		dest.writeInt(debugType);
		dest.writeString(enterPath);
		dest.writeString(orientation);
		dest.writeInt(originalFlag);
		dest.writeString(originalRedirectUrl);
		dest.writeInt(ageAppropriateLevel);
	}

	public AppBrandInitConfig() {

	}

	public AppBrandInitConfig(Parcel in) {
		appId = in.readString();
		brandName = in.readString();
		iconUrl = in.readString();
		debugType = in.readInt();
		enterPath = in.readString();
		orientation = in.readString();
		originalFlag = in.readInt();
		originalRedirectUrl = in.readString();
		ageAppropriateLevel = in.readInt();
	}

	public static final Creator<AppBrandInitConfig> CREATOR = new Creator<AppBrandInitConfig>() {
		@Override
		public AppBrandInitConfig createFromParcel(Parcel in) {
			return new AppBrandInitConfig(in);
		}

		@Override
		public AppBrandInitConfig[] newArray(int size) {
			return new AppBrandInitConfig[size];
		}
	};

	@Override
	public AppBrandInitConfig clone() {
		// The class passed to ParcelCloner is the runtime class, not AppBrandInitConfig, so the
		// cast holds for subclasses; the temporary parcel is recycled once the copy is built.
		Parcel src = cloneInParcel();
		AppBrandInitConfig clone = (AppBrandInitConfig) ParcelCloner.forClass(this.getClass()).fromParcel(src).build();
		src.recycle();
		return clone;
	}

}
