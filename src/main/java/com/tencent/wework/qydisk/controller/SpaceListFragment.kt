/*
 * Shows a list of disk spaces for one scene, which is read from the fragment arguments, in a
 * RecyclerView. The ViewModel's result live data supplies the rows, and each result replaces the
 * adapter's items. loadSpaceList is called at setup, after the enterprise disk setting fetch
 * succeeds, when the scene changes, and when the service observer reports a space or space-list
 * change. The service observer is registered in initData and removed in onDestroy. onResume asks
 * the service to refresh the list and sends statistics reports that depend on the scene.
 */
package com.tencent.wework.qydisk.controller

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.views.SafeLinearLayoutManager
import com.tencent.wework.common.views.WeWorkRecyclerView
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params
import com.tencent.wework.qydisk.controller.EnterpriseDiskMainActivity.IntentKeys
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.observer.IQyServiceObserver
import unnamed.DiskListAdapter
import unnamed.EnterpriseDiskViewModel
import unnamed.ItemHolder
import unnamed.LayoutRes3
import unnamed.Logger3
import unnamed.QyDiskPageParams
import unnamed.ResourceIds5

class SpaceListFragment : SuperFragment() {
    /**
     * Scene the list is shown for: 0 sends QyDiskReport 1 on resume and 2 on destroy, 1 sends the
     * forward-view report on resume; it stays 0 when the arguments lack the scene key.
     */
    private var sourceType = 0
    /**
     * Filled by casting the host activity, so a host that does not implement QyDiskPageParams
     * throws ClassCastException here.
     */
    private lateinit var mainActivity: QyDiskPageParams
    private lateinit var enterpriseDiskViewModel: EnterpriseDiskViewModel
    private lateinit var adapter: DiskListAdapter
    private lateinit var spaceList: RecyclerView
    private val layoutManager = SafeLinearLayoutManager(context)
    private val logTag: String = "SpaceListFragment"
    // The loading view is only shown until the first space change notification arrives
    private var showLoadingView = true;
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = activity as QyDiskPageParams;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are mandatory; newInstance is the path that sets them.
        val args = arguments ?: throw IllegalArgumentException("you could not pass a null arguments")
        // The current value 0 is the default when the key is absent.
        sourceType = args.getInt(IntentKeys.sceneKey, sourceType)
        val forwardBytes = args.getByteArray(IntentKeys.forwardBytesKey)
        val shareFileName = args.getString(IntentKeys.innerShareFileNameKey)
        val shareFilePath = args.getString(IntentKeys.innerShareLocalPathKey)
        val params: QyDiskFragmentActivity_Params? = args.getParcelable(IntentKeys.paramsKey)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // The ViewModel is scoped to this fragment, and observing with this as owner delivers
        // results only while the fragment's lifecycle is active.
        enterpriseDiskViewModel = ViewModelProviders.of(this).get(EnterpriseDiskViewModel::class.java);
        enterpriseDiskViewModel.resultLiveData.observe(
                this,
                Observer { baseConversationPages ->
                    if (baseConversationPages != null) {
                        val count = baseConversationPages.size
                        Logger3.debug(logTag, "fetch space list ", count)
                        // For example, a one-item result before any space change notification
                        // keeps the loading view visible, while a one-item result after a
                        // notification, or any result of 0 or 3 items, hides it.
                        if (count == 1 && showLoadingView) {
                            requireView().findViewById<View>(ResourceIds5.list_loading_view).visibility =
                                    View.VISIBLE
                        } else {
                            requireView().findViewById<View>(ResourceIds5.list_loading_view).visibility =
                                    View.GONE
                        }
                        // The whole list is swapped and rebound rather than diffed.
                        adapter.items = baseConversationPages
                        adapter.notifyDataSetChanged()
                    }
                }
        )
        enterpriseDiskViewModel.loadSpaceList(sourceType)
        val service = QyDiskService.getService()
        // The same observer instance is removed in onDestroy, so registration and removal stay
        // paired.
        service?.addObserver(observer)
        QyDiskService.getService().FetchEnterpriseDiskSetting(object : ICommonResultDataISBsCallback{
            override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
                Logger3.info(logTag, "FetchEnterpriseDiskSetting()", errCode, errMsg)
                if (errCode == 0) {
                    try {
                        // The parsed response is discarded, so parsing acts only as a check: a
                        // parse exception is logged and the reload below is skipped.
                        QyDiskProto.GetEnterpriseDiskSettingResp.parseFrom(data)
                        // Reloads after the setting arrives, on top of the initial load at setup.
                        enterpriseDiskViewModel.loadSpaceList(sourceType)
                    } catch (e: Exception) {
                        Logger3.error(logTag, "FetchEnterpriseDiskSetting() Exception.", e)
                    }
                }
            }
        })
    }

    override fun initLayout(inflater: LayoutInflater): View {
        super.initLayout(inflater)
        // Stored in mRootView for the base class, and inflated without a parent.
        mRootView = inflater.inflate(LayoutRes3.fragment_space_list, null)
        spaceList = mRootView.findViewById<WeWorkRecyclerView>(ResourceIds5.space_list)
        return mRootView
    }

    override fun initView() {
        super.initView()
        // The live-data observer writes to this lateinit adapter, so it must exist before the
        // first result is delivered.
        adapter = DiskListAdapter(activity as Activity)
        spaceList.layoutManager = layoutManager
        spaceList.adapter = adapter

    }

    override fun onResume() {
        super.onResume()
        // Requests a fresh space list on every resume, not just the first.
        QyDiskService.getService().FetchSpaceList()
        SS.report(79505456, "index_view", 1)
        // Pairs with the QyDiskReport 2 call in onDestroy, although resume can run many times per
        // destroy.
        if (sourceType == 0) {
            QyDiskService.getService().QyDiskReport(1,null);
        }
        if (sourceType == 1) {
            SS.report(79505456, "forward_to_drive_view", 1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (sourceType == 0) {
            QyDiskService.getService().QyDiskReport(2,null);
        }
        val service = QyDiskService.getService()
        service?.removeObserver(observer);
    }

    override fun onTPFEvent(event: ItemHolder?) {
        super.onTPFEvent(event)
    }

    /**
     * Sets the scene the list is shown for and reloads the spaces for it (the main page calls this
     * after a space is created).
     */
    fun setSourceType(type: Int) {
        sourceType = type
        // Needs initData to have run first, because the lateinit ViewModel otherwise throws
        // UninitializedPropertyAccessException.
        enterpriseDiskViewModel.loadSpaceList(sourceType)
    }

    fun getLogTag(): String {
        return logTag
    }

    /**
     * Initialized at construction, so it already exists when initData registers it.
     */
    private val observer: IQyServiceObserver = object : IQyServiceObserver {
        override fun OnCooperationDocConversationNewMessageReceived(
            coopDocData: ByteArray?,
            conversationInfo: String?
        ) {
            TODO("Not yet implemented")
        }

        override fun OnFileCreated(fatherId: String?, fileItemData: ByteArray?) {
            TODO("Not yet implemented")
        }

        override fun OnSpaceInfoChanged(spaceId: String) {
            // Clearing the flag means later one-item results hide the loading view instead of
            // keeping it.
            showLoadingView = false
            Logger3.info(logTag, "OnSpaceInfoChanged: " + spaceId)
            enterpriseDiskViewModel.loadSpaceList(sourceType)
        }

        override fun OnSpaceListChanged() {
            // Same handling as a single space change: drop the loading state and reload for the
            // current scene.
            showLoadingView = false
            Logger3.info(logTag, "OnSpaceListChanged")
            enterpriseDiskViewModel.loadSpaceList(sourceType)
        }

        override fun OnTocImportNotify() {
            TODO("Not yet implemented")
        }

        override fun OnFileListChanged(
            spaceId: String,
            fatherId: String
        ) {
            // File list changes only get logged, because this screen lists spaces, not files.
            Logger3.info(logTag, "OnFileListChanged: " + spaceId)
        }

        override fun OnUpLoadProgress(fileId: String, current: Long, total: Long) {
            Logger3.info(logTag, "OnUpLoadProgress fileId: " + fileId + " total: " + total + " current: " + current)
        }

        override fun OnUpLoadFinish(
            fileId: String,
            errorcode: Int,
            errorMsg: String,
            fileItemData: ByteArray
        ) {
            // Upload completion is logged with its error code, and the list is not reloaded.
            Logger3.info(logTag, "OnUpLoadFinish fileId: " + fileId + " errorcode: " + errorcode)

        }

        override fun OnWeDocUpdated() {
        }
    }

    companion object {
        /**
         * The bundle should carry the keys that onCreate reads, with the scene key being the one
         * that changes behaviour.
         */
        fun newInstance(bundle: Bundle): SpaceListFragment {
            val fragment = SpaceListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
