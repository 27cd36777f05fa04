/*
 * Subclass of CorpGroupService that chooses, for each user, between the local native service and
 * the SaaS-side CorpGroupService. Users are converted with ModelConverterUtil, and the SaaS
 * callbacks are wrapped so results reach the local callback type. Users that exist only on the
 * SaaS side are checked on that side; other users fall back to the base class.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.model.ModelConverterUtil;
import com.tencent.weworklocal.foundation.model.User;

public class CorpGroupServiceDispatcher extends CorpGroupService {

    public CorpGroupServiceDispatcher(long nativeHandle) {
        super(nativeHandle);
    }

    /**
     * Returns null if the SaaS profile chain throws.
     */
    private static com.tencent.wework.foundation.logic.CorpGroupService getSaasService() {
        com.tencent.wework.foundation.logic.CorpGroupService service = null;
        try {
            service = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetCorpGroupService();
        } catch (Throwable throwable) {
        }
        return service;
    }

    @Override
    public boolean IsExistInGroup(User user) {
        Check.ensureInMainThread();
        if (user == null) {
            return false;
        }
        // A user that exists only on the SaaS side is checked there. If the service is null, the
        // answer is false.
        if (user.isOnlySaasUser()) {
            com.tencent.wework.foundation.logic.CorpGroupService service = getSaasService();
            return service != null && service.IsExistInGroup(ModelConverterUtil.convertToSaasModelUser(user));
        }
        return super.IsExistInGroup(user);
    }

    @Override
    public boolean IsUserInChain(User user, ICommonBooleanCallback callback) {
        // Users without a SaaS side get false at once, and their callback is never called.
        // Otherwise the SaaS return value is passed through.
        if (user.hasSaasUser()) {
            return getSaasService().IsUserInChain(ModelConverterUtil.convertToSaasModelUser(user),
                new com.tencent.wework.foundation.callback.ICommonBooleanCallback() {
                    @Override
                    public void onResult(boolean result) {
                        // A null callback is allowed: the SaaS call still gets a wrapper, and the
                        // result is dropped.
                        if (callback == null) {
                            return;
                        }
                        callback.onResult(result);
                    }
                });
        }
        return false;
    }

    @Override
    public void PreloadUsersInChain(User[] users, ICommonBooleanCallback callback) {
        // The whole array is converted and always sent to the SaaS service, whatever kind each
        // user is.
        getSaasService().PreloadUsersInChain(ModelConverterUtil.convertToSaasModelUserList(users), new com.tencent.wework.foundation.callback.ICommonBooleanCallback() {
            @Override
            public void onResult(boolean result) {
                if (callback == null) {
                    return;
                }
                callback.onResult(result);
            }
        });
    }
}
