/*
 * Implements ICustomerManager with fixed answers. Every query returns null, false or 0, and the
 * observer and fetch methods do nothing. Only checkOwnerAdminAuthorityInGroup does real work, by
 * passing its action to the service from CustomerServiceProvider.
 */
package com.tencent.wework.msg.temp;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.msg.api.ICustomerManager;
import com.tencent.weworklocal.foundation.model.User;

import java.util.Collection;

import unnamed.CustomerServiceProvider;
import unnamed.TpfEventHandler;

public class CustomerManagerApiImpl implements ICustomerManager {
    @Override
    public void addObserver(TpfEventHandler tpfEventHandlerListener) {

    }

    @Override
    public String getExternalCustomerServiceSource(long id) {
        // Returns null for every id, so callers that read customer names, sources or descriptions
        // must handle null.
        return null;
    }

    @Override
    public String getInnerCustomerDescriptionById(long id) {
        return null;
    }

    @Override
    public String getInnerCustomerHostedDepartById(long id) {
        return null;
    }

    @Override
    public String getInnerCustomerNameById(long id) {
        return null;
    }

    @Override
    public Collection<User> getInnerServiceUser() {
        // Returns null rather than an empty collection, so a caller that iterates must check for
        // null first.
        return null;
    }

    @Override
    public Object getSelfInnerCustomerServiceManager() {
        return null;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public boolean isInnerCustomerServiceId(long id) {
        // False for every id, so no id is ever treated as an inner customer-service account.
        return false;
    }

    @Override
    public boolean isInnerCustomerServiceOpen() {
        return false;
    }

    @Override
    public boolean isSelfInnerCustomerService() {
        return false;
    }

    @Override
    public boolean isSelfInnerCustomerService(long customerVid) {
        return false;
    }

    @Override
    public boolean isSelfInnerCustomerServiceManager() {
        return false;
    }

    @Override
    public Intent obtainIntent_EnterpriseCustomerToolPanelGuideActivity(Context context) {
        return null;
    }

    @Override
    public int refreshInnerCustomerList(boolean forceRefresh) {
        // Returns 0 whatever forceRefresh is, and nothing is refreshed.
        return 0;
    }

    @Override
    public void removeObserver(TpfEventHandler tpfEventHandlerListener) {

    }

    @Override
    public void fetchSelfInnerCustomerServiceUser(boolean forceRefresh) {

    }

    @Override
    public boolean checkOwnerAdminAuthorityInGroup(int action) {
        // The answer depends entirely on the provider's service; action is passed through
        // unchanged.
        return CustomerServiceProvider.getCustomerService().checkOwnerAdminAuthorityInGroup(action);
    }
}
