package com.tencent.weworklocal.msg.api.impl;

import com.tencent.weworklocal.msg.api.ISystemAppApi;

import unnamed.BusinessInfoUtil;

/**
 * Thin adapter: each method passes its arguments unchanged to BusinessInfoUtil and returns that
 * result.
 */
public class ISystemAppApiImpl implements ISystemAppApi {
    @Override
    public String getDescByBusinessId(long businessId, String queryResult) {
        return BusinessInfoUtil.getDescByBusinessId(businessId, queryResult);
    }

    @Override
    public String getImageUrlByBusinessId(long businessId) {
        return BusinessInfoUtil.getImageUrlByBusinessId(businessId);
    }

    @Override
    public String getNameByBusinessId(long businessId, String queryResult) {
        return BusinessInfoUtil.getNameByBusinessId(businessId, queryResult);
    }
}
