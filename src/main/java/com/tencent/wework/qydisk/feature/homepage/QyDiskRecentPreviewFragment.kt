/*
 * Shows the user's recent preview files in a list, with an empty-state view when the list is
 * empty. Setup is split across hooks: initData builds the adapter, initLayout inflates the root,
 * bindView finds the list and empty views, and initView wires them. onViewCreated subscribes to
 * the view model's recent-file list, and each emission toggles the empty view and replaces the
 * adapter data. onCreate loads cached data, while onResume, showFragment and hideFragment request
 * remote or fetched data, gated in places by the view model's loading flag.
 */
package com.tencent.wework.qydisk.feature.homepage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.arch.createViewModel
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.SuperListView
import com.tencent.wework.qydisk.api.IQyDiskFile
import unnamed.ActionObserver
import unnamed.QyDiskFile
import unnamed.QyDiskHomeAdapter
import unnamed.QyDiskMenuListener

class QyDiskRecentPreviewFragment :
        SuperFragment(), QyDiskMenuListener.Callback4 {
    private val viewModel: QyDiskHomePageViewModel by createViewModel(QyDiskHomePageViewModel::class.java)

    private lateinit var docListView: SuperListView
    private lateinit var listAdapter: QyDiskHomeAdapter
    private lateinit var emptyView: EmptyViewStub

    override fun bindView() {
        super.bindView()
        docListView = mRootView.findViewById(R.id.doc_list_view)
        emptyView = mRootView.findViewById(R.id.empty_view)
    }

    private fun observeRecentFiles() {
        // Observing with viewLifecycleOwner ties the subscription to the view's lifetime.
        // listAdapter must already be set by initData before the first emission, or the lateinit
        // access throws.
        viewModel.getRecentPreviewFiles().observe(viewLifecycleOwner, object : ActionObserver<List<QyDiskFile>> {
            override fun onNext(recentFileList: List<QyDiskFile>) {
                Log.d(TAG, "bindData: " + recentFileList.size)
                // An empty list shows the empty view, but the adapter still receives the list, so
                // old rows are replaced by nothing.
                showEmptyState(recentFileList.isEmpty())
                listAdapter.setData(recentFileList)
            }
        })
    }

    override fun hideFragment() {
        super.hideFragment()
        Log.d(TAG, "hideFragment: ")
        val loading = viewModel.getLoading()
        // Comparing to false means a null loading value skips the fetch, just like true.
        if (loading.value == false) {
            viewModel.fetchRecentPreviewFiles(true)
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        listAdapter = QyDiskHomeAdapter(viewModel, false)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // Inflated with a null parent, and stored in mRootView so bindView can find child views in
        // it.
        mRootView = inflater?.inflate(R.layout.fragment_qydisk_recent_list,null)
        return mRootView
    }

    override fun initView() {
        super.initView()
        initEmptyView()
        docListView.setAdapter(listAdapter)
    }

    private fun initEmptyView() {
        emptyView.trySetLayoutResource(EmptyViewStub.FIRST_LAYOUT_RES)
        // Inflating immediately lets the following setter calls find the image and text views
        // inside the stub.
        emptyView.inflateNow()
        emptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID,R.drawable.empty_use_ios)
        emptyView.setTextResById(EmptyViewStub.TEXT_VIEW_ID, R.string.recent_empty_text)
        emptyView.setTextResById(EmptyViewStub.SUB_TEXT_VIEW_ID, R.string.empty_sub_text)
        emptyView.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID, View.OnClickListener {
            val superActivity = getActivity()
            // Taps do nothing unless the host activity is a SuperActivity.
            if (superActivity != null && superActivity is SuperActivity) {
                viewModel.showAndAddTencentOffice(superActivity, false)
            }
        })
        emptyView.setTextColorById(EmptyViewStub.TEXT_VIEW_ID, WwUtil.getColor(R.color.s_alpha_55_black))
        // The empty view starts hidden until the first emission decides whether the list is empty.
        showEmptyState(false)
    }

    /**
     * true asks the view model for a remote refresh; false loads only the cache.
     */
    private fun loadRecentFileData(fromRemote: Boolean) {
        Log.d(TAG, "loadRecentFileData fromRemote: $fromRemote")
        if (fromRemote) {
            viewModel.refreshRecentPreviewFiles()
        } else {
            viewModel.loadRecentPreviewFilesCache()
        }
    }

    override fun onFileSelected(requestCode: Int, qydiskFile: IQyDiskFile) {
        // The explicit super type picks the interface's default implementation of this callback.
        super<QyDiskMenuListener.Callback4>.onFileSelected(requestCode, qydiskFile)
    }

    private fun showEmptyState(show: Boolean) {
        if (show) {
            emptyView.show()
        } else {
            emptyView.hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: ")
        // Cached data is loaded here so the list can fill before onResume requests the remote
        // refresh.
        loadRecentFileData(false)
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // Reload from remote unless a load is already running
        if (viewModel.getLoading().value == false) {
            loadRecentFileData(true)
        } else {
            // A null or true loading value starts no new refresh and hides the loading indicator
            // instead.
            viewModel.hideLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRecentFiles()
    }

    override fun onMenuClickResult(requestCode: Int, actionCode: Int, errorMsg: String, diskFile: IQyDiskFile, data: Intent?) {
        super<QyDiskMenuListener.Callback4>.onMenuClickResult(requestCode, actionCode, errorMsg, diskFile, data)
    }

    override fun showFragment() {
        super.showFragment()
        Log.d(TAG, "showFragment: ")
        // Unlike onResume, this refresh does not check the loading flag.
        loadRecentFileData(true)
    }

    companion object Factory {
        private const val TAG = "QyDiskRecentPreviewFragment"

        /**
         * Returned as SuperFragment so callers depend only on the base type.
         */
        fun newInstance(): SuperFragment {
            return QyDiskRecentPreviewFragment()
        }
    }
}
