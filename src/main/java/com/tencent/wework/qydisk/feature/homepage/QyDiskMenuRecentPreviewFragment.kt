/*
 * Shows recent-preview files and quick-view files together in one list. Two observers each feed
 * the adapter the list that just changed, plus the current value of the other list. Data first
 * comes from the cache in onCreate. Every resume or show then adds a remote refresh and a
 * quick-view reload, and hiding the fragment triggers another fetch when the view model is not
 * loading. In initData the share-space menu status is observed and then checked, and a false value
 * resets the adapter's menu items.
 */
package com.tencent.wework.qydisk.feature.homepage

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.tencent.wework.common.arch.createViewModel
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.views.SuperListView
import unnamed.ActionObserver
import unnamed.LayoutRes3
import unnamed.QyDiskFile
import unnamed.QyDiskRecentPreviewAdapter
import unnamed.ResourceIds5

/**
 * 最近预览
 */
class QyDiskMenuRecentPreviewFragment : SuperFragment() {

    companion object Factory {
        fun newInstance(): SuperFragment {
            return QyDiskMenuRecentPreviewFragment()
        }
    }

    private val viewModel by this.createViewModel(QyDiskHomePageViewModel::class.java)

    lateinit var docListView: SuperListView

    lateinit var listAdapter: QyDiskRecentPreviewAdapter

    override fun bindView() {
        super.bindView()
        docListView = mRootView.findViewById(ResourceIds5.doc_list_view)
    }

    private fun observeData() {
        viewModel.recentPreviewFiles.observe(viewLifecycleOwner, object: ActionObserver<List<QyDiskFile>> {
            override fun onNext(recentFileList: List<QyDiskFile>) {
                Log.d(
                    "QyDiskMenuRecentPreviewFragment",
                    "bindData recentPreviewFileList: ${recentFileList.size}"
                )
                // The quick-view value read here can still be null if that list has not emitted
                // yet; bindData receives it as it is.
                listAdapter.bindData(viewModel.quickViewFiles.value, recentFileList)
            }

        })

        viewModel.quickViewFiles.observe(viewLifecycleOwner, object: ActionObserver<List<QyDiskFile>> {
            override fun onNext(quickViewFileList: List<QyDiskFile>) {
                Log.d(
                    "QyDiskMenuRecentPreviewFragment",
                    "bindData quickViewFileList: ${quickViewFileList.size}"
                )
                listAdapter.bindData(quickViewFileList, viewModel.recentPreviewFiles.value)
            }

        })
    }

    override fun hideFragment() {
        super.hideFragment()
        Log.d("QyDiskMenuRecentPreviewFragment", "hideFragment: ")
        // Comparing against false means a null loading value skips the fetch, exactly as true
        // does.
        if (false == viewModel.loading.value) {
            viewModel.fetchRecentPreviewFiles(true)
        }
    }

    fun refreshData() {
        viewModel.loadQuickViewFiles()
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        listAdapter = QyDiskRecentPreviewAdapter(viewModel, true)
        viewModel.showShareSpaceMenu.observe(viewLifecycleOwner, object: Observer<Boolean> {
            override fun onChanged(it: Boolean?) {
                // Only a false value resets the menu items; true leaves them unchanged.
                if (!it!!) {
                    listAdapter.resetMenuItems()
                }
            }

        })
        viewModel.checkShareSpaceMenuStatus()
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        mRootView = inflater?.inflate(LayoutRes3.MENU, null)
        return mRootView
    }

    override fun initView() {
        super.initView()
        docListView.setAdapter(listAdapter)
    }

    /**
     * True asks the view model for a remote refresh. False reads the cached list, which onCreate
     * uses once before any resume triggers the remote call.
     */
    private fun loadRecentFileData(fromRemote: Boolean) {
        Log.d(
            "QyDiskMenuRecentPreviewFragment",
            "loadRecentFileData fromRemote: $fromRemote"
        )
        if (fromRemote) {
            viewModel.refreshRecentPreviewFiles()
        } else {
            viewModel.loadRecentPreviewFilesCache()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadRecentFileData(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()

    }

    override fun onResume() {
        super.onResume()
        Log.d("QyDiskMenuRecentPreviewFragment", "onResume: ")
        loadRecentFileData(true)
        // The quick-view list is reloaded alongside the recent list because the adapter combines
        // both.
        refreshData()
    }

    override fun showFragment() {
        super.showFragment()
        Log.d("QyDiskMenuRecentPreviewFragment", "showFragment: ")
        loadRecentFileData(true)
        refreshData()
    }
}
