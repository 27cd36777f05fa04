/*
 * Fetches robot lists through OpenApiService and hands each reply to a caller as a RobotResp.
 * loadMoreData and requestData send the same shared-robot request built from the RobotRequest
 * offset and limit, fetchBotList asks for one bot list page, and searchRobots sends a keyword
 * search. Each passes a nested callback class that parses the protobuf reply into RobotData items.
 * The callbacks all turn exceptions into an empty RobotResp, but differ in how they treat a
 * nonzero code and an empty list.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.OpenApiService

class RobotGuideRepository : DataRepository<RobotRequest, RobotResp>() {
  override fun loadMoreData(
    param: RobotRequest?, extra: Any?, callback: (RobotResp) -> Unit, errorCallback: (Int, Any?) -> Unit
  ) {
    // A null param returns with neither callback invoked.
    param ?: return
    val req = WwOpenapi.GetSharedRobotListReq()
    req.offset = param.offset
    req.limit = param.limit
    Logger3.info("RobotGuideRepository", "loadMoreData offset:${req.offset} limit:${req.limit}")
    OpenApiService.getService().GetSharedBotList(req, LoadMoreCallback(callback))
  }

  override fun requestData(
    param: RobotRequest,
    callback: Function1<RobotResp, Unit>,
    errorCallback: Function2<Int, Any?, Unit>
  ) {
    val req = WwOpenapi.GetSharedRobotListReq()
    req.offset = param.offset
    req.limit = param.limit
    Logger3.info("RobotGuideRepository", "requestData fetchRobots offset" + req.offset)
    // Same request as loadMoreData, but its callback does not check for null bytes.
    OpenApiService.getService().GetSharedBotList(req, RequestDataCallback(callback))
  }

  fun fetchBotList(param: RobotRequest, callback: (RobotResp) -> Unit) {
    // The page position comes from param, which the callback also keeps for logging.
    OpenApiService.getService().GetBotList(
      4, param.offset, param.limit,
      RobotListCallback(param, callback)
    )
  }

  fun searchRobots(
    param: String,
    callback: (RobotResp) -> Unit
  ) {
    val req = WwOpenapi.SearchRobotReq()
    req.keyWord = param
    OpenApiService.getService().SearchRobot(req, SearchRobotCallback(req, callback))
  }

  class RobotListCallback(private val param: RobotRequest, private val callback: (RobotResp) -> Unit) :
    ICommonResultDataCallback {

    override fun onResult(i: Int, bytes: ByteArray?) {
      try {
        // Logged at error level for every result, success included; the code is never checked, so
        // parsing runs regardless.
        Logger3.error("RobotGuide","requestData2 error:",i  , param.offset)
          val resp = WwOpenapi.GetRobotListRsp.parseFrom(bytes)
          // An empty list returns here without invoking the callback, so the caller gets no reply.
          if(resp.list.isEmpty()){
            return
          }
          val item = mutableListOf<RobotData>().apply {
            resp.list.forEach {
              // Each entry's profile is copied into a SharedRobotItem with roomCount -1 so that it
              // can be wrapped in RobotData.
              val dataItem = WwOpenapi.SharedRobotItem().apply {
                profile = it.profile
                roomCount = -1
              }
              add(RobotData(dataItem))
            }
          }
          callback.invoke(
            RobotResp(item)
          )
      }catch (e:Exception){
        // Any exception answers with an empty list instead of propagating.
        callback.invoke(RobotResp(emptyList()))
        Logger3.error("exception during fetchBotList request", e)
      }

    }

  }

  class RequestDataCallback(private val callback: (RobotResp) -> Unit) :
    ICommonResultDataCallback {

    override fun onResult(i: Int, bytes: ByteArray?) {
      // A nonzero code short-circuits to an empty result; null bytes with code 0 still go on to
      // parseFrom.
      if (i != 0) {
        callback.invoke(RobotResp(emptyList()))
        return
      }
      try {
        val resp = WwOpenapi.GetSharedRobotListRsp.parseFrom(bytes)
        // An empty list is reported as an empty RobotResp, so the caller still gets a reply.
        if (resp.list.isEmpty()) {
          callback.invoke(RobotResp(emptyList()))
          return
        }
        Logger3.info("RobotGuideRepository", "requestData fetchRobots success ${resp?.list?.size}")

        // Each shared item maps one-to-one to a RobotData, keeping the reply's order.
        val result = RobotResp(resp.list.map { RobotData(it) })
        callback.invoke(result)
      } catch (e: Exception) {
        callback.invoke(RobotResp(emptyList()))
        Logger3.error("exception during fetchRobots request", e)
      }
    }
  }

  class SearchRobotCallback(
    private val req: WwOpenapi.SearchRobotReq,
    private val callback: (RobotResp) -> Unit
  ) : ICommonResultDataCallback {
    override fun onResult(code: Int, bytes: ByteArray?) {
      try {
        // As in RobotListCallback, the code is only logged, and an empty list returns below
        // without a reply.
        Logger3.error("RobotGuide","requestData2 error:",code  , req.keyWord)
        val resp = WwOpenapi.SearchRobotRsp.parseFrom(bytes)
        if(resp.list.isEmpty()){
          return
        }
        val item = mutableListOf<RobotData>().apply {
          resp.list.forEach {
            val dataItem = RobotData(it)
            add(dataItem)
          }
        }
        callback.invoke(
          RobotResp(item)
        )
      }catch (e:Exception){
        callback.invoke(RobotResp(emptyList()))
        Logger3.error("exception during searchRobots request", e)
      }

    }

  }

  class LoadMoreCallback(private val callback: (RobotResp) -> Unit) :
    ICommonResultDataCallback {
    override fun onResult(code: Int, bytes: ByteArray?) {
      // A nonzero code and null bytes are both answered with an empty result before any parsing.
      if (code != 0 || bytes == null) {
        callback.invoke(RobotResp(emptyList()))
        return
      }
      try {
        val resp = WwOpenapi.GetSharedRobotListRsp.parseFrom(bytes)
        if (resp.list.isEmpty()) {
          callback.invoke(RobotResp(emptyList()))
          return
        }
        Logger3.info("RobotGuideRepository", "fetchRobots success ${resp?.list?.size}")

        val result = RobotResp(resp.list.map { RobotData(it) })
        callback.invoke(result)
      } catch (e: Exception) {
        callback.invoke(RobotResp(emptyList()))
        Logger3.error("exception during fetchRobots request", e)
      }
    }
  }
}
