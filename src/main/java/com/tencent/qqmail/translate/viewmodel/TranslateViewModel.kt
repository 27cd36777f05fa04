/*
 * Detects the source and target languages of a mail's text parts, then translates them through the
 * mail manager's network calls and publishes the progress as LiveData. `initialize` takes the
 * parts from the shared holder and calls `startTranslate`, which posts the visible source text and
 * starts language detection. Detection fixes `manualLanguage`, then `resolveTargetLanguage` picks
 * a target, then `assignPartOrders` splits the parts into a first batch and a remainder. The first
 * batch is translated and posted, and the remainder is then translated and appended. Network
 * callbacks run off the main thread, so they post to the LiveData, while the public setters assign
 * values directly.
 */
package com.tencent.qqmail.translate.viewmodel

import android.app.Application
import android.text.Html
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.translate.Code
import com.tencent.qqmail.translate.FromType
import com.tencent.qqmail.translate.PartOrder
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.CheckLangRsp
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.TranslationRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ItemListHolder2
import unnamed.Language
import unnamed.LanguageRepository
import unnamed.StringUtil
import unnamed.ThreadSchedulers
import unnamed.TranslateData
import unnamed.TranslateResult

class TranslateViewModel(app: Application) : AndroidViewModel(app) {
   //region lazy定义

    private val originLanguageLazy = lazy { MutableLiveData<Language>() }
    private val translateLanguageLazy = lazy { MutableLiveData<Language>() }
    private val originTextLazy = lazy { MutableLiveData<String>() }
    private val translateTextLazy = lazy { MutableLiveData<TranslateResult>() }

    /**
     * Each getter creates its LiveData on first access through the lazy holder and returns the
     * same instance afterwards, so observers and writers always share one object.
     */
    val originLanguageLiveData get() = originLanguageLazy.value
    val translateLanguageLiveData get() = translateLanguageLazy.value
    val originTextLiveData get() = originTextLazy.value
    val translateTextLiveData get() = translateTextLazy.value

    /**
     * Detection also fills this in, so later calls to `startTranslate` (refresh or a new target
     * language) reuse the detected language instead of detecting again. Only choosing "autocheck"
     * in `setOriginLanguage` clears it.
     */
    private var manualLanguage: Language? = null                    //已确定的原文语言（手动指定或检测得出）

    //属性初始化
    private lateinit var languageList: List<Language>

    var translatedSubject = ""
    var fromType: Int = FromType.Other.ordinal

    /**
     * Each part stores its own `PartOrder` and result text, which the translation callbacks write
     * into and which `retryRemindPartTranslate` reads back later.
     */
    var parts: List<TranslateData> = listOf()

    /**
     * While true, the language picker marks only the "autocheck" entry as selected, even after a
     * language has been detected and posted.
     */
    var autoCheck: Boolean = true
    private var accountId: Int = 0                                  //邮箱id
    private var title: String = ""                                  //邮件标题

    /**
     * This must run before any other call, because `languageList` is a lateinit that only this
     * method assigns. If the shared holder has no items, `parts` becomes empty and the multi-part
     * path of `startTranslate` runs with nothing to detect.
     */
    fun initialize(type: Int, accountId: Int, title: String) {      //最初的原文的语言是需要检测的
        this.fromType = type                                        //翻译的类型
        this.accountId = accountId
        this.title = title
        parts = ItemListHolder2.items ?: listOf()          //把需要翻译的数据从共享变量中取出来

        languageList = LanguageRepository.instance.getLanguageList(accountId)
        startTranslate()
    }

    /**
     * In auto-detect mode, the detected language is deliberately not shown as selected. Otherwise
     * the entry whose code matches the current source language is selected.
     */
    fun isOriginLanguageSelected(orginLang: Language) : Boolean {
        return if (autoCheck) {
            orginLang.languageCode == "autocheck"                         //原文语言处于自动检测状态下
        } else {
            orginLang.languageCode == originLanguageLiveData.value?.languageCode
        }
    }

    /**
     * This depends on an earlier `assignPartOrders` pass having tagged the parts, and on both
     * language LiveData already holding values, since they are force-unwrapped. The current
     * translated text is the first batch's result, subject line included, so the retried remainder
     * is appended after it.
     */
    fun retryRemindPartTranslate() {        //重试剩余部分的翻译
        viewModelScope.launch {
            val translateText = translateTextLiveData.value?.translateText ?: ""          //从translateTextLiveData中取出第一次翻译的结果
            val originLang = originLanguageLiveData.value!!.languageCode
            val translateLang = translateLanguageLiveData.value!!.languageCode
            //获取到所有的剩余的原文
            val remindParts = parts.filter { it.isForOriginalLanguageDetect() && it.getPartOrder() == PartOrder.REMAINDER}
            //进行剩余的文本的翻译
            translateReminderPart(originLang, translateLang, translateText, remindParts, title)
        }
    }

    //根据各part的内容检测原文语言和目标语言
    private fun checkLanguageOfParts(list : List<TranslateData>) {
        // Source text is concatenated without separators and the title is appended at the end.
        // Target-detection text comes only from parts flagged for that purpose. Only parts flagged
        // for source detection are passed on as the list that will be translated.
        viewModelScope.launch(Dispatchers.Default) {
            val originLanguageMember = list.filter { it.isForOriginalLanguageDetect() }        //用于判断原文的部分的part
            val translateLanguageMember = list.filter { it.isForTranslateLanguageDetect() }    //用于判断目标语言的part
            var checkOriginLangContent = originLanguageMember.joinToString("") { it.getOriginText() }                                 //用于判断原文的内容
            val checkTranslateLangContent = translateLanguageMember.joinToString("") { it.getOriginText() }                           //用于判断目标语言的内容
            checkOriginLangContent += title                                         //把标题也添加到原文里面去.
            //代入进入直接检测语言
            checkLanguageInBackground(checkOriginLangContent, checkTranslateLangContent, list.filter { it.isForOriginalLanguageDetect() })
        }
    }

    /**
     * The source language is settled in priority order: the manual or previously detected
     * language, then "other" when there is no content, then zh_CN when the text is all Chinese,
     * and otherwise a server check. Each branch records the result in `manualLanguage` before
     * moving on to target resolution.
     */
    private suspend fun checkLanguageInBackground(checkOriginLangContent : String, checkTranslateLangContent : String, originList: List<TranslateData>) {
        withContext(Dispatchers.IO) {
            // With no language list, the method returns without posting anything, so observers
            // receive neither a result nor an error.
            if (languageList.isEmpty()) {
                QMLog.log(5, "TranslateViewModel", "can not find languagelist")
                return@withContext
            }
            //检测原文的语言
            if (manualLanguage != null) {
                //原文语言已确定
                resolveTargetLanguage(manualLanguage!!, checkTranslateLangContent, originList)
                return@withContext
            }
            // Empty content produces a placeholder "other" language. `resolveTargetLanguage` turns
            // it into an error unless a target is already set or the target-detection text is
            // non-empty.
            if (StringUtil.isEmpty(checkOriginLangContent)) {
                //0.判断原文的内容是否为空
                val other = Language("other","","","",0)
                manualLanguage = other
                originLanguageLiveData!!.postValue(other)
                resolveTargetLanguage(other, checkTranslateLangContent, originList)
                return@withContext
            }
            if (LanguageRepository.isChinese(checkOriginLangContent)) {
                //1.判断是否全部是中文
                val zhCNLanguage = languageList.find { it.languageCode == "zh_CN" }!!
                // The `find` is force-unwrapped, so a language list without zh_CN throws here.
                manualLanguage = zhCNLanguage
                originLanguageLiveData!!.postValue(zhCNLanguage)
                resolveTargetLanguage(zhCNLanguage, checkTranslateLangContent, originList)
            } else {
                //2.检测语言
                QMMailManager.sharedInstance().checkLanguage(accountId, checkOriginLangContent).subscribe({ rsp: CheckLangRsp ->
                    val originLang = languageList.find { it.languageCode == rsp.lang }  //根据服务器返回code匹配出的语言
                                        ?: Language("other", "", "", "", 0)
                    // A server code that is missing from the account's language list falls back to
                    // "other" and is still stored as the determined language.
                    manualLanguage = originLang
                    originLanguageLiveData!!.postValue(originLang)
                    resolveTargetLanguage(originLang, checkTranslateLangContent, originList)
                }) {
                    // A failed detection request posts a general error, and no translation is
                    // started.
                    translateTextLiveData!!.postValue(TranslateResult(Code.ERROR))
                }
            }
        }
    }

    //通过原文的语言和待检测部分的内容决定目标语言(这个时候确定了原文语言和剩余部分内容是否存在以便进行目标语言的确定)
    private fun resolveTargetLanguage(originLang: Language, checkTranslateLangContent: String, originList: List<TranslateData>){

        // A target chosen earlier, either by the user or by a previous detection, wins over new
        // detection unless it is the "other" placeholder.
        if (translateLanguageLiveData!!.value!= null && translateLanguageLiveData.value!!.languageCode != "other") {
            //目标语言已设置，直接用目标语言翻译即可
            assignPartOrders(originLang.languageCode, translateLanguageLiveData.value!!.languageCode, originList, title)
            return
        }
        // With no text to detect the target from (always the case for a single part), the target
        // follows the source. English maps to zh_CN, "other" is an error, and anything else,
        // including Chinese, maps to English.
        if (checkTranslateLangContent.isEmpty()) {
            //待检测目标语言的内容为空时，按原文语言决定目标语言
            when (originLang.languageCode) {
                "other" -> {
                    //原文语言无法识别，提示错误
                    val other = Language("other","","","",0)
                    // Both the "other" target and an error result are posted, and nothing is
                    // translated.
                    translateLanguageLiveData!!.postValue(other)
                    translateTextLiveData!!.postValue(TranslateResult(Code.ERROR))
                    return
                }
                "en" -> {
                    //原文是英文默认目标语言中文
                    val zhCNLanguage = languageList.find { it.languageCode == "zh_CN" }
                    translateLanguageLiveData!!.postValue(zhCNLanguage)
                    assignPartOrders(originLang.languageCode, "zh_CN",originList, title)
                }
                else -> {
                    //原文是其他（包含中文）默认目标语言为英文
                    val enLanguage = languageList.find { it.languageCode == "en" }
                    translateLanguageLiveData!!.postValue(enLanguage)
                    assignPartOrders(originLang.languageCode, "en",originList, title)
                }
            }

        } else {
            //待检测目标语言的内容非空
            if (LanguageRepository.isChinese(checkTranslateLangContent)) {
                //待检测内容是中文，目标语言为中文
                val zhCNLanguage = languageList.find { e -> e.languageCode == "zh_CN" }
                // Chinese detected in the target-detection text selects zh_CN directly, without a
                // server call.
                translateLanguageLiveData!!.postValue(zhCNLanguage)
                assignPartOrders(originLang.languageCode, "zh_CN", originList, title)
            } else {
                //检测目标语言
                QMMailManager.sharedInstance().checkLanguage(accountId, checkTranslateLangContent).subscribe({ rsp: CheckLangRsp ->
                    //匹配不到则设为英文
                    val translateLang = languageList.find { e -> e.languageCode == rsp.lang }
                            ?: languageList.find { e -> e.languageCode == "en" }!!
                    // An unknown server code falls back to English, and that `find` is
                    // force-unwrapped, so a list without "en" throws inside the callback.
                    translateLanguageLiveData!!.postValue(translateLang)
                    assignPartOrders(originLang.languageCode, translateLang.languageCode, originList, title)
                }) {
                    // Only a failed target-detection request reaches this branch, and it posts a
                    // general error.
                    translateTextLiveData!!.postValue(TranslateResult(Code.ERROR))
                }
            }
        }
    }

    /**
     * A concrete language turns off auto mode and is shown immediately with a direct set, so this
     * must be called on the main thread. "autocheck" clears the stored language so that the next
     * pass detects it again.
     */
    fun setOriginLanguage(language: Language) {   //用户手动设置可以进行之前状态剥离
        if (language.languageCode == "autocheck") {
            autoCheck = true
            manualLanguage = null
            startTranslate()
        } else {
            autoCheck = false
            manualLanguage = language
            originLanguageLiveData!!.value = language
            startTranslate()
        }
    }

    /**
     * This is set directly on the main thread. Because any non-"other" target wins in
     * `resolveTargetLanguage`, the following `startTranslate` translates straight into this
     * language.
     */
    fun setTranslateLanguage(translateLanguage: Language) {
        translateLanguageLiveData!!.value = translateLanguage
        startTranslate()
    }

    /**
     * A single part is detected together with the title and an empty target text, so its target
     * follows the source language. Several parts go through `checkLanguageOfParts`.
     */
    fun startTranslate() {
        //原文语言和目标语言都->尚未检测->确定 -> 去确定源文并切分开 -> 开始进行翻译
        if (parts.size == 1) {
            val text = parts[0].getOriginText()
            originTextLiveData!!.postValue(text)
            //检测语言并翻译
            viewModelScope.launch {
                checkLanguageInBackground(text + title, "", parts)
            }
        } else {
            //跳过开头的空段落
            var isAppend = false
            // The flag turns true at the first non-empty part and stays true, so only leading
            // empty parts are dropped. For example, texts "", "", "Hi", "", "Bye" keep "Hi", "",
            // "Bye".
            val list = parts.filter { it.isForOriginalLanguageDetect() }.filter {
                if (StringUtil.isNotEmpty(it.getOriginText())) {
                    isAppend = true
                }
                isAppend
            }
            // This display text joins parts with newlines and puts the title on the first line. It
            // is only posted for display, while detection builds its own unseparated text.
            var checkOriginLangContent = StringUtil.trimEnd(list.joinToString("\n") { it.getOriginText() })
            if (StringUtil.isNotEmpty(title)) {
                checkOriginLangContent = "$title\n$checkOriginLangContent"
            }
            originTextLiveData!!.postValue(checkOriginLangContent)
            checkLanguageOfParts(parts)
        }
    }
    //按原文语言确定首段字数上限（1000或4000），并为parts中的数据贴上FIRST/REMAINDER标记
    private fun assignPartOrders(originLang: String, translateLang: String, list: List<TranslateData>, title: String) {
        // Source languages in this set use a 1000-character first batch, and all other languages
        // use 4000.
        val originLimit: Int = when (originLang) {
            "ja", "ko", "zh_CN", "zh_HK", "zh_TW" -> 1000
            else -> 4000
        }
        var curCount = 0
        // The running count is checked before the current part's length is added, so a part that
        // crosses the limit still goes into FIRST. With a limit of 1000 and lengths 600, 500 and
        // 200, the counts are 0, 600 and 1100, which gives FIRST, FIRST and REMAINDER. Because the
        // count only grows, every part after the first REMAINDER is also REMAINDER, and the first
        // part is always FIRST.
        list.forEach {
            if (curCount <= originLimit) {
                it.setPartOrder(PartOrder.FIRST)
            } else {
                it.setPartOrder(PartOrder.REMAINDER)
            }
            if (StringUtil.isNotEmpty(it.getOriginText())) {
                curCount += it.getOriginText().length
            }
        }
        //按标记拆分为首段和剩余部分
        val firstList = list.filter { listMember -> listMember.getPartOrder() == PartOrder.FIRST }
        val remindList = list.filter { it.getPartOrder() == PartOrder.REMAINDER }
        //开始首部翻译的加载
        loadFirstPartTranslation(originLang, translateLang, firstList, remindList, title)
    }
    private fun loadFirstPartTranslation(originLang: String, translateLang: String, firstList: List<TranslateData>, remindList: List<TranslateData>, title: String) {
        QMLog.log(4, "TranslateViewModel", "originLang=$originLang translateLang=$translateLang firstList=${firstList.size} remindList=${remindList.size}")
        // A single part is sent as raw text. Several parts are wrapped as paragraphs, for example
        // "<P >a</P><P >b</P>", so the response can be split back into one piece per part.
        var emailContent = if (firstList.size == 1)firstList[0].getOriginText() else firstList.joinToString("</P><P >", "<P >", "</P>") { it.getOriginText() }
        QMMailManager.sharedInstance().loadTranslateText(emailContent, title, accountId, originLang, translateLang).observeOn(ThreadSchedulers.background()).subscribe({ response: TranslationRsp ->

            translatedSubject = response::dst_subject.get() ?: ""
            var trunkText = ""
            if (firstList.size > 1) {
                trunkText = response::dst_mailcontent.get()?.run {
                    val resultTranslates = mutableListOf<String>()

                    // Splitting on the paragraph boundary yields one piece per part when the
                    // service keeps the structure. A count mismatch is only logged, and pieces are
                    // still matched to parts by index.
                    val translateStrings = paragraphSplitRegex.split(this)
                    if (firstList.size != translateStrings.size) {
                        QMLog.log(5, "TranslateViewModel", "translate may be error origin=$emailContent translate=${response::dst_mailcontent.get()}")
                    }

                    translateStrings.forEachIndexed { index, s ->
                        val strings = tagStartRegex
                                .split(s)
                        // A piece without the translated-tag marker is treated as untranslated, so
                        // its part's original text is used. Extra pieces beyond the part count are
                        // dropped in this branch.
                        if (strings.size == 1) {
                            //认为该文本没翻译，直接用原文
                            if (index < firstList.size) {
                                resultTranslates.add(firstList[index].getOriginText())
                                firstList[index].setResultText(firstList[index].getOriginText())
                            }
                        } else {
                            // The text between the opening and closing translated tags is run
                            // through `Html.fromHtml` to drop markup and decode entities. A tagged
                            // piece beyond the part count is still added to the output, but it is
                            // not stored on any part.
                            val trans =
                                    (Html.fromHtml(tagEndRegex.split(strings[1])[0]))
                                            .toString()

                            resultTranslates.add(trans)
                            if (index < firstList.size) {
                                firstList[index].setResultText(trans)
                            }
                        }
                    }
                    //跳过开头的空段落
                    var isAppend = false
                    // Leading empty translations are dropped in the same way as in
                    // `startTranslate`, and the remaining ones are joined with newlines.
                    resultTranslates.filter {
                        if (StringUtil.isNotEmpty(it)) {
                            isAppend = true
                        }
                        isAppend
                    }.joinToString("\n")

                } ?: ""
            } else {
                trunkText = response::dst_mailcontent.get() ?: ""
                //保存翻译结果
                firstList.firstOrNull()?.setResultText(trunkText)
            }

            // The translated subject, when present, becomes the first line, which mirrors how the
            // source display text puts the title first.
            trunkText = response::dst_subject.get()?.run {
                //处理翻译后的邮件标题
                "$this\n$trunkText"
            } ?: trunkText
            //开始剩余的排序内容的翻译
            if (remindList.isEmpty()) {
                //remindList已经加载完毕，没有需要加载的内容
                translateTextLiveData!!.postValue(TranslateResult(Code.SUCCESS, StringUtil.trimEnd(trunkText), false))
            } else {
                //remindList尚未加载完
                translateTextLiveData!!.postValue(TranslateResult(Code.SUCCESS, trunkText, true))
                // A true third argument is posted only when a remainder is pending. The
                // remainder's translation is then appended to this same text.
                viewModelScope.launch {
                    translateReminderPart(originLang, translateLang, trunkText, remindList, title)
                }
            }
        }) {
            // A failure of the first batch posts a general error, and the remainder is never
            // requested.
            translateTextLiveData!!.postValue(TranslateResult(
                    Code.ERROR, ""))
        }
    }
    //翻译剩余的部分
    private suspend fun translateReminderPart(originLang: String, translateLang: String, firstPartTranslateText: String, remindList: List<TranslateData>, title: String) {
        // The remainder is split, unwrapped and stored the same way as the first batch. The title
        // is sent again, so `translatedSubject` is overwritten with this response's subject, but
        // no subject line is added because the first-batch text already starts with one.
        withContext(Dispatchers.IO) {
            QMLog.log(4, "TranslateViewModel", "originLang=$originLang translateLang=$translateLang remindList=${remindList.size}")
            var emailContent = if (remindList.size == 1) remindList[0].getOriginText() else remindList.joinToString("</P><P >", "<P >", "</P>") { it.getOriginText() }
            QMMailManager.sharedInstance().loadTranslateText(emailContent, title, accountId, originLang, translateLang).observeOn(ThreadSchedulers.background()).subscribe({ response: TranslationRsp ->

                translatedSubject = response::dst_subject.get() ?: ""
                var remindTranslate = ""
                if (remindList.size > 1) {
                    response::dst_mailcontent.get()?.run {
                        val resultTranslates = mutableListOf<String>()

                        val translateStrings = paragraphSplitRegex.split(this)
                        if (remindList.size != translateStrings.size) {
                            QMLog.log(5, "TranslateViewModel", "translate may be error origin=$emailContent translate=${response::dst_mailcontent.get()}")
                        }

                        translateStrings.forEachIndexed { index, s ->
                            val strings = tagStartRegex
                                    .split(s)
                            if (strings.size == 1) {
                                //认为该文本没翻译，直接用原文
                                if (index < remindList.size) {
                                    resultTranslates.add(remindList[index].getOriginText())
                                    remindList[index].setResultText(remindList[index].getOriginText())
                                }
                            } else {
                                val trans =
                                        (Html.fromHtml(tagEndRegex.split(strings[1])[0]))
                                                .toString()

                                resultTranslates.add(trans)
                                if (index < remindList.size) {
                                    remindList[index].setResultText(trans)
                                }
                            }
                        }
                        //跳过开头的空段落
                        var isAppend = false
                        remindTranslate =  resultTranslates.filter {
                            if (StringUtil.isNotEmpty(it)) {
                                isAppend = true
                            }
                            isAppend
                        }.joinToString("\n")
                    }
                } else {
                    remindTranslate = response::dst_mailcontent.get() ?: ""
                    //保存翻译结果
                    remindList[0].setResultText(remindTranslate)
                }
                //拼接首段和剩余部分的译文
                remindTranslate = StringUtil.trimEnd("$firstPartTranslateText\n$remindTranslate")
                // The final text is the first batch, a newline, then the remainder, with trailing
                // content trimmed, and it is posted with the pending flag false.
                translateTextLiveData!!.postValue(TranslateResult(Code.SUCCESS, remindTranslate, false))
            }) {
                // A distinct error code marks a failure of only the remainder, which lets the
                // first-batch text already posted stay in place. `retryRemindPartTranslate`
                // re-requests that remainder.
                translateTextLiveData!!.postValue(TranslateResult(
                        Code.ERROR_REMIND, ""))
            }
        }
    }
    /**
     * A refresh reruns the whole pipeline. Languages fixed earlier are reused rather than detected
     * again.
     */
    fun refreshTranslation() {
        startTranslate()
    }
    companion object {
        /**
         * All three patterns ignore case. The paragraph and opening-tag patterns also tolerate
         * whitespace inside the tags, so "</p ><p>" still splits.
         */
        private val paragraphSplitRegex = Regex("</P\\s*><P\\s*>", RegexOption.IGNORE_CASE)
        private val tagStartRegex = Regex("<mailTTag\\s*class=\"mailTranslated\">", RegexOption.IGNORE_CASE)
        private val tagEndRegex = Regex("</mailTTag>", RegexOption.IGNORE_CASE)
    }
}
