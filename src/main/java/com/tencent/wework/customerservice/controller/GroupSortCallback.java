/*
 * Second step of the full tag load: it parses the label sort response, sorts the corporate groups'
 * tags and then the groups themselves in place, stores the corporate and personal lists on the
 * activity and starts the service group request. A failed or empty response, or a parse error,
 * leaves the order as loaded while the load still goes on.
 */
package com.tencent.wework.customerservice.controller;

import com.tencent.wework.foundation.model.pb.UserLabelCgi;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger3;
import unnamed.TagSorter;

public class GroupSortCallback implements ICommonResultDataISBsCallback {
    public final DataUpdateCallback updateCallback;
    public final List corpList;
    public final List personalList;

    public GroupSortCallback(DataUpdateCallback updateCallback, List corpList, List personalList) {
        this.updateCallback = updateCallback;
        this.corpList = corpList;
        this.personalList = personalList;
    }

    @Override
    public void onResult(int errorCode, String s, byte[] bytes) {
        try {
            Logger3.debug("CustomerTagMarkSettingActivity","getLabelGroupSortInfoList", errorCode, s);
            if (null != bytes && errorCode == 0) {
                try {
                    UserLabelCgi.GetCustomerLabelSortRsp result = UserLabelCgi.GetCustomerLabelSortRsp.parseFrom(bytes);
                    UserLabelCgi.LabelGroupSortItem[] dataItems = result.data.items;
                    TagSorter.Companion.sortTags(dataItems, corpList);
                    TagSorter.Companion.sortGroups(corpList);
                } catch (Throwable e) {
                    Logger3.error("CustomerTagMarkSettingActivity","getLabelGroupSortInfoList parse error", e.getMessage());
                }
            }
            CustomerTagMarkSettingActivity.setCorpGrpList(updateCallback.activity, corpList);
            CustomerTagMarkSettingActivity.setPersonalGrpList(updateCallback.activity, personalList);
            // A fresh empty list is stored because ServiceGroupLoadCallback clears and fills the
            // activity's service list in place.
            CustomerTagMarkSettingActivity.setServiceGroupList(updateCallback.activity, new ArrayList<>());
            updateCallback.activity.requestServiceGroups(new ServiceGroupLoadCallback(GroupSortCallback.this));
        } catch (Throwable e) {
            // A failure outside the parse step is logged here; if it happens before
            // requestServiceGroups, the load stops and the rows are not updated.
            Logger3.error("CustomerTagMarkSettingActivity","getCustomerCorpTagGrpListAsync parse error", e.getMessage());
        }
    }
}
