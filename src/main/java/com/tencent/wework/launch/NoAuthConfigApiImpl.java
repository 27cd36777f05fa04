/*
 * Implements the no-auth config interface by passing every call unchanged to the shared
 * NoAuthConfigHelper singleton, so plain reads, RPC reads and listener registration all act on one
 * helper's state.
 */
package com.tencent.wework.launch;

import com.tencent.wework.launch.api.INoAuthConfigApi;

import unnamed.NoAuthConfigHelper;

public class NoAuthConfigApiImpl implements INoAuthConfigApi {

    @Override
    public String getNoAuthConfig(String key, String defaultValue) {
        return NoAuthConfigHelper.INSTANCE.getConfig(key, defaultValue);
    }

    @Override
    public String getNoAuthConfigByRpc(String key, String defaultValue) {
        return NoAuthConfigHelper.INSTANCE.getConfigByRpc(key, defaultValue);
    }

    @Override
    public void registerNoAuthConfigListener(INoAuthConfigApi.NoAuthConfigListener listener) {
        // A listener added here is removed by unRegisterNoAuthConfigListener, which works on the
        // same helper.
        NoAuthConfigHelper.INSTANCE.addListener(listener);
    }

    @Override
    public void unRegisterNoAuthConfigListener(INoAuthConfigApi.NoAuthConfigListener listener) {
        NoAuthConfigHelper.INSTANCE.removeListener(listener);
    }
}
