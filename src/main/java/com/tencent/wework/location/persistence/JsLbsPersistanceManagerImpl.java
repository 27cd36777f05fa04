/*
 * Adapts the web layer's location-persistence interface onto the PersistenceManager singleton,
 * forwarding each argument unchanged; start returns the manager's result, and stop is keyed by
 * agent id alone.
 */
package com.tencent.wework.location.persistence;

import com.tencent.wework.common.web.api.IJsLbsPersistanceManager;

import unnamed.PersistenceManager;

public class JsLbsPersistanceManagerImpl implements IJsLbsPersistanceManager {
    @Override
    public boolean startPersistanceLbs(int agentId, int secret, int intervalType,
                                       long timeoutSeconds) {
        return PersistenceManager.getInstance().startPersistence(agentId, secret, intervalType, timeoutSeconds);
    }

    @Override
    public void stopPersistanceLbs(int agentId) {
        PersistenceManager.getInstance().stopPersistence(agentId);
    }
}
