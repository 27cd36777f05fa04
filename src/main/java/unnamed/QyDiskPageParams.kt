package unnamed

import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params

/**
 * The inputs a disk page is built from. Every getter except getPageType may return null.
 */
interface QyDiskPageParams {
  fun getPayload(): ByteArray?

  fun getTitle(): String?

  fun getFragmentParams(): QyDiskFragmentActivity_Params?

  fun getSourceName(): String?

  fun getPageType(): Int

  fun getMsgItemsCallback(): MsgItemsCallback?
}
