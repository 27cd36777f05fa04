/*
 * Base list cell for protobuf-nano data. When both items share a class, identity is decided by
 * comparing their serialized bytes; otherwise BaseCell decides. isDataEquals always returns true.
 */
package unnamed

import com.google.protobuf.nano.MessageNano

/**
 * 基于{[MessageNano]}数据的列表项
 */
abstract class ProtoDataItem<DATA : MessageNano> constructor(data: DATA) : BaseCell<DATA>(data) {
    override fun areItemsTheSame(item: BaseCell<*>?): Boolean {
        item?.data?.let { other ->
            if (other.javaClass == data.javaClass) {
                return MessageNano.toByteArray(other as MessageNano).contentEquals(MessageNano.toByteArray(data))
            }
        }
        return super.areItemsTheSame(item)
    }

    override fun isDataEquals(other: Any?) = true
}
