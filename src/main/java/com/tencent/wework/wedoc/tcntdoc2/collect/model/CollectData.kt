/*
 * Builds a flat model of a collection form from one of two protobuf messages, decoding each byte
 * field as UTF-8 and then serializing the fields into the JSON string held in json. Both
 * constructors end by calling generateJson, and inflateGroupName calls it again once a group name
 * is found, so json matches the fields only as of the latest of these calls. The companion object
 * checks URLs against base paths built from the document server address.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.model

import com.google.gson.JsonObject
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import java.util.regex.Pattern
import unnamed.ConversationManager
import unnamed.ResultCallback13
import unnamed.ServerAddressProvider

class CollectData {
    var isCurrentGroup: Boolean = false
    var showChat: Boolean = false

    var formId: String = ""
    var title: String = ""
    var creatorId: String = ""
    var creatorName: String = ""
    var note: String = ""

    var roomId: String = ""
    var jumpUrl: String = ""

    var groupName = ""
    var showGroupName = true

    var json: String = "{}"

    var type = Type.NORMAL

    /**
     * Properties declared further down, such as createdTime and isFilled, are initialized before
     * this body runs, so the values assigned here are not reset to their defaults afterwards.
     */
    constructor(pb: WeDocProto.CollectFillInfo) {
        formId = String(pb.formId, Charsets.UTF_8)
        title = String(pb.title, Charsets.UTF_8)
        creatorId = String(pb.createrVid, Charsets.UTF_8)
        creatorName = String(pb.createrName, Charsets.UTF_8)
        createdTime = pb.ctime
        note = String(pb.note, Charsets.UTF_8)
        roomId = String(pb.wwRoomid, Charsets.UTF_8)
        isRepeat = pb.isTimedRepeat
        isFilled = pb.isCreate
        isFinished = pb.isFinish
        jumpUrl = String(pb.shareUrl, Charsets.UTF_8)
        generateJson()
    }

    var isOldData = false

    /**
     * For old data only identity, creator, time and room are read; note, counts, flags and type
     * keep their defaults, and showStat ends up false.
     */
    constructor(pb: WeDocProto.CollectDetailInfo, isOld: Boolean = false) {
        isOldData = isOld
        formId = String(pb.formId, Charsets.UTF_8)
        title = String(pb.title, Charsets.UTF_8)
        creatorId = String(pb.createrVid, Charsets.UTF_8)
        creatorName = String(pb.createrName, Charsets.UTF_8)
        createdTime = pb.ctime
        roomId = String(pb.wwRoomid, Charsets.UTF_8)
        if (!isOldData) {
            note = String(pb.note, Charsets.UTF_8)
            isRepeat = pb.isTimedRepeat
            isFinished = pb.isFinish
            jumpUrl = String(pb.detailUrl, Charsets.UTF_8)
            filledNum = pb.fillCnt
            resultNum = pb.answerCnt
            totalNum = pb.totalCnt
            // No clamping: totalCnt 10 and fillCnt 7 give 3, but a fill count above the total
            // gives a negative number.
            unFilledNum = totalNum - filledNum
            groupDisbanded = pb.wwgroupDisbanded

            // flag bit 0x4 marks a vote, bit 0x8 a word chain
            val formFlag = pb.formFlag
            // The vote bit is tested first, so a flag with both bits set, such as 0xC, yields
            // VOTE.
            type = when {
                (formFlag and 0x4) > 0 -> Type.VOTE
                (formFlag and 0x8) > 0 -> Type.WORD_CHAIN
                else                   -> Type.NORMAL
            }
        }
        generateJson(true)
        // This comes after the JSON is built, which does no harm because the detail layout has no
        // is_create key.
        isFilled = true
        showStat = !isOldData
    }

    /**
     * isDetail chooses between two layouts: detail_url plus the three counts, or share_url plus
     * is_create. jumpUrl is written under whichever URL key applies.
     */
    private fun generateJson(isDetail: Boolean = false) {
        val root = JsonObject()
        root.add("obj", JsonObject().also {
            it.addProperty("form_id", formId)
            it.addProperty("title", title)
            it.addProperty("note", note)
            it.addProperty("ctime", createdTime)
            it.addProperty("is_finish", isFinished)
            it.addProperty("is_timed_repeat", isRepeat)
            it.addProperty("creater_vid", creatorId)
            it.addProperty("creater_name", creatorName)
            it.addProperty("ww_roomid", roomId)
            // Stays empty until inflateGroupName fills in groupName.
            it.addProperty("ww_room_name", groupName)
            it.addProperty("wwgroup_disbanded", groupDisbanded)
            if (isDetail) {
                it.addProperty("detail_url", jumpUrl)
                it.addProperty("fill_cnt", filledNum)
                it.addProperty("total_cnt", totalNum)
                it.addProperty("answer_cnt", resultNum)
            } else {
                it.addProperty("share_url", jumpUrl)
                it.addProperty("is_create", isFilled)
            }
        })
        json = root.toString()
    }

    var createdTime = 0L
    var isRepeat = false
    var isFilled = false
    var isFinished = false

    var filledNum = 0
    var resultNum = 0
    var totalNum = 0
    var unFilledNum = 0

    var groupDisbanded = false

    var showStat = false
    /**
     * Calls back at once if a name is cached. Otherwise roomId must parse to a nonzero Long and a
     * matching conversation must exist; if either fails, the callback is never invoked.
     */
    fun inflateGroupName(callback: ResultCallback13<CharSequence>) {
        if (groupName.isNotEmpty()) {
            callback.call(groupName)
        } else {
            val id = roomId.toLongOrNull()
            id?.takeIf { it != 0L }?.let { vid ->
                val item =
                    ConversationManager.getInstance().getConversationItemByRemoteId(vid)
                item?.let {
                    groupName = it.name
                    // Passing showStat keeps new detail objects in the detail layout, while old
                    // detail data, where showStat is false, is rebuilt in the fill layout.
                    generateJson(showStat)
                    callback.call(it.name)
                }
            }
        }
    }

    enum class Type {
        NORMAL, VOTE, WORD_CHAIN
    }

    companion object {
        private const val SHAR_COMMON_URL_PARAM = "form_id"
        private val HOME_URL by lazy {
            ServerAddressProvider.getDocBaseUrl() + "/formcol/home"
        }

        private val SHAR_COMMON_URL by lazy {
            ServerAddressProvider.getDocBaseUrl() + "/formcol/share"
        }

        /**
         * Matches the share base path, then form_id somewhere after it, at least one more
         * character, and then _group.
         */
        val SHAR_COMMON_URL_PATTERN: Pattern by lazy {
            Pattern.compile("$SHAR_COMMON_URL" + ".+?$SHAR_COMMON_URL_PARAM" + ".+?" + "_group" + ".*?")
        }

        private val HOME_URL_NEW by lazy {
            ServerAddressProvider.getDocBaseUrl() + "/forms"
        }

        private val SHAR_COMMON_URL_NEW by lazy {
            ServerAddressProvider.getDocBaseUrl() + "/forms"
        }

        /**
         * A null url gives false.
         */
        fun isCollectUrl(url: String?): Boolean {
            return url?.run {
                startsWith(HOME_URL)
                    || startsWith(SHAR_COMMON_URL)
                    || startsWith(HOME_URL_NEW)
                    || startsWith(SHAR_COMMON_URL_NEW)
            } ?: false
        }
    }
}
