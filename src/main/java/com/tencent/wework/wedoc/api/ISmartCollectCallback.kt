/*
 * Callback receiving named events, each with a template id.
 */
package com.tencent.wework.wedoc.api

interface ISmartCollectCallback {
    /**
     * 腾讯文档回调事件
     */
    fun onReceiveEvent(name: String, templateId: String)
}
