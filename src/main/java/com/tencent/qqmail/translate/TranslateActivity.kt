/*
 * Runs the translation screen: the original text and its language sit at the top, and the
 * translated text sits below in one of three panels (content, loading or error). The view model
 * pushes data through four LiveData observers that are registered in initData. Those observers
 * feed the show methods and handleTranslateState. User actions (language pickers, retry, reload,
 * copy, open result) call back into the view model and send a ReportHelper event chosen by
 * fromType. initData must run before initView, because the labels and handlers read fromType and
 * accountid. valueAnim holds the animated trailing dots for partial results and is shared by the
 * typing, retry, result and destroy paths.
 */
package com.tencent.qqmail.translate

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.R
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.translate.viewmodel.TranslateViewModel
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import com.tencent.qqmail.view.QMTopBar
import com.tencent.wework.common.utils.WwUtil
import unnamed.CountAnimator
import unnamed.CsvField
import unnamed.ItemListHolder2
import unnamed.Language
import unnamed.LanguageRepository
import unnamed.LocaleUtils
import unnamed.ReportHelper
import unnamed.TranslateIntents
import unnamed.TranslateResult

class TranslateActivity : QMBaseActivity() {

    /**
     * The instance is kept in this activity's ViewModelStore, so it survives rotation and is
     * cleared when the activity finishes.
     */
    val translateViewModel: TranslateViewModel by lazy {
        // The factory is built from the application context, so the AndroidViewModel receives the
        // Application and not this activity.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(WwUtil.appContext as Application)).get(TranslateViewModel::class.java)
    }
    /**
     * Holds a FromType ordinal, not the enum. Every branch compares it with ComposeMail, Note or
     * Other ordinals to pick report events and the new-one button. The default is Other when the
     * extra is absent.
     */
    private var fromType:Int = FromType.Other.ordinal
    private var title:String = ""
    private var id:String = ""
    /**
     * 0 means no account was passed; initData then replaces it with the default mail account.
     */
    private var accountid:Int = 0
    /**
     * The dot animator for a partial translation. It is null when no partial result has been shown
     * or after the final result cleared it.
     */
    private var valueAnim:CountAnimator ?= null
    /**
     * An empty CsvField that is passed as the extra argument to every ReportHelper call on this
     * screen.
     */
    private val noneParam: CsvField = CsvField.newBuilder().build()

    /**
     * Intent extra keys that initData reads; callers must use the same names.
     */
    companion object{
        private const val TAG = "TranslateActivity"
        private const val FROM_TYPE: String = "from_type"
        private const val ID: String = "id"
        private const val ACCOUNT_ID: String = "account_id"
        private const val TITLE: String = "title"
    }

    /**
     * Turns a tapped dialog row back into a Language. It compares the row string s with each
     * entry's type-name, the same value given as the second addItem argument when the dialog is
     * built.
     */
    class LanguageSelectListener (
        val list: MutableList<Language>,
        val callback:((language: Language) -> Unit)?
    ) : QMBottomDialog.ListBuilder.OnItemClickListener {
        override fun onItemClick(qmBottomDialog: QMBottomDialog, view: View?, i: Int, s: String?) {
            var lan : Language ?= null
            for(language in list){
                if(s == language.`type-name`){
                    lan = language
                    break
                }
            }
            // If no entry matches, a placeholder with type-name "other" is passed on; the show
            // methods render that placeholder as an empty label.
            if(lan == null){
                lan = Language("other", "", "", "",0)
            }
            // The callback runs before dismiss; with a null callback the dialog is still
            // dismissed.
            callback?.invoke(lan!!)
            qmBottomDialog.dismiss()
        }
    }

    /**
     * Builds and shows a bottom dialog of the account's supported languages and hands the picked
     * Language to selectCallBack. For the origin picker an "autocheck" entry is put first, so
     * every real language moves down one index.
     */
    fun showSupportTranslateLanguageSelect(isOrigin: Boolean, selectCallBack:(language: Language) -> Unit){

        var languageList = LanguageRepository.getSupportLanguages(accountid).toMutableList()
        // With no supported languages, the method logs at level 5 and returns without showing any
        // dialog.
        if (languageList.isEmpty()) {
            QMLog.log(5, TAG, "showSupportTranslateLanguageSelect : languageList is empty!")
            return
        }

        val builder = QMBottomDialog.ListBuilder(this@TranslateActivity, true)

        if(isOrigin){
            val autoCheck = this@TranslateActivity.getString(R.string.mailplugin_translate_auto_check)
            // Example: supported [en, fr] becomes [autocheck, en, fr], and autocheck sits at index
            // 0, which is what the autoCheck override below relies on.
            languageList.add(0, Language("autocheck", autoCheck, autoCheck, autoCheck,0))
            builder.setTitle(R.string.translate_select_origin_language)
        }else{
            builder.setTitle(R.string.translate_select_target_language)
        }

        builder.setAddCancelButton(false)
        builder.setGravityCenter(false)
        builder.setAllowDrag(false)

        // When the LiveData is still empty, the fallback has type-name "other". It matches no
        // entry unless the list holds "other", so no row is checked.
        val language = ((if(isOrigin) translateViewModel.originLanguageLiveData else translateViewModel.translateLanguageLiveData).value ?: Language("other", ",", "", "", 0))
        var selectIndex:Int = -1
        // Only the visible label changes with locale: simplified Chinese, traditional Chinese (the
        // type-cantonese text) or English. The tag is always type-name, so selection does not
        // depend on locale.
        if(LocaleUtils.isSimplifiedChinese()){
            languageList.forEachIndexed { index, it ->
                builder.addItem(it.`type-simplifiedChinese`, it.`type-name`)
                if(language.`type-name` == it.`type-name`){
                    selectIndex = index
                }
            }
        }else if(LocaleUtils.isTraditionalChinese()){
            languageList.forEachIndexed { index, it ->
                builder.addItem(it.`type-cantonese`, it.`type-name`)
                if(language.`type-name` == it.`type-name`){
                    selectIndex = index
                }
            }
        }else{
            languageList.forEachIndexed { index, it ->
                builder.addItem(it.`type-english`, it.`type-name`)
                if(language.`type-name` == it.`type-name`){
                    selectIndex = index
                }
            }
        }
        // When auto-detect is on, the origin picker checks the autocheck row even if a detected
        // language also matched.
        if(translateViewModel.autoCheck && isOrigin) {
            selectIndex = 0
        }
        if (selectIndex != -1) {
            builder.setCheckedIndex(selectIndex)
        }

        // The listener receives the same list, including the inserted autocheck entry, so tapping
        // that row resolves to it instead of the "other" placeholder.
        builder.setOnItemClickListener(LanguageSelectListener(languageList, selectCallBack))

        val qmBottomDialog = builder.build();
        qmBottomDialog.show();
    }

    /**
     * The content view is set before initData so the observers' findViewById calls find the views.
     * initData comes before initView so the source type and account are known when labels and
     * handlers are set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translate)
        this.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including configuration changes, although the view model survives
        // those.
        ItemListHolder2.items = null
        // Stops the dot animation so its listener no longer writes into the destroyed activity's
        // TextView.
        valueAnim?.cancel()
        valueAnim = null
    }

    /**
     * Observers are bound to this activity's lifecycle, so they deliver the view model's current
     * values once started and are removed on destroy. The extras are then read and passed to
     * initialize.
     */
    fun initData() {
        translateViewModel.originLanguageLiveData.observe(this, object : androidx.lifecycle.Observer<Language> {
            override fun onChanged(language: Language) {
                showOriginLanguage(language)
            }
        })

        translateViewModel.translateLanguageLiveData.observe(this, object : androidx.lifecycle.Observer<Language> {
            override fun onChanged(language: Language){
                showTranslateLanguage(language)
            }
        })

        translateViewModel.originTextLiveData.observe(this, object : androidx.lifecycle.Observer<String> {
            override fun onChanged(text: String) {
                showOriginText(text)
            }
        })

        translateViewModel.translateTextLiveData.observe(this, object : androidx.lifecycle.Observer<TranslateResult> {
            override fun onChanged(rt: TranslateResult) {
                handleTranslateState(rt)
            }
        })

        fromType = this@TranslateActivity.getIntent().getIntExtra(FROM_TYPE, FromType.Other.ordinal);
        id = this@TranslateActivity.getIntent().getStringExtra(ID) ?: ""
        accountid = this@TranslateActivity.getIntent().getIntExtra(ACCOUNT_ID, 0)
        // An account id of 0 counts as missing and falls back to the default mail account.
        if(accountid==0) {
            accountid = QMSettingManager.sharedInstance().getDefaultMailAccountID()
        }
        title = this@TranslateActivity.getIntent().getStringExtra(TITLE) ?: ""
        // Receives the resolved account id, so the default-account substitution must happen before
        // this call.
        translateViewModel.initialize(fromType, accountid, title)

        ReportHelper.reportEnter(accountid, noneParam)
    }

    fun initView() {
        findViewById<QMTopBar>(R.id.qmtopbar).setTitle(getString(R.string.translate_title))
        findViewById<QMTopBar>(R.id.qmtopbar).setButtonLeftText(R.string.close)
        // Close finishes the screen and then reports a back event for compose or note sources; the
        // Other source reports nothing.
        findViewById<QMTopBar>(R.id.qmtopbar).setOnlyButtonLeftOnClickListener {
                finish()
                if(fromType == FromType.ComposeMail.ordinal){
                    ReportHelper.reportBackCompose(accountid, noneParam)
                }else if(fromType == FromType.Note.ordinal){
                    ReportHelper.reportBackNote(accountid, noneParam)
                }
        }

        // Show-all lifts the two-way line limit of the original text and hides itself;
        // showOriginText decides when it appears.
        findViewById<TextView>(R.id.tv_orgin_text_showall).setOnClickListener {
            run {
                findViewById<TextView>(R.id.tv_orgin_text_showall).visibility = View.GONE
                findViewById<TextView>(R.id.tv_orgin_text).maxLines = Int.MAX_VALUE
                if(fromType == FromType.ComposeMail.ordinal){
                    ReportHelper.reportShowAllCompose(accountid, noneParam)
                }else if(fromType == FromType.Note.ordinal){
                    ReportHelper.reportShowAllNote(accountid, noneParam)
                }
            }
        }

        updateNewOneLabel()
        // Compose sources open the full translated mail, and note sources call onNewOneAction. For
        // Other, updateNewOneLabel has already hidden the button.
        findViewById<TextView>(R.id.tv_newone).setOnClickListener{
                if(fromType == FromType.ComposeMail.ordinal){
                    openTranslateResult()
                }else if(fromType == FromType.Note.ordinal){
                    onNewOneAction();
                }
        }

        findViewById<TextView>(R.id.tv_copy).setOnClickListener {
            run {
               copyTranslatedText()
            }
        }

        // Tapping the full error panel starts a complete reload, not a retry of the remaining
        // parts.
        findViewById<LinearLayout>(R.id.fl_error).setOnClickListener {
            run {
                reloadTranslation()
            }
        }

        findViewById<TextView>(R.id.tv_origin_language).setOnClickListener {
            run {
                doClickOriginLang()
            }
        }

        findViewById<TextView>(R.id.tv_translate_language).setOnClickListener{
            run {
                doClickTranslateLang()
            }
        }

        // The retry label lives in the inline error shown by showRetryError after a partial
        // failure.
        findViewById<TextView>(R.id.tv_retry).setOnClickListener{
            run {
                retryTranslate()
            }
        }
    }

    /**
     * Sets the new-one label by source and hides the button entirely for the Other source.
     */
    fun updateNewOneLabel() {
        if(fromType == FromType.ComposeMail.ordinal){
            findViewById<TextView>(R.id.tv_newone).setText(this@TranslateActivity.getString(R.string.translate_new_mail))
        }else if(fromType == FromType.Note.ordinal){
            findViewById<TextView>(R.id.tv_newone).text = getString(R.string.translate_new_note)
        }else{
            findViewById<TextView>(R.id.tv_newone).visibility = View.GONE
        }
    }

    fun onNewOneAction() {
    }

    /**
     * Reports first, so the event is sent even if nothing follows. Without any translation result
     * it returns and stays on the screen. Otherwise it opens the result screen with the mail id,
     * translated subject and parts, then finishes this one.
     */
    fun openTranslateResult(){
        ReportHelper.reportOpenResult(accountid, noneParam)

        translateViewModel.translateTextLiveData.value ?: return

        val parts = translateViewModel.parts
        val intent = TranslateIntents.createIntent(this@TranslateActivity, id, translateViewModel.translatedSubject, parts, accountid)
        startActivity(intent)
        finish()
    }

    /**
     * Copies whatever tv_translate_text shows right now, under an empty clip label. The success
     * tip appears only when the service really is a ClipboardManager.
     */
    fun copyTranslatedText(){
        if(fromType == FromType.ComposeMail.ordinal){
            ReportHelper.reportCopyCompose(accountid, noneParam)
        }else if(fromType == FromType.Note.ordinal){
            ReportHelper.reportCopyNote(accountid, noneParam)
        }
        val clipboard = this@TranslateActivity.getSystemService(Context.CLIPBOARD_SERVICE)
        if(clipboard is ClipboardManager){
            val clip = ClipData.newPlainText("", findViewById<TextView>(R.id.tv_translate_text).getText())
            clipboard.setPrimaryClip(clip)

            getTips().showSuccess(R.string.copy_success);
        }

    }

    /**
     * Picking the already-selected origin language does nothing. Any other pick shows or hides the
     * auto-detect hint, switches to the loading panel, then updates the view model; the loading
     * panel stays until a new result arrives.
     */
    fun doClickOriginLang(){
        if(fromType == FromType.ComposeMail.ordinal){
            ReportHelper.reportOriginLangCompose(accountid, noneParam)
        }else if(fromType == FromType.Note.ordinal){
            ReportHelper.reportOriginLangNote(accountid, noneParam)
        }

        this.showSupportTranslateLanguageSelect(true) {
            if(!translateViewModel.isOriginLanguageSelected(it)){
                if(it.`type-name`.equals("autocheck")){
                    findViewById<TextView>(R.id.tv_auto_check).setVisibility(View.VISIBLE)
                }else{
                    findViewById<TextView>(R.id.tv_auto_check).setVisibility(View.GONE)
                }

                this@TranslateActivity.showLoading()
                translateViewModel.setOriginLanguage(it)
            }
        }
    }

    fun doClickTranslateLang(){
        if(fromType == FromType.ComposeMail.ordinal){
            ReportHelper.reportTranslateLangCompose(accountid, noneParam)
        }else if(fromType == FromType.Note.ordinal){
            ReportHelper.reportTranslateLangNote(accountid, noneParam)
        }

        this.showSupportTranslateLanguageSelect(false) {
            // Compared by type-name with the current target. If the LiveData has no value yet, any
            // pick counts as a change.
            if(!it.`type-name`.equals(translateViewModel.translateLanguageLiveData.value?.`type-name`)){
                this@TranslateActivity.showLoading()
                translateViewModel.setTranslateLanguage(it)
            }
        }
    }

    /**
     * Shows the origin language name in the UI locale; the "other" placeholder clears the label.
     */
    fun showOriginLanguage(language: Language){
        if(!"other".equals(language.`type-name`)){
            if(LocaleUtils.isSimplifiedChinese()){
                findViewById<TextView>(R.id.tv_origin_language).text = language.`type-simplifiedChinese`
            }else if(LocaleUtils.isTraditionalChinese()){
                findViewById<TextView>(R.id.tv_origin_language).text = language.`type-cantonese`
            }else{
                findViewById<TextView>(R.id.tv_origin_language).text = language.`type-english`
            }
        }else{
            findViewById<TextView>(R.id.tv_origin_language).text = ""
        }
    }

    fun showTranslateLanguage(language: Language){
        if(!"other".equals(language.`type-name`)){
            if(LocaleUtils.isSimplifiedChinese()){
                findViewById<TextView>(R.id.tv_translate_language).text = language.`type-simplifiedChinese`
            }else if(LocaleUtils.isTraditionalChinese()){
                findViewById<TextView>(R.id.tv_translate_language).text = language.`type-cantonese`
            }else{
                findViewById<TextView>(R.id.tv_translate_language).text = language.`type-english`
            }
        }else{
            findViewById<TextView>(R.id.tv_translate_language).text = ""
        }
    }

    /**
     * post defers the check until the TextView has laid out the new text. A non-zero ellipsis
     * count on the last line means the text was cut, so the show-all link appears.
     */
    fun showOriginText(text: String){
        findViewById<TextView>(R.id.tv_orgin_text).text = text;
        findViewById<TextView>(R.id.tv_orgin_text).post {
            if (findViewById<TextView>(R.id.tv_orgin_text).getLayout().getEllipsisCount(findViewById<TextView>(R.id.tv_orgin_text).getLineCount() - 1) > 0) {
                findViewById<TextView>(R.id.tv_orgin_text_showall).visibility = View.VISIBLE;
            } else {
                findViewById<TextView>(R.id.tv_orgin_text_showall).visibility = View.GONE;
            }
        }
    }

    /**
     * Exactly one of content, loading and error stays visible; the same three-way switch appears
     * in the error and result methods.
     */
    fun showLoading(){
        findViewById<LinearLayout>(R.id.fl_content).visibility = View.GONE;
        findViewById<LinearLayout>(R.id.fl_loading).visibility = View.VISIBLE;
        findViewById<LinearLayout>(R.id.fl_error).visibility = View.GONE;
    }

    /**
     * A full failure replaces the content with the error panel and reports an error event for
     * compose or note sources.
     */
    fun showErrorState(){
        findViewById<LinearLayout>(R.id.fl_content).visibility = View.GONE;
        findViewById<LinearLayout>(R.id.fl_loading).visibility = View.GONE;
        findViewById<LinearLayout>(R.id.fl_error).visibility = View.VISIBLE;
        if(fromType == FromType.ComposeMail.ordinal){
            ReportHelper.reportErrorCompose(accountid, noneParam)
        }else if(fromType == FromType.Note.ordinal){
            ReportHelper.reportErrorNote(accountid, noneParam)
        }
    }

    /**
     * A partial failure keeps the content visible and shows fl_more_error below it. The animator
     * is cancelled but kept, so retryTranslate can restart the same one.
     */
    fun showRetryError(){
        val layout : LinearLayout = findViewById(R.id.fl_more_error)
        layout.visibility = View.VISIBLE

        valueAnim?.cancel()
        if(fromType == FromType.ComposeMail.ordinal){
            ReportHelper.reportErrorCompose(accountid, noneParam)
        }else if(fromType == FromType.Note.ordinal){
            ReportHelper.reportErrorNote(accountid, noneParam)
        }
    }

    /**
     * Restarts the kept dot animator, if any, hides the inline error and asks the view model to
     * retry only the remaining parts. Compose sources report reportRetry, and note sources report
     * reportRetryNote.
     */
    fun retryTranslate(){
        valueAnim?.start()
        findViewById<LinearLayout>(R.id.fl_more_error).visibility = View.GONE;
        translateViewModel.retryRemindPartTranslate()
        if(fromType == FromType.ComposeMail.ordinal){
            ReportHelper.reportRetry(accountid, noneParam)
        }else if(fromType == FromType.Note.ordinal){
            ReportHelper.reportRetryNote(accountid, noneParam)
        }
    }

    /**
     * Starts a full refresh from the loading state; the next result goes through
     * handleTranslateState.
     */
    fun reloadTranslation() {
        showLoading()
        translateViewModel.refreshTranslation()
        if(fromType == FromType.ComposeMail.ordinal){
            ReportHelper.reportRetry(accountid, noneParam)
        }else if(fromType == FromType.Note.ordinal){
            ReportHelper.reportRetryNote(accountid, noneParam)
        }
    }

    /**
     * The final result shows copy and, except for Other sources, new-one. It then cancels and
     * drops the dot animator, so a later retry has nothing to restart.
     */
    fun showTranslateResult(text: String) {
        findViewById<LinearLayout>(R.id.fl_content).visibility = View.VISIBLE;
        findViewById<TextView>(R.id.tv_copy).visibility = View.VISIBLE;
        if(fromType == FromType.Other.ordinal){
            findViewById<TextView>(R.id.tv_newone).visibility = View.GONE;
        }else{
            findViewById<TextView>(R.id.tv_newone).visibility = View.VISIBLE;
        }
        findViewById<LinearLayout>(R.id.fl_loading).visibility = View.GONE;
        findViewById<LinearLayout>(R.id.fl_error).visibility = View.GONE;

        findViewById<TextView>(R.id.tv_translate_text).setText(text);

        valueAnim?.cancel()
        valueAnim = null
    }

    /**
     * Shows a partial translation while more parts are pending and hides copy and new-one so
     * unfinished text cannot be copied or opened. An animator cycles every 1000 ms and keeps
     * appending dots after the text.
     */
    fun typeOutTranslation(text: String){
        findViewById<LinearLayout>(R.id.fl_content).visibility = View.VISIBLE;
        findViewById<TextView>(R.id.tv_copy).visibility = View.GONE;
        findViewById<TextView>(R.id.tv_newone).visibility = View.GONE;
        findViewById<LinearLayout>(R.id.fl_loading).visibility = View.GONE;
        findViewById<LinearLayout>(R.id.fl_error).visibility = View.GONE;

        this.valueAnim?.cancel()
        var currentIndex = -1
        // Example: "Hello" gives len 4, so values 0..3 show "Hello", "Hello.", "Hello..",
        // "Hello...", value 4 changes nothing, and then it restarts. "Hi." gives len 3, so the
        // text tops out at "Hi...", three dots in all.
        val len:Int = if(text.endsWith(".")) 3 else 4
        // repeats the trailing dots after the partial text
        val valueAnim = CountAnimator.ofInt(0, len).apply {
            addUpdateListener(object : CountAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animator: CountAnimator) {
                    val index = (animator.getAnimatedValue() as Int).toInt()
                    // The update listener fires every frame, so this guard makes each integer act
                    // once. currentIndex starts at -1 so the first 0 frame writes the text.
                    if(currentIndex != index){
                        when(index){
                            0 ->{
                                findViewById<TextView>(R.id.tv_translate_text).setText(text)
                            }
                            len ->{

                            }else ->{
                                findViewById<TextView>(R.id.tv_translate_text).append(".")
                            }
                        }
                    }
                    currentIndex = index
                }
            })
            setDuration(1000)
            setRepeatMode(1)
            setRepeatCount(-1)
            start()
        }

        // The local shadows the field; storing it here lets later calls and onDestroy cancel it.
        this.valueAnim = valueAnim
    }

    /**
     * SUCCESS with more parts pending animates the partial text, and SUCCESS without more parts
     * shows the final text. ERROR_REMIND shows the inline retry error, and any other code shows
     * the full error panel.
     */
    fun handleTranslateState(rt: TranslateResult){
        when (rt.code) {
            Code.SUCCESS -> {
                if(rt.hasmore) {
                    typeOutTranslation(rt.translateText)
                }else{
                    showTranslateResult(rt.translateText)
                }
            }
            Code.ERROR_REMIND -> showRetryError()
            else -> showErrorState()
        }
    }
}
