/*
 * Shows a retry screen for the file reader engine. The reload button switches to the loading
 * layout and starts async initialisation. When that finishes, the fragment either reports success
 * through ResultCallback or restores the reload layout. The back button (id 1) finishes the host
 * activity. If no ResultCallback is set when initialisation finishes, success is reported nowhere.
 */
package com.tencent.wework.common.controller

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.views.TopBarView
import unnamed.ActivityStackManager2
import unnamed.DrawableRes2
import unnamed.InitCallback
import unnamed.Logger7
import unnamed.ResourceIds6
import unnamed.ViewIds4
import unnamed.ViewUtil

/*
 * 文件预览重新加载Fragment
 */
class FileReaderEngineReloadFragment: SuperFragment() {
    override fun initLayout(inflater: LayoutInflater?): View? {
        return inflater?.inflate(ResourceIds6.fragment_reload_file_reader_engine, null)
    }

    override fun ktInitView() {
        super.ktInitView()

        // The view!! calls need initLayout to have produced a view before ktInitView runs.
        view!!.findViewById<EmojiconTextView>(ViewIds4.reload_button).setOnClickListener {  reloadEngine() }
        view!!.findViewById<TopBarView>(ViewIds4.top_bar).apply {
            setButton(1, DrawableRes2.top_bar_back_icon, null)
            setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(topBarView: View?, btnId: Int) {
                    if(btnId == 1) {
                        activity?.finish()
                    }
                }
            })
        }

    }

    fun setResultCallback(callback: ResultCallback?) {
        resultCallback = callback
    }

    private fun showRetryView() {
        // Shows the loading layout, hides the reload layout and disables top-bar button 8 while
        // the engine initialises.
        ViewUtil.showView(view?.findViewById<LinearLayout>(ViewIds4.loading_layout))
        ViewUtil.hideView(view?.findViewById<RelativeLayout>(ViewIds4.reload_layout))
        view!!.findViewById<TopBarView>(ViewIds4.top_bar).setButtonEnabled(8, false)
    }

    private fun hideReloadLoading() {
        Logger7.d(logTag, "hideLoadingForReloadFileReaderEngine")
        // Success is judged by hasFileReaderInited, not by the callback's ret. On success the
        // loading layout stays up, and only true is ever reported.
        if(ActivityStackManager2.getInstance().hasFileReaderInited()) {
            resultCallback?.onResult(true)
            return
        }
        ViewUtil.hideView(view?.findViewById<LinearLayout>(ViewIds4.loading_layout))
        ViewUtil.showView(view?.findViewById<RelativeLayout>(ViewIds4.reload_layout))
    }

    private fun reloadEngine() {
        Logger7.d(logTag, "reloadFileReaderPlugin")
        showRetryView()
        ActivityStackManager2.getInstance().tryInitTbsFileReaderAsync(object : InitCallback {
            override fun onCallback(ret: Boolean) {
                hideReloadLoading()
            }
        })
    }


    interface ResultCallback{
        fun onResult(ret: Boolean)
    }

    private var resultCallback: ResultCallback? = null

    companion object {
        const val logTag = "FileReaderEngineReloadFragment"
    }
}
