/*
 * Declares checking for and refreshing the current SaaS profile. Holder supplies one
 * ProfileManagerApiImplSaas, built when Holder is first initialized.
 */
package com.tencent.weworklocal.foundation.api.logic;

import com.tencent.weworklocal.foundation.impl.logic.ProfileManagerApiImplSaas;

public interface ISaasProfileManager {
    class Holder {
        public static final ProfileManagerApiImplSaas INSTANCE = new ProfileManagerApiImplSaas();
    }
    /**
     * 确认是否存在当前的Profile
     */
    boolean checkCurrentProfileExist();

    /**
     * 刷新当前的Profile
     */
    void RefreshCurrentProfile();
}
