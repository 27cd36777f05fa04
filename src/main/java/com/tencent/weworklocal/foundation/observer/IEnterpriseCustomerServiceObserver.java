/*
 * Callbacks for customer service changes covering admin and service groups, staff, customers,
 * quick replies and banner lists, with every banner list delivered as raw bytes.
 */
package com.tencent.weworklocal.foundation.observer;

public interface IEnterpriseCustomerServiceObserver {
    void OnMyAdminServiceGroupsChanged();

    void OnQuickReplyListChange(String[] pbQuickReplyList, boolean isClear);

    void OnQuickReplyV2ListChange(boolean isClear);

    void OnServiceGroupListChanged();

    void OnMyCustomerStatChange(int count, int count2);

    void OnMergedPersonalRightBannerListChange(byte[] pbCorpRightBannerList);

    void OnCustomerStaffListChange();

    void OnCorpRightBannerListChange(byte[] pbCorpRightBannerList);

    void OnKFMergedPersonalRightBannerListChange(byte[] pbCorpRightBannerList);

    void OnKFCorpRightBannerListChange(byte[] pbCorpRightBannerList);

    void OnCustomerListChange();
}
