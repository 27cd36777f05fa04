/*
 * Extends the local ProfileSettings and routes some calls to the SaaS-side ProfileSettings, which
 * it reaches through the other package's Application and current profile. Cloud reads and writes
 * are allowed only when CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin passes; non-cloud calls
 * go to the superclass. Callbacks are adapted by anonymous instances of the SaaS package's
 * callback types, which forward results to the local callback and drop them when it is null.
 * UpdateFromServer and UploadToServer run the local settings first, then the SaaS ones when
 * available.
 */
package com.tencent.weworklocal.foundation.logic;

import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.WwAllconfig;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IGetSystemInfoCallback;
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;

import unnamed.Logger2;

public class ProfileSettingsDispatcher extends ProfileSettings {
    private static final String TAG = "ProfileSettingsDispacher";

    public ProfileSettingsDispatcher(long nativeHandle) {
        super(nativeHandle);
    }

    /**
     * Any Throwable in the lookup chain, such as a missing manager or current profile, is
     * swallowed and yields null.
     */
    private static com.tencent.wework.foundation.logic.ProfileSettings getSaasProfileSettings() {
        com.tencent.wework.foundation.logic.ProfileSettings targetSettings = null;
        try {
            targetSettings = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager()
                    .GetCurrentProfile().getSettings();
        } catch (Throwable e) {
        }
        return targetSettings;
    }

    @Override
    public void FetchSystemConfigForSaas(IGetSystemInfoCallback callback) {
        // The local callback is wrapped in the SaaS package's callback type; with a null local
        // callback the result is discarded.
        getSaasProfileSettings().FetchSystemConfigForSaas(new com.tencent.weworklocal.foundation.callback.IGetSystemInfoCallback() {
            @Override
            public void onResult(int retCode, WwAllconfig.systemconfig data) {
                if (callback == null) {
                    return;
                }
                callback.onResult(retCode, data);
            }
        });
    }

    @Override
    public void UpdateFromServer() {
        // The local update always runs; the SaaS update is skipped when no SaaS settings are
        // reachable.
        super.UpdateFromServer();

        com.tencent.wework.foundation.logic.ProfileSettings saasSettings = getSaasProfileSettings();
        if (saasSettings != null) {
            saasSettings.UpdateFromServer();
        }
    }

    @Override
    public void UploadToServer() {
        // Local settings upload first, then the SaaS settings, as UpdateFromServer does.
        super.UploadToServer();

        com.tencent.wework.foundation.logic.ProfileSettings saasSettings = getSaasProfileSettings();
        if (saasSettings != null) {
            saasSettings.UploadToServer();
        }
    }

    @Override
    public <T> T getValue(Extension<Common.GlobalItem, T> extension, boolean isCloud) throws Exception {
        // When the cloud gate is closed, the read logs and returns null instead of throwing.
        if (isCloud) {
            if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
                Logger2.log(TAG, "getValue cloud service not enable");
                return null;
            }
            return getSaasProfileSettings().getValue(extension);
        } else {
            return super.getValue(extension, false);
        }
    }

    @Override
    public void refreshCorpInfoForSaas(ICommonResultDataCallback callback) {
        // Adapts the SaaS refreshCorpInfo result to the local callback type, forwarding the return
        // code and raw bytes unchanged.
        getSaasProfileSettings().refreshCorpInfo(new com.tencent.wework.foundation.callback.ICommonResultDataCallback() {
            @Override
            public void onResult(int retCode, byte[] data) {
                if (callback == null) {
                    return;
                }
                callback.onResult(retCode, data);
            }
        });
    }

    @Override
    public <T extends MessageNano> void setValue(Extension<Common.GlobalItem, T> extension, T value, boolean isCloud) throws Exception {
        if (isCloud) {
            // When the cloud gate is closed, the write is dropped with only a log line and no
            // exception.
            if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
                Logger2.log(TAG, "setValue cloud service not enable");
                return;
            }
            getSaasProfileSettings().setValue(extension, value);
        } else {
            super.setValue(extension, value, false);
        }
    }

    @Override
    public <T extends MessageNano> void setValue(Extension<Common.GlobalItem, T> extension, T value,
                                                 ICommonStringCallback callback, boolean isCloud) {
        if (isCloud) {
            // When the gate is closed, the method returns before any callback is created, so the
            // caller's callback is never invoked.
            if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
                Logger2.log(TAG, "setValue cloud service not enable");
                return;
            }
            getSaasProfileSettings().setValue(extension, value, new com.tencent.wework.foundation.callback.ICommonStringCallback() {
                @Override
                public void onResult(int retCode, String importInfo) {
                    if (callback == null) {
                        return;
                    }
                    callback.onResult(retCode, importInfo);
                }
            });
        } else {
            super.setValue(extension, value, callback, false);
        }
    }
}
