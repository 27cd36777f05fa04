/*
 * Holds one conversation label: its id, display order, member conversation ids, name and type. The
 * SerializedName keys map the JSON fields. An optional predicate set at runtime can also select
 * conversations. createDefault builds the catch-all label, with id 0, order 0 and no listed
 * conversations.
 */
package com.tencent.wework.msg.debug

import com.google.gson.annotations.SerializedName
import com.tencent.wework.msg.model.ConversationItem
import java.io.Serializable

class ConversationLabelConfig : Serializable {

    // 标签ID
    @SerializedName(value = "id")
    var mId: Long

    // 标签展示顺序
    @SerializedName(value = "order")
    var mOrder: Long

    // 标签下的会话
    @SerializedName(value = "convs")
    var mCons: List<String>

    // 标签名
    @SerializedName(value = "name")
    var mName: String

    // 标签类型
    var mType: Int

    /**
     * Stays null until setFilterFunction is called. The constructor never sets it.
     */
    var mFilterFunction: ((ConversationItem) -> Boolean)? = null

    fun setFilterFunction(filterFunction: (ConversationItem) -> Boolean) {
        this.mFilterFunction = filterFunction
    }

    /**
     * mType defaults to 0 when it is left out. The default label relies on this.
     */
    constructor(
        mId: Long,
        mOrder: Long,
        mCons: List<String>,
        mName: String,
        mType: Int = 0,
    ) {
        this.mId = mId
        this.mOrder = mOrder
        this.mCons = mCons
        this.mName = mName
        this.mType = mType
    }

    companion object {

        /**
         * Each call returns a new instance with its own empty list.
         */
        fun createDefault(): ConversationLabelConfig {
            return ConversationLabelConfig(
                mId = 0,
                mOrder = 0,
                mCons = ArrayList(),
                mName = "全部"
            )
        }
    }
}
