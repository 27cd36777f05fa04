/*
 * Holds a copy of a phone contact's values so the contact can be passed between Android components
 * inside a Parcel. The IPhoneContact constructor takes every value from the source's getters.
 * writeToParcel and the Parcel constructor carry six of those values, and Android rebuilds an
 * instance through CREATOR. Each getter returns its stored field, except getDisplayName, which
 * uses the phone number when the name is empty.
 */
package com.tencent.wework.contact.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.IPhoneContact;
import unnamed.PhoneContactInfo;
import unnamed.StringUtil;

public class PhoneContactParcel extends PhoneContactInfo
  implements IPhoneContact, Parcelable
{
  public static final Parcelable.Creator<PhoneContactParcel> CREATOR = new Parcelable.Creator<PhoneContactParcel>()
  {
    @Override
    public PhoneContactParcel createFromParcel(Parcel paramParcel)
    {
      // Delegates to the Parcel constructor, which reads the values in the order that
      // writeToParcel wrote them.
      return new PhoneContactParcel(paramParcel);
    }
    
    @Override
    public PhoneContactParcel[] newArray(int paramInt)
    {
      return new PhoneContactParcel[paramInt];
    }
  };
  private long mContactId;
  private String mDisplayName;
  private String mHeadUrl;
  private String mIndexHeader;
  private String mPhone;
  private String mPhoneLocation;
  private List<String> mPhones;
  private long mRawContactId;
  private long mSelectId;
  private int mSource;
  private String mTitleDesc;
  
  public PhoneContactParcel(IPhoneContact contact)
  {
    this.mDisplayName = contact.getDisplayName();
    this.mPhone = contact.getPhone();
    this.mHeadUrl = contact.getHeadUrl();
    this.mSource = contact.getSource();
    this.mContactId = contact.getContactId();
    this.mRawContactId = contact.getRawContactId();
    this.mIndexHeader = contact.getIndexHeader();
    this.mTitleDesc = contact.getTitleDesc();
    // Stores whatever list the source's getPhones returns; getPhones then hands that same field
    // back.
    this.mPhones = contact.getPhones();
    this.mSelectId = contact.getSelectId();
    this.mPhoneLocation = contact.getPhoneLocation();
  }
  
  // Only the fields written by writeToParcel are restored.
  public PhoneContactParcel(Parcel paramParcel)
  {
    // The reads must match writeToParcel in order and type (int, long, three strings, long). If
    // one side is reordered, every later value is read from the wrong position.
    this.mSource = paramParcel.readInt();
    this.mContactId = paramParcel.readLong();
    this.mPhone = paramParcel.readString();
    this.mDisplayName = paramParcel.readString();
    this.mHeadUrl = paramParcel.readString();
    this.mSelectId = paramParcel.readLong();
  }
  
  @Override
  public long getContactId()
  {
    return this.mContactId;
  }
  
  @Override
  public long getRawContactId()
  {
    return this.mRawContactId;
  }
  
  @Override
  public String getTitleDesc()
  {
    return this.mTitleDesc;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public List<String> getPhones()
  {
    return this.mPhones;
  }
  
  // Falls back to the phone number when there is no display name.
  @Override
  public String getDisplayName()
  {
    if (StringUtil.isEmpty(this.mDisplayName)) {
      return this.mPhone;
    }
    return this.mDisplayName;
  }
  
  @Override
  public String getHeadUrl()
  {
    return this.mHeadUrl;
  }
  
  @Override
  public String getPhone()
  {
    return this.mPhone;
  }
  
  @Override
  public int getSource()
  {
    return this.mSource;
  }
  
  @Override
  public String getIndexHeader()
  {
    return this.mIndexHeader;
  }
  
  @Override
  public String getPhoneLocation()
  {
    return this.mPhoneLocation;
  }
  
  @Override
  public long getSelectId()
  {
    return this.mSelectId;
  }
  
  @Override
  public boolean hasPhone()
  {
    // Checks only for null, so an empty phone string still counts as having a phone.
    return this.mPhone != null;
  }
  
  @Override
  public String getPrimaryPhone()
  {
    // Returns the single stored phone; the mPhones list is not consulted.
    return this.mPhone;
  }
  
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // Any value added here needs a matching read at the same position in the Parcel constructor.
    paramParcel.writeInt(this.mSource);
    paramParcel.writeLong(this.mContactId);
    paramParcel.writeString(this.mPhone);
    paramParcel.writeString(this.mDisplayName);
    paramParcel.writeString(this.mHeadUrl);
    paramParcel.writeLong(this.mSelectId);
  }
}
