/*
 * Carries the content of a link message, namely title, image as a URL or bytes, link title,
 * description and URL, together with a share-app parcel, and can be passed through a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with
 * matching types, because the reader takes the values by position.
 */
package com.tencent.weworklocal.msg.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.plugin.appbrand.jsapi.extension.share.ShareAppMessageParcel;
import com.tencent.wework.foundation.model.pb.nano.WwWeapp;

public class HelpBarAddEditLinkData implements Parcelable {
    public static final int FROM_OWN_APP = 0;           // 自己的app发送
    public static final int FROM_THIRD_PART_APP = 1;    // 从第三方app发送
    public static final int FROM_LITTLE_APP = 2;        // 从小程序发送

    /**
     * Expected to hold one of the FROM_ constants; nothing here checks the value.
     */
    public int fromType;                                // 消息类型

    public String title;                                // 消息标题

    public String linkImgUrl;                           // 消息图片
    /**
     * May be null; writeByteArray and createByteArray carry a null array through as null.
     */
    public byte[] linkImgByte;

    public String linkTitle;                            // 链接标题
    public String linkDesc;                             // 链接desc
    public String linkUrl;                              // 链接url

    public ShareAppMessageParcel parcel;
    /**
     * Not written to the parcel, so it is null in any copy rebuilt by CREATOR.
     */
    public WwWeapp.WxaGetShareKeyReq getShareKeyReq;

    public HelpBarAddEditLinkData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fromType);
        dest.writeString(this.title);
        dest.writeString(this.linkImgUrl);
        dest.writeByteArray(this.linkImgByte);
        dest.writeString(this.linkTitle);
        dest.writeString(this.linkDesc);
        dest.writeString(this.linkUrl);
        // A new field needs both a write here and a read at the same position in the Parcel
        // constructor.
        dest.writeParcelable(this.parcel, flags);
    }

    public HelpBarAddEditLinkData(Parcel in) {
        this.fromType = in.readInt();
        this.title = in.readString();
        this.linkImgUrl = in.readString();
        this.linkImgByte = in.createByteArray();
        this.linkTitle = in.readString();
        this.linkDesc = in.readString();
        this.linkUrl = in.readString();
        // The class loader of ShareAppMessageParcel is passed so that the nested object's class
        // can be found when it is read back.
        this.parcel = in.readParcelable(ShareAppMessageParcel.class.getClassLoader());
    }

    public static final Parcelable.Creator<HelpBarAddEditLinkData> CREATOR = new Parcelable.Creator<HelpBarAddEditLinkData>() {
        @Override
        public HelpBarAddEditLinkData createFromParcel(Parcel source) {
            return new HelpBarAddEditLinkData(source);
        }

        @Override
        public HelpBarAddEditLinkData[] newArray(int size) {
            return new HelpBarAddEditLinkData[size];
        }
    };
}
