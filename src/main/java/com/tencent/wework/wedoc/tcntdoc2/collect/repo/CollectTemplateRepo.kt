/*
 * Loads the information-collection template list, grouped by label, for one language, isNeedLocal
 * and productType combination. On a first load it reads cached JSON in the background, rebuilds
 * the label-to-templates map and delivers it flagged as cached. The server request runs every
 * time: it sorts templates by order, groups them by label, adds the draft and full-create fields,
 * then writes the map to the cache and delivers it. The callback can therefore fire twice on a
 * first load, once per source. Both subscriptions are handed to add(), and only server failures
 * reach errorCallback.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.repo

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.tcntdoc2.collect.model.TemplateData
import com.tencent.weworklocal.foundation.common.ServiceException
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppConfig
import unnamed.Logger3
import unnamed.ThreadSchedulers
import unnamed.WeDocBaseRepository

/**
 * 信息收集模板列表：先读缓存，再请求服务器并更新缓存
 */
object CollectTemplateRepo : WeDocBaseRepository<CollectTemplateReq,
        CollectTemplateRsp>() {

    private const val TAG = "CollectTemplateRepo"

    /**
     * The cache key appends language, isNeedLocal and productType to this prefix, so each
     * combination of the three has its own cache entry.
     */
    private const val TEMPLATE_CACHE_PREFIX = "collect_template_list_"

    /**
     * The offset is ignored, so this reloads the whole list. A null param does nothing and invokes
     * neither callback.
     */
    override fun loadMoreData(param: CollectTemplateReq?, offset: Any?, callback: (CollectTemplateRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        param?.let {
            loadData(param, callback, errorCallback)
        }
    }

    override fun requestData(param: CollectTemplateReq, callback: (CollectTemplateRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        loadData(param, callback, errorCallback)
    }

    private fun loadData(param: CollectTemplateReq, callback: (CollectTemplateRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        // The key holds language, isFromBench and type, so requests that differ only in
        // type read and write separate cache entries.
        val collectCacheKey = TEMPLATE_CACHE_PREFIX + param.language + "_" + param.isNeedLocal + "_" + param.productType
        // Only a first load reads the cache; the server request below runs in every case.
        if (param.isFirst) {
            add(TcntDocService2.getService().GetCache(collectCacheKey, 0)
                    .observeOn(ThreadSchedulers.background())
                    .map { json ->
                        if (json.isNotEmpty()){
                            val rstGroupData = LinkedHashMap<String, List<TemplateData>>()
                            val jelement = JsonParser().parse(json)
                            val jobject = jelement.asJsonObject
                            // Each member of the cached object is a label holding an array of
                            // templates. LinkedHashMap keeps the order that Gson wrote them in.
                            for ((key, dataList) in jobject.entrySet()) {
                                val jarray = dataList.asJsonArray
                                val tplDataList = ArrayList<TemplateData>()
                                for (jelement in jarray) {
                                    val tplData = TemplateData.parseFromJson(jelement)
                                    // Entries that parseFromJson cannot turn into a TemplateData
                                    // are dropped, not kept as nulls.
                                    if (null != tplData) {
                                        tplDataList.add(tplData)
                                    }
                                }
                                rstGroupData[key] = tplDataList
                            }
                            rstGroupData
                        }else{
                            // An empty cache string is turned into an error so that the error
                            // branch only logs it and no empty list is delivered.
                            throw ServiceException(0, "data is empty")
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ tplData ->
                        Logger3.info(TAG, "load cache successfully, key=$collectCacheKey")
                        // The true flag marks a cached result.
                        callback(CollectTemplateRsp(tplData, true))
                    }, { throwable ->
                        if (throwable is ServiceException) {
                            Logger3.error(TAG,
                                    "loadDataError: code=${(throwable as ServiceException).code}, msg=${throwable.message}")
                        } else {
                            Logger3.error(TAG,
                                    "loadDataError: $throwable")
                        }
                    }))
        }
        add(TcntDocService2.getService().GetCollectTplList(
                param.language, param.isNeedLocal, param.productType)
                .observeOn(ThreadSchedulers.background())
                .map { wwRsp ->
                    //遍历服务器返回的模板数据，按label分组
                    val rsp = WeDocProto.WWGetDocTplRsp.parseFrom(wwRsp)
                    val tplGroupData = if (null != rsp && null != rsp.tplInfoAll) {
                        val tplInfoAll = rsp.tplInfoAll
                        // The array is sorted in place, so the loop below sees it in order. Groups
                        // appear in the order of their first template: orders Y=1, X=2, X=3 give
                        // groups Y then X.
                        if (tplInfoAll.size > 1) {
                            tplInfoAll.sortBy { it.order }
                        }
                        val rstGroupData = LinkedHashMap<String, MutableList<TemplateData>>()
                        for (tplData in rsp.tplInfoAll) {
                            // Label, docId, title, thumbnail and formDraftUrl arrive as bytes and
                            // are decoded as UTF-8.
                            val label = String(tplData.label, Charsets.UTF_8)
                            val tplDataList = rstGroupData
                                    .getOrPut(label) { ArrayList() }
                            val templateData = TemplateData(
                                    String(tplData.docId, Charsets.UTF_8),
                                    String(tplData.title, Charsets.UTF_8),
                                    String(tplData.thumbnail, Charsets.UTF_8))
                            tplDataList.add(templateData)
                        }
                        rstGroupData
                    } else {
                        Logger3.error(TAG, "rsp.tplInfoAll is null")
                        // A missing list yields an empty map, which is still cached and delivered.
                        HashMap<String,List<TemplateData>>()
                    }
                    // Absent fields fall back to 0, empty string or false.
                    val formDraftNum = rsp?.formDraftNum ?: 0
                    val formDraftUrl = if (rsp?.formDraftUrl != null){
                        String(rsp?.formDraftUrl!!, Charsets.UTF_8)
                    }else{
                        ""
                    }
                    val showCreateFull = rsp?.showCreateFull ?: false
                    val createFullType = rsp?.createFullType ?: 0
                    // The false flag marks a server result.
                    return@map CollectTemplateRsp(tplGroupData, false,
                            formDraftNum, formDraftUrl, showCreateFull, createFullType)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rsp ->
                    // 主要列表数据
                    val json = Gson().toJson(rsp?.map)
                    // Only the grouped map is cached, so a later cached response is built without
                    // the draft and full-create fields.
                    TcntDocService2.getService().SetCache(collectCacheKey, json, 0)
                    if (AppConfig.isDebug()) {
                        // The full JSON is logged in debug builds only.
                        Logger3.printLong(TAG, "loadData(json)", json.length, json)
                    }
                    callback(rsp)
                }, { throwable ->
                    if (throwable is ServiceException) {
                        Logger3.error(TAG,
                                "loadDataError: code=${throwable.code}, msg=${throwable.message}")
                        // A ServiceException passes its own code and message to errorCallback.
                        errorCallback(throwable.code, throwable.message)
                    } else {
                        Logger3.error(TAG,
                                "loadDataError: $throwable")
                        // Any other failure is reported as code 0 with the generic failure string.
                        errorCallback(0, WwUtil.getString(R.string.common_failed))
                    }
                }))
    }
}
