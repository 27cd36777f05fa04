/*
 * Turns protobuf messages from IlinkvoipCgi and IlinkvoipModel into app-side objects through
 * static functions on a companion with no state. Picture info becomes a ShareDocEventInfo holding
 * the page count, the URL prefix and labelled pages. Return info becomes an ExtraInfo. An
 * operation message has its opdata parsed by type, and the payload is re-serialised into a
 * ShareDocAttachment returned in a one-item list.
 */
package unnamed

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.IlinkvoipCgi
import com.tencent.wework.foundation.model.pb.IlinkvoipModel

/**
 * 将文档分享过程中使用的protocol buffer数据转换成其他数据对象.
 */
class ShareDocTransform {

    companion object {
        /**
         * A null picsInfo returns null; pages stay unset when ss is null or empty.
         */
        @JvmStatic
        fun transformPics(picsInfo: IlinkvoipCgi.DSPicsInfo?, ss: Array<String>?): ShareDocEventInfo? {
            if (picsInfo == null) {
                return null
            }
            val sm = ShareDocEventInfo()
            sm.pageCount = picsInfo.picCnt
            sm.urlPrefix = picsInfo.urlPrefix
            Logger5.log("ShareDocTransformUtil", "ilink share pic url host: ", sm.urlPrefix)
            if (ss != null && ss.isNotEmpty()) {
                // Each page gets its array position as code and its string as label, so ss = ["a",
                // "b"] gives codes 0 and 1.
                sm.pages = Array(ss.size) {
                    IntStringMessage().apply {
                        code = it
                        label = ss[it]
                    }
                }
            }
            return sm
        }

        @JvmStatic
        fun transformRetInfo(retInfo: IlinkvoipCgi.DSRetInfo): ExtraInfo {
            val tm = ExtraInfo()
            tm.code = retInfo.retCode
            tm.message = retInfo.errMsg
            return tm
        }

        /**
         * Only types 1 and 3 produce a list, and any other type returns null; opdata that cannot
         * be parsed makes parseFrom throw InvalidProtocolBufferNanoException.
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferNanoException::class)
        fun transformOperation(inputOperation: IlinkvoipModel.DocShareOperationMsg): ArrayList<ShareDocAttachment>? {
            val type = inputOperation.type
            if (type == 1) {
                // 翻页
                val list: ArrayList<ShareDocAttachment> = ArrayList<ShareDocAttachment>()
                val so = ShareDocAttachment()
                so.type = 1
                so.pageIndex = inputOperation.pageIndex

                // 翻页对应的数据解析
                val page: IlinkvoipModel.ShareDocOperation_Page? = IlinkvoipModel.ShareDocOperation_Page.parseFrom(inputOperation.opdata)
                // If parsing yields null, the attachment is still added with its data left unset.
                if (page != null) {
                    val to = ShareDocPageInfo()
                    to.index = page.index
                    // Only the page index is carried over; the ShareDocPageInfo is serialised to
                    // bytes to become the attachment data.
                    so.data = MessageNano.toByteArray(to)
                }
                list.add(so)
                return list
            } else if (type == 3) {
                // 绘制shape
                val list: ArrayList<ShareDocAttachment> = ArrayList<ShareDocAttachment>()
                val so = ShareDocAttachment()
                so.type = 3
                so.pageIndex = inputOperation.pageIndex

                // 解析shape的具体内容
                val shape = IlinkvoipModel.ShareDocOperation_Shape.parseFrom(inputOperation.opdata)
                if (shape != null) {
                    val uo = ShareDocWindowInfo()
                    // The shape kind, point positions, completion flag and solid colour map onto
                    // the stroke fields before serialisation.
                    uo.strokeType = shape.shape
                    uo.points = shape.positions
                    uo.strokeState = shape.complete
                    uo.color = shape.solidColor
                    so.data = MessageNano.toByteArray(uo)
                }
                list.add(so)
                return list
            }
            return null
        }
    }
}
