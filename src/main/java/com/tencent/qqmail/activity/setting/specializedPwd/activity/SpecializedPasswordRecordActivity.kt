/*
 * Shows the specialized password records of one account, lets the user rename or delete each
 * record, and reloads the list after every change. onCreate reads the account id from the intent
 * and builds a container below the top bar that holds a RecyclerView. onResume and each successful
 * rename or delete call refreshData, which loads the records on the main thread and either fills
 * the adapter or swaps in an empty-state text. Tapping a row's more-actions button opens a bottom
 * dialog that leads to a rename dialog or a delete confirmation. Each subscription is passed to
 * addDisposableTask.
 */
package com.tencent.qqmail.activity.setting.specializedPwd.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.card2.SpeedLinearLayoutManager
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.qmui.dialog.QMUIDialog
import com.tencent.qqmail.qmui.dialog.QMUIDialogAction
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import com.tencent.wework.common.utils.WwUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BaseDialogUtil
import unnamed.ColorRes
import io.reactivex.functions.Consumer
import unnamed.DimenRes
import unnamed.KeyboardUtil
import unnamed.ResultListener
import unnamed.SpecializedPasswordItem
import unnamed.StringResourceIds
import unnamed.TaskListAdapter
import unnamed.formatTimestamp

class SpecializedPasswordRecordActivity : QMBaseActivity() {

    /**
     * Set once in onCreate from the intent extra, or 0 when the extra is absent, and passed to
     * every manager call in this activity.
     */
    private var accountId: Int = 0
    private lateinit var recordView: RecyclerView
    private lateinit var pageContainer: FrameLayout
    /**
     * Assigned in setupRecordView during onCreate, so refreshData, which first runs from onResume,
     * can rely on it being ready.
     */
    private lateinit var adapter: TaskListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = initBaseView(getActivity())
        accountId = intent.getIntExtra(ARG_ACCOUNT_ID, 0)
        root.setBackgroundColor(WwUtil.getColor(ColorRes.page_background))

        pageContainer = FrameLayout(this)
        pageContainer.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            // Offsets the container downward by the top bar height, so the list and the empty text
            // begin below the bar.
            setMargins(0, pageContainer.resources.getDimensionPixelSize(DimenRes.top_bar_height), 0, 0)
        }
        pageContainer.setBackgroundColor(WwUtil.getColor(ColorRes.page_background))
        root.addView(pageContainer)

        // showEmptyView can detach this view from pageContainer, and refreshData checks its parent
        // to put it back.
        recordView = RecyclerView(getActivity())
        pageContainer.addView(recordView)

        initTopBar()
        setupRecordView()
    }

    override fun onResume() {
        super.onResume()

        // Reloading here rather than in onCreate fetches the records again each time the activity
        // returns to the foreground.
        refreshData()
    }

    private fun setupRecordView() {
        recordView.setBackgroundColor(WwUtil.getColor(ColorRes.page_background))
        recordView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.TOP
        )
        adapter = TaskListAdapter()
        // The adapter reports the row position and its item, which are forwarded to the bottom
        // dialog.
        adapter.setResultListener(object :
                ResultListener {
            override fun onResult(position: Int, passwordItem: SpecializedPasswordItem) {
                QMLog.info(TAG, "more-actions button clicked at $position for id ${passwordItem.id}")
                showMoreActions(position, passwordItem)
            }
        })
        recordView.adapter = adapter
        recordView.layoutManager = SpeedLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false).apply {
            setSpeed(50f)
        }
    }

    private fun initTopBar() {
        topBar.setButton(80, -1, StringResourceIds.sp_pwd_record_title)
    }

    private fun refreshData() {
        QMLog.info(TAG, "refresh data")
        QMMailManager.sharedInstance().getSpecializedPasswordRecords(accountId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // An empty result swaps the list for a text view. A non-empty result puts the
                    // list back in pageContainer if the text view replaced it, then replaces the
                    // adapter data.
                    if (it.size > 0) {
                        // A null parent means showEmptyView replaced the list. The empty text is
                        // removed before the list is re-added, because adding a view that already
                        // has a parent throws IllegalStateException.
                        if (recordView.parent == null) {
                            pageContainer.removeAllViews()
                            pageContainer.addView(recordView)
                        }
                        // Shows the records in reverse of the order the manager returns them. For
                        // example, records A, B and C are listed as C, B and A.
                        adapter.setData(it.reversed())
                    }else {
                        showEmptyView()
                    }
                },
                ListErrorHandler
            )
            .apply {
                // The subscription is registered with the activity's disposable tasks rather than
                // kept in a field.
                addDisposableTask(this)
            }
    }

    private fun showEmptyView() {
        // A new TextView is built on every empty result, because removeAllViews also drops any
        // earlier empty text.
        val emptyView = TextView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(DimenRes.empty_text_size).toFloat()
            )
            setTextColor(WwUtil.getColor(ColorRes.secondary_text))
            text = WwUtil.getString(StringResourceIds.sp_pwd_record_empty)
        }
        pageContainer.removeAllViews()
        pageContainer.addView(emptyView)
    }

    private fun showMoreActions(position: Int, result: SpecializedPasswordItem) {
        val name = result.remark
        // The dialog title is the record's remark. Its first item is the purpose label and its
        // second is the delete label, colored as a warning.
        val dialog = QMBottomDialog.Builder(getActivity())
        dialog.setTitle(name, false)
        val purpose = getPurposeText(result)
        dialog.addItem(purpose)
        dialog.addColoredItem(
            WwUtil.getString(StringResourceIds.delete),
            ColorRes.warning
        )
        dialog.setOnItemClickListener(object : QMBottomDialog.Builder.OnItemClickListener {
            override fun onItemClick(
                dialog: QMBottomDialog?,
                view: View?,
                position: Int,
                tag: String?
            ) {
                dialog?.dismiss()
                // The clicked item is identified by comparing its tag with the item strings, and
                // delete is checked first. If the two strings were ever equal, the delete
                // confirmation would win.
                if (tag == WwUtil.getString(StringResourceIds.delete)) {
                    showDeleteConfirm(id=result.id)
                }else if (tag == purpose) {
                    showRenameDialog(result)
                }
            }
        })
        dialog.build().show()
    }

    private fun showRenameDialog(result: SpecializedPasswordItem) {
        // The rename dialog reuses the label from the bottom dialog item that opened it as its
        // title.
        val title = getPurposeText(result)

        val editDialog = QMUIDialog.EditTextDialogBuilder(this)
        val editText = editDialog.editText
        editText.hint = WwUtil.getString(StringResourceIds.rename_sp_pwd_hint)
        editDialog.setTitle(title)
        editDialog.addActionRes(StringResourceIds.cancel, QMUIDialogAction.ActionListener { dialog, _ -> dialog.dismiss() })
        editDialog.addAction(WwUtil.getString(StringResourceIds.confirm), object : QMUIDialogAction.ActionListener {
            override fun onClick(dialog: QMUIDialog, index: Int) {
                dialog.dismiss()
                editText.run {
                    val text = this.text.toString()
                    // Empty or whitespace-only input closes the dialog without sending a request.
                    // Any other text, including text with spaces around it, is sent exactly as
                    // typed.
                    if (!text.isBlank()) {
                        QMMailManager.sharedInstance().renameSpecializedPassword(accountId, result.id, text)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    QMLog.info(TAG, "rename password which id is ${result.id}")
                                    // Reloads the list so the new remark appears, and so
                                    // getPurposeText sees the new remark the next time a dialog is
                                    // opened.
                                    refreshData()
                                },
                                RenameErrorHandler
                            )
                            .apply {
                                addDisposableTask(this)
                            }

                    }
                }
            }
        })
        editDialog.create().show()
        // Called after show(), so the edit text already belongs to the visible dialog when the
        // keyboard is requested.
        KeyboardUtil.showKeyboard(editText, 300L)
    }

    // True while the remark is still the default one built from the creation time.
    private fun isAddPassword(result: SpecializedPasswordItem): Boolean {
        // The comparison is an exact string match on the formatted creation time followed by the
        // suffix. Any edit makes it false, and renaming back to that exact text makes it true
        // again.
        return result.createTime.formatTimestamp() + WwUtil.getString(StringResourceIds.sp_pwd_remark_suffix) == result.remark
    }

    private fun getPurposeText(result: SpecializedPasswordItem): String {
        // The label switches between the add-purpose and modify-purpose strings, depending on
        // whether the remark is still the default.
        return if (isAddPassword(result)) {
            WwUtil.getString(StringResourceIds.add_sp_pwd_purpose)
        }else {
            WwUtil.getString(StringResourceIds.modify_sp_pwd_purpose)
        }
    }

    private fun showDeleteConfirm(id: Long) {
        BaseDialogUtil.showConfirmDialog(
            this,
            WwUtil.getString(StringResourceIds.delete_sp_pwd_title),
            null,
            WwUtil.getString(StringResourceIds.delete_sp_pwd_action),
            WwUtil.getString(StringResourceIds.cancel),
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                // Only the positive button starts a deletion. The other buttons just close the
                // dialog, and cancelling is handled by the separate listener below.
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // Deletes by record id within the current account, and then refreshes the
                        // list. When the last record is removed, that refresh shows the empty
                        // text.
                        QMMailManager.sharedInstance().deleteSpecializedPassword(accountId, id)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    QMLog.info(TAG, "delete password which id is $id")
                                    refreshData()
                                },
                                DeleteErrorHandler
                            )
                            .apply {
                                addDisposableTask(this)
                            }
                    }

                    else -> {}
                }
            },
            DialogInterface.OnCancelListener { dialog -> dialog.dismiss() }
        )
    }

    override fun onDragBack(event: MotionEvent): Boolean {
        return true
    }

    /**
     * Logs a fixed message without the throwable, so the cause of a list failure is not recorded.
     * The list keeps whatever it showed before.
     */
    object ListErrorHandler: Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            QMLog.error(TAG, "specialized password list error")
        }
    }

    object DeleteErrorHandler: Consumer<Throwable> {
        /**
         * Stateless singletons like this one are shared by every subscription that uses them, and
         * they log the throwable together with the message.
         */
        override fun accept(t: Throwable?) {
            QMLog.log(Log.ERROR, TAG, "delete specialized password error", t)
        }
    }

    object RenameErrorHandler: Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            QMLog.log(Log.ERROR, TAG, "delete specialized password error", t)
        }
    }

    companion object {
        private const val ARG_ACCOUNT_ID ="ARG_ACCOUNT_ID"
        private const val TAG = "SpecializedPasswordRecordActivity"

        /**
         * The account id extra key is private, so this factory is the way callers shown here
         * supply the account id that onCreate reads.
         */
        fun createIntent(context: Context, accountId: Int): Intent {
            return Intent(context, SpecializedPasswordRecordActivity::class.java).apply {
                putExtra(ARG_ACCOUNT_ID, accountId)
            }
        }
    }
}
