/*
 * Serves a system app's description, image URL and name by business id, fetching the
 * ImageUrlManager singleton on every call instead of holding it in a field.
 */
package com.tencent.weworklocal.msg.api.impl;

import com.tencent.weworklocal.msg.api.ISystemAppApi;

import unnamed.ImageUrlManager;

/**
 * Thin adapter: each method passes its arguments unchanged to ImageUrlManager and returns that
 * result.
 */
public class ISystemAppApiImpl implements ISystemAppApi {
    /**
     * queryResult is passed through as given; this class neither reads nor checks it.
     */
    @Override
    public String getDescByBusinessId(long businessId, String queryResult) {
        return ImageUrlManager.getInstance().getDescByBusinessId(businessId, queryResult);
    }

    @Override
    public String getImageUrlByBusinessId(long businessId) {
        return ImageUrlManager.getInstance().getImageUrlByBusinessId(businessId);
    }

    @Override
    public String getNameByBusinessId(long businessId, String queryResult) {
        return ImageUrlManager.getInstance().getNameByBusinessId(businessId, queryResult);
    }
}
