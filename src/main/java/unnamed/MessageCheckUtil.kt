package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import com.tencent.wework.common.model.DocForwardParams
import com.tencent.wework.common.utils.CommonDialogUtil
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwLinkify
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.foundation.model.pb.Sharecodeinfo
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.MessageEditBarHelper
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.utils.ForwardDialogUtil
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import com.tencent.weworklocal.foundation.model.User
import java.net.URL
import java.util.Locale

object MessageCheckUtil {
    /**
     * Set by setEditBarText just before text is inserted back into the edit bar. While it is true,
     * checkInputLongText skips its doc-link check, and that method clears the flag at its end
     * whichever path it takes.
     */
    private var isChecking = false
    /**
     * Time in milliseconds of the last ACTION_DOWN seen by onEditTextTouch, from any view. The
     * matching ACTION_UP compares against it to tell a tap from a long press.
     */
    private var lastTouchTime: Long = 0L
    /**
     * Cached comma-separated domain list read by isInBlackDomain. It is refreshed from the profile
     * whenever that method is called with reloadConfig true.
     */
    private var blackDomains: String = ""

    fun adjustEditText(editText: EditText, editTextVisibility: Int) {
        // No-op.
    }

    /**
     * Returns the input unchanged when it holds no non-empty ClickableSpan, so a copy is made only
     * when there is something to strip. Null gives an empty string.
     */
    fun removeClickableSpans(charSequence: CharSequence?): CharSequence {
        var text: CharSequence = charSequence ?: return ""
        if (StringUtils3.hasNonEmptySpan(text, ClickableSpan::class.java)) {
            // Copies into a new mutable builder so the spans are removed from the copy rather than
            // from the caller's text.
            text = SpannableStringBuilder.valueOf(Spannable.Factory.getInstance().newSpannable(text))
            StringUtils3.removeSpans(text, ClickableSpan::class.java)
        }
        return text
    }

    /**
     * A config value of -1 or any positive number turns URL-to-card on; 0 and other negatives turn
     * it off.
     */
    private fun isUrlMsgToCardEnabled(): Boolean {
        val configOptionIntValue = ConfigManager2.get().getConfigOptionIntValue("url_msg_to_card_switch")
        return configOptionIntValue == -1 || configOptionIntValue > 0
    }

    /**
     * Finds the single URL in text for card conversion. Offline or null text returns the default
     * result with an empty url. When the switch is off, isOpenUrlPrise is cleared and nothing is
     * matched. A second match clears the url and marks the result as multiple, so "a.com and
     * b.com" yields url "" with isMultipleUrl true.
     */
    @JvmOverloads
    fun checkSingleUrl(
        text: String?,
        skipBlackDomainCheck: Boolean = false
    ): HttpUrlResult {
        val result = HttpUrlResult("", false, true)
        if (NetworkUtil.isNetworkConnected() && text != null) {
            if (!isUrlMsgToCardEnabled()) {
                result.isOpenUrlPrise = false
                return result
            }
            val matcher = WwLinkify.getUrlPattern().matcher(text)
            var count = 0
            while (matcher.find()) {
                // Pre-increment makes this check fire on the second match; the first match is kept
                // in result.url.
                if (++count > 1) {
                    result.url = ""
                    result.isMultipleUrl = true
                    break
                }
                result.url = matcher.group()
            }
            // By operator precedence, skipBlackDomainCheck only bypasses the blacklist test. The
            // sensitive-pattern and schemeless tests run either way, and any hit empties the url.
            if (!skipBlackDomainCheck && isInBlackDomain(result.url) || containsSensitivePattern(result.url) || isSchemelessUrl(text, result.url)) {
                result.url = ""
            }
            return result
        }
        return result
    }

    fun isEditDisabled(): Boolean = false

    fun resolveEditSpans(text: CharSequence?): CharSequence {
        val result: CharSequence
        if (text != null) {
            try {
                val builder = SpannableStringBuilder.valueOf(text)
                val spans = builder.getSpans(0, builder.length, DocUrlSpan::class.java)
                if (spans.isEmpty()) {
                    return text
                }
                var skipping = false
                var spanIndex = 0
                val output = StringBuilder()
                var index = 0
                val length = builder.length
                while (index < length) {
                    val next = builder[index]
                    // The mark itself is not copied, because skipping is already true when the
                    // second test runs below.
                    if (next.toString() == "\u200E") {
                        val span = spans[spanIndex]
                        output.append(span.url)
                        spanIndex++
                        skipping = true
                    }
                    // The closing mark is never written, and it ends skipping even if no opening
                    // mark was seen.
                    if (next.toString() == "\u200F") {
                        skipping = false
                    } else if (!skipping) {
                        output.append(next)
                    }
                    index++
                }
                result = output.toString()
            } catch (e: Exception) {
                Logger7.error("MessageCheckUtil", "priseEditTextSpan", e.message)
                return text
            }
        } else {
            return ""
        }
        return result
    }

    /**
     * Adds doc chips to a received text message when its extra content carries doc share-code
     * info. Each entry becomes a DocShareInfo, and type 2 takes its title from the vote card
     * instead of the share title. The text is returned unchanged when there is no such extension,
     * when it is blank, or when transDocUrlToSpan returns null.
     */
    fun buildDocShareText(
        text: CharSequence,
        extraContent: WwMessage.ExtraContent?
    ): CharSequence {
        val output: CharSequence
        if (extraContent != null && extraContent.hasExtension(WwMessage.textMsgDocShareCodeInfo)) {
            val extension = extraContent.getExtension(WwMessage.textMsgDocShareCodeInfo)
            if (text.toString().isBlank()) {
                return text
            }

            val docInfos = arrayListOf<DocShareInfo>()
            extension.forEach { info ->
                if (info.shareCodeInfo.docType != 2) {
                    docInfos.add(DocShareInfo(info.shareCodeInfo.docType, info.docUrl, info.shareCodeInfo.title.toUtf8String()))
                } else {
                    docInfos.add(DocShareInfo(info.shareCodeInfo.docType, info.docUrl, info.shareCodeInfo.voteCard.info.votetitle.toUtf8String()))
                }
            }
            val spannable = transDocUrlToSpan(text.toString(), docInfos, true, WwUtil.getColor(ColorRes3.doc_link_color))
            output = spannable ?: text
        } else {
            return text
        }
        return output
    }

    fun buildDocShareSpannable(text: String?, docShareInfos: Array<Sharecodeinfo.DocShareInfo>?): SpannableStringBuilder? {
        return null
    }

    fun transDocUrlToSpan(
        text: String?,
        docShareInfos: ArrayList<DocShareInfo>?,
        showOptions: Boolean = false,
        linkColor: Int = WwUtil.getColor(ColorRes3.doc_link_color)
    ): SpannableStringBuilder? {
        if (text == null || docShareInfos == null) {
            return null
        }
        if (docShareInfos.isEmpty()) {
            return null
        }
        val builder: SpannableStringBuilder
        try {
            builder = SpannableStringBuilder(text)
            docShareInfos.forEach { docShareInfo ->
                val url = docShareInfo.docUrl
                val displayText = "\u200E\u202A " + docShareInfo.docTitle + " \u200F"
                val iconSpan = DocIconSpan(scaleBitmap(getDrawableBitmap(
                        when (docShareInfo.docType) {
                            1 -> DrawableRes2.ic_doc_type_1
                            2 -> DrawableRes2.ic_doc_type_2
                            3 -> DrawableRes2.ic_doc_type_3
                            4 -> DrawableRes2.ic_doc_type_4
                            5 -> DrawableRes2.ic_doc_type_5
                            0 -> DrawableRes2.ic_doc_default
                            9 -> DrawableRes2.ic_doc_type_9
                            else -> {
                                DrawableRes2.ic_doc_default
                            }
                        }
                    ),
                    WwUtil.dip2px(43),
                    WwUtil.dip2px(45)))
                // colorizeSummarySpans reads this type to pick the description that replaces the
                // icon.
                iconSpan.docType = docShareInfo.docType
                val docUrlSpanText = SpannableString(displayText)
                // Searched in the builder rather than the original text, so positions reflect
                // chips already inserted by earlier infos.
                val indexOf = builder.indexOf(url)
                if (indexOf >= 0) {
                    docUrlSpanText.setSpan(iconSpan, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    val docUrlSpan = DocUrlSpan(url, 0, 0, docShareInfo.docTitle, docShareInfo)
                    docUrlSpanText.setSpan(docUrlSpan, 0, displayText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // With options, the span also offers a doc link options sheet through
                    // showDocLinkOptions. A plain tap opens the doc the same way in both branches.
                    if (showOptions) {
                        docUrlSpanText.setSpan(object : LinkClickSpan() {
                            override fun updateDrawState(textPaint: TextPaint) {
                                super.updateDrawState(textPaint)
                                textPaint.isUnderlineText = false
                                textPaint.color = linkColor
                            }

                            override fun showDocLinkOptions(view: View?) {
                                val onListItemClickListener = object : CustomListDialog.ListItemClickListener {
                                    override fun onListItemClick(item: DialogListItem?) {
                                        val itemId = item?.itemId
                                        // Item id 0 falls through to copying the link; id 1 opens
                                        // the doc and reports the open; any other id, or a null
                                        // item, does nothing.
                                        if (itemId == null || itemId != 0) {
                                            if (itemId != null && itemId == 1) {
                                                DocTypeManager.get().openDoc(url, 0L, WwUtil.getTopActivity())
                                                SS.report("dk_doc_im", 1, ITencentOffice.get().getDocIdByUrl(url))
                                                return
                                            }
                                            return
                                        }
                                        WwUtil.copyToClipboard("certificate", url)
                                    }
                                }
                                val dialogListItem = DialogListItem(WwUtil.getString(ResourceIds11.copy_link), 0)
                                val dialogListItem2 = DialogListItem(WwUtil.getString(ResourceIds11.open_doc), 1)
                                val arrayList = ArrayList<DialogListItem>()
                                arrayList.add(dialogListItem)
                                arrayList.add(dialogListItem2)
                                // Shows the copy and open items with the doc title and URL as
                                // subtitles, and routes the choice to the listener above.
                                BaseDialogUtil.showBottomListDialogWithSubtitle(WwUtil.getTopActivity(), arrayList, 1, false, docUrlSpan.title, 1, url, 2, onListItemClickListener)
                            }

                            override fun onClick(view: View) {
                                DocTypeManager.get().openDoc(url, 0L, WwUtil.getTopActivity())
                                SS.report("dk_doc_im", 1, ITencentOffice.get().getDocIdByUrl(url))
                            }
                        }, 1, docUrlSpanText.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        docUrlSpanText.setSpan(object : ClickableSpan() {
                            override fun onClick(view: View) {
                                DocTypeManager.get().openDoc(url, 0L, WwUtil.getTopActivity())
                                SS.report("dk_doc_im", 1, ITencentOffice.get().getDocIdByUrl(url))
                            }

                            override fun updateDrawState(textPaint: TextPaint) {
                                super.updateDrawState(textPaint)
                                textPaint.isUnderlineText = false
                                textPaint.color = linkColor
                            }
                        }, 1, docUrlSpanText.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // Swaps exactly the URL's characters for the chip, so the builder grows by the
                    // chip length minus the URL length.
                    builder.replace(indexOf, url.length + indexOf, docUrlSpanText)
                }
            }
        } catch (e: Exception) {
            Logger3.info("MessageCheckUtil", "transDocUrlToSpan", e.message)
            return null
        }
        if (builder.toString().isBlank()) {
            return null
        }
        return builder
    }

    fun getSpanInfo(charSequence: CharSequence?): TextSource? {
        return null
    }

    /**
     * Asks the doc service for share-code info only when the text is a single doc URL and nothing
     * else; otherwise it calls back with -1 and null at once. A one-second timer and the service
     * reply race on the shared finished flag, and whichever runs first delivers the callback. A
     * timeout gives 0 with null, a successful reply gives 0 with the parsed response, and other
     * replies give the service code with null.
     */
    fun fetchDocInfo(
        text: String,
        callback: DocInfoCallback?
    ) {
        if (text.isBlank()) {
            Logger3.info("MessageCheckUtil", "getDocInfo", "content is blank!")
            callback?.onDocInfoResult(-1, null)
            return
        }
        val docUrls = extractDocUrls(text)
        // Comparing trimmed lengths rejects text with anything besides the URL: " U " passes, but
        // "see U" does not.
        if (docUrls.size != 1 || docUrls[0].trim().length != text.trim().length) {
            Logger3.info("MessageCheckUtil", "getDocInfo", "contains more than 1 url or has other content")
            callback?.onDocInfoResult(-1, null)
            return
        }

        val getShareCodeInfoReq = Tcntdoc.GetShareCodeInfoReq().apply {
            vid = AccountProvider.get().getVid()
            corpid = AccountProvider.get().getCorpId()
            needAuth = true
            docUrl = docUrls.map { url ->
                url.toByteArray(Charsets.UTF_8)
            }.toTypedArray()
        }

        // Captured by both closures. Whichever of the two runs second only logs, so the callback
        // is delivered once.
        var finished = false

        // Fires after 1000 ms; any service reply that arrives after this point is only logged.
        ThreadUtil.postDelayed(object : Runnable {
            override fun run() {
                if (!finished) {
                    callback?.onDocInfoResult(0, null)
                    Logger3.info("MessageCheckUtil", "paste timeout, return null")
                }
                finished = true
            }
        }, 1000L)

        TcntDocService2.getService().getShareCodeInfo(getShareCodeInfoReq, ICommonResultDataCallback { errCode, arrBytes ->
            Logger3.info("MessageCheckUtil", "getDocInfo", "TcntDocService2 errorcode : $errCode")
            if (errCode == 0 && arrBytes != null && !finished) {
                // Parses the raw bytes into a response only when the code is 0, data is present
                // and the timeout has not fired.
                callback?.onDocInfoResult(0, Tcntdoc.GetShareCodeInfoRsp.parseFrom(arrBytes))
            } else if (!finished) {
                callback?.onDocInfoResult(errCode, null)
                Logger3.info("MessageCheckUtil", "no doc info, return null")
            } else {
                Logger3.info("MessageCheckUtil", "already callback, cancel")
            }
            finished = true
        })
    }

    /**
     * Fires the first ClickableSpan under the finger when an EditText receives an ACTION_UP no
     * later than the long-press timeout after the last ACTION_DOWN, and returns true only in that
     * case. Every other case, including a non-EditText view or null arguments, returns false so
     * normal touch handling continues.
     */
    fun onEditTextTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if (view != null && motionEvent != null) {
            val action = motionEvent.action
            if (action == 0) {
                // Recorded before the EditText check, so touch-downs on any view update the shared
                // timestamp.
                lastTouchTime = System.currentTimeMillis()
            }
            if (view !is EditText) {
                return false
            }
            val spannable = view.text
            if (action == 1) {
                val downTime = lastTouchTime
                if (System.currentTimeMillis() - downTime <= ViewConfiguration.getLongPressTimeout()) {
                    // Converts the touch point into text-layout coordinates by removing padding
                    // and adding scroll, then finds the line and the character offset at that
                    // point.
                    val totalPaddingLeft = motionEvent.x.toInt() - view.totalPaddingLeft + view.scrollX
                    val totalPaddingTop = (motionEvent.y.toInt() - view.totalPaddingTop) + view.scrollY
                    val layout = view.layout
                    val offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(totalPaddingTop), totalPaddingLeft.toFloat())
                    // Spans touching that offset are collected, and only the first one is clicked.
                    val clickableSpanArr = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan::class.java)
                    if (clickableSpanArr.isNotEmpty()) {
                        clickableSpanArr[0].onClick(view)
                        return true
                    }
                } else {
                    return false
                }
            }
            return false
        } else {
            return false
        }
    }

    /**
     * Collects every URL match in text that passes the doc-domain test, in order of appearance.
     * Null text gives an empty list.
     */
    fun extractDocUrls(text: String?): ArrayList<String> {
        val urls = arrayListOf<String>()
        if (text != null) {
            val matcher = WwLinkify.getUrlPattern().matcher(text)
            while (matcher.find()) {
                matcher.group().let { url ->
                    if (isTencentDocUrl(url)) {
                        urls.add(url)
                    }
                }
            }
        }
        return urls
    }

    /**
     * Maps old doc domains to the current one first, then compares the URL's authority with the
     * office domain. Because the authority is compared, any port in the URL must match as well.
     */
    fun isTencentDocUrl(url: String): Boolean {
        return getUrlAuthority(TcntDocService2.getService().GetUrlReplaceOldDomain(url)) == ITencentOffice.get().getTencentOfficeDomain()
    }

    fun getUrlHost(urlString: String?): String {
        if (urlString == null) {
            return " "
        }

        try {
            return URL(if (urlString.startsWith("http://") || urlString.startsWith("https://"))
                urlString
            else
                "http://$urlString"
            ).host
        } catch (e: Exception) {
            Logger3.error("MessageCheckUtil", "getUrlHost", e.message)
            return " "
        }
    }

    /**
     * Uses the same scheme handling as getUrlHost but returns the authority, which keeps any user
     * info and port: "a.com:8080/p" gives "a.com:8080". Null or malformed input returns a single
     * space.
     */
    private fun getUrlAuthority(urlString: String?): String {
        if (urlString == null) {
            return " "
        }

        try {
            return URL(if (urlString.startsWith("http://") || urlString.startsWith("https://"))
                urlString
            else
                "http://$urlString"
            ).authority
        } catch (e: Exception) {
            Logger3.error("MessageCheckUtil", "getUrlHost", e.message)
            return " "
        }
    }

    /**
     * Acts on the share-code reply for pasted text. For a non-external conversation where the
     * first evaluated doc allows fast authorization, it builds a forward dialog from that doc,
     * looks up the creator's name and shows the dialog. In every other case with a non-empty
     * reply, it puts the text back into the edit bar. A null or empty reply does nothing, so text
     * the caller already deleted stays removed.
     */
    fun handleShareCodeResponse(
            text: CharSequence, rsp: Tcntdoc.GetShareCodeInfoRsp?, conversationId: Long, activity: Activity?, editBarHelper: MessageEditBarHelper?) {
        if (rsp != null && rsp.evaluatedShareCodeInfos.isNotEmpty()) {
            val item = ConversationEngine.getInstance().findItemByRemoteId(conversationId)
            // Only the first evaluated share-code info is used, both for this decision and for
            // everything built below.
            if (!item.isExternal &&
                    DocTypeManager.get().shouldFastAuthorization(rsp.evaluatedShareCodeInfos[0].shareCodeInfo.docType, rsp.evaluatedShareCodeInfos[0].docUrl.toUtf8String())) {
                val param = CommonDialogUtil.Param()
                val photoImageKeys = CommonDialogUtil.Param.PhotoImageKeys(item.photoUrl, item.avatarUrls, item.memberIds)
                photoImageKeys.setConversationId(item.conversationID)
                photoImageKeys.setDesc(item.name)
                param.addPhotoImage(photoImageKeys)
                val t1 = WwUtil.getString(ResourceIds11.doc_forward_confirm)
                val t12 = WwUtil.getString(ResourceIds11.doc_forward_cancel)
                val t13 = WwUtil.getString(ResourceIds11.doc_forward_title)
                val text3 = TextUtils.concat(DocTypeManager.get().getDocTypeDesc(rsp.evaluatedShareCodeInfos[0].shareCodeInfo.docType),
                        BytesUtil.decode(rsp.evaluatedShareCodeInfos[0].shareCodeInfo.title)).toString()
                param.setOkText(t1)
                param.setCancelText(t12)
                param.setTitle(t13)
                param.setTextInfo(text3)
                val forwardParams = DocForwardParams()
                forwardParams.docType = rsp.evaluatedShareCodeInfos[0].shareCodeInfo.docType
                forwardParams.docTitle = BytesUtil.decode(rsp.evaluatedShareCodeInfos[0].shareCodeInfo.title)
                forwardParams.thumbUrl = BytesUtil.decode(rsp.evaluatedShareCodeInfos[0].shareCodeInfo.docThumbUrl)
                forwardParams.docId = BytesUtil.decode(rsp.evaluatedShareCodeInfos[0].shareCodeInfo.docId)
                forwardParams.docCreatorVid = rsp.evaluatedShareCodeInfos[0].shareCodeInfo.vid
                // Authorization ability is granted when either operation code 103 or 104 is
                // allowed.
                forwardParams.hasAuthAbility = rsp.evaluatedShareCodeInfos[0].allowOperations.contains(103) || rsp.evaluatedShareCodeInfos[0].allowOperations.contains(104)
                forwardParams.allowShareAuthList = rsp.evaluatedShareCodeInfos[0].allowShareAuthList
                forwardParams.authType = rsp.evaluatedShareCodeInfos[0].defaultShareAuth
                Logger3.info("MessageCheckUtil", "docForwardParams.hasAuthAbility " + forwardParams.hasAuthAbility + ", allowShareAuthList size " + forwardParams.allowShareAuthList.size + ", default auth: " + forwardParams.authType)
                param.setDocForwardParams(forwardParams)
                param.isDocPermissionMsg = true
                // The dialog is shown only from the user lookup callback, after the author name
                // has been filled in.
                UserManagerProvider.get().getUserByIdWithScene(forwardParams.docCreatorVid, 999, 0L, object : IGetUserCallback {
                    override fun onResult(errCode: Int, user: User) {
                        forwardParams.docAuthor = user.getDisplayName()
                        ForwardDialogUtil.showDocForwardDialog(activity, param, object : ForwardCallback {
                            override fun onDialogButtonClick(resultData: SendResult) {
                                // Any button result other than -1 puts the original text back. A
                                // result of -1 sends a link message built from the reply to this
                                // conversation, with the dialog's extra text as a rich message.
                                if (resultData.which != -1) {
                                    setEditBarText(editBarHelper, text)
                                    return
                                }
                                val msgItem = MessageItem.buildTemp(MessageManager2.buildMessageWithContent(13, DocTypeManager.get().buildLinkMessage(rsp)))
                                val id = item.getId()
                                val message = MessageManager2.toRichMessage(resultData.extraText)
                                MessageManager2.getInstance().sendMessageToConversation(activity, id, msgItem, -1L, SendOptions(message), null)
                            }
                        })
                    }
                })
                return
            }
            setEditBarText(editBarHelper, text)
        }
    }

    /**
     * Raises isChecking before inserting, so any checkInputLongText call made while it is set
     * skips the doc check.
     */
    private fun setEditBarText(editBarHelper: MessageEditBarHelper?, text: CharSequence) {
        isChecking = true
        editBarHelper?.insertText(text)
    }

    /**
     * Watches edit bar changes. When more than 30 characters are inserted at once and they contain
     * a doc URL, it fetches share info for them. On a non-empty reply it deletes the inserted
     * range, but only if the edit bar still holds the same text there, and then hands over to
     * handleShareCodeResponse. For a 40-character paste at start 5, the range checked and deleted
     * is 5 to 45.
     */
    fun checkInputLongText(
        text: CharSequence?, start: Int, before: Int, count: Int, conversationId: Long, editBarHelper: MessageEditBarHelper?) {
        try {
            if (count > 30 && !isChecking && text != null) {
                val inputText = text.subSequence(start, start + count).toString()
                Logger3.debug("MessageCheckUtil", "checkInputContentAndShowDialog", "you are input " + count + "! " + inputText)
                if (extractDocUrls(inputText).isNotEmpty() && !isEditDisabled()) {
                    fetchDocInfo(inputText, object : DocInfoCallback {
                        override fun onDocInfoResult(errCode: Int, rsp: Tcntdoc.GetShareCodeInfoRsp?) {
                            rsp?.takeIf { it.evaluatedShareCodeInfos.isNotEmpty() }?.let { rsp ->
                                val editable = editBarHelper?.getEditable()
                                // Guards against edits made while waiting for the reply, which can
                                // arrive up to one second later.
                                if (editable != null && (editable.length < start + count || editable.subSequence(start, start + count).toString() != inputText)) {
                                    return
                                }
                                editable?.delete(start, count + start)
                                handleShareCodeResponse(inputText, rsp, conversationId, WwUtil.getTopActivity(), editBarHelper)
                            }
                        }
                    })
                }
            }
        } catch (e: Exception) {
            Logger3.error("MessageCheckUtil", "CheckInputContentAndShowDialog", e)
        }
        // Runs after the try block whether or not it caught an exception, ending any suppression
        // set by setEditBarText.
        isChecking = false
    }

    fun isInBlackDomain(text: String?, reloadConfig: Boolean = true): Boolean {
        if (text != null) {
            blackDomains = if (reloadConfig) {
                SaasProfileProvider.get().GetSystemInfoStringValueByKey("url_msg_to_card_black_domain")
            } else {
                blackDomains
            }
            if (blackDomains.isBlank()) {
                return false
            }
            val splitStr = blackDomains.split(",")
            splitStr.forEach { str ->
                if (getUrlHost(text.lowercase()).contains(str)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True when the shared sensitive pattern occurs anywhere in text; null gives false.
     */
    private fun containsSensitivePattern(text: String?): Boolean = text != null && MeetingPatterns.SENSITIVE_PATTERN.matcher(text).find()

    /**
     * True when the matched URL str2 has no http or https scheme and the text str has other
     * content around it. Text "see a.com now" with URL "a.com" gives true, while text " a.com "
     * gives false. Null arguments or a blank URL give false.
     */
    private fun isSchemelessUrl(str: String?, str2: String?): Boolean {
        return if (str == null || str2 == null || str2.isBlank()) {
            false
        } else {
            str.trim().length != str2.length &&
                    !str2.lowercase(Locale.getDefault()).startsWith(
                        "http://"
                    ) &&
                    !str2.lowercase(Locale.getDefault()).startsWith(
                        "https://"
                    )
        }
    }

    /**
     * Renders a summary by wrapping it in a builder and passing it through colorizeSummarySpans.
     */
    fun toSummaryText(summary: CharSequence?): CharSequence {
        return colorizeSummarySpans(SpannableStringBuilder.valueOf(summary))
    }

    /**
     * Produces a gray summary in which each doc chip's icon is replaced by its doc type
     * description. Blank input, input without DocIconSpans, or any exception returns the input
     * builder itself.
     */
    fun colorizeSummarySpans(ssb: SpannableStringBuilder): CharSequence {
        val newSpannable: SpannableStringBuilder
        try {
            if (ssb.toString().isBlank()) {
                return ssb
            }
            newSpannable = SpannableStringBuilder.valueOf(
                Spannable.Factory.getInstance().newSpannable(
                    ssb
                )
            )
            // Spans and characters are read from the original while edits go to the copy, so
            // indices into ssb stay stable during the loop.
            val spans = ssb.getSpans(0, newSpannable.length, DocIconSpan::class.java)
            if (spans.isEmpty()) {
                return ssb
            }
            var spanIndex = 0
            // Running length difference between the copy and the original. Each description of
            // length L that replaces one icon character adds L - 1; for example, a 3-character
            // description shifts later positions by 2.
            var shift = 0
            var index = 0
            val length = ssb.length
            while (index < length) {
                val next = ssb[index]
                if (next.toString() == "\u200E") {
                    // Removed before the replacement so the icon image does not remain on the
                    // inserted description.
                    newSpannable.removeSpan(spans[spanIndex])
                    val span = spans[spanIndex]
                    val desc = getDocTypeDesc2(span.docType)
                    newSpannable.replace(
                        index + 1 + shift,
                        index + 2 + shift,
                        desc
                    )
                    shift += desc.length - 1
                    spanIndex++
                }
                index++
            }
            // Applies one foreground color over the whole result.
            return StringUtils3.withForegroundColor(newSpannable, WwUtil.getColor(ColorRes3.common_gray_text_color))
        } catch (e: Exception) {
            Logger3.error("MessageCheckUtil", "priseSummaryInfo", e.message)
            return ssb
        }
    }

    private fun getDocTypeDesc2(i: Int): CharSequence {
        return DocTypeManager.get().getDocTypeDesc(i)
    }

    /**
     * Scales to exactly i by i2 pixels regardless of aspect ratio. For example, an 86-pixel-wide
     * source with a target of 129 gets a horizontal factor of 1.5. Filtering is on for smoother
     * scaling.
     */
    private fun scaleBitmap(bitmap: Bitmap, i: Int, i2: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix().apply {
            postScale(i.toFloat() / width.toFloat(), i2.toFloat() / height.toFloat())
        }
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    private fun getDrawableBitmap(i: Int): Bitmap {
        return BitmapUtils3.drawableToBitmap(WwUtil.getDrawable(i))
    }

    /**
     * Returns the first meeting link among the URLs in text, or "". Conversations limited to
     * internal recognition, no network, or null text return "" at once. At most maxCount URLs are
     * examined: with maxCount 2 and two non-meeting URLs first, a third is not checked. An
     * exception is logged and "" is returned.
     */
    fun getFirstMeetingUrl(
        text: String?, maxCount: Int, remoteConversationId: Long
    ): String {
        var result = ""
        if (isLimitOnlyInternal(remoteConversationId)) {
            return ""
        }
        if (!NetworkUtil.isNetworkConnected() || text == null) {
            return result
        }
        val matcher = WwLinkify.getUrlPattern().matcher(text)
        var index = 0
        try {
            // find() runs before the count check, so one extra match may be computed but is never
            // examined.
            while (matcher.find() && index < maxCount) {
                val url = matcher.group()
                if (MeetingManager.get().isTencentMeetingLink(url)) {
                    result = url ?: ""
                    break
                } else {
                    index++
                }
            }
        } catch (e: Exception) {
            Logger3.error("MessageCheckUtil", "getFirstMeetingUrlFromMessage error", e.message)
        }
        return result
    }

    /**
     * Performs the same scan as getFirstMeetingUrl, but with the always-recognize link test and no
     * conversation limit.
     */
    fun getFirstMeetingAlwaysRecognizeUrl(
        text: String?, maxCount: Int
    ): String {
        var result = ""
        if (!NetworkUtil.isNetworkConnected() || text == null) {
            return result
        }
        val matcher = WwLinkify.getUrlPattern().matcher(text)
        var index = 0
        try {
            while (matcher.find() && index < maxCount) {
                val url = matcher.group()
                if (MeetingManager.get().isAlwaysRecognizeMeetingLink(url)) {
                    result = url ?: ""
                    break
                } else {
                    index++
                }
            }
        } catch (e: Exception) {
            Logger3.error("MessageCheckUtil", "getFirstMeetingAlwaysRecognizeUrlFromMessage error", e.message)
        }
        return result
    }

    /**
     * The limit is on when the config value is 0 or less. It applies only to a conversation that
     * is found and is external or cross-corp, and the result is logged.
     */
    private fun isLimitOnlyInternal(conversationId: Long): Boolean {
        val limitEnabled = ConfigManager2.get().getSaasConfigOptionIntValue("open_txhy_meeting_recognize_internal_only_closed") <= 0
        val item = ConversationEngine.getInstance().findItemByRemoteId(conversationId)
        return (limitEnabled && item != null && (item.isExternal || item.isCrossCorp)).apply {
            Logger3.info("MessageCheckUtil", "isLimitOnlyInternal", this)
        }
    }

    /**
     * errCode -1 means the text was rejected locally. Otherwise, the code is 0 with a parsed reply
     * on success, 0 with null on timeout, or the service code with null.
     */
    interface DocInfoCallback {
        fun onDocInfoResult(errCode: Int, rsp: Tcntdoc.GetShareCodeInfoRsp?)
    }
}
