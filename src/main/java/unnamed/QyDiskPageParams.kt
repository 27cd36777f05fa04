package unnamed

import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params

/**
 * The inputs a disk page is built from. Every getter except getSceneType may return null.
 */
interface QyDiskPageParams {
  fun getMsgData(): ByteArray?

  fun getInnerShareFileName(): String?

  fun getFragmentParams(): QyDiskFragmentActivity_Params?

  fun getLocalPath(): String?

  fun getSceneType(): Int

  fun getFutureResult(): MsgItemsCallback?
}
