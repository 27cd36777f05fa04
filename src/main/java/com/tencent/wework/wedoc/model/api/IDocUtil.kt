/*
 * Declares the document helper contract used by the WeDoc code: showing the create-document dialog
 * and confirming creation, login and cookie refresh, availability reporting, parsing mail-doc
 * URLs, building share and jump URLs, and packing documents into link messages. Several operations
 * hand back their result through a callback (OnUrlReady, ICommonStringCallback, ShareUrlCallback,
 * TcntDocShareCallback, ICommonPbParsedDataCallback), while flags and parsed fields are returned
 * directly. The interface holds no state, so all behaviour and any call order come from its
 * implementations.
 */
package com.tencent.wework.wedoc.model.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import com.google.protobuf.nano.Extension
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

import unnamed.ShareUrlCallback

interface IDocUtil {
    
    /**
     * 显示创建文档宫格的dialog
     * @param c context
     * @param listener 创建文档的回调
     */
    fun showCreateDocDialog(c: Context, listener: ICreateDocDialogListener)
    
    /**
     * 获取图片的在线地址
     */
    fun getWebImageUrl(type: Int): String
    
    /**
     * 创建文档
     */
    fun doCreateDocConfirm(activity: Activity, data: Intent, qqDocItem: Tcntdoc.QQDocItem)

    fun isTcntDocCreateOpen(): Boolean

    fun addOnSoftKeyBoardVisibleListener(activity: Activity,
            listener: IKeyBoardVisibleListener)

    /**
     * 判断是否是个人模式
     */
    fun isPersonalMode(): Boolean

    fun preFetchDocRealUrl(shareCode: String, docId: String)
    /**
     * 刷新账号
     */
    fun doLoginAndRefreshSt(url: String, callback: OnUrlReady)
    /**
     * 网络层更新本地缓存的self cookie
     */
    fun updateCookie(docAccount: DocAccount, stHex: String)

    /**
     * 上报可用率相关的信息
     */
    fun reportOssLog(errorCode: Int, scene: String, url: String)

    fun getReportId() : Int

    /**
     * 判断是快速点击
     */
    fun isFastDoubleClick(): Boolean

    /**
     * 获取图片的base64编码
     */
    fun getBitMapBase65(bm: Bitmap): String

    /**
     * 获取msg中provider type
     */
    fun getMsgProviderType(): Int

    //同步文档
    fun syncTcntDoc()
    /**
     * 判断是否是企业微信测试环境下生成的文档
     */
    fun isMailDocUrl(url: String): Boolean

    /**
     * These four helpers all read the same url string; their return types match the docId,
     * shareCode and docType parameters that getJumpUrl takes.
     */
    fun isMailDocUrlInDocList(url: String): Boolean

    fun getMailDocUrlDocId(url: String): String

    fun getMailDocUrlShareCode(url: String): String

    fun getMailDocType(url: String): Int

    /**
     * The jump URL itself is delivered through callback; the Boolean return is a separate result
     * given synchronously.
     */
    fun getJumpUrl(isCreator: Boolean, docId : String, shareCode : String, docType : Int,
        callback: ICommonStringCallback): Boolean

    /**
     * Shares ShareUrlCallback with the overload below, which takes an isTCN flag and nullable
     * docId and shareCode instead of a whole QQDocItem.
     */
    fun getShareUrl(qqDoc: Tcntdoc.QQDocItem, callback: ShareUrlCallback): Boolean

    //腾讯文档，转换为腾讯文档相同的导出连接
    fun getShareUrl (
        isTCN: Boolean,
        docId: String?,
        shareCode: String?,
        callback: ShareUrlCallback
    ): Boolean

    //长消息转换文档
    fun convertTextToDoc(req: Tcntdoc.ConvertBigMsgToDocInfoReq?, callback: ICommonPbParsedDataCallback<Tcntdoc.ConvertBigMsgToDocInfoRsp>?)

    /**
     * Reports through TcntDocShareCallback rather than returning the message; getLinkMsgExt
     * supplies the extension that places a TcntDocumentMessage inside a LinkMessage.
     */
    fun buildLinkMessage(qqDocItem: Tcntdoc.QQDocItem,
            callback: TcntDocShareCallback): Boolean

    fun getWordCardContent(wordSummary: String): String

    /**
     * Returns a list of strings, whereas getWordCardContent maps one summary string to one string.
     */
    fun getExcelCardContent(excelDataString: String): ArrayList<String>

    fun cancelFavoriteDoc(context: Activity, localId: Int)
        /**
     * 获取TcntDocMediaMessage位于LinkMessage的Extension
     * 编号
     */

    fun getLinkMsgExt(): Extension<LinkMessageProto.LinkMessage, WwRichmessage.TcntDocumentMessage>
}
