/*
 * Shows one customer service group: its name, two permission summaries built from the owner
 * rights, and a member list of people and departments. initData restores the group from the intent
 * extra that createIntent writes. initView fills the text views and calls refreshData, which asks
 * PersonManager for the group data. The reply comes through mIServiceGroupDataCallback and
 * onServiceGroupDataLoaded to buildDataList2, which turns member ids into contact items, orders
 * them with sortAndGroupContacts and renders them with showMemberList. Each update method writes
 * to views looked up in bindView.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.tccsync.PinYinMatch;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.views.CommonListItemButtonView;
import com.tencent.wework.contact.views.CommonListItemView;
import com.tencent.wework.foundation.model.pb.WwCustomer.ServiceGroupData;
import com.tencent.wework.setting.views.DepartmentEditListView;
import com.tencent.weworklocal.foundation.model.Department;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BaseStringUtil;
import unnamed.ColorRes9;
import unnamed.ContactInfo;
import unnamed.ContactNavigator;
import unnamed.ConversationManager2;
import unnamed.DimenRes7;
import unnamed.DrawableRes7;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.IdRes6;
import unnamed.Logger3;
import unnamed.PersonManager;
import unnamed.ResourceIds13;
import unnamed.ServiceGroupDataCallback;
import unnamed.StringRes8;
import unnamed.StringUtils3;
import unnamed.WeworkMember;

public class EnterpriseCustomerServerGroupDetailActivity extends SuperActivity implements TopBarView.OnButtonClickListener {
    private static final String TAG = "EnterpriseCustomerServerGroupDetailActivity";
    private ServiceGroupData mCurrentServiceGroup;
    private DepartmentEditListView mGroupMemberListView;
    private TextView mGroupNameTv;
    /**
     * Forwards loaded data to buildDataList2 through the static helper, and is kept in a field so
     * refreshData passes the same instance each time.
     */
    public ServiceGroupDataCallback mIServiceGroupDataCallback = new ServiceGroupDataCallback() {
        @Override
        public void onLoaded(ServiceGroupData serviceGroupData) {
            EnterpriseCustomerServerGroupDetailActivity.onServiceGroupDataLoaded(EnterpriseCustomerServerGroupDetailActivity.this, serviceGroupData);
        }
    };
    private TextView mConfigAuthTv;
    private TextView mCustomerAuth;
    private TextView mCustomerAuthDescTv;
    private TopBarView mTopBarView;

    @Override
    public void bindView() {
        super.bindView();
        this.mTopBarView = (TopBarView) findViewById(IdRes6.hj);
        this.mGroupNameTv = (TextView) findViewById(IdRes6.N7);
        this.mGroupMemberListView = (DepartmentEditListView) findViewById(IdRes6.G7);
        this.mCustomerAuthDescTv = (TextView) findViewById(IdRes6.q7);
        this.mConfigAuthTv = (TextView) findViewById(IdRes6.m7);
        this.mCustomerAuth = (TextView) findViewById(IdRes6.G3);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        // With no extra the parse fails and the exception is logged, leaving mCurrentServiceGroup
        // null; updateGroupNameText then shows an empty name, and refreshData passes the null on.
        try {
            this.mCurrentServiceGroup = ServiceGroupData.parseFrom(getIntent().getByteArrayExtra("intent_extra_service_group_data"));
        } catch (Exception e) {
            Logger3.error("EnterpriseCustomerServerGroupDetailActivity", "initData Exception. ", e);
        }
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // The layout is set directly here, so null is returned instead of an inflated view.
        setContentView(ResourceIds13.resourceIdLowerR3);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        updateGroupNameText();
        updateCustomerAuthText();
        updateConfigAuthText();
        refreshData();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int i) {
        // Button 1 carries the icon set in initTopBar and goes to onBackClick; any other button id
        // does nothing here.
        if (i == 1) {
            onBackClick();
        }
    }

    public final void updateTopBarView() {
    }

    public final void refreshData() {
        // The member list is drawn only when the callback reports back through
        // onServiceGroupDataLoaded, not by this call.
        PersonManager.getInstance().refreshServiceGroupData(this.mCurrentServiceGroup, this.mIServiceGroupDataCallback);
    }

    public final void initTopBar() {
        // Button 1 gets only an icon, while button 2 gets text with icon id 0.
        this.mTopBarView.setButton(1, DrawableRes7.H4, null);
        this.mTopBarView.setButton(2, 0, WwUtil.getString(StringRes8.Uq));
        this.mTopBarView.setOnButtonClickedListener(this);
        updateTopBarView();
    }

    public final void updateGroupNameText() {
        this.mGroupNameTv.setText(this.mCurrentServiceGroup != null ? this.mCurrentServiceGroup.groupName : "");
    }

    public final void updateCustomerAuthText() {
        // When the description view is missing the method returns early, so the mCustomerAuth
        // label is also left untouched.
        if (this.mCustomerAuthDescTv != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(BaseStringUtil.getString(StringRes8.Sq));
            // Owner right 8 appends a separator and a second phrase to the base text; without it
            // only the base phrase shows.
            if (EnterpriseCustomerManageEngine.hasOwnerRight(8)) {
                sb.append(WwUtil.getString(StringRes8.K5));
                sb.append(BaseStringUtil.getString(StringRes8.Tq));
            }
            this.mCustomerAuthDescTv.setText(sb.toString());
            this.mCustomerAuth.setText(BaseStringUtil.getString(StringRes8.Rq));
        }
    }

    public final void updateConfigAuthText() {
        if (this.mConfigAuthTv != null) {
            StringBuilder sb = new StringBuilder();
            // Rights 32 and 64 each add one phrase, with the separator only between them: with
            // both the text is phrase, separator, phrase; with only 64 there is no leading
            // separator; with neither the view is set to an empty string.
            if (EnterpriseCustomerManageEngine.hasOwnerRight(32)) {
                sb.append(BaseStringUtil.getString(StringRes8.pc));
            }
            if (EnterpriseCustomerManageEngine.hasOwnerRight(64)) {
                if (sb.length() > 0) {
                    sb.append(WwUtil.getString(StringRes8.K5));
                }
                sb.append(BaseStringUtil.getString(StringRes8.oc));
            }
            this.mConfigAuthTv.setText(sb.toString());
        }
    }

    public final void showMemberList(List<ContactInfo> list) {
        // An empty list still clears the old rows, so no earlier members stay on screen.
        if (WwUtil.isEmptyList(list)) {
            this.mGroupMemberListView.removeAllViews();
            return;
        }
        this.mGroupMemberListView.removeAllViews();
        // Rows are added in list order, so the order that sortAndGroupContacts returns is the
        // display order.
        for (ContactInfo contactInfo : list) {
            CommonListItemView createButtonItemView = createButtonItemView();
            List photoList = WwUtil.toStringList(new String[]{contactInfo.getPhotoUrl()});
            createButtonItemView.setPhotoList(photoList, contactInfo.getPhotoPlaceholder(), false, -1);
            createButtonItemView.setMainInfo(contactInfo.getName(), contactInfo.getNameSuffix(), ColorRes9.h1, 0);
            createButtonItemView.setDetailInfo(contactInfo.getDetailInfo());
            this.mGroupMemberListView.addView(createButtonItemView);
        }
    }

    // Type-3 items come first; the rest are grouped under the first letter of their pinyin name.
    public final List<ContactInfo> sortAndGroupContacts(List<ContactInfo> list) {
        List arrayList = new ArrayList();
        List<ContactInfo> contacts = WwUtil.copyList(list);
        Set hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        Set hashSet2 = new HashSet();
        for (ContactInfo contactInfo : contacts) {
            if (contactInfo.getType() != 3) {
                String pinyin = StringUtils3.toStringSafe(PinYinMatch.getPinyin(contactInfo.getName())).toUpperCase();
                // Names with no pinyin go under "*", which sorts before every capital letter
                // because its character code is lower.
                String letter = TextUtils.isEmpty(pinyin) ? "*" : pinyin.substring(0, 1);
                List list2 = (List) hashMap.get(letter);
                if (list2 == null) {
                    list2 = new ArrayList();
                    hashMap.put(letter, list2);
                }
                // Removing before adding keeps one entry for contacts that are equal, moved to the
                // end of their bucket.
                list2.remove(contactInfo);
                list2.add(contactInfo);
                hashSet.add(contactInfo.getId());
            } else {
                arrayList.remove(contactInfo);
                arrayList.add(contactInfo);
                hashSet2.add(contactInfo.getId());
            }
        }
        // Type-3 items are sorted among themselves by ContactInfo's natural order and stay ahead
        // of all letter groups.
        Collections.sort(arrayList);
        List<String> arrayList2 = new ArrayList<String>(hashMap.keySet());
        Collections.sort(arrayList2);
        // Example: buckets "Z", "*" and "L" are visited as "*", "L", "Z"; in each bucket the first
        // contact gets the letter as header and the last a single-space footer, and a one-item
        // bucket gets both on the same contact.
        for (String str : arrayList2) {
            List list3 = (List) hashMap.get(str);
            if (!WwUtil.isEmptyList(list3)) {
                Collections.sort(list3);
                // Header and footer are cleared first, so marks from an earlier pass do not stay
                // on the middle items.
                for (Object item : list3) {
                    ContactInfo contactInfo2 = (ContactInfo) item;
                    contactInfo2.setHeaderText("");
                    contactInfo2.setFooterText("");
                }
                ((ContactInfo) WwUtil.getFirst(list3)).setHeaderText(str);
                ((ContactInfo) WwUtil.getLast(list3)).setFooterText(" ");
                arrayList.addAll(list3);
            }
        }
        return arrayList;
    }

    public final CommonListItemButtonView createButtonItemView() {
        // Rows start with the button hidden and empty detail text; showMemberList sets the detail
        // and name afterwards.
        CommonListItemButtonView commonListItemButtonView = new CommonListItemButtonView(this);
        commonListItemButtonView.setButtonVisible(false);
        commonListItemButtonView.setDetailInfo("");
        commonListItemButtonView.setRightTextColorType(1);
        commonListItemButtonView.setHeaderTextSize(0, WwUtil.getDimensionPixelSize(DimenRes7.I));
        return commonListItemButtonView;
    }

    /**
     * Logs the incoming and current group ids, then builds kind-1 items from servicePeople.vids
     * found as users and kind-2 items from servicePeople.partyIds found as departments, skipping
     * ids that do not resolve. Null data or missing servicePeople gives an empty list, which
     * clears the view.
     */
    public final void buildDataList2(ServiceGroupData serviceGroupData) {
        String str = "EnterpriseCustomerServerGroupDetailActivity";
        String str2 = "buildDataList()";
        Object[] objArr = new Object[3];
        objArr[0] = str2;
        objArr[1] = serviceGroupData == null ? "null" : Long.valueOf(serviceGroupData.groupId);
        objArr[2] = this.mCurrentServiceGroup != null ? Long.valueOf(this.mCurrentServiceGroup.groupId) : "null";
        Logger3.info(str, objArr);
        List arrayList = new ArrayList();
        if (serviceGroupData != null) {
            if (!(serviceGroupData.servicePeople == null || WwUtil.isEmptyLongs(serviceGroupData.servicePeople.vids))) {
                for (long j : serviceGroupData.servicePeople.vids) {
                    WeworkMember user = ConversationManager2.get().getUser(j);
                    if (!(user == null || user.getUser() == null)) {
                        arrayList.add(ContactNavigator.get().initContactItem(1, user.getUser(), false));
                    }
                }
            }
            if (!(serviceGroupData.servicePeople == null || WwUtil.isEmptyLongs(serviceGroupData.servicePeople.partyIds))) {
                for (long j2 : serviceGroupData.servicePeople.partyIds) {
                    Department department = EnterpriseCustomerManageEngine.getInstance().getDepartment(j2);
                    if (department != null) {
                        arrayList.add(ContactNavigator.get().initContactItem(2, department, false));
                    }
                }
            }
        }
        PersonManager.getInstance();
        showMemberList(sortAndGroupContacts(PersonManager.toContactInfoList(arrayList)));
    }

    public static void onServiceGroupDataLoaded(EnterpriseCustomerServerGroupDetailActivity enterpriseCustomerServerGroupDetailActivity, ServiceGroupData serviceGroupData) {
        enterpriseCustomerServerGroupDetailActivity.buildDataList2(serviceGroupData);
    }

    /**
     * A null group writes no extra, so initData fails to parse and the screen shows an empty name.
     */
    public static Intent createIntent(Activity activity, ServiceGroupData serviceGroupData) {
        Intent intent = new Intent(activity, EnterpriseCustomerServerGroupDetailActivity.class);
        if (serviceGroupData != null) {
            intent.putExtra("intent_extra_service_group_data", MessageNano.toByteArray(serviceGroupData));
        }
        return intent;
    }

}
