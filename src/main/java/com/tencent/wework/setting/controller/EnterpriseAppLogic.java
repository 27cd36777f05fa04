/*
 * Tracks which enterprise apps are hidden, through a single enum instance. The hidden ids can be
 * read from one of two places: a JSON string in the common config keyed by corp id, or
 * OpenApiManager. syncHiddenConfigOnce pushes the locally stored ids to OpenApiManager as hidden
 * and then blanks the local string. Both setHidden forms write straight to OpenApiManager. A
 * separate boolean config entry, defaulting to true, is read by isFirstHiddenApp and written by
 * setIsFirstHiddenApp.
 */
package com.tencent.wework.setting.controller;

import com.google.gson.Gson;
import com.tencent.wework.common.utils.WwUtil;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfigFactory;
import unnamed.OpenApiManager;
import unnamed.AccountProvider;
import unnamed.Logger7;

public enum EnterpriseAppLogic {
    INSTANCE;
    
    /**
     * Shared zero-length result for every failure and empty case. Callers cannot change it, since
     * a zero-length array has no slots to write.
     */
    private static final long[] EMPTY_ARR = new long[0];
    private static Gson gson = new Gson();
    public static final boolean IS_LOCAL = false;
    private static final String TAG = "EnterpriseAppLogic";

    private void doSyncHiddenConfig(long[] localHiddenAppBusinessIds) {
        OpenApiManager.getInstance().setHiddenApp(WwUtil.toLongList(localHiddenAppBusinessIds), true);
    }

    /**
     * With fromLocal false, the ids come from OpenApiManager; otherwise they are parsed from the
     * local config. Example: stored {"123":[7,9]} with corp id 123 gives [7, 9].
     */
    public long[] getHiddenAppBusinessIdList(boolean fromLocal) {
        if (!fromLocal) {
            return WwUtil.toLongArray(OpenApiManager.getInstance().getHideApp());
        }
        String content = ConfigFactory.getInstance().getCommonConfig().getString("key_enterprise_app_local_hidden", "");
        JSONObject jsonObj = null;
        try {
            // Any content that does not parse as a JSON object leaves jsonObj null.
            jsonObj = new JSONObject(content);
        } catch (Throwable th) {
        }
        if (jsonObj == null) {
            return EMPTY_ARR;
        }
        // A missing corp key or a non-numeric element throws JSONException. That discards any
        // partly filled result, and the shared empty array is returned instead.
        try {
            // hidden app ids are stored per corp id
            JSONArray hiddenJsonArray = jsonObj.getJSONArray("" + AccountProvider.getInstance().getCorpId());
            if (hiddenJsonArray == null) {
                return EMPTY_ARR;
            }
            long[] result = new long[hiddenJsonArray.length()];
            for (int i = 0; i < hiddenJsonArray.length(); i++) {
                result[i] = hiddenJsonArray.getLong(i);
            }
            return result;
        } catch (JSONException e) {
            Logger7.v(TAG, "getHiddenAppBusinessIdList JSONException : ", e.getMessage());
            return EMPTY_ARR;
        }
    }

    public boolean isFirstHiddenApp() {
        // Defaults to true until setIsFirstHiddenApp stores a value under the same key.
        return ConfigFactory.getInstance().getCommonConfig().getBoolean("key_enterprise_app_first_hidden", true);
    }

    public boolean isHidden(long businessId) {
        // Always answers false for any id; it consults neither stored list.
        return false;
    }

    public void setHidden(long businessId, boolean isHidden) {
        OpenApiManager.getInstance().setHiddenApp(businessId, isHidden);
    }

    public void setIsFirstHiddenApp(boolean isFirst) {
        ConfigFactory.getInstance().getCommonConfig().setBoolean("key_enterprise_app_first_hidden", isFirst);
    }

    /**
     * The remote list is fetched here only for the debug log. A non-empty local list is pushed
     * with every id marked hidden. Then the whole local string is overwritten, which drops the
     * entries of every corp, not just the current one, so the ids just pushed are no longer stored
     * locally.
     */
    public void syncHiddenConfigOnce() {
        long[] localHiddenAppBusinessIds = getHiddenAppBusinessIdList(true);
        Logger7.d(TAG, "syncHiddenConfigOnce", "localHiddenAppBusinessIds", WwUtil.toLongList(localHiddenAppBusinessIds), "getHiddenAppBusinessIdList", WwUtil.toLongList(getHiddenAppBusinessIdList(false)));
        if (!WwUtil.isEmpty(localHiddenAppBusinessIds)) {
            doSyncHiddenConfig(localHiddenAppBusinessIds);
            ConfigFactory.getInstance().getCommonConfig().setString("key_enterprise_app_local_hidden", "");
        }
    }

    /**
     * Batch form of setHidden; the whole collection goes to OpenApiManager in one call.
     */
    public void setHidden(Collection<Long> businessIds, boolean isHidden) {
        OpenApiManager.getInstance().setHiddenApp(businessIds, isHidden);
    }
}
