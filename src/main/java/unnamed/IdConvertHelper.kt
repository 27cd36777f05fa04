/*
 * Converts vids to document open ids through OpenApiService. When the service answers,
 * VidConvertCallback builds an id-type and id-source pair for each input id. It then hands the
 * service's map and this pair map to the caller's ConvertCallback. Two lookup helpers search a
 * map's keys one by one for a matching openId or remoteId.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.weworklocal.foundation.logic.OpenApiService
import com.tencent.weworklocal.foundation.logic.OpenApiServiceDispatcher
import java.util.LinkedHashMap

object IdConvertHelper {
    fun convertVidToOpenId(
        vidList: Array<WwOpenapi.IdConvertInfo>,
        callback: ConvertCallback?
    ) {
        OpenApiService.getService().GetDocOpenIDByVid(
            vidList,
            VidConvertCallback(vidList, callback)
        )
    }

    private class VidConvertCallback(
        private val infos: Array<WwOpenapi.IdConvertInfo>,
        private val callback: ConvertCallback?
    ) :
        OpenApiServiceDispatcher.GetDocOpenIDByVidCallback {
        override fun onResult(
            rv: Int,
            errorMsg: String?,
            mapInfo: MutableMap<WwOpenapi.WxworkIdInfo, WwOpenapi.DocOpenIdSource>?
        ) {
            val sourcePairMap: LinkedHashMap<Long, IdSourcePair> =
                LinkedHashMap<Long, IdSourcePair>()
            // The LinkedHashMap is keyed by info.id in input order. A duplicate id overwrites the
            // earlier value but keeps the first position.
            for (info in infos) {
                try {
                    // Only an idSource of 0 triggers a lookup. The returned string is split on
                    // "-", so "2-12345" gives IdSourcePair(2, 12345). A part that is not numeric
                    // becomes 0. Fewer than two parts, or any exception, falls back to the info's
                    // own idSource and sourceId.
                    if (info.idSource == 0) {
                        val idSourceId: String = OpenApiService.getService().GetIdSourceAndSourceIdByVid(info.id)
                        val tmp = idSourceId.split("-")
                        if (tmp.size >= 2) {
                            Logger.log(
                                "GetIdSourceAndSourceIdByVid",
                                "first: " + tmp[0] + ", second:" + tmp[1]
                            )
                            sourcePairMap.put(
                                info.id,
                                IdSourcePair(tmp[0].toIntOrNull() ?: 0, tmp[1].toLongOrNull() ?: 0L)
                            )
                        } else {
                            sourcePairMap[info.id] =
                                IdSourcePair(info.idSource, info.sourceId)
                        }
                    } else {
                        sourcePairMap[info.id] =
                            IdSourcePair(info.idSource, info.sourceId)
                    }
                } catch (e: Exception) {
                    sourcePairMap[info.id] =
                        IdSourcePair(info.idSource, info.sourceId)
                }
            }
            // The callback runs even when rv is non-zero. mapInfo is passed through unchanged and
            // may be null.
            callback?.onConvertResult(rv, errorMsg, mapInfo, sourcePairMap)
        }
    }

    interface ConvertCallback {
        /**
         *
         * @param rv 接口返回码
         * @param errorMsg 错误信息
         * @param docOpenIdMap  后台返回的映射关系
         * @param idPairMap 传入的id对应的id类型和idSource
         */
        fun onConvertResult(
            rv: Int,
            errorMsg: String?,
            docOpenIdMap: MutableMap<WwOpenapi.WxworkIdInfo, WwOpenapi.DocOpenIdSource>?,
            idPairMap: LinkedHashMap<Long, IdSourcePair>
        )
    }

    /**
     * idType takes the first part of the split string, or info.idSource, and idSource takes the
     * second part, or info.sourceId.
     */
    class IdSourcePair(var idType: Int, var idSource: Long)

    fun findWxworkIdInfoByOpenId(
        map: MutableMap<WwOpenapi.DocOpenIdSource, WwOpenapi.WxworkIdInfo>,
        openId: String
    ): WwOpenapi.WxworkIdInfo? {
        /**
         * Returns the value for the first matching key in iteration order, or null if no key
         * matches.
         */
        for (source in map.keys) {
            if (source.openId == openId) {
                return map[source]
            }
        }
        return null
    }

    fun findDocOpenIdSourceByRemoteId(
        map: MutableMap<WwOpenapi.WxworkIdInfo, WwOpenapi.DocOpenIdSource>,
        remoteId: Long
    ): WwOpenapi.DocOpenIdSource? {
        for (idInfo in map.keys) {
            if (idInfo.remoteId == remoteId) {
                return map[idInfo]
            }
        }
        return null
    }
}
