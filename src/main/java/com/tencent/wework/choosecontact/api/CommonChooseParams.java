/*
 * A Parcelable bundle of display and behaviour options for a choose page: titles, bottom bar and
 * confirm button texts, selection limits, empty-state content and conversation ids. Every field is
 * public and starts at a declared default, so callers set only what they need. writeToParcel
 * writes the fields in a fixed order and the Parcel constructor reads them back in exactly that
 * order, with booleans packed as single bytes. Four fields are not in that sequence and return to
 * their defaults after a round trip.
 */
package com.tencent.wework.choosecontact.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wework.foundation.annotation.Export;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Export(types = {"mail", "local"})
public class CommonChooseParams implements Parcelable {
    // Constant values for the int options; ALWAYS_VISIBLE and BOTTOM_BAR_ACTION_BAR share 1, so a
    // value alone does not say which group it belongs to.
    public static final int ALWAYS_GONE = 2;
    public static final int ALWAYS_VISIBLE = 1;
    public static final int BOTTOM_BAR_ACTION_BAR = 1;
    public static final int BOTTOM_BAR_MULTISELECT = 0;
    public static final int CHILDREN_SELECTED_MODE_DEPT_NOT_SELECTABLE = 2;
    public static final int CHILDREN_SELECTED_MODE_FALSE = 0;
    public static final int CHILDREN_SELECTED_MODE_TRUE = 1;
    public static final int INVISIBLE = 0;
    public static final int PAGE_ENTER_ANIMATION_BOTTOM_IN = 1;
    public static final int PAGE_ENTER_ANIMATION_NORMAL = 0;
    public static final int PAGE_ENTER_ANIMATION_TRANSPARENCY = 2;
    public boolean actionBarTxtChangeWithSelectedItem;
    public boolean bottomCheckBoxChecked;
    public int bottomCheckBoxTip;
    public String bottomCheckBoxTipStr;
    public String title;
    public String subTitle;
    public int bottomActionBarTextNormal = 0;
    public int bottomActionBarTextWithoutCount = 0;
    public String bottomActionAgreementText;
    public String bottomActionAgreementLink;
    public int confirmBtnTextNormal = 0;
    public int confirmBtnTextWithCount = 0;
    public int mItemFilterType = 0;

    // Defaults to 0, the BOTTOM_BAR_MULTISELECT value.
    @BottomBarStyle
    public int bottomBarStyle = 0;
    public int multiSelectViewState = 0;
    public boolean loadDepartmentAutoSkipRoot = true;
    public boolean isMultiSelectMode = false;
    public boolean mIsSupportSearch = false;
    public boolean isFilterRedList = true;
    public boolean isConfirmBtnAlwaysEnabled = false;
    public int mMaxLimit = 0;
    public String waterMask;
    public String selectCountExceedLimitWording = "";
    public boolean mDepartSubContentShowParentDepName = false;
    public boolean isConvertToContactChooseItemData = false;

    // Rebuilds an instance through the Parcel constructor; newArray returns an array of the
    // requested size with every slot null.
    public static final Creator<CommonChooseParams> CREATOR = new Creator<CommonChooseParams>() {
        @Override // android.os.Parcelable.Creator
        public CommonChooseParams createFromParcel(Parcel parcel) {
            return new CommonChooseParams(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CommonChooseParams[] newArray(int i) {
            return new CommonChooseParams[i];
        }
    };
    // bottomBarTitleTips, autoScrollToAzSection, isShowIndexInnerAllSelectBtn and
    // mDepartSubContentShowParentDepName are not written to the parcel, so a copy made through
    // CREATOR holds their declared defaults ("", "", false, false) whatever the sender set.
    public String bottomBarTitleTips = "";
    public String autoScrollToAzSection = "";
    public int defaultEmptyIconResId = 0;
    public String defaultEmptyTips = "";
    public int mPageEnterAnimation = 0;
    public long mConversationId = 0;
    public int mMaxSelectCount = 0;
    public boolean showBottomCheckBox = false;
    // Unlike mConversationId, which starts at 0, this id starts at -1.
    public long curConversationId = -1;
    public boolean isShowAllSelectBtn = false;
    public boolean isShowIndexInnerAllSelectBtn = false;
    // An int rather than a boolean, so it can hold more than two states; its default 0 equals
    // CHILDREN_SELECTED_MODE_FALSE.
    public int isSelectDepartmentChildren = 0;

    // These marker annotations have SOURCE retention and no members: the compiler discards them,
    // so nothing checks at runtime that a field holds one of the listed constants.
    @Retention(RetentionPolicy.SOURCE)
    public @interface BottomBarStyle {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChildrenSelectedMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MultiSelectViewState {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because the parcel carries only primitives and strings, with no file
        // descriptors.
        return 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PageAnimation {
    }

    // Leaves every field at its declared default.
    public CommonChooseParams() {
    }

    // Field initializers run first, then each read overwrites its default; a null string written
    // by the sender therefore comes back as null, not "". Reads must follow writeToParcel's order
    // exactly, since one read out of step shifts every later field. Any nonzero byte reads as
    // true.
    public CommonChooseParams(Parcel parcel) {
        this.title = parcel.readString();
        this.subTitle = parcel.readString();
        this.isMultiSelectMode = parcel.readByte() != 0;
        this.isShowAllSelectBtn = parcel.readByte() != 0;
        this.mIsSupportSearch = parcel.readByte() != 0;
        this.isFilterRedList = parcel.readByte() != 0;
        this.bottomBarStyle = parcel.readInt();
        this.actionBarTxtChangeWithSelectedItem = parcel.readByte() != 0;
        this.multiSelectViewState = parcel.readInt();
        this.isConfirmBtnAlwaysEnabled = parcel.readByte() != 0;
        this.confirmBtnTextNormal = parcel.readInt();
        this.confirmBtnTextWithCount = parcel.readInt();
        this.bottomActionBarTextNormal = parcel.readInt();
        this.bottomActionBarTextWithoutCount = parcel.readInt();
        this.loadDepartmentAutoSkipRoot = parcel.readByte() != 0;
        this.mItemFilterType = parcel.readInt();
        this.waterMask = parcel.readString();
        this.showBottomCheckBox = parcel.readByte() != 0;
        this.bottomCheckBoxChecked = parcel.readByte() != 0;
        this.bottomCheckBoxTip = parcel.readInt();
        this.bottomCheckBoxTipStr = parcel.readString();
        this.isSelectDepartmentChildren = parcel.readInt();
        this.mPageEnterAnimation = parcel.readInt();
        this.mConversationId = parcel.readLong();
        this.mMaxSelectCount = parcel.readInt();
        this.selectCountExceedLimitWording = parcel.readString();
        this.mMaxLimit = parcel.readInt();
        this.bottomActionAgreementText = parcel.readString();
        this.bottomActionAgreementLink = parcel.readString();
        this.defaultEmptyTips = parcel.readString();
        this.defaultEmptyIconResId = parcel.readInt();
        this.curConversationId = parcel.readLong();
        this.isConvertToContactChooseItemData = parcel.readByte() != 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Writes title first and isConvertToContactChooseItemData last; a new field must go at the
        // same position here and in the Parcel constructor, or the constructor reads it from the
        // wrong place.
        parcel.writeString(this.title);
        parcel.writeString(this.subTitle);
        // Booleans go out as byte 1 or 0; for example isMultiSelectMode true writes 1.
        parcel.writeByte(this.isMultiSelectMode ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isShowAllSelectBtn ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.mIsSupportSearch ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isFilterRedList ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.bottomBarStyle);
        parcel.writeByte(this.actionBarTxtChangeWithSelectedItem ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.multiSelectViewState);
        parcel.writeByte(this.isConfirmBtnAlwaysEnabled ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.confirmBtnTextNormal);
        parcel.writeInt(this.confirmBtnTextWithCount);
        parcel.writeInt(this.bottomActionBarTextNormal);
        parcel.writeInt(this.bottomActionBarTextWithoutCount);
        parcel.writeByte(this.loadDepartmentAutoSkipRoot ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.mItemFilterType);
        parcel.writeString(this.waterMask);
        parcel.writeByte(this.showBottomCheckBox ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.bottomCheckBoxChecked ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.bottomCheckBoxTip);
        parcel.writeString(this.bottomCheckBoxTipStr);
        parcel.writeInt(this.isSelectDepartmentChildren);
        parcel.writeInt(this.mPageEnterAnimation);
        parcel.writeLong(this.mConversationId);
        parcel.writeInt(this.mMaxSelectCount);
        parcel.writeString(this.selectCountExceedLimitWording);
        parcel.writeInt(this.mMaxLimit);
        parcel.writeString(this.bottomActionAgreementText);
        parcel.writeString(this.bottomActionAgreementLink);
        parcel.writeString(this.defaultEmptyTips);
        parcel.writeInt(this.defaultEmptyIconResId);
        parcel.writeLong(this.curConversationId);
        parcel.writeByte(this.isConvertToContactChooseItemData ? (byte) 1 : (byte) 0);
    }
}
