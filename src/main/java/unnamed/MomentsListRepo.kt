/*
 * Loads the timeline list for a moments screen and keeps the paging cursor in the shared lastSeq.
 * requestData resets the cursor and reads the cached list from the local database. It hands that
 * list to the caller, then fetches from the service at the cursor and delivers a replacement list
 * through the same callback. loadMoreData fetches the next page starting from lastSeq. Failures
 * only show the error message as a toast.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.moments.controller.MomentsListFragment
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.IGetAllTimelineListCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService

object MomentsListRepo : DataRepository<MomentsDatasRequest, ArrayList<MomentsListFragment.MomentsItem>>() {
  /**
   * requestData sets this back to -1 before a fresh load. The callbacks overwrite it with the last
   * entry's seq when more pages exist.
   */
  private var lastSeq = -1L
  override fun loadMoreData(
      form: MomentsDatasRequest?, s: Any?,
      callback: (ArrayList<MomentsListFragment.MomentsItem>) -> Unit,
      errorCallback: (errorCode: Int, errMsg: Any?) -> Unit
  ) {
    Logger.info("MomentsListRepo", "GetAllTimelineList loadMoreData")
    // A new list is made per call, so the callback receives only this page's items, not everything
    // loaded so far.
    val data = ArrayList<MomentsListFragment.MomentsItem>()
    WxTimelineService.getWxTimelineService().GetAllTimelineList(lastSeq, LoadMoreCallback(data, callback))
  }

  override fun requestData(
      param: MomentsDatasRequest,
      callback: (ArrayList<MomentsListFragment.MomentsItem>) -> Unit,
      errorCallback: (errorCode: Int, errMsg: Any?) -> Unit
  ) {
    val list = ArrayList<MomentsListFragment.MomentsItem>()
    // Without auth, the caller gets an empty list, and neither the database nor the service is
    // queried. lastSeq is left unchanged.
    if (!param.hasAuth) {
      callback.invoke(list)
      return
    }
    // The cursor is reset before the database load, so the network fetch chained from
    // LoadFromDbCallback starts again from the reset value.
    lastSeq = -1L
    Logger.info("MomentsListRepo", "GetAllTimelineListFromDB")
    WxTimelineService.getWxTimelineService().GetAllTimelineListFromDB(LoadFromDbCallback(list, callback))
  }


  class LoadMoreCallback(
      private val items: ArrayList<MomentsListFragment.MomentsItem>,
      private val callback: (ArrayList<MomentsListFragment.MomentsItem>) -> Unit
  ) : IGetAllTimelineListCallback {
    override fun onResult(
        errorCode: Int,
        errMsg: String?,
        dataBytes: ByteArray?,
        hasMore: Boolean
    ) {
      // On an error the callback is not invoked at all, and a toast appears only when a message is
      // present.
      if (errorCode == 0 && dataBytes != null) {
        val dataList = com.tencent.wework.foundation.model.pb.WxtimelineModel.SnsInfoLList.parseFrom(dataBytes)
        dataList.infos.forEach {
          items.add(MomentsListFragment.MomentsItem(it, hasMore))
        }
        // For example, with hasMore and entries whose seq values are 10, 7 and 4, lastSeq becomes
        // 4. When hasMore is false, the cursor keeps its previous value.
        if (hasMore && !WwUtil.isEmpty(dataList.infos)) {
          lastSeq = dataList.infos.last().sns.seq
        }
        callback.invoke(items)
      } else if (!errMsg.isNullOrEmpty()) {
        ToastUtil.show(errMsg, 0)
      }

      Logger.info(
          "MomentsListRepo", "GetAllTimelineList loadMoreData", "errorCode ", errorCode, "errMsg ", errMsg, "dataSize ", items.size,
          "hasMore ", hasMore
      )
    }
  }

  class LoadFromDbCallback(
      private val items: ArrayList<MomentsListFragment.MomentsItem>,
      private val callback: (ArrayList<MomentsListFragment.MomentsItem>) -> Unit
  ) : ICommonPbDataCallback {
    override fun onResult(errorCode: Int, errMsg: String?, dataBytes: ByteArray?) {
      if (errorCode == 0 && dataBytes != null) {
        val dataList = WxtimelineModel.SnsInfoLList.parseFrom(dataBytes)
        dataList.infos.forEach {
          items.add(MomentsListFragment.MomentsItem(it, false))
        }
      } else if (!errMsg.isNullOrEmpty()) {
        ToastUtil.show(errMsg, 0)
      }
      // The callback runs even after a failure, so the caller always gets the database result,
      // which may be empty.
      callback.invoke(items)
      Logger.info("MomentsListRepo", "GetAllTimelineListFromDB", "errorCode ", errorCode, "errMsg ", errMsg, "dataSize ", items.size)
      // The network fetch starts whatever the database outcome was, and it reuses the same items
      // list and callback.
      WxTimelineService.getWxTimelineService().GetAllTimelineList(lastSeq, object : IGetAllTimelineListCallback {
        override fun onResult(
            errorCode: Int,
            errMsg: String?,
            dataBytes: ByteArray?,
            hasMore: Boolean
        ) {
          // The list is cleared first so the network result replaces the database items in the
          // same list object. On an error, the callback receives an empty list.
          items.clear()
          if (errorCode == 0 && dataBytes != null) {
            val dataList = com.tencent.wework.foundation.model.pb.WxtimelineModel.SnsInfoLList.parseFrom(dataBytes)
            dataList.infos.forEach {
              items.add(MomentsListFragment.MomentsItem(it, hasMore))
            }
            if (hasMore && !WwUtil.isEmpty(dataList.infos)) {
              lastSeq = dataList.infos.last().sns.seq
            }
          } else if (!errMsg.isNullOrEmpty()) {
            ToastUtil.show(errMsg, 0)
          }
          callback.invoke(items)
          Logger.info(
              "MomentsListRepo", "GetAllTimelineList", "errorCode ", errorCode, "errMsg ", errMsg, "dataSize ", items.size,
              "hasMore ", hasMore
          )
        }
      })
    }
  }
}
