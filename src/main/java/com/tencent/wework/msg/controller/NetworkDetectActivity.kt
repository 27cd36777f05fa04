/*
 * Shows the progress and outcome of a network detection run, and lets the user upload or view the
 * detection log. bindView looks up the views, and initView then wires the button clicks and
 * registers a progress callback and a result callback with NetworkDetectManager. Each result
 * switches the screen between a failure layout (warning icon, upload and view-log shown, Finish
 * hidden) and a success layout (the reverse). Uploading sets the shared
 * NetworkDetectManager.detectFinished flag and shows the checking state, which onResume shows
 * again whenever that flag is set. initView reads the lateinit view fields, so bindView must have
 * run before it.
 */
package com.tencent.wework.msg.controller

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.controller.PreviewFileParems
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.weworklocal.foundation.callback.INetworkDetectProgressCallback
import unnamed.FileDownloadManager
import unnamed.NetworkDetectManager
import unnamed.NetworkDetectResultCallback

class NetworkDetectActivity : SuperActivity() {

    /**
     * All view fields are lateinit and are assigned in bindView, so reading one before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var topBarView: TopBarView //顶部标题栏
    private lateinit var btUploadLog: Button //上传日志按钮
    private lateinit var btFinish: Button //完成按钮
    private lateinit var tvCheckTitle: TextView //提示，包括检查中，检查完成
    private lateinit var tvCheckDetail: TextView //检查信息
    private lateinit var tvViewLog: TextView //查看日志
    private lateinit var ivStatus: ImageView //加载狀態

    /**
     * Both callbacks are created in initView and kept as fields before being handed to
     * NetworkDetectManager.observeDetect.
     */
    private lateinit var processCallback: INetworkDetectProgressCallback
    private lateinit var resultCallback: NetworkDetectResultCallback

    override fun bindView() {
        super.bindView()
        topBarView = findViewById(R.id.svr_connect_error_top_bar)
        btUploadLog = findViewById(R.id.network_check_log_upload_button)
        btFinish = findViewById(R.id.network_check_finish_button)
        tvCheckTitle = findViewById(R.id.network_check_title)
        tvCheckDetail = findViewById(R.id.network_check_detail)
        tvViewLog = findViewById(R.id.network_check_log_show)
        ivStatus = findViewById(R.id.network_checking_image)
    }

    /**
     * The layout is set directly on the activity, and null is returned instead of an inflated
     * view.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(R.layout.activity_network_detect)
        return null
    }

    override fun initView() {
        super.initView()
        initTopView()
        // The status bar uses the same colour that initTopView sets as the top bar background.
        adjustSystemStatusBar(false, WwUtil.getColor(R.color.network_check_background), true)

        // Reports the log through ConversationEngine, then sets the shared detectFinished flag so
        // that onResume also shows the checking state, and finally shows that state straight away.
        btUploadLog.setOnClickListener {
            ConversationEngine.getInstance().reportNetworkDetectLog()
            NetworkDetectManager.detectFinished = true
            showCheckingState()
        }

        btFinish.setOnClickListener {
            finish()
        }

        tvViewLog.setOnClickListener {
            previewNetworkLog()
        }

        //注册监听，更新进度
        tvCheckTitle.text = WwUtil.getString(R.string.network_check_progress, NetworkDetectManager.progress)
        processCallback = object : INetworkDetectProgressCallback {
            override fun onResult(progress: Int) {
                // Every progress update rewrites the title with the same format string, for
                // example a progress of 40 fills network_check_progress with 40.
                tvCheckTitle.setText(WwUtil.getString(R.string.network_check_progress, progress))
            }
        }
        // The four failure callbacks differ only in their title string; each shows the warning
        // icon and the shared failure detail, hides Finish, and offers upload and view-log.
        resultCallback = object : NetworkDetectResultCallback {
            override fun onDetectFailed() {
                ivStatus.setImageResource(R.drawable.network_check_warning)
                tvCheckTitle.setText(R.string.network_check_detect_failed_title)
                tvCheckDetail.setText(R.string.network_check_failed_detail)
                btFinish.setVisibility(View.GONE) //隐藏完成按钮
                btUploadLog.setVisibility(View.VISIBLE) //显示上传日志按钮
                tvViewLog.setVisibility(View.VISIBLE)
            }

            override fun onConnectFailed() {
                ivStatus.setImageResource(R.drawable.network_check_warning)
                tvCheckTitle.setText(R.string.network_check_connect_failed_title)
                tvCheckDetail.setText(R.string.network_check_failed_detail)
                btFinish.setVisibility(View.GONE) //隐藏完成按钮
                btUploadLog.setVisibility(View.VISIBLE) //显示上传日志按钮
                tvViewLog.setVisibility(View.VISIBLE)

            }

            override fun onDetectSucceeded() {
                ivStatus.setImageResource(R.drawable.network_check_success)
                tvCheckTitle.setText(R.string.network_check_success_title)
                // On success there is no detail text, so any earlier failure or checking detail is
                // cleared.
                tvCheckDetail.setText("")
                btFinish.setVisibility(View.VISIBLE)
                btUploadLog.setVisibility(View.GONE)
                tvViewLog.setVisibility(View.GONE)
            }

            override fun onUploadFailed() {
                ivStatus.setImageResource(R.drawable.network_check_warning)
                tvCheckTitle.setText(R.string.network_check_upload_failed_title)
                tvCheckDetail.setText(R.string.network_check_failed_detail)
                btFinish.setVisibility(View.GONE) //隐藏完成按钮
                btUploadLog.setVisibility(View.VISIBLE) //显示上传日志按钮
                tvViewLog.setVisibility(View.VISIBLE)
            }

            override fun onUpdateFailed() {
                ivStatus.setImageResource(R.drawable.network_check_warning)
                tvCheckTitle.setText(R.string.network_check_update_failed_title)
                tvCheckDetail.setText(R.string.network_check_failed_detail)
                btFinish.setVisibility(View.GONE) //隐藏完成按钮
                btUploadLog.setVisibility(View.VISIBLE) //显示上传日志按钮
                tvViewLog.setVisibility(View.VISIBLE)
            }

        }
        // Registration happens only after both lateinit callbacks have been assigned.
        NetworkDetectManager.observeDetect(processCallback, resultCallback)
    }

    /**
     * In the checking state, Finish is shown and upload and view-log are hidden until a later
     * result callback shows them again.
     */
    private fun showCheckingState() {
        ivStatus.setImageResource(R.drawable.network_check_checking)
        tvCheckTitle.setText(R.string.network_check_checking_title)
        tvCheckDetail.setText(R.string.network_check_checking_detail)
        btFinish.setVisibility(View.VISIBLE)
        btUploadLog.setVisibility(View.GONE)
        tvViewLog.setVisibility(View.GONE)
    }

    fun initTopView() {
        topBarView.setButton(1, R.drawable.top_bar_back, 0)
        // Only button id 1, the back button set above, closes the screen, and other ids are
        // ignored.
        topBarView.setOnButtonClickedListener(TopBarView.OnButtonClickListener { view, buttonId ->
            if (buttonId == 1) {
                finish()
            }
        })
        topBarView.setBackgroundResource(R.color.network_check_background)
        topBarView.setButton(1, R.drawable.network_check_top_bar_back, 0)
    }

    /**
     * 预览文件
     */
    fun previewNetworkLog() {
        val previewFileParems = PreviewFileParems.Param()
        // The log lives under the app cache path, and a trailing slash is removed so that the path
        // names the file itself: ".../network_detect_network.log/" becomes
        // ".../network_detect_network.log".
        var domesticNetworkLogPath =
            FileUtil.getAppCachePath("src_log/clog/network_detect_network.log")
        if (domesticNetworkLogPath.endsWith("/")) {
            domesticNetworkLogPath =
                domesticNetworkLogPath.substring(0, domesticNetworkLogPath.length - 1)
        }
        // The same path is used both as the file to preview and as its original path.
        previewFileParems.filePath = domesticNetworkLogPath
        previewFileParems.originalPath = domesticNetworkLogPath
        FileDownloadManager.getInstance().previewKnownFile(this, previewFileParems)
    }

    override fun onResume() {
        super.onResume()
        // Once an upload has set detectFinished, coming back to this screen shows the checking
        // state instead of the last result.
        if (NetworkDetectManager.detectFinished) {
            showCheckingState()
        }
    }

    companion object {
        private const val TAG: String = "NetworkDetectActivity"
    }
}
