/*
 * Holds a conversation's type, name and remote id, and appends that conversation's identity as
 * query parameters to form and template URLs. The parameter names and the test for a usable room
 * depend on which known prefix the URL starts with, and any exception returns the input URL
 * unchanged.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.model

import android.net.Uri
import com.tencent.wework.wedoc.tcntdoc2.collect.FORMS_URL_NEW
import com.tencent.wework.wedoc.tcntdoc2.collect.FORMS_URL_OLD
import com.tencent.wework.wedoc.tcntdoc2.collect.MY_TEMPLATE_URL_NEW
import unnamed.Logger3
import java.net.URLEncoder

data class ConversationInfo(val type: Int, val name: String, val remoteId: Long) {

    companion object {

        private const val TAG = "ConversationInfo"

        fun getUrlWithRoomInfo(convInfo: ConversationInfo?, url: String, tabName: String? = null): String {
            try {
                val urlBuilder = StringBuilder(url)
                // The separator is chosen from the fragment when there is one, since a "?" inside
                // a hash route is its own query: for "a/b#/c?x=1" the fragment "/c?x=1" has "?",
                // so "&" is appended.
                val fragment = Uri.parse(url).fragment ?: ""
                val hasParam = if (fragment.isEmpty()) {
                    url.contains("?")
                } else {
                    fragment.contains("?")
                }
                if (hasParam) {
                    urlBuilder.append("&")
                } else {
                    urlBuilder.append("?")
                }
                if (url.startsWith(FORMS_URL_NEW) || url.startsWith(MY_TEMPLATE_URL_NEW)) {
                    // Both 0 and -1 count as no room here.
                    if (convInfo != null && convInfo.remoteId != 0L && convInfo.remoteId != -1L) {
                        //有效的 roomId
                        urlBuilder.append("group_id=${convInfo.remoteId}&group_name=${URLEncoder.encode(convInfo.name, "UTF-8")}")
                        urlBuilder.append("&sourceTag=android_group")
                    } else {
                        //无效的 roomId
                        urlBuilder.append("sourceTag=android_app")
                    }
                } else if (url.startsWith(FORMS_URL_OLD)){
                    // For the older prefix only 0 counts as no room, and the fallback sends
                    // room_id=0 explicitly.
                    if (convInfo != null && convInfo.remoteId != 0L) {
                        //有效的 roomId
                        urlBuilder.append("room_id=${convInfo.remoteId}&room_name=${URLEncoder.encode(convInfo.name, "UTF-8")}")
                    } else {
                        //无效的 roomId
                        urlBuilder.append("room_id=0")
                    }
                    // The page parameter is added only for the older prefix and only when tabName
                    // is given.
                    tabName?.let {
                        urlBuilder.append("&page=${it}")
                    }
                }
                val finalUrl = urlBuilder.toString()
                Logger3.logParts(TAG, "url: ", finalUrl)
                return finalUrl
            } catch (e: Exception) {
                Logger3.logException(TAG, "getUrlWithRoomInfo", e)
                return url
            }
        }
    }
}
