/*
 * Hosts a remove-list fragment that shows a set of contacts. createIntent parcels only the plain
 * fields of Param and stores the contact items and listener in static fields. The Parcel
 * constructor and initView both read those fields back. getRemainVids reads the ids the fragment
 * leaves in its result intent.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.AbsIntentParam;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;

import java.util.List;

import unnamed.ContactInfo;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.DiskItemListener;
import unnamed.PersonManager;
import unnamed.DiskFile;

/**
 * Shows a contact list described by Param. Contact items and the listener are not written to the
 * parcel. They travel in static fields set by createIntent and cleared when the screen finishes.
 */
public class CommonPeopleDisplayListActivity extends SuperActivity implements DiskFile {
    private static final String LOG_TAG = "CommonPeopleDisplayListActivity";

    private CommonPeopleRemoveListFragment mFragment = null;

    /**
     * Shared across instances. createIntent and updateContactList overwrite these fields, and
     * onDestroy clears them only when the screen is finishing.
     */
    public static List<IContactItem> sContactItemList;
    public static DiskItemListener sListener;

    public static class Param extends AbsIntentParam {
        public String topBarTitle = "";
        public String listTopTitle = "";
        public List<IContactItem> contactItemList = null;
        public boolean needAddEntry = false;
        public String addEntryText = WwUtil.getString(StringRes8.add_entry_text);
        public DiskItemListener listener = null;
        public boolean editBtnEnable = true;
        public boolean enableAddEntry = true;

        /**
         * Writes only strings and flags, with booleans as 1 or 0. The Parcel constructor must read
         * them back in exactly this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.topBarTitle);
            dest.writeInt(this.needAddEntry ? 1 : 0);
            dest.writeString(this.addEntryText);
            dest.writeInt(this.editBtnEnable ? 1 : 0);
            dest.writeInt(this.enableAddEntry ? 1 : 0);
            dest.writeString(this.listTopTitle);
        }

        public Param(Parcel in) {
            this.topBarTitle = in.readString();
            // Not read from the parcel; these come from the static fields that createIntent set.
            this.contactItemList = sContactItemList;
            this.listener = sListener;
            this.needAddEntry = in.readInt() == 1;
            this.addEntryText = in.readString();
            this.editBtnEnable = in.readInt() == 1;
            this.enableAddEntry = in.readInt() == 1;
            this.listTopTitle = in.readString();
        }

        public Param() {
        }

        public static final Parcelable.Creator<Param> CREATOR = new Parcelable.Creator<Param>() {

            @Override
            public Param createFromParcel(Parcel in) {
                return new Param(in);
            }

            @Override
            public Param[] newArray(int size) {
                return new Param[size];
            }
        };
    }

    public static Intent createIntent(final Context context, final Param param) {
        final Intent intent = new Intent();
        intent.setClass(context, CommonPeopleDisplayListActivity.class);

        // With a null param the intent carries no extras, and the static fields keep their
        // previous values.
        if (param != null) {
            sContactItemList = param.contactItemList;
            sListener = param.listener;
            param.writeToIntent(intent);
        }
        return intent;
    }

    public static long[] getRemainVids(Intent data) {
        return CommonPeopleRemoveListFragment.getRemainVidsFromIntent(data);
    }

    public final CommonPeopleRemoveListFragment getFragment() {
        // Created once per activity instance; subclasses choose the fragment type by overriding
        // createFragment.
        if (this.mFragment == null) {
            this.mFragment = createFragment();
        }
        return this.mFragment;
    }

    public CommonPeopleRemoveListFragment createFragment() {
        return new CommonPeopleRemoveListFragment();
    }

    public void updateContactList(List<IContactItem> contactItemList) {
        try {
            // Also updates the static list, so a recreated screen shows the new contacts. It
            // expects initView to have created mFragment already. Any failure is caught and
            // ignored.
            sContactItemList = contactItemList;
            List<ContactInfo> infoList = PersonManager.toContactInfoList(sContactItemList);
            mFragment.getAdapter().updateData(infoList);
        } catch (Throwable e) {
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(ResourceIds13.activity_common);
        return super.initLayout(inflater);
    }

    @Override
    public void initView() {
        super.initView();
        this.mFragment = getFragment();
        // The parceled Param lacks the list and listener, so they are restored from the static
        // fields before the fragment receives it.
        final Param param = (Param)AbsIntentParam.fromIntent(getIntent());
        param.contactItemList = sContactItemList;
        param.listener = sListener;
        this.mFragment.setParam(param);
        changeToFragment(this.mFragment, getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen recreated after a configuration change still needs them.
        if (isFinishing()) {
            sContactItemList = null;
            sListener = null;
        }
    }
}
