/*
 * Lists the authorization codes of one account in a RecyclerView and lets the user stop any of
 * them. onCreate builds a container offset from the top, then the top bar, then the list and its
 * adapter. refreshData runs on every onResume. It fetches codes through
 * SecurityDeviceManager.getWeworkAuthCodes and feeds the adapter on the main thread. An empty list
 * sets RESULT_NO_AUTH_CODE and closes the screen. The adapter callback leads to
 * confirmStopAuthCode, and a successful stop calls refreshData again, so stopping the last code
 * also closes the screen with that result. Load errors go to AuthCodeListErrorHandler, which only
 * logs them.
 */
package com.tencent.qqmail.activity.setting.security

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.card2.SpeedLinearLayoutManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import com.tencent.qqmail.xmail.datasource.net.model.WeworkAuthCodeInfo
import com.tencent.wework.common.views.TopBarView
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AuthCodeAdapter
import unnamed.AuthCodeCallback
import unnamed.ColorRes18
import unnamed.DimenRes13
import unnamed.SecurityDeviceManager
import unnamed.StringResourceIds

class AuthCodeListActivity : QMBaseActivity() {
    private lateinit var pageContainer: FrameLayout

    // 主要是展示授权记录的相关表盘
    private lateinit var authCodeRecordView: RecyclerView

    //相关值
    private var accountId: Int = 0
    /**
     * Assigned in initRecordView during onCreate. That happens before the first onResume, so
     * refreshData always finds it set.
     */
    private lateinit var adapter: AuthCodeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val baseView = initBaseView(activity)
        // Defaults to 0 when no account id extra is passed.
        accountId = intent.getIntExtra(ARG_ACCOUNTID, 0)

        baseView.setBackgroundColor(
            resources.getColor(
                ColorRes18.backgroundColor
            )
        )

        pageContainer = FrameLayout(this)
        val pageLayout = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Only the top margin is non-zero, so the list starts that many pixels below the top of
        // baseView and fills the rest.
        pageLayout.setMargins(
            0,
            pageContainer.resources.getDimensionPixelSize(DimenRes13.marginTop),
            0,
            0
        )
        pageContainer.layoutParams = pageLayout
        pageContainer.setBackgroundColor(resources.getColor(ColorRes18.backgroundColor))
        baseView.addView(pageContainer)

        authCodeRecordView = RecyclerView(activity)
        pageContainer.addView(authCodeRecordView)

        // The RecyclerView is created before this point because initRecordView configures it.
        initTopBar()
        initRecordView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen resumes, so the list also updates on returning from another
        // screen.
        refreshData()
    }

    fun initTopBar() {
        topBar.setButton(80, -1, StringResourceIds.back)
        topBar.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(v: View?, id: Int) {
                // The listener ignores the id, so any top bar button press goes back and hides the
                // keyboard.
                onButtonBackClick()
                hideKeyBoard()
            }
        })
    }

    fun initRecordView() {
        authCodeRecordView.setBackgroundColor(
            resources.getColor(
                ColorRes18.backgroundColor
            )
        )
        authCodeRecordView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP
        )
        //相关的ui表盘，交互初始化
        adapter = AuthCodeAdapter()
        adapter.setListener(object : AuthCodeCallback {
            // Position is used only in the log; the stop request is driven by authCodeInfo alone.
            override fun onAuthCodeResult(position: Int, authCodeInfo: WeworkAuthCodeInfo) {
                QMLog.log(
                    Log.INFO,
                    TAG,
                    "delete button clicked at $position for id ${authCodeInfo.id}"
                )
                confirmStopAuthCode(accountId, authCodeInfo)
            }
        })
        authCodeRecordView.adapter = adapter
        // 展示过程中的速度问题
        val layoutManager = SpeedLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        layoutManager.setSpeed(50f)

        authCodeRecordView.layoutManager = layoutManager
    }

    //停用授权码
    fun confirmStopAuthCode(accountId: Int, authCodeInfo: WeworkAuthCodeInfo?) {
        val builder = QMBottomDialog.Builder(activity)
        val tag = getString(StringResourceIds.confirmStopAuthCodeHint)
        builder.setTitle(tag, false)
        builder.setOnItemClickListener(object : QMBottomDialog.Builder.OnItemClickListener {
            // Any item click first dismisses the dialog. Only a tag equal to the stop item's text
            // goes on to the request.
            override fun onItemClick(dialog: QMBottomDialog?, itemView: View?, pos: Int, tag: String?) {
                getTips().showLoading("")
                dialog?.dismiss()
                // Compares against the same string passed to addItem below, so the match depends
                // on the displayed text.
                if (tag == getString(StringResourceIds.stopAuthCodeItem)) {
                    getTips().showLoading(StringResourceIds.stopAuthCodeLoading)
                    QMLog.log(
                        Log.INFO,
                        TAG,
                        "stop auth code $authCodeInfo"
                    )
                    // On success the list is reloaded instead of edited in place; if that was the
                    // last code, refreshData then finishes the screen.
                    addDisposableTask(
                        SecurityDeviceManager.stopAuthCode2(accountId, authCodeInfo)
                            .observeOn(
                                AndroidSchedulers.mainThread()
                            ).subscribe({
                                getTips().showSuccess(StringResourceIds.stopAuthCodeDone)
                                refreshData()
                            },
                                { t ->
                                    getTips().showError(StringResourceIds.stopAuthCodeError)
                                    QMLog.logThrowable(Log.ERROR, TAG, "stop auth code error", t)
                                })
                    )
                    dialog!!.dismiss()
                }
            }
        })
        // Cancelling the bottom dialog triggers nothing beyond closing it.
        builder.setOnCancelListener { }
        builder.addItem(
            getString(StringResourceIds.stopAuthCodeItem),
            ColorRes18.buttonTextColor
        )
        builder.build().show()
    }

    fun refreshData() {
        QMLog.log(Log.INFO, TAG, " refresh data")
        val b = SecurityDeviceManager
            .getWeworkAuthCodes(accountId)
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                { list ->
                    if (list.isEmpty()) {
                        // -1 has the same numeric value as Activity.RESULT_OK, which the caller
                        // sees when this screen closes.
                        setResult(RESULT_NO_AUTH_CODE)
                        finish()
                    } else {
                        adapter.setData(list)
                    }
                },
                AuthCodeListErrorHandler
            )
        addDisposableTask(b)
    }

    override fun onDragBack(event: MotionEvent): Boolean {
        return true
    }

    //常量区
    companion object{
        const val RESULT_NO_AUTH_CODE = -1
        private const val TAG = "AuthCodeListActivity"
        private const val ARG_ACCOUNTID = "ARG_ACCOUNTID"
    }
}
