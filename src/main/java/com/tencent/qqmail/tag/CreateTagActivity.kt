/*
 * Lets the user type a tag name and pick one of eight colors, then asks the mail manager to create
 * that tag for the account named in the intent. initUI builds the views that the lateinit fields
 * hold, initDom wires the top bar and input, and initDataSource reads the account and preselects a
 * color. Confirming checks the network, validates the trimmed name and calls addFolder. The
 * outcome comes back through folderOperationWatcher, which either returns the new folder id to the
 * caller or shows an error.
 */
package com.tencent.qqmail.tag

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.BaseActivityEx
import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.watcher.FolderOperationWatcher
import com.tencent.qqmail.model.qmdomain.QMFolder
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import moai.core.watcher.Watchers
import unnamed.AnimIds2
import unnamed.ColorRes18
import unnamed.CreateTagAdapter
import unnamed.DimenRes13
import unnamed.DialogUtils
import unnamed.DisplayUtil2
import unnamed.IdRes12
import unnamed.KeyboardUtil
import unnamed.LayoutIds15
import unnamed.OssStatHelper
import unnamed.ResourceIds25
import unnamed.StringResourceIds
import unnamed.ThreadUtil2
import unnamed.TipsView
import unnamed.ViewStyler
import unnamed.WebUtil

/**
 * 添加标签
 */
class CreateTagActivity : BaseActivityEx() {

    /**
     * Account the tag is created for. It is read from the intent in initDataSource and used by the
     * color scan, name validation and addFolder, and it is 0 when the extra is missing.
     */
    private var mAccountId: Int = 0
    /**
     * These views are assigned in initUI, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editText: EditText
    private lateinit var confirmBtn: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var enterContainer: View

    // First color index not yet taken by an existing folder of type 14, or 0 when all are taken
    private fun findFirstUnusedColor(): Int {
        // Holds the color indexes of the account's type-14 folders. For example, indexes 0, 1 and
        // 3 in use make the loop return 2. When all eight are used, the fallback means a color
        // repeats.
        val usedColorIndexes = LinkedHashSet<Int>()
        QMFolderManager.sharedInstance().getFoldersByAccountId(mAccountId).forEach {
            if (it.type == 14) {
                usedColorIndexes.add(ViewStyler.parseColor(it.colorId))
            }
        }
        for (i in 0 until TAG_COLOR_LIST.size) {
            if (!usedColorIndexes.contains(i)) {
                return i
            }
        }
        return 0
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish so that it replaces the default closing
        // transition. It pairs with the enter animation in initUI.
        overridePendingTransition(0, AnimIds2.animFinish)
    }

    override fun getTopBarBackgroundColor(): Int = WwUtil.getColor(ColorRes18.colorBackground)

    override fun initDataSource() {
        super.initDataSource()
        // mAccountId must be set before findFirstUnusedColor, because that method scans this
        // account's folders.
        mAccountId = intent.getIntExtra(ARG_ACCOUNT_ID, 0)
        val defaultSelectedIndex = findFirstUnusedColor()
        // Paints the preview swatch so it matches the adapter's initial selection.
        enterContainer.findViewById<View>(IdRes12.selectedViewId)
                .setBackgroundColor(resources.getColor(TAG_COLOR_LIST[defaultSelectedIndex]))


        // The adapter starts at the same index. Its callback receives the newly chosen position
        // and repaints the swatch through colorList, which is the same list as TAG_COLOR_LIST.
        recyclerView.adapter = CreateTagAdapter(TAG_COLOR_LIST, this, defaultSelectedIndex, {
            enterContainer.findViewById<View>(IdRes12.selectedViewId)
                    .setBackgroundColor(resources.getColor(colorList[it]))
        })
    }

    override fun initDom() {
        topBar.setBackgroundColorByStyle(3)
        topBar.setButton(
                1, 0, StringResourceIds.topBarLeftText
        )
        topBar.getButton(1).setTextColor(WwUtil.getColor(ColorRes18.colorButtonText))
        topBar.setButton(
                80, -1, getString(StringResourceIds.topBarTitleText)
        )
        topBar.getButton(80).setTextColor(WwUtil.getColor(ColorRes18.colorButtonText))
        topBar.setButton(
                32, 0, StringResourceIds.topBarConfirmText
        )
        // 32 is the top bar's RIGHT_BUTTON3
        confirmBtn = topBar.getButton(32)
        confirmBtn.setBackgroundResource(ResourceIds25.confirmButtonBackground)

        // When offline, an alert is shown and the keyboard reopens after it is dismissed. No
        // loading tip appears and addFolder is not called.
        confirmBtn.setOnClickListener {
            if (!NetworkUtil.isNetworkConnected()) {
                DialogUtils.showAlertWithCallback(
                        this,
                        "",
                        getString(StringResourceIds.mailpluginTipNetworkDisabled),
                        WwUtil.getString(StringResourceIds.mailpluginIKnowIt),
                        DialogInterface.OnClickListener { dialog, which ->
                            KeyboardUtil.showKeyboard(enterContainer.findViewById<EditText>(IdRes12.editTextId), true)
                        })
                return@setOnClickListener
            }
            // The loading tip stays up until validation fails below or until the watcher's
            // onSuccess or onError dismisses it.
            tips.showLoading("")

            // The name is trimmed so leading and trailing spaces are neither validated nor stored.
            val name = editText.text.toString().trim()
            val validateFolderName = QMFolderManager.sharedInstance().validateFolderName(
                    mAccountId, name, true
            )
            if (validateFolderName == QMFolderManager.FolderNameValidationErrorCode.VALID) {
                // The result is asynchronous and arrives through folderOperationWatcher, not as a
                // return value. The color is passed as the adapter's selected position, not as a
                // resolved color.
                QMMailManager.sharedInstance().addFolder(
                        mAccountId, name, true, null, (recyclerView.adapter as CreateTagAdapter).selectedPosition
                )
            } else {
                tips.dismiss()
                // A name that is too long or already exists gets a dialog that reopens the
                // keyboard. Any other invalid code shows only its message in the tip view.
                when (validateFolderName) {
                    QMFolderManager.FolderNameValidationErrorCode.TAG_TOO_LONG -> {
                        DialogUtils.showAlertWithCallback(
                                this,
                                validateFolderName.reason ?: "",
                                validateFolderName.message ?: "",
                                WwUtil.getString(StringResourceIds.mailpluginIKnowIt),
                                DialogInterface.OnClickListener { dialog, which ->
                                    KeyboardUtil.showKeyboard(enterContainer.findViewById<EditText>(IdRes12.editTextId), true)
                                })
                    }
                    QMFolderManager.FolderNameValidationErrorCode.EXISTS -> {
                        DialogUtils.showAlertWithCallback(
                                this,
                                "",
                                getString(StringResourceIds.mailpluginTagHasSameName),
                                WwUtil.getString(StringResourceIds.mailpluginIKnowIt),
                                DialogInterface.OnClickListener { dialog, which ->
                                    KeyboardUtil.showKeyboard(enterContainer.findViewById<EditText>(IdRes12.editTextId), true)
                                })
                    }
                    else -> {
                        tips.showMessage(validateFolderName.message)
                    }
                }
            }
        }
        // Confirm stays disabled until text is entered. afterTextChanged and the clear button keep
        // its enabled state in step with the clear button's visibility.
        confirmBtn.setEnabled(false)
        enterContainer.findViewById<EditText>(IdRes12.editTextId).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text disables confirm and hides the clear button. Text made only of spaces
                // still enables confirm, and trimming happens at click time.
                if (s?.length == 0) {
                    confirmBtn.isEnabled = false
                    val clearBtn =
                            this@CreateTagActivity.enterContainer.findViewById<Button>(IdRes12.clearBtnId)
                    clearBtn.visibility = View.GONE

                } else {
                    confirmBtn.isEnabled = true
                    val clearBtn =
                            this@CreateTagActivity.enterContainer.findViewById<Button>(IdRes12.clearBtnId)
                    clearBtn.visibility = View.VISIBLE
                }
            }
        })
        enterContainer.findViewById<Button>(IdRes12.clearBtnId).setOnClickListener {
            // setText fires afterTextChanged with empty text, which already disables confirm and
            // hides the button. The two lines after it set the same state.
            this.enterContainer.findViewById<EditText>(IdRes12.editTextId).setText("")
            confirmBtn.isEnabled = false
            it.visibility = View.GONE
        }
        // Opens the keyboard on the name field once all listeners are attached.
        KeyboardUtil.showKeyboard(enterContainer.findViewById<EditText>(IdRes12.editTextId), true)
    }

    override fun initUI() {
        // Enter animation; finish sets the matching exit one.
        overridePendingTransition(AnimIds2.animSlideIn, AnimIds2.animSlideOut)
        val rootView = initBaseView(this)

        // 12dp value used as the side margins and inner padding of both the input card and the
        // color row.
        val padding = DisplayUtil2.dpToPx(12)
        val heightPadding = DisplayUtil2.dpToPx(16)

        rootView.setBackgroundColor(resources.getColor(ColorRes18.colorBackground))

        // The view is inflated with no parent, so it has no layout params until addView below
        // gives it LinearLayout defaults. The LinearLayout.LayoutParams casts further down rely on
        // that order.
        enterContainer = LayoutInflater.from(this).inflate(
                LayoutIds15.layoutTagEnter,
                null, false
        )
        editText = enterContainer.
                findViewById(IdRes12.editTextId)

        // Horizontal row of color choices, filled by the adapter set in initDataSource.
        recyclerView = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@CreateTagActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        val rootlinearLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = resources.getDimensionPixelSize(DimenRes13.dimenTopMargin)
            }
        }
        rootView.addView(rootlinearLayout)
        rootlinearLayout.run {
            addView(enterContainer)
            addView(recyclerView)
        }

        // The input card and the color row share the dimenEnterHeight height.
        enterContainer.layoutParams = (enterContainer.layoutParams as LinearLayout.LayoutParams).apply {
            height = resources.getDimensionPixelSize(DimenRes13.dimenEnterHeight)
            width = LinearLayout.LayoutParams.MATCH_PARENT
            setMargins(
                    padding, DisplayUtil2.dpToPx(8), padding, 0
            )
        }
        ViewStyler.applyStyle(enterContainer.findViewById<View>(IdRes12.selectedViewId), 2)


        (recyclerView.layoutParams as LinearLayout.LayoutParams).apply {
            // The color row matches the card's width and height and sits 12dp below it with the
            // same side margins.
            width = LinearLayout.LayoutParams.MATCH_PARENT
            height = resources.getDimensionPixelSize(DimenRes13.dimenEnterHeight)
            setMargins(padding, padding, padding, 0)
        }

        // The input card and the color row get the same card drawable.
        val backgroundRes = ResourceIds25.cardBackground
        enterContainer.background = WwUtil.getDrawable(backgroundRes)
        recyclerView.background = WwUtil.getDrawable(backgroundRes)
        recyclerView.setPadding(padding, padding, padding, padding)

    }

    /**
     * Returns true outside night mode and false in night mode.
     */
    override fun isStatusBarLightColor(): Boolean = !WebUtil.isNightMode(resources)

    override fun onBindEvent(isRegister: Boolean) {
        // Forwards the watcher together with isRegister to Watchers.c.
        Watchers.c(folderOperationWatcher, isRegister)
    }
    /**
     * Each callback posts its work through ThreadUtil2.runOnMainThread before it touches tips,
     * dialogs or the activity result.
     */
    private val folderOperationWatcher = object : FolderOperationWatcher() {
        override fun onSuccess(
                operType: QMFolderManager.FolderOperationType, folder: QMFolder, createRule: Boolean
        ) {
            ThreadUtil2.runOnMainThread(Runnable {
                tips.dismiss()
                if (folder != null) {
                    // The result carries the folder id, the operation type and createRule under
                    // these keys. Callers must read them with the same strings.
                    val data = Intent()
                    data.putExtra("folderId", folder.id)
                    data.putExtra("folderopertype", operType)
                    data.putExtra("createRule", createRule)
                    setResult(Activity.RESULT_OK, data)
                }
                // finish plays the exit animation from the override above, and the stat report is
                // sent after it.
                finish()
                OssStatHelper.reportItemDefault(WeWorkOssDefine.tag_new.name)
            })
        }

        override fun onError(
                operType: QMFolderManager.FolderOperationType, error: QMNetworkError
        ) {
            ThreadUtil2.runOnMainThread(Runnable {
                tips.dismiss()
                // A CGI error with app code -151 gets a dialog with the tag-count-limit string.
                // Any other error gets a transient hint that reopens the keyboard when it hides.
                if (error is QMCGIError && error.appCode == -151) {
                    DialogUtils.showAlertWithCallback(this@CreateTagActivity, "", getString(StringResourceIds.mailpluginTagNumLimited), WwUtil.getString(
                            StringResourceIds.mailpluginIKnowIt), DialogInterface.OnClickListener { dialog, which ->
                        KeyboardUtil.showKeyboard(enterContainer.findViewById<EditText>(IdRes12.editTextId), true)
                    })
                } else {
                    // The hide listener is registered before showErrorHint so that it is in place
                    // when the hint goes away.
                    tips.showWithHideListener(object : TipsView.OnHideListener {
                        override fun onHide(tipsView: TipsView) {
                            KeyboardUtil.showKeyboard(enterContainer.findViewById<EditText>(IdRes12.editTextId), true)
                        }
                    })
                    tips.showErrorHint(operType.getErrorHint())
                }
            })
        }

        // Progress callbacks are ignored, and the loading tip from the click stays visible.
        override fun onProcess() {}
    }

    companion object {
        /**
         * Extra key for the account id. createIntent writes it and initDataSource reads it.
         */
        const val ARG_ACCOUNT_ID = "arg_account_id"

        /**
         * Eight color resources. Their list index is the value that the adapter, the preview
         * swatch and findFirstUnusedColor share.
         */
        private val TAG_COLOR_LIST = listOf(
                ColorRes18.colorTag1,
                ColorRes18.colorTag2,
                ColorRes18.colorTag3,
                ColorRes18.colorTag4,
                ColorRes18.colorTag5,
                ColorRes18.colorTag6,
                ColorRes18.colorTag7,
                ColorRes18.colorTag8
        )

        /**
         * Builds the intent with the application context. Callers that want the new folderId back
         * must start it for a result.
         */
        fun createIntent(accountId: Int): Intent = Intent(WwUtil.APPLICATION_CONTEXT, CreateTagActivity::class.java).apply {
            putExtra(ARG_ACCOUNT_ID, accountId)
        }
        val colorList get() = this.TAG_COLOR_LIST
    }
}
