/*
 * Adapts IEnterpriseAppManagerHelper onto AppListUtils: every method hands its arguments to a
 * static AppListUtils method, or to the object from AppListUtils.getTransformer(), and returns
 * that result unchanged. The class has no fields, so whatever isEnterpriseManagerFirstUser reads
 * and setEnterpriseManagerFirstUser writes is held behind AppListUtils, not here.
 */
package com.tencent.wework.setting;

import com.tencent.wework.common.model.OpenApiEngineKey;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.setting.api.IEnterpriseAppManagerHelper;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

import java.util.Collection;
import java.util.List;

import unnamed.AdminActionItem;
import unnamed.AppListUtils;
import unnamed.BaseAppItem;
import unnamed.SafeCastKt;

public class EnterpriseAppManagerHelperImpl implements IEnterpriseAppManagerHelper {

    @Override
    public List<BaseAppItem> filterCooperateAppList(List<BaseAppItem> list, boolean isAdmin) {
        // The list and isAdmin are passed straight through, unlike the other list methods, which
        // first route the list through SafeCastKt.castList with BaseAppItem.class.
        return AppListUtils.filterCooperateAppList(list, isAdmin);
    }

    @Override
    public List<BaseAppItem> filterInVisibleAppList(List<BaseAppItem> list) {
        return AppListUtils.filterInVisibleAppList(SafeCastKt.castList(list, BaseAppItem.class));
    }

    @Override
    public List<BaseAppItem> filterMessageFilterAppList(List<BaseAppItem> list) {

        return AppListUtils.filterMessageFilterAppList(SafeCastKt.castList(list, BaseAppItem.class));
    }

    @Override
    public List<BaseAppItem> filterSendMessageAppList(List<BaseAppItem> list) {
        return AppListUtils.filterSendMessageAppList(SafeCastKt.castList(list, BaseAppItem.class));
    }

    @Override
    public BaseAppItem findData(long id, Collection<BaseAppItem> list) {
        // Both lookups take a Collection rather than a List, so they go through castCollection;
        // which field the id is matched against is decided inside AppListUtils.
        return AppListUtils.findData(id, SafeCastKt.castCollection(list, BaseAppItem.class));
    }

    @Override
    public BaseAppItem findDataByAppId(long id, Collection<BaseAppItem> list) {
        return AppListUtils.findDataByAppId(id, SafeCastKt.castCollection(list, BaseAppItem.class));
    }

    @Override
    public List<BaseAppItem> groupData(List<BaseAppItem> list) {
        return AppListUtils.groupData(SafeCastKt.castList(list, BaseAppItem.class));
    }


    @Override
    public boolean isEnterpriseManagerFirstUser() {
        return AppListUtils.isEnterpriseManagerFirstUser();
    }

    @Override
    public boolean isShowCooperateEntrance() {
        return AppListUtils.isShowCooperateEntrance();
    }

    @Override
    public void setEnterpriseManagerFirstUser() {
        AppListUtils.setEnterpriseManagerFirstUser();
    }

    @Override
    public List<BaseAppItem> transformData(List<WwOpenapi.WSNewCorpAppDetail> list) {
        // Both conversions from WSNewCorpAppDetail use the object returned by
        // AppListUtils.getTransformer(), fetched again on each call rather than kept in a field.
        return AppListUtils.getTransformer().transformData(list);
    }

    @Override
    public List<BaseAppItem> transformDataForExternalAppSelect(List<WwOpenapi.WSNewCorpAppDetail> list) {
        return AppListUtils.getTransformer().transformDataForExternalAppSelect(list);
    }

    @Override
    public List<AdminActionItem> transformData(OpenApiEngineKey.VisualRange hasPermissionMode, boolean merge, boolean includeContactManager, ICommonResultCallback updateDataCallback) {
        // Shares the transformData name but builds AdminActionItem rows from a visibility mode and
        // two flags, handing updateDataCallback on to AppListUtils.
        return AppListUtils.transformData(hasPermissionMode, merge, includeContactManager, updateDataCallback);
    }
}
