/*
 * Sends detail-info and user-page requests to the live service, keeping each caller's callback in
 * a map keyed by the task id passed with the request. Detail requests with equal inputs made close
 * together are merged onto one service call, while user-page requests each get a fresh id. The
 * object registers itself with IlinkLiveCallbackDispatcher once, on first use.
 */
package unnamed

import android.util.Log
import com.tencent.ilinkservice.IlinkLiveServiceInterface
import com.tencent.wework.ilink.live.IlinkLiveCallbackDispatcher

object IlinkLiveRepository: LiveCallbackBase() {

    private const val TAG = "IlinkLiveRespose"

    private val userPageCallbacks = HashMap<Long, FeedListCallback>()
    private val detailCallbacks = HashMap<Long, ArrayList<CommentDetailCallback>>()

    init {
        IlinkLiveCallbackDispatcher.addCallback(this)
    }

    fun getDetailInfo(
        service: IlinkLiveServiceInterface,
        findUserName: String,
        objectId: String,
        objectNonceId: String,
        callback: CommentDetailCallback
    ) {
        val jsonBuffer = JsonRequestBuilder
            .buildObjectInfoJson(
                findUserName,
                objectId,
                objectNonceId
            )
        // The id hashes the three inputs plus the time in 20-second buckets, so identical calls at
        // 40,000 ms and 59,999 ms both use bucket 2 and share an id.
        val taskId = (findUserName + objectId + objectNonceId + System.currentTimeMillis() / 20000).hashCode().toLong() // 作为任务id
        Log.d(TAG, "getDetailInfo taskId $taskId, findUserName $findUserName, objectId $objectId")
        // A repeated request only joins the pending callback list; the service is called once per
        // id.
        val list = detailCallbacks[taskId]
        if (list != null) {
            list.add(callback)
            Log.d(TAG, "merge task$taskId, return ")
        } else {
            detailCallbacks[taskId] = arrayListOf(callback)
            service.finderGetCommentDetail(taskId, jsonBuffer)
        }
    }

    fun getUserPage(
        service: IlinkLiveServiceInterface,
        findUserName: String,
        lastBuffer: String,
        topicId: String,
        callback: FeedListCallback
    ) {
        val jsonBuffer = JsonRequestBuilder
            .buildCommentListJson(
                findUserName,
                lastBuffer,
                topicId
            )
        // A random id means user-page requests are not merged; a repeated id would replace the
        // earlier callback in the map.
        val taskId = (Math.random() * System.currentTimeMillis()).toLong() // 作为任务id
        Log.d(TAG, "getUserPage taskId $taskId, findUserName $findUserName")
        userPageCallbacks.put(taskId, callback)
        service.finderUserPage(taskId, jsonBuffer)
    }
}
