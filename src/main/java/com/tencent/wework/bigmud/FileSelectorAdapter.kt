/*
 * Lets a possibly null FileSelectorCallback act as a QyDiskFileOperator. shareFiles passes its
 * arguments through and wraps the boolean callback in FileSelectorCallbackAdapter. With a null
 * selector, nothing runs and the callback is never called.
 */
package com.tencent.wework.bigmud

import android.content.Context
import com.tencent.wework.foundation.callback.ICommonBooleanCallback
import com.tencent.wework.qydisk.proto.QyDiskProto
import unnamed.FileSelectorCallback
import unnamed.QyDiskFileOperator

class FileSelectorAdapter(val selectorCallback: FileSelectorCallback?) : QyDiskFileOperator {
  override fun shareFiles(context: Context,
      currentItem: QyDiskProto.FileItem,
      selectedList: Array<out QyDiskProto.FileItem>,
      callback: ICommonBooleanCallback) {
    selectorCallback?.onSelected(context, currentItem, selectedList, FileSelectorCallbackAdapter(callback))
  }
}
