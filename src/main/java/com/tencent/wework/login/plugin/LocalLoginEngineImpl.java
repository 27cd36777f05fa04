/*
 * Serves the local login engine by passing the flag, agency name and callback straight to
 * WeworkLoginApi.fetchDomainByAgencyName, which does the domain lookup.
 */
package com.tencent.wework.login.plugin;

import com.tencent.wework.login.api.ILocalLoginEngine;

import unnamed.WeworkLoginApi;

public class LocalLoginEngineImpl implements ILocalLoginEngine {
    @Override // com.tencent.wework.login.api.ILocalLoginEngine
    public void fetchDomainByAgencyName(boolean flag, String agencyName, ILocalLoginEngine.FetchDomainCallback callback) {
        WeworkLoginApi.fetchDomainByAgencyName(flag, agencyName, callback);
    }
}
