/*
 * Search fragment that searches only inside the group whose id it reads from the hosting
 * ExternalContactGroupSearchActivity. The z flag is ignored.
 */
package com.tencent.wework.contact.controller;

import unnamed.Logger7;

public class ExternalContactGroupSearchFragment extends DepartmentSearchFragment {
    @Override
    public void searchData(boolean z) {
        try {
            this.dataSearchHelper.searchInGroup(this.searchKey, ((ExternalContactGroupSearchActivity) getActivity()).mGroupId);
        } catch (Exception e) {
            Logger7.log("ExternalContactGroupSearchFragment", "ExternalContactGroupSearchFragment searchData e: ", e);
        }
    }
}
