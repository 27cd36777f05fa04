/*
 * Shows the view model's created-by-me file list, with an empty-state view in its place when that
 * list is empty. The list view and empty stub are found in bindView and the adapter is built in
 * initData. initView sets up the empty view before attaching the adapter. The cache is loaded in
 * onCreate. A remote fetch follows whenever the fragment is shown, but on resume only if the view
 * model is not loading. Each emission toggles the empty view first and then replaces the adapter
 * data.
 */
package com.tencent.wework.qydisk.feature.homepage

import android.content.Context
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
import unnamed.ActionObserver
import unnamed.ColorRes21
import unnamed.ImageRes
import unnamed.LayoutRes3
import unnamed.QyDiskFile
import unnamed.QyDiskHomeAdapter
import unnamed.ResourceIds5
import unnamed.StringRes3

class QyDiskMyCreatedFragment : SuperFragment() {

    companion object Factory {
        fun newInstance(): SuperFragment {
            return QyDiskMyCreatedFragment()
        }
    }

    private val viewModel by this.createViewModel(QyDiskHomePageViewModel::class.java)

    lateinit var docListView: SuperListView;

    lateinit var emptyView: EmptyViewStub

    lateinit var listAdapter: QyDiskHomeAdapter

    override fun bindView() {
        super.bindView()
        docListView = mRootView.findViewById(ResourceIds5.doc_list_view)
        emptyView = mRootView.findViewById(ResourceIds5.empty_view)
    }

    private fun observeData() {
        viewModel.createByMeFiles.observe(viewLifecycleOwner, object: ActionObserver<List<QyDiskFile>>{
            override fun onNext(myCreatedFileList: List<QyDiskFile>) {
                Log.d("QyDiskMyCreatedFragment", "bindData: ${myCreatedFileList.size}")
                // Zero files show the empty view; any non-empty list, for example three files,
                // hides it.
                setEmptyVisibility(myCreatedFileList.isEmpty())
                listAdapter.setData(myCreatedFileList)
            }

        })
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // The flag is false here, unlike the true passed by the two menu fragments.
        listAdapter = QyDiskHomeAdapter(viewModel, false)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        mRootView = inflater?.inflate(LayoutRes3.MY_CREATED, null)
        return mRootView
    }

    override fun initView() {
        super.initView()
        initEmptyView()
        docListView.setAdapter(listAdapter)
    }

    /**
     * Inflates the stub immediately so its image, texts, click listener and text colour can be set
     * now. It then starts hidden until an emitted list turns out to be empty.
     */
    fun initEmptyView() {
        //显示空白页
        emptyView.trySetLayoutResource(EmptyViewStub.FIRST_LAYOUT_RES)
        emptyView.inflateNow()
        emptyView.setImageResourceById(
            EmptyViewStub.IMAGE_VIEW_ID,
            ImageRes.EMPTY_ICON
        )
        emptyView.setTextResById(EmptyViewStub.TEXT_VIEW_ID, StringRes3.EMPTY_TITLE)
        emptyView.setTextResById(EmptyViewStub.SUB_TEXT_VIEW_ID, StringRes3.EMPTY_SUBTITLE)
        // Tapping the subtitle passes the host activity to the view model only when it is a
        // SuperActivity. A detached fragment or any other host does nothing.
        emptyView.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID, object: View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.let {
                    if (it is SuperActivity) {
                        viewModel.showAndAddTencentOffice(it, false)
                    }
                }
            }

        })
        emptyView.setTextColorById(
            EmptyViewStub.TEXT_VIEW_ID,
            WwUtil.getColor(ColorRes21.EMPTY_TEXT)
        )
        setEmptyVisibility(false)
    }

    private fun loadMyCreatedFileData(fromRemote: Boolean) {
        Log.d("QyDiskMyCreatedFragment", "loadMyCreatedFileData fromRemote: $fromRemote")
        if (fromRemote) {
            viewModel.fetchCreateByMeFileList()
        } else {
            viewModel.loadCreateByMeFilesCache()
        }
    }

    private fun setEmptyVisibility(visible: Boolean) {
        if(visible){
            emptyView.show()
        }else{
            emptyView.hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("QyDiskMyCreatedFragment", "onCreate: ")
        loadMyCreatedFileData(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
    }

    override fun onResume() {
        super.onResume()
        Log.d("QyDiskMyCreatedFragment", "onResume: ")
        // Only an explicit false fetches from remote. A null or true loading value calls
        // hideLoading instead.
        if (false == viewModel.loading.value) {
            loadMyCreatedFileData(true)
        } else {
            viewModel.hideLoading()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d("QyDiskMyCreatedFragment", "onPause: ")
    }

    override fun showFragment() {
        super.showFragment()
        Log.d("QyDiskMyCreatedFragment", "showFragment: ")
        // Unlike onResume, showing the fragment fetches from remote regardless of the loading
        // state.
        loadMyCreatedFileData(true)
    }
}
