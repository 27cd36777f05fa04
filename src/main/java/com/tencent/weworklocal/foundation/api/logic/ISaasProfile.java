/*
 * Declares the SaaS profile API on top of IProfile: refreshing or clearing corp info and reading
 * system config. Holder supplies one shared ProfileApiImplSaas, created when Holder is first
 * initialized.
 */
package com.tencent.weworklocal.foundation.api.logic;

import com.tencent.wework.foundation.api.logic.IProfile;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WwAllconfig;
import com.tencent.weworklocal.foundation.impl.logic.ProfileApiImplSaas;

public interface ISaasProfile extends IProfile {
    class Holder {
        public static final ProfileApiImplSaas INSTANCE = new ProfileApiImplSaas();
    }

    /**
     * 刷新当前的CorpInfo并返回最新的信息
     */
    Corpinfo.CorpConfig refreshCorpInfo();

    /**
     * 清空CorpInfo信息
     */
    void resetCorpInfo();

    WwAllconfig.systemconfig GetSystemInfo();
    String GetSystemInfoStringValueByKey(String key);
}
