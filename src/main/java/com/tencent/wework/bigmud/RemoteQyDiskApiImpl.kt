/*
 * Implements IRemoteQyDisk by forwarding each call to the QyDiskProvider.get() instance with its
 * arguments unchanged, after wrapping the caller's callback: the file selector goes into
 * FileSelectorAdapter and the typed forward-info result callback into RemoteQyDiskCallbackAdapter.
 */
package com.tencent.wework.bigmud

import android.content.Context
import android.content.Intent
import android.util.Pair
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback
import com.tencent.wework.qydisk.proto.QyDiskProto
import unnamed.FileSelectorCallback
import unnamed.QyDiskProvider

class RemoteQyDiskApiImpl : IRemoteQyDisk {
  override fun obtainWeDocSelectorIntentForMail(context: Context?,
      selectorCallback: FileSelectorCallback?): Intent {
    return QyDiskProvider.get().obtainWeDocSelectorIntentForMail(context, FileSelectorAdapter(selectorCallback))
  }

  /**
   * files, createFrom and both flags reach the provider as given; a null files list is not checked
   * here.
   */
  override fun saveFtnFileToSecurityFolder(files: MutableList<Pair<String, String>>?, createFrom: Int,
      showSecurityAlert: Boolean, toastErrMsg: Boolean,
      callback: ICommonTypedResultCallback<Array<QyDiskProto.QyFileForwardInfo>>) {
    QyDiskProvider.get().saveFtnFileToSecurityFolder(files, createFrom, showSecurityAlert, toastErrMsg, RemoteQyDiskCallbackAdapter(callback))
  }
}
