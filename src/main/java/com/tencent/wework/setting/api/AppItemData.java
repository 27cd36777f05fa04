/*
 * Models one entry in an app list or grid, from real apps to blanks, footers, titles and
 * open-or-hide rows told apart by itemType, and carries it between Android components as a
 * Parcelable. Identity rests on bussinessId: getKeyId, hashCode and equals treat 20000 as keyed by
 * openId, and getKeyId also maps 10000 to thirdappid. Sorting uses SortRank, a fixed ranking for a
 * set of business ids, with all others last. writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.tencent.wework.setting.api;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.OpenapiDef;
import com.tencent.wework.foundation.model.pb.WwOpenapi;

import unnamed.DimenRes4;
import unnamed.ParcelHelper;
import unnamed.SizedImageSpan;
import unnamed.StringUtils3;

public class AppItemData implements Comparable<AppItemData>, Cloneable, Parcelable {
    /**
     * itemType codes: 0 to 16 for list rows, plus 1000 for the open-and-hide row built by the
     * four-int-style constructor.
     */
    public static final int APP_TYPE_BLANK = 3;
    public static final int APP_TYPE_CONTENT = 0;
    public static final int APP_TYPE_COUNT = 14;
    public static final int APP_TYPE_BLANK_GRID = 6;
    public static final int APP_TYPE_BLANK_TEXT_ICON = 13;
    public static final int APP_TYPE_BLANK_WITH_TEXT = 5;
    public static final int APP_TYPE_FAVORITE_CONTENT = 16;
    public static final int APP_TYPE_FAVORITE_TITLE = 15;
    public static final int APP_TYPE_FEATURE_IMG = 11;
    public static final int APP_TYPE_FEATURE_KEY_VALUE = 9;
    public static final int APP_TYPE_FEATURE_LIST = 10;
    public static final int APP_TYPE_FEATURE_WEB = 12;
    public static final int APP_TYPE_HAS_OPENED = 1;
    public static final int APP_TYPE_LARGE_FOOTER = 8;
    public static final int APP_TYPE_MORE_APP = 4;
    public static final int APP_TYPE_NORMAL_FOOTER = 7;
    public static final int APP_TYPE_NOT_OPENED = 2;
    public static final int APP_TYPE_OPEN_AND_HIDE = 1000;
    public static final int BUSINESSID_TYPE_CLOUD_LIVE = 11003;
    public static final int TYPE_HIDE_ID = 1002;
    public static final int TYPE_OPEN_ID = 1001;
    public static final int APP_FEATURE_TEST_APP_OPEN_ID = 5000;
    /**
     * Computed once when the class is initialised, from two WwUtil calls; being static final, it
     * is not recomputed later.
     */
    public static final int APP_LIST_LARGE_FOOTER_HEIGHT = WwUtil.x(34.0f) + WwUtil.f0(DimenRes4.largeFooterExtraHeight);

    /**
     * Every constructor repeats this block of defaults instead of using field initialisers, so a
     * new field with a non-zero default must be set in each of them; this one then applies
     * reset(), giving bussinessId 10000 and itemType APP_TYPE_CONTENT.
     */
    public AppItemData() {
        this.mSectionExtraType = 0;
        this.mIsStart = false;
        this.mIsEnd = false;
        this.mIsBottomLeft = false;
        this.mIsBottomRight = false;
        this.mGroupIndex = 0;
        this.onlyShowLeftCloseButton = false;
        this.navTopbarColor = -1;
        this.navTopbarStatus = 0;
        this.moreItemSize = 0;
        this.openOrHideId = 0;
        this.lastUsedTime = 0L;
        this.enterPath = -1;
        this.mFromType = -1;
        reset();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering one on either side shifts every later read. mDetail, enterPath and
     * mSectionExtraType are not in the parcel, so an unparcelled copy has mDetail null, enterPath
     * -1 and mSectionExtraType 0.
     */
    public AppItemData(Parcel in) {
        boolean z = false;
        this.mSectionExtraType = 0;
        this.mIsStart = false;
        this.mIsEnd = false;
        this.mIsBottomLeft = false;
        this.mIsBottomRight = false;
        this.mGroupIndex = 0;
        this.onlyShowLeftCloseButton = false;
        this.navTopbarColor = -1;
        this.navTopbarStatus = 0;
        this.moreItemSize = 0;
        this.openOrHideId = 0;
        this.lastUsedTime = 0L;
        this.enterPath = -1;
        this.mFromType = -1;
        this.iconUrl = in.readString();
        this.iconResId = in.readInt();
        this.appName = in.readString();
        // Booleans travel as single bytes; any non-zero byte reads back as true.
        this.isOpen = in.readByte() != 0;
        this.itemType = in.readInt();
        this.bussinessId = in.readInt();
        this.contentUri = in.readString();
        this.tips = in.readString();
        this.openId = in.readLong();
        this.thirdappid = in.readInt();
        this.mIsStart = in.readByte() != 0;
        this.mIsEnd = in.readByte() != 0;
        this.mIsBottomLeft = in.readByte() != 0;
        this.mIsBottomRight = in.readByte() != 0;
        this.count = in.readInt();
        this.countColor = in.readInt();
        this.h5 = in.readString();
        this.openSendAuth = in.readByte() != 0;
        this.appOpenId = in.readInt();
        this.isReportRealTimeLocation = in.readInt();
        this.mGroupIndex = in.readInt();
        this.mGroupOrder = in.readInt();
        this.mGroupName = in.readString();
        this.mFlag = in.readInt();
        this.onlyShowLeftCloseButton = in.readByte() != 0 ? true : z;
        this.convId = in.readLong();
        this.navTopbarColor = in.readInt();
        this.navTopbarStatus = in.readInt();
        this.moreItemSize = in.readInt();
        this.openOrHideId = in.readInt();
        this.lastUsedTime = in.readLong();
        this.offlineAppFileid = in.readString();
        this.mFromType = in.readInt();
        this.offlineAppSize = in.readLong();
        // Written last with ParcelHelper.writeMessage, so it must also be read last.
        this.corpAppWxaInfo = ParcelHelper.readMessage(in, OpenapiDef.CorpAppWxaInfo.class);
    }

    /**
     * Builds an open-and-hide row and marks it as the end of its section. It skips reset(), so
     * bussinessId stays at Java's default 0 rather than 10000, and contentUri is null.
     */
    public AppItemData(int moreItemSize, String appName, int appOpenId, int openOrHideId) {
        this.mSectionExtraType = 0;
        this.mIsStart = false;
        this.mIsEnd = false;
        this.mIsBottomLeft = false;
        this.mIsBottomRight = false;
        this.mGroupIndex = 0;
        this.onlyShowLeftCloseButton = false;
        this.navTopbarColor = -1;
        this.navTopbarStatus = 0;
        this.moreItemSize = 0;
        this.openOrHideId = 0;
        this.lastUsedTime = 0L;
        this.enterPath = -1;
        this.mFromType = -1;
        this.moreItemSize = moreItemSize;
        this.appName = appName;
        this.itemType = APP_TYPE_OPEN_AND_HIDE;
        this.openOrHideId = openOrHideId;
        this.appOpenId = appOpenId;
        this.mIsEnd = true;
        this.contentUri = null;
    }

    /**
     * Resource-icon variant: iconUrl is cleared and contentUri stays null. A name ending in 业邮箱 is
     * replaced with a fixed short label, and appName must not be null because endsWith is called
     * on it.
     */
    public AppItemData(int bussinessId, int iconResId, String appName, boolean isOME) {
        this.mSectionExtraType = 0;
        this.mIsStart = false;
        this.mIsEnd = false;
        this.mIsBottomLeft = false;
        this.mIsBottomRight = false;
        this.mGroupIndex = 0;
        this.onlyShowLeftCloseButton = false;
        this.navTopbarColor = -1;
        this.navTopbarStatus = 0;
        this.moreItemSize = 0;
        this.openOrHideId = 0;
        this.lastUsedTime = 0L;
        this.enterPath = -1;
        this.mFromType = -1;
        this.iconResId = iconResId;
        this.appName = appName.endsWith("业邮箱") ? "邮件" : appName;
        this.iconUrl = null;
        this.itemType = APP_TYPE_CONTENT;
        this.bussinessId = bussinessId;
        this.isOpen = isOME;
        this.contentUri = null;
    }

    public AppItemData(int bussinessId, String iconUrl, String appName, boolean isOME, String contentUri) {
        // Passes -1 as the source type, the same value the default block leaves in mFromType.
        this(bussinessId, iconUrl, appName, isOME, contentUri, -1);
    }

    /**
     * URL-icon variant: iconResId is forced to 0, and mFromType is set last, overriding the -1
     * from the default block. The same 业邮箱 rename applies, so appName must not be null.
     */
    public AppItemData(int bussinessId, String iconUrl, String appName, boolean isOME, String contentUri, int from) {
        this.mSectionExtraType = 0;
        this.mIsStart = false;
        this.mIsEnd = false;
        this.mIsBottomLeft = false;
        this.mIsBottomRight = false;
        this.mGroupIndex = 0;
        this.onlyShowLeftCloseButton = false;
        this.navTopbarColor = -1;
        this.navTopbarStatus = 0;
        this.moreItemSize = 0;
        this.openOrHideId = 0;
        this.lastUsedTime = 0L;
        this.enterPath = -1;
        this.mFromType = -1;
        this.iconUrl = iconUrl;
        this.appName = appName.endsWith("业邮箱") ? "邮箱" : appName;
        this.iconResId = 0;
        this.itemType = APP_TYPE_CONTENT;
        this.bussinessId = bussinessId;
        this.isOpen = isOME;
        this.contentUri = contentUri;
        this.mFromType = from;
    }

    /**
     * reset() runs first, so the result differs from the no-argument constructor only in itemType.
     */
    public AppItemData(int itemType) {
        this.mSectionExtraType = 0;
        this.mIsStart = false;
        this.mIsEnd = false;
        this.mIsBottomLeft = false;
        this.mIsBottomRight = false;
        this.mGroupIndex = 0;
        this.onlyShowLeftCloseButton = false;
        this.navTopbarColor = -1;
        this.navTopbarStatus = 0;
        this.moreItemSize = 0;
        this.openOrHideId = 0;
        this.lastUsedTime = 0L;
        this.enterPath = -1;
        this.mFromType = -1;
        reset();
        this.itemType = itemType;
    }

    /**
     * Returns WwUtil.V1 applied to a raw flag value and the constant 64. hasFlag64Own applies it
     * to this item's mFlag, and isDetailFlag64 applies it to a detail's appFlag.
     */
    public static boolean hasFlag64(int flag) {
        return WwUtil.V1(flag, 64);
    }

    public static boolean isDetailFlag64(WwOpenapi.WSNewCorpAppDetail detail) {
        // A missing detail counts as not flagged instead of throwing.
        if (detail == null) {
            return false;
        }
        return WwUtil.V1(detail.appFlag, 64);
    }

    /**
     * Returns an empty builder for a null item and treats a null name as empty, so callers get a
     * non-null builder in every case.
     */
    public static SpannableStringBuilder buildAppNameSpan(AppItemData itemData, int markIcon, int width, int height) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (itemData == null) {
            return builder;
        }
        String appName = itemData.appName;
        if (appName == null) {
            appName = "";
        }
        builder.append(appName);
        // The icon needs a character to attach to, so a space and a one-character x placeholder
        // are appended and the SizedImageSpan covers only the placeholder. Example: the name Mail
        // (length 4) gives the text "Mail x" with the span over index 5 to 6. When markIcon is 0,
        // only the name is returned.
        if (markIcon != 0) {
            builder.append(" ");
            builder.append("x");
            Drawable drawable = WwUtil.j0(markIcon);
            SizedImageSpan sizedImageSpan = new SizedImageSpan(drawable, width, height);
            builder.setSpan(sizedImageSpan, appName.length() + 1, appName.length() + 1 + "x".length(), 33);
        }
        return builder;
    }

    public static boolean isOpenApp(AppItemData itemData) {
        return itemData != null && itemData.isOpen;
    }

    public boolean hasFlag64Own() {
        return hasFlag64(getFlag());
    }

    public boolean hasFlag2048() {
        return WwUtil.V1(getFlag(), 2048);
    }

    /**
     * Clears only the display and identity fields; layout flags, group data, counters and mDetail
     * keep their values. bussinessId 10000 is the value getKeyId maps to thirdappid.
     */
    public void reset() {
        this.appName = null;
        this.iconResId = 0;
        this.iconUrl = null;
        this.isOpen = false;
        this.itemType = APP_TYPE_CONTENT;
        this.bussinessId = 10000;
        this.contentUri = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy through Object.clone, so mDetail and corpAppWxaInfo are shared with the
     * original rather than duplicated. The null branch is never taken, because the class
     * implements Cloneable.
     */
    @Override
    public AppItemData clone() {
        try {
            return (AppItemData) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here needs a matching read at the same position in AppItemData(Parcel).
        dest.writeString(this.iconUrl);
        dest.writeInt(this.iconResId);
        dest.writeString(this.appName);
        dest.writeByte((byte) (this.isOpen ? 1 : 0));
        dest.writeInt(this.itemType);
        dest.writeInt(this.bussinessId);
        dest.writeString(this.contentUri);
        dest.writeString(this.tips);
        dest.writeLong(this.openId);
        dest.writeInt(this.thirdappid);
        dest.writeByte((byte) (this.mIsStart ? 1 : 0));
        dest.writeByte((byte) (this.mIsEnd ? 1 : 0));
        dest.writeByte((byte) (this.mIsBottomLeft ? 1 : 0));
        dest.writeByte((byte) (this.mIsBottomRight ? 1 : 0));
        dest.writeInt(this.count);
        dest.writeInt(this.countColor);
        dest.writeString(this.h5);
        dest.writeByte((byte) (this.openSendAuth ? 1 : 0));
        dest.writeInt(this.appOpenId);
        dest.writeInt(this.isReportRealTimeLocation);
        dest.writeInt(this.mGroupIndex);
        dest.writeInt(this.mGroupOrder);
        dest.writeString(this.mGroupName);
        dest.writeInt(this.mFlag);
        dest.writeByte((byte) (this.onlyShowLeftCloseButton ? 1 : 0));
        dest.writeLong(this.convId);
        dest.writeInt(this.navTopbarColor);
        dest.writeInt(this.navTopbarStatus);
        dest.writeInt(this.moreItemSize);
        dest.writeInt(this.openOrHideId);
        dest.writeLong(this.lastUsedTime);
        dest.writeString(this.offlineAppFileid);
        dest.writeInt(this.mFromType);
        dest.writeLong(this.offlineAppSize);
        ParcelHelper.writeMessage(dest, this.corpAppWxaInfo);
    }

    public boolean isOpenIdApp() {
        // 20000 is the business id that equals, hashCode and getKeyId key by openId instead of by
        // bussinessId.
        return this.bussinessId == 20000;
    }

    public boolean isStart() {
        return this.mIsStart;
    }

    public void setStart(boolean start) {
        this.mIsStart = start;
    }

    public boolean isEnd() {
        return this.mIsEnd;
    }

    public void setEnd(boolean end) {
        this.mIsEnd = end;
    }

    /** The last row of its group (a search result group): the row ends its section. */
    public void setLastInGroup(boolean lastInGroup) {
        setEnd(lastInGroup);
    }

    public boolean isBottomLeft() {
        return this.mIsBottomLeft;
    }

    public void setBottomLeft(boolean bottomLeft) {
        this.mIsBottomLeft = bottomLeft;
    }

    public boolean isBottomRight() {
        return this.mIsBottomRight;
    }

    public void setBottomRight(boolean bottomRight) {
        this.mIsBottomRight = bottomRight;
    }

    public int getFlag() {
        return this.mFlag;
    }

    public void setFlag(int flag) {
        this.mFlag = flag;
    }

    public int getGroupIndex() {
        return this.mGroupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.mGroupIndex = groupIndex;
    }

    public int getGroupOrder() {
        return this.mGroupOrder;
    }

    public void setGroupOrder(int groupOrder) {
        this.mGroupOrder = groupOrder;
    }

    public String getGroupName() {
        return StringUtils3.toStringSafe(this.mGroupName);
    }

    public void setGroupName(String groupName) {
        this.mGroupName = groupName;
    }

    public boolean isMyUseXcx() {
        // False when there is no detail or the detail has no appExtraInfo, so items built without
        // a detail never report true.
        return this.mDetail != null && this.mDetail.appExtraInfo != null && this.mDetail.appExtraInfo.myUseXcx;
    }

    @Override
    public int compareTo(AppItemData another) {
        // Plain subtraction cannot overflow here because every rank lies between 101 and 999.
        // Items whose business ids have no entry all share 999 and sort after the listed ones.
        return getSortRank() - another.getSortRank();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AppItemData)) {
            return false;
        }
        AppItemData tmp = (AppItemData) obj;
        // When the other item's bussinessId is 20000, openId must match, appName must match
        // exactly, and contentUri must match ignoring case. A null contentUri on either side
        // matches only another null.
        if (20000 == tmp.bussinessId) {
            if (this.openId != tmp.openId) {
                return false;
            }
            if (this.appName == null && tmp.appName != null) {
                return false;
            }
            if (this.appName != null && !this.appName.equals(tmp.appName)) {
                return false;
            }
            if (this.contentUri == null && tmp.contentUri != null) {
                return false;
            }
            if (this.contentUri == null || this.contentUri.equalsIgnoreCase(tmp.contentUri)) {
                return true;
            }
            return false;
        } else if (tmp.bussinessId != this.bussinessId || 10000 == this.bussinessId) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Follows the split in equals: 20000 items hash by openId, the field that branch requires
        // to be equal, and all others hash by bussinessId.
        if (20000 == this.bussinessId) {
            return Long.hashCode(this.openId);
        }
        return this.bussinessId;
    }

    public OpenapiDef.CorpAppWxaInfo getCorpAppWxaInfo() {
        return corpAppWxaInfo;
    }

    public void setCorpAppWxaInfo(OpenapiDef.CorpAppWxaInfo corpAppWxaInfo) {
        this.corpAppWxaInfo = corpAppWxaInfo;
    }

    public long getDetailId() {
        // 0 is returned when no detail is attached.
        if (this.mDetail != null) {
            return this.mDetail.id;
        }
        return 0L;
    }

    public final int getSortRank() {
        // Business ids without a SortRank entry, including 10000 and 20000, fall to rankDefault.
        switch (this.bussinessId) {
            case 10001:
                return SortRank.rank10001;
            case 10004:
                return SortRank.rank10004;
            case 10007:
                return SortRank.rank10007;
            case 10011:
                return SortRank.rank10011;
            case 10015:
                return SortRank.rank10015;
            case 10031:
                return SortRank.rank10031;
            case 10034:
                return SortRank.rank10034;
            case 10039:
                return SortRank.rank10039;
            case 10040:
                return SortRank.rank10040;
            case 10041:
                return SortRank.rank10041;
            case 10043:
                return SortRank.rank10043;
            case 10084:
                return SortRank.rank10084;
            case 10085:
                return SortRank.rank10085;
            default:
                return SortRank.rankDefault;
        }
    }

    public long getKeyId() {
        // Example: bussinessId 20000 returns openId, 10000 returns thirdappid widened to long, and
        // 10039 returns 10039 itself.
        int i = this.bussinessId;
        if (i != 20000) {
            return (long) (i != 10000 ? this.bussinessId : this.thirdappid);
        }
        return this.openId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only the name and both icon fields appear, so two items with different ids can print the
        // same.
        sb.append("[").append(this.appName).append(", ").append(this.iconUrl).append(", ").append(this.iconResId).append("]");
        return sb.toString();
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountColor(int countColor) {
        this.countColor = countColor;
    }

    /**
     * Ranks come from static initialisation in declaration order: rank10039 is 101, rank10043 is
     * 102, and so on up to rank10084 at 113, leaving rankCursor at 114. Moving a line changes the
     * order getSortRank produces, and because the fields are public and not final, other code can
     * change them at run time.
     */
    public static class SortRank {
        public static int rankCursor = 101;
        public static int rank10039 = rankCursor++;
        public static int rank10043 = rankCursor++;
        public static int rank10001 = rankCursor++;
        public static int rank10011 = rankCursor++;
        public static int rank10041 = rankCursor++;
        public static int rank10040 = rankCursor++;
        public static int rank10034 = rankCursor++;
        public static int rank10007 = rankCursor++;
        public static int rank10004 = rankCursor++;
        public static int rank10031 = rankCursor++;
        public static int rank10015 = rankCursor++;
        public static int rank10085 = rankCursor++;
        public static int rank10084 = rankCursor++;
        public static int rankDefault = 999;
    }

    /**
     * 10000 and 20000 select the alternate keys used by getKeyId; any other value is itself the
     * key.
     */
    public int                     bussinessId;
    public String                  contentUri;
    public int                     count;
    public int                     countColor;
    public int                     appOpenId;
    public boolean                 openSendAuth;
    public String                  appName;
    public String                  h5;
    public int                     iconResId;
    public String                  iconUrl;
    public int                     itemType;
    public boolean                 isOpen;
    /**
     * Identity key for items whose bussinessId is 20000, used by equals, hashCode and getKeyId.
     */
    public long                    openId;
    public String                  tips;
    /**
     * Key returned by getKeyId when bussinessId is 10000.
     */
    public int                     thirdappid;
    public long                    convId;
    /**
     * Not parcelled, and shared rather than copied by clone; getDetailId and isMyUseXcx check it
     * for null before reading it.
     */
    public WwOpenapi.WSNewCorpAppDetail mDetail;
    public int                     isReportRealTimeLocation;
    public int                     navTopbarColor;
    public int                     navTopbarStatus;
    public boolean                 onlyShowLeftCloseButton;
    public long                    lastUsedTime;
    public int                     moreItemSize;
    public int                     openOrHideId;
    public String                  offlineAppFileid;
    public long                    offlineAppSize;
    /**
     * Not written to the parcel, so it comes back as -1 on the receiving side.
     */
    public int                     enterPath;
    public int                     mFromType;
    public int                     mSectionExtraType;
    /**
     * Section-edge flags read through isStart, isEnd, isBottomLeft and isBottomRight;
     * setLastInGroup writes mIsEnd.
     */
    private boolean                mIsBottomLeft;
    private boolean                mIsBottomRight;
    private boolean                mIsEnd;
    private boolean                mIsStart;
    /**
     * Raw flag value that hasFlag64Own and hasFlag2048 pass to WwUtil.V1.
     */
    private int                    mFlag;
    public int                     mGroupIndex;
    private int                    mGroupOrder;
    private String                 mGroupName;
    private OpenapiDef.CorpAppWxaInfo corpAppWxaInfo;

    /**
     * Rebuilds items through the Parcel constructor; newArray only allocates the array, leaving
     * every slot null.
     */
    public static final Parcelable.Creator<AppItemData> CREATOR = new Parcelable.Creator<AppItemData>() {
        @Override
        public AppItemData createFromParcel(Parcel source) {
            return new AppItemData(source);
        }

        @Override
        public AppItemData[] newArray(int size) {
            return new AppItemData[size];
        }
    };
}
