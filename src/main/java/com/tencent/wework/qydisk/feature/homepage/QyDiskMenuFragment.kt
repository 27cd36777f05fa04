/*
 * Shows the quick-view file list from a QyDiskHomePageViewModel in a list view. The adapter is
 * built in initData, the list view is found in bindView, and initView joins the two. Observation
 * starts in onViewCreated and is tied to the view lifecycle. Each time the fragment resumes or is
 * shown again, it asks the view model to reload. Every emission of the observed list replaces the
 * adapter's data.
 */
package com.tencent.wework.qydisk.feature.homepage

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.arch.createViewModel
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.views.SuperListView
import unnamed.ActionObserver
import unnamed.LayoutRes3
import unnamed.QyDiskFile
import unnamed.QyDiskHomeAdapter
import unnamed.ResourceIds5

class QyDiskMenuFragment : SuperFragment() {

    companion object Factory {
        fun newInstance(): SuperFragment {
            return QyDiskMenuFragment()
        }
    }

    private val viewModel by this.createViewModel(QyDiskHomePageViewModel::class.java)

    lateinit var docListView: SuperListView;

    lateinit var listAdapter: QyDiskHomeAdapter

    override fun bindView() {
        super.bindView()
        docListView = mRootView.findViewById(ResourceIds5.doc_list_view)
    }

    private fun observeFileList() {
        viewModel.quickViewFiles.observe(viewLifecycleOwner, object: ActionObserver<List<QyDiskFile>> {
            override fun onNext(fileList: List<QyDiskFile>) {
                listAdapter.setData(fileList)
            }

        })
    }

    fun refreshFileList() {
        viewModel.loadQuickViewFiles()
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // The adapter takes the view model as well as the data. Its flag is true here, the same
        // value the recent-preview fragment passes.
        listAdapter = QyDiskHomeAdapter(viewModel, true)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // Inflated with no parent. A null inflater leaves mRootView null, and initLayout returns
        // that null.
        mRootView = inflater?.inflate(LayoutRes3.MENU, null)
        return mRootView
    }

    override fun initView() {
        super.initView()
        docListView.setAdapter(listAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeFileList()
    }

    override fun onResume() {
        super.onResume()
        Log.d("QyDiskMenuFragment", "onResume: ")
        // Runs on every resume, so returning to this screen always triggers a reload rather than
        // relying on the last emitted list.
        refreshFileList()
    }

    override fun showFragment() {
        super.showFragment()
        Log.d("QyDiskMenuFragment", "showFragment: ")
        refreshFileList()
    }

}
