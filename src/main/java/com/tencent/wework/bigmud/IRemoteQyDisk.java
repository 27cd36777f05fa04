/*
 * Declares a component API whose implementation is bound by the class name in @ImplApi, so callers
 * depend only on this interface. It saves file entries into a folder and builds an Intent for a
 * document selector.
 */
package com.tencent.wework.bigmud;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.foundation.annotation.Export;
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback;
import com.tencent.wework.qydisk.proto.QyDiskProto;

import java.util.List;

import unnamed.FileSelectorCallback;

@ImplApi(name = "com.tencent.wework.bigmud.RemoteQyDiskApiImpl")
public interface IRemoteQyDisk extends IApi {

    /**
     * Returns nothing; the outcome arrives later as a QyFileForwardInfo array through the
     * callback, so callers must wait for it rather than read a result.
     */
    @Export(types = {"mail", "local"})
    void saveFtnFileToSecurityFolder(List<Pair<String, String>> list, int folderType, boolean overwrite, boolean silent, ICommonTypedResultCallback<QyDiskProto.QyFileForwardInfo[]> iCommonTypedResultCallback);

    @Export(types = {"mail", "local"})
    Intent obtainWeDocSelectorIntentForMail(Context context, FileSelectorCallback fileSelectorCallback);

}
