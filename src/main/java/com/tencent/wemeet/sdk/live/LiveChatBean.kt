/*
 * Holds one chat entry: whether it is the user's own, a type, a sender name and its content
 * pieces.
 */
package com.tencent.wemeet.sdk.live

class LiveChatBean {
    var isSelf:Boolean =false
    var type:Int =0
    var name:String =""
    var contentBeanList = ArrayList<LiveChatContentBean>()
}
