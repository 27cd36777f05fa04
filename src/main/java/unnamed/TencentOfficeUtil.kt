/*
 * Recognises document links, fetches share links, and builds link-card messages for documents. The
 * URL checks first pass a link through the document service's old-domain rewrite, then compare its
 * scheme and authority with ServerAddressProvider and its path with docPathPrefixes. Sharing runs
 * through callbacks: shareQQDoc calls getShareUrl, which picks the creator or non-creator service
 * call and wraps the caller's callback in an adapter. The adapter unpacks the string array into
 * onGetShareUrl, and ShareMessageCallback turns that into a LinkMessage that carries a
 * TcntDocumentMessage extension. Doc type codes map to icons, summaries and URL paths through when
 * blocks.
 */
package unnamed

import com.tencent.wework.contact.choose.ContactChooseItemData

import android.net.Uri
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.model.api.TcntDocShareCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringArrayCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import java.net.URLEncoder

/**
 * 企业腾讯文档工具类
 */
object TencentOfficeUtil {
	private const val TAG = "TenOfficeUtil"
	@JvmField
	var docPathPrefixes = ArrayList<String>()

	/**
	 * Runs once, on first access to the object, before any check reads the list.
	 */
	init {
		docPathPrefixes.add("/doc")
		docPathPrefixes.add("/sheet")
		docPathPrefixes.add("/mind")
		docPathPrefixes.add("/flowchart")
		docPathPrefixes.add("/slide")
		docPathPrefixes.add("/smartsheet")
		docPathPrefixes.add("/forms")
	}

	/**
	 * 分辨是否是企业文档链接
	 */
	fun isOfficeUrl(url: String): Boolean {
		// Any exception from the rewrite or the parsing is logged and counted as not a document
		// link.
		return try {
			val oldUrl = TcntDocService2.getService().GetUrlReplaceOldDomain(url)
			Logger3.info(TAG, "isTencentOfficeUrl oldUrl: $url, newUrl: $oldUrl")
			val uri = Uri.parse(oldUrl)

			// A missing scode becomes empty, so a link without a non-empty scode is rejected even
			// when host and path match.
			val scode = uri.getQueryParameter("scode") ?: ""
			if (uri.scheme != ServerAddressProvider.getDocProtocol() || uri.authority != ServerAddressProvider.getDocHost() || scode.isEmpty()) {
				return false
			}

			val urlPath = uri.path ?: ""
			// For example, "/sheet/abc" matches "/sheet" and returns true, while "/pdf/x" matches
			// nothing and falls through to false.
			for (prefix in docPathPrefixes) {
				if (urlPath.startsWith(prefix)) {
					return true
				}
			}
			false
		} catch (e: Exception) {
			Logger3.warn(TAG, "isTencentOfficeUrl", url, e)
			false
		}
	}

	/**
	 * 分辨是否是企业文档收集页链接
	 */
	fun isOfficeCollectUrl(url: String): Boolean {
		// Unlike isOfficeUrl, this check needs no scode, only the scheme, the host and a path that
		// starts with "/forms".
		try {
			val newUrl = TcntDocService2.getService().GetUrlReplaceOldDomain(url)
			Logger3.info(TAG, "isTencentOfficeCollectUrl oldUrl: $url, newUrl: $newUrl")
			val uri = Uri.parse(newUrl)
			if (uri.scheme != ServerAddressProvider.getDocProtocol() || uri.authority != ServerAddressProvider.getDocHost()) {
				return false
			}

			val urlPath = uri.path ?: ""
			if (urlPath.startsWith("/forms")) {
				return true
			}
		} catch (e: Exception) {
			Logger3.warn(TAG, "isTencentOfficeCollectUrl", url, e)
		}
		return false
	}

	fun isEnabled(): Boolean {
		return true
	}

	fun isPublicDocType(docType: Int): Boolean {
		// True exactly for codes 5 through 19.
		return docType == 9 || docType == 7
				|| docType == 6 || docType == 8
				|| docType == 5 || docType == 11
				|| docType == 12 || docType == 10
				|| docType == 13 || docType == 14
				|| docType == 15 || docType == 16
				|| docType == 17 || docType == 18
				|| docType == 19
	}

	fun isEditableDocType(docType: Int): Boolean {
		// True for 5 to 12 and for 15, so every editable code is also public, while 13, 14 and 16
		// to 19 are public but not editable.
		return when (docType) {
			9,
			7,
			6,
			8,
			5,
			11,
			12,
			10,
			15 -> true
			else -> false
		}
	}

	fun isDocEnabled280(): Boolean {
		return TcntDocService2.getService().is280TxDocEnabled()
	}

	/**
	 * 获取分享链接，创建者按 docId 获取，否则按 shareCode 获取
	 */
	fun getShareUrl(creator: Boolean, docId: String?, shareCode: String?, callback: ShareUrlCallback?): Boolean {
		// Returns false, without calling the service, only when there is no callback. True means a
		// request was started, not that it succeeded.
		if (callback == null) {
			return false
		}

		Logger3.info(TAG, "getShareUrl", creator, docId, shareCode)
		// The creator path needs a non-empty docId, so a creator whose docId is empty falls back
		// to the shareCode lookup.
		if (creator && !StringUtil3.isEmpty(docId)) {
			TcntDocService2.getService().GetShareUrlForCreator(docId, ShareUrlArrayCallback(callback))
		} else {
			TcntDocService2.getService().GetShareUrlForNoCreator(shareCode, NoCreatorShareUrlCallback(callback))
		}

		return true
	}

	fun getTocImportKey(callback: ICommonStringCallback) {
		// The key reaches the caller through ImportUrlCallback, which turns it into an import path
		// first.
		TcntDocService2.getService().GetKeyForTocImport(ImportUrlCallback(callback))
	}

	/**
	 * 返回小程序导入路径，格式：
	 * pages/importToWeCom/importToWeCom?token=xxxxx
	 */
	fun buildImportPath(token: String): String {
		// The token is URL-encoded as UTF-8 so characters such as + or & cannot break the query;
		// "a+b" becomes token=a%2Bb.
		val importPath = "pages/importToWeCom/importToWeCom?token=%s".format(URLEncoder.encode(token, "utf-8"))
		return importPath
	}

	/**
	 * 获取当前vid
	 */
	fun getCurrentVidAsync(callback: (String) -> Unit) {
		// The callback runs on the calling thread before this method returns.
		val currentVid = AccountProvider.getAccount().currentVid
		callback(currentVid.toString())
	}

	/**
	 * 直接从分享码信息中构建文档链接卡片数据
	 */
	fun buildDocLinkMessage(shareCodeInfoRsp: Tcntdoc.GetShareCodeInfoRsp): LinkMessageProto.LinkMessage? {
		// Only the first evaluated entry is used, and an empty list yields null.
		if (shareCodeInfoRsp.evaluatedShareCodeInfos.size == 0) {
			return null
		}
		val linkMsg: LinkMessageProto.LinkMessage = LinkMessageProto.LinkMessage()
		val docMsg: WwRichmessage.TcntDocumentMessage = WwRichmessage.TcntDocumentMessage()
		linkMsg.linkUrl = shareCodeInfoRsp.evaluatedShareCodeInfos[0].docUrl
		linkMsg.title = shareCodeInfoRsp.evaluatedShareCodeInfos[0].shareCodeInfo.title
		// Sets the same document fields as ShareMessageCallback, but leaves the link's description
		// and imageUrl unset.
		docMsg.providerType = 3
		docMsg.creatorId = shareCodeInfoRsp.evaluatedShareCodeInfos[0].shareCodeInfo.vid
		docMsg.docId = shareCodeInfoRsp.evaluatedShareCodeInfos[0].shareCodeInfo.docId
		docMsg.docShareCode = shareCodeInfoRsp.evaluatedShareCodeInfos[0].shareCodeInfo.shareCode
		docMsg.docType = shareCodeInfoRsp.evaluatedShareCodeInfos[0].shareCodeInfo.docType
		docMsg.title = shareCodeInfoRsp.evaluatedShareCodeInfos[0].shareCodeInfo.title
		docMsg.isNewMsg = 1
		docMsg.isThumbMsg = 1
		docMsg.docThumbUrl = shareCodeInfoRsp.evaluatedShareCodeInfos[0].shareCodeInfo.docThumbUrl
		linkMsg.setExtension(LinkMessageProto.mERGEDOCUMENTMESSAGE, docMsg)
		return linkMsg
	}


	/**
	 * 分享 doc文档出去
	 */
	fun shareQQDoc(qqDocItem: Tcntdoc.QQDocItem, callback: TcntDocShareCallback) {
		// The byte fields are decoded to strings for the lookup. The boolean result is dropped; it
		// is always true here because a non-null callback is passed.
		getShareUrl(
			qqDocItem.iscreator, qqDocItem.docid.toUtf8String(), qqDocItem.docShareCode.toUtf8String(),
			ShareMessageCallback(callback, qqDocItem)
		)
	}

	/**
	 * 用来做文档在线预览分享出去
	 */
	class NoCreatorShareUrlCallback(private val callback: ShareUrlCallback) : ICommonStringArrayCallback {
		/**
		 * Passes the first four array entries, in order, as shareCode, url, shareAbstract and
		 * thumbUrl.
		 */
		override fun onResult(errorCode: Int, msg: String?, urls: Array<String>) {
			callback.onGetShareUrl(errorCode, urls[0], urls[1], urls[2], urls[3])
		}
	}

	class ShareUrlArrayCallback(private val callback: ShareUrlCallback) : ICommonStringArrayCallback {
		/**
		 * Unpacks the array the same way as NoCreatorShareUrlCallback.
		 */
		override fun onResult(errorCode: Int, msg: String?, urls: Array<String>) {
			callback.onGetShareUrl(errorCode, urls[0], urls[1], urls[2], urls[3])
		}
	}

	class ShareMessageCallback(
		private val callback: TcntDocShareCallback, private val qqDocItem: Tcntdoc.QQDocItem ) : ShareUrlCallback {
		override fun onGetShareUrl(
			errorCode: Int, shareCode: String, url: String, shareAbstract: String, thumbUrl: String
		) {
			Logger3.info("onGetShareUrl", errorCode, shareCode, url, thumbUrl)
			// A non-zero error or an empty url reports onError and builds nothing, so onComplete
			// only ever receives a built message.
			if (errorCode != 0 || StringUtil3.isNullOrEmpty(url)) {
				callback.onError(errorCode)
				return
			}
			val message: LinkMessageProto.LinkMessage = LinkMessageProto.LinkMessage()
			val docMsg: WwRichmessage.TcntDocumentMessage = WwRichmessage.TcntDocumentMessage()
			message.linkUrl = StringUtil3.toUtf8Bytes(url)
			message.title = qqDocItem.title
			// The description and icon come from the doc type; for codes without a summary the
			// description is an empty string.
			message.description = StringUtil3.toUtf8Bytes(getDocTypeSummary(qqDocItem.doctype))
			message.imageUrl = MergeIconProvider.getMergeIconUrl(qqDocItem.doctype).toByteArray()
			docMsg.providerType = 3
			docMsg.creatorId = qqDocItem.creatorId
			docMsg.docId = qqDocItem.docid
			docMsg.docShareCode = StringUtil3.toUtf8Bytes(shareCode)
			docMsg.docType = qqDocItem.doctype
			docMsg.title = qqDocItem.title
			docMsg.isNewMsg = 1
			docMsg.isThumbMsg = 1
			docMsg.docThumbUrl = StringUtil3.toUtf8Bytes(thumbUrl)
			message.setExtension(
				LinkMessageProto.mERGEDOCUMENTMESSAGE, docMsg
			)
			callback.onComplete(message)
		}
	}

	fun getDocTypeIcon(docType: Int): Int {
		// Any unlisted code, including 6 to 8 and anything above 9, falls back to the same icon as
		// 0.
		return when (docType) {
			0 -> {
				R.drawable.ic_tcnt_doc_word
			}
			2 -> {
				R.drawable.ic_tcnt_doc_form
			}
			1 -> {
				R.drawable.ic_tcnt_doc_excel
			}
			3 -> {
				R.drawable.ic_tcnt_doc_ppt
			}
			9 -> {
				R.drawable.ic_tcnt_doc_smartsheet
			}
			4 -> {
				R.drawable.ic_tcnt_doc_mindmap
			}
			5 -> {
				R.drawable.ic_tcnt_doc_flowchart
			}
			else -> {
				R.drawable.ic_tcnt_doc_word
			}
		}
	}

	fun getDocTypeSummary(docType: Int): String {
		// Starts empty, so codes not listed below return an empty string.
		var content = ""
		when (docType) {
			0 -> {
				content = WwUtil.getString(R.string.conversation_summary_tcnt_doc)
			}
			2 -> {
				content = WwUtil.getString(R.string.conversation_summary_tcnt_doc_collect)
			}
			1 -> {
				content = WwUtil.getString(R.string.conversation_summary_tcnt_doc_excel)
			}
			3 -> {
				content = WwUtil.getString(R.string.conversation_summary_tcnt_doc_ppt)
			}
			9 -> {
				content = WwUtil.getString(R.string.conversation_summary_tcnt_doc_smartsheet)
			}
			4 -> {
				content = WwUtil.getString(R.string.conversation_summary_tcnt_doc_mind)
			}
			5 -> {
				content = WwUtil.getString(R.string.conversation_summary_tcnt_doc_flowchart)
			}
		}
		return content
	}

	class ImportUrlCallback constructor(private val callback: ICommonStringCallback) : ICommonStringCallback {
		override fun onResult(errCode: Int, key: String?) {
			// On success the raw key is turned into the import path before it is forwarded, and
			// the logs leave the token out. On failure the error code is forwarded with an empty
			// string.
			if (errCode == 0) {
				Logger3.warn(TAG, "getDocMiniProgramImportUrl token received")
				val wxMiniPath: String = buildImportPath(key!!)
				Logger3.warn(TAG, "getDocMiniProgramImportUrl path built")
				callback.onResult(0, wxMiniPath)
			} else {
				callback.onResult(errCode, "")
			}
		}
	}

	/**
	 * 获取文档类型传给接入文档url
	 */
	fun buildDocUrlByType(docType: Int): String {
		// An unlisted type adds no path, so the result is the bare mall URL. For example, 6 yields
		// the mall URL plus "/sheet", and 7 yields the mall URL plus "/form/collect".
		var url = ""
		when (docType) {
			5 -> {
				url = "/doc"
			}
			7 -> {
				url = "/form/collect"
			}
			6 -> {
				url = "/sheet"
			}
			8 -> {
				url = "/slide"
			}
		}
		return ServerAddressProvider.getMallUrl() + url
	}

	/**
	 * 根据wwOpenIdList 换取到vid
	 * @param docId
	 * @param openIdList open_id列表
	 * @param callback 换取回调
	 */
	fun convertOpenIds(
		docId: String, openIdList: List<String>, callback: Function3<Int, String, Map<String, Long>, Unit> ) {
		callback(0, "empty", emptyMap())
	}

	/**
	 * 将联系人vid转化为open_id之类，供第三方接入使用
	 */
	fun convertContactIdList(contactList: List<ContactChooseItemData>,
		callback: Function3<Int, String, Map<Long, String>, Unit> ) {
		// Builds one IdConvertInfo per contact with idType 1. idSource comes from
		// getContactIdSource, and sourceId is set only when that pair's second value is non-null.
		// The list then goes to convertIdList.
		val list = ArrayList<WwOpenapi.IdConvertInfo>()
		for (item in contactList) {
			val contactWwIdSource = getContactIdSource(item.contactItem as IContactItem)
			val info = WwOpenapi.IdConvertInfo().apply {
				id = item.id
				idSource = contactWwIdSource.first
			}
			if (contactWwIdSource.second != null) {
				info.sourceId = contactWwIdSource.second!!
			}
			info.idType = 1
			list.add(info)
		}

		convertIdList(list, callback)
	}

	/**
	 * 第一个值是 idSource  第二个是 sourceId
	 */
	fun getContactIdSource(item: IContactItem): Pair<Int, Long?> {
		// Returns idSource 0 with no sourceId for every item, so convertContactIdList never sets
		// sourceId.
		return Pair(0, null)
	}

	/**
	 * 将联系人vid转化为open_id之类，供第三方接入使用
	 */
	fun convertIdList(
		idConvertInfoList: List<WwOpenapi.IdConvertInfo>,
		callback: Function3<Int, String, Map<Long, String>, Unit> ) {
		callback(0, "empty", emptyMap())
	}

	fun getDocIdByUrl(url: String): String {
		var docId: String = ""
		// Queried outside the try, so only parsing failures below are turned into an empty result.
		val officeType = TcntDocService2.getService().GetTencentOfficeTypeByUrl(url)
		return try {
			var uri = Uri.parse(url)
			// Presentation types take the last path segment, type 5 yields empty, and other types
			// read the docid query parameter; "...?docid=abc" gives "abc".
			if (isPresentationType(officeType)) {
				docId = uri.lastPathSegment ?: ""
			} else if (officeType != 5) {
				docId = uri.getQueryParameter("docid") ?: ""
			}
			docId
		} catch (e: Throwable) {
			""
		}.also {
			// Logs the final value, including an empty one, after either branch.
			Logger3.info(TAG, "getDocIdByUrl: officeType:$officeType, docId:$it")
		}
	}
}
